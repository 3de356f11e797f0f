/*
 * Reads a required ID and an optional phone number from the arguments into a BindPhoneVM, which
 * bindModel creates and attaches to the layout; a supplied number locks the phone field.
 */
package com.obvovex.zaozi.ui.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.BindPhoneFragmentBinding
import com.obvovex.zaozi.ui.login.vm.BindPhoneVM

const val EXTRA_ID = "EXTRA_ID"
const val EXTRA_PHONE = "EXTRA_PHONE"

class BindPhoneFragment : BaseBindingFragment<BindPhoneVM, BindPhoneFragmentBinding>() {

    private lateinit var mEtPhone: EditText

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mEtPhone = mBinding.etPhone
        val wxUserId = arguments?.getString(EXTRA_ID)
        val phone = arguments?.getString(EXTRA_PHONE)
        // A missing or empty phone leaves the field editable and isBindAction unchanged; otherwise
        // the number is shown and cannot be edited.
        if (!phone.isNullOrEmpty()) {
            mEtPhone.isEnabled = false
            viewModel.phone.value = phone
            viewModel.isBindAction = true
        }
        // EXTRA_ID must be present: without it this throws NullPointerException, after the phone
        // handling above has run.
        viewModel.wxUserId = wxUserId!!
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_phone_fragment
    }

    override fun bindModel(binding: BindPhoneFragmentBinding) {
        // The view model is scoped to this fragment rather than to its activity.
        val vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(BindPhoneVM::class.java)
        uiViewModel = vm
        initUIViewModel(vm)
        binding.data = vm
    }
}
