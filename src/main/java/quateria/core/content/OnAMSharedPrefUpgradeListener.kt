package quateria.core.content

import android.content.SharedPreferences

/**
 * 由于SharedPreference并不支持版本号，确保使用SharedPrefs的版本号正确升级
 */
interface OnAMSharedPrefUpgradeListener {
    /**
     * 如果保存的SharedPref版本较低，将会触发此回调
     * @param sp 最新的SharedPref
     * @param oldVersion 原版本
     * @param newVersion 最新版本
     */
    fun onAMSharedPrefUpgrade(sp: SharedPreferences, oldVersion: Long, newVersion: Long)
}
