/*
 * Shows the main settings screen: inflates setting_fragment and hands the inherited view model to
 * the layout's data variable, with no listeners or observers of its own.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.SettingFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.SettingVM

class SettingFragment : BaseBindingFragment<SettingVM, SettingFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.setting_fragment
    }


    override fun bindModel(binding: SettingFragmentBinding) {
        binding.data = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

    }
}
