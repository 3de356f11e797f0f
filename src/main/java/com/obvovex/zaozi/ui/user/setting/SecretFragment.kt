/*
 * Shows the privacy switches for commenting, mentions and city visibility. The view model's
 * settingConfig LiveData sets all three switches from its fields, where only the value 1 means on.
 * User toggles go through onCheckedChanged to the matching view model setter. bindModel creates
 * the fragment-scoped view model that the layout binds to.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.SecretFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.SecretVM

class SecretFragment : BaseBindingFragment<SecretVM, SecretFragmentBinding>(), CompoundButton.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.secret_fragment

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.switchComment.setOnCheckedChangeListener(this)
        mBinding.switchAt.setOnCheckedChangeListener(this)
        mBinding.switchCity.setOnCheckedChangeListener(this)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.settingConfig.observe(this, Observer {
            mBinding.switchComment.setCheckedNoEvent(it.isCommentable == 1)
            mBinding.switchAt.setCheckedNoEvent(it.isContact == 1)
            mBinding.switchCity.setCheckedNoEvent(it.isViewable == 1)
        })
    }


    override fun bindModel(binding: SecretFragmentBinding) {
        // The provider is keyed to this fragment, so a later get for SecretVM in the same fragment
        // returns the same instance.
        uiViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(SecretVM::class.java)
        initUIViewModel(uiViewModel)
        binding.data = SecretVM::class.java.cast(uiViewModel)
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // A null button or an unlisted id falls through without effect. For example, switch_city
        // maps to setCityEnable.
        when (button?.id) {
            R.id.switch_comment -> {
                viewModel.setCommentEnable(isChecked)
            }
            R.id.switch_at -> {
                viewModel.setAtEnable(isChecked)
            }
            R.id.switch_city -> {
                viewModel.setCityEnable(isChecked)
            }
        }
    }
}
