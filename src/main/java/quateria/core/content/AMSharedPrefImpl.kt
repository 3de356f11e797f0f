/*
 * Delegates SharedPreferences calls to a named preferences file and records a newer data version
 * when constructed.
 */
package quateria.core.content

import android.content.Context
import android.content.SharedPreferences

/**
 * 自定义版本的SharedPref实现
 */
internal class AMSharedPrefImpl(
    ctx: Context,
    name: String,
    version: Long,
    mode: Int,
    onUpdate: OnAMSharedPrefUpgradeListener?
) : SharedPreferences by ctx.getSharedPreferences(name, mode) {
    init {
        //保存存版本号
        val oldVersion = getLong(VERSION_KEY, 0)
        // Only a higher version triggers: a stored 5 against a requested 3 skips both the write
        // and the callback.
        if (version > oldVersion) {
            edit().putLong(VERSION_KEY, version).apply()
            onUpdate?.onAMSharedPrefUpgrade(this, oldVersion, version)
        }
    }
}
