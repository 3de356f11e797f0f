@file:JvmMultifileClass
@file:JvmName("AMSharedPref")

package quateria.core.content

import android.content.Context
import android.content.SharedPreferences

/**
 * Every call rechecks the stored version, so the listener fires only on the first call with a
 * higher version.
 */
@JvmOverloads
fun Context.getAMSharedPref(
    name: String,
    version: Long = 1,
    mode: Int = Context.MODE_PRIVATE,
    onUpgrade: OnAMSharedPrefUpgradeListener? = null
): SharedPreferences = AMSharedPrefImpl(this, name, version, mode, onUpgrade)

/**
 * 快速使用apply编辑SharedPreferences
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    edit().apply(action).apply()
}
