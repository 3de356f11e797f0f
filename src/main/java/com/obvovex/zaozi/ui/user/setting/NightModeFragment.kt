/*
 * Shows the night-mode screen: inflates night_model_fragment and hands the inherited view model to
 * the layout's data variable, with no listeners or observers of its own.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.NightModelFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.NightModeVM

class NightModeFragment : BaseBindingFragment<NightModeVM, NightModelFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.night_model_fragment
    }


    override fun bindModel(binding: NightModelFragmentBinding) {
        binding.data = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

    }
}
