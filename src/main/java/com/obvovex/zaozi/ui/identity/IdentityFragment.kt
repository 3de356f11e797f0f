/*
 * Shows the identity screen: bindModel gets the fragment-scoped IdentityVM, passes it to
 * initUIViewModel and exposes it to the layout binding, and initViews copies the "extra_data"
 * argument into entrance.
 */
package com.obvovex.zaozi.ui.identity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.IdentityFragmentBinding
import com.obvovex.zaozi.ui.identity.vm.IdentityVM

class IdentityFragment : BaseBindingFragment<IdentityVM, IdentityFragmentBinding>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // let is called without ?., so entrance is also set to null when there are no arguments or
        // no extra_data key.
        arguments?.getString("extra_data").let {
            viewModel.entrance.value = it
        }
    }

    override fun getLayoutId() = R.layout.identity_fragment
    override fun bindModel(binding: IdentityFragmentBinding) {
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(IdentityVM::class.java)
        uiViewModel = model
        /**
         *  ui
         */
        initUIViewModel(model)
        /**
         * data
         */
        binding.vm = model
    }

}
