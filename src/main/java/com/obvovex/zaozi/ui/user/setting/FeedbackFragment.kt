/*
 * Drives the feedback form's image picker. initViews caps the picker at FeedbackVM.MAX_IMAGES,
 * ties it to this fragment and mirrors each change of the picked images into the view model's
 * images holder. bindModel creates the fragment-scoped view model and exposes it to the layout.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.FeedbackFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM

class FeedbackFragment : BaseBindingFragment<FeedbackVM, FeedbackFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.feedback_fragment

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.images.setupEdit(FeedbackVM.MAX_IMAGES)
        mBinding.images.bindParentContext(this)
        mBinding.images.setOnImageChangedListener {
            // Replaces the view model's value with the picker's current images each time they
            // change.
            viewModel.images.value = it
        }
    }

    override fun bindModel(binding: FeedbackFragmentBinding) {
        uiViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(FeedbackVM::class.java)
        initUIViewModel(uiViewModel)
        binding.data = FeedbackVM::class.java.cast(uiViewModel)
    }
}
