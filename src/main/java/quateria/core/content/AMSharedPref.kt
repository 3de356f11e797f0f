@file:JvmName("AMSharedPref")
@file:JvmMultifileClass

package quateria.core.content

import android.content.Context
import android.content.SharedPreferences

@JvmOverloads
inline fun Context.getAMSharedPref(name: String, versionCode: Long = 0, mode: Int = 0,
                                   listener: OnAMSharedPrefUpgradeListener? = null)
        : SharedPreferences = getAMSharedPrefImpl(this, name, versionCode, mode, listener)

/**
 * The finishing step passed here is commit(), which writes synchronously on the calling thread,
 * unlike apply().
 */
fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) =
        editImpl(this, function) { it.commit() }

const val SHARED_PREF_VERSION_CODE = "_am_sp_version_code"
