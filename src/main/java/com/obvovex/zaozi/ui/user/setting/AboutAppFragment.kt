/*
 * Shows the about-app screen: inflates about_app_fragment and hands the inherited view model to
 * the layout's data variable, with no listeners or observers of its own.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.AboutAppFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.AboutAppVM

class AboutAppFragment : BaseBindingFragment<AboutAppVM, AboutAppFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.about_app_fragment
    }


    override fun bindModel(binding: AboutAppFragmentBinding) {
        binding.data = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

    }
}
