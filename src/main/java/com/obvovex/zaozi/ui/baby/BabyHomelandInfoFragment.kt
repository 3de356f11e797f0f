/*
 * Shows a relative's details on a data-bound screen. bindModel gets a BabyHomelandInfoVM scoped to
 * this fragment and hands it to the layout. initViews then copies the fragment's string arguments
 * into the view model and starts its request.
 */
package com.obvovex.zaozi.ui.baby

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.BabyHomelandInfoFragmentBinding
import com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM
import com.obvovex.zaozi.widget.TitleBarView

class BabyHomelandInfoFragment : BaseBindingFragment<BabyHomelandInfoVM, BabyHomelandInfoFragmentBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.baby_homeland_info_fragment
    }

    override fun bindModel(binding: BabyHomelandInfoFragmentBinding) {
        // AndroidViewModelFactory lets the view model receive the Application. Using this fragment
        // as owner keeps one instance across configuration changes.
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(BabyHomelandInfoVM::class.java)
        uiViewModel = model
        initUIViewModel(model)
        binding.data = model
    }

    private lateinit var mTitleBarView: TitleBarView

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mTitleBarView = mBinding.titleBarView
        val userAuthType = arguments?.getString("extra_type", "")
        val homeLandInfoStr = arguments?.getString("extra_data", "")
        val relativeId = arguments?.getString("relativeId", "")
        viewModel.userAuth = userAuthType
        viewModel.relativeId = relativeId
        // With no arguments the value is null, so an empty string is sent instead.
        viewModel.requestKinsfolkInfoById(homeLandInfoStr ?: "")
    }
}
