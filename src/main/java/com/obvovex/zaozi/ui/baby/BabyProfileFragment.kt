/*
 * Data-binding fragment for the baby profile screen. bindModel creates a fragment-scoped
 * BabyProfileVM through the application-aware factory, registers it via uiViewModel and
 * initUIViewModel, and exposes it to the layout as data. initViews does nothing.
 */
package com.obvovex.zaozi.ui.baby

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.BabyProfileFragmentBinding
import com.obvovex.zaozi.ui.baby.vm.BabyProfileVM

class BabyProfileFragment : BaseBindingFragment<BabyProfileVM, BabyProfileFragmentBinding>() {

    companion object {
        /**
         * Takes no arguments, so the screen reads no Bundle.
         */
        fun newInstance() = BabyProfileFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.baby_profile_fragment
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun bindModel(binding: BabyProfileFragmentBinding) {
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(BabyProfileVM::class.java)
        uiViewModel = model
        initUIViewModel(model)
        binding.data = model
    }
}
