package com.obvovex.zaozi.ui.user.setting

import com.obvovex.zaozi.ui.user.setting.model.SettingAModel

/**
 * In-memory copy of the user's server-side settings. SettingVM fills it when the settings screen
 * opens; the notification and privacy screens read it and write back each switch they send.
 */
object SettingConfig {

    private var model: SettingAModel? = null

    /**
     * Null until the settings have been loaded once in this process.
     */
    val settingModel: SettingAModel?
        get() = model

    fun setSettingModel(data: SettingAModel) {
        model = data
    }
}
