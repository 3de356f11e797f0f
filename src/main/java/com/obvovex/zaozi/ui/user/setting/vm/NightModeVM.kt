/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import android.app.Application
import com.obvovex.core.app.BaseViewModel

class NightModeVM(application: Application) : BaseViewModel(application)
