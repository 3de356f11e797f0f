package quateria.core.content

import android.content.Context
import android.content.SharedPreferences

/**
 * Every call rechecks the stored version, so the listener fires only on the first call with a
 * higher version.
 */
@JvmOverloads
fun Context.getAMSharedPref(name: String, versionCode: Long = 0, mode: Int = 0,
                            listener: OnAMSharedPrefUpgradeListener? = null)
        : SharedPreferences = AMSharedPrefImpl(this, name, versionCode, mode, listener)

/**
 * The finishing step here is commit(), which writes synchronously on the calling thread, unlike
 * apply().
 */
fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) =
        edit().apply(function).commit()

const val SHARED_PREF_VERSION_CODE = "_am_sp_version_code"

/**
 * The form callers write: AMSharedPref.getAMSharedPref(ctx, name, version, mode, listener).
 */
object AMSharedPref {
    @JvmStatic
    @JvmOverloads
    fun getAMSharedPref(ctx: Context, name: String, versionCode: Long = 0, mode: Int = 0,
                        listener: OnAMSharedPrefUpgradeListener? = null): SharedPreferences =
        ctx.getAMSharedPref(name, versionCode, mode, listener)
}
