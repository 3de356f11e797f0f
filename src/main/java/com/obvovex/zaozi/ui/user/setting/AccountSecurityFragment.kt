/*
 * Lets the user turn the remember-login option on or off. The switch's listener writes the choice
 * straight to AppData, while the view model's isRememberLogin LiveData, observed from
 * registerViewModelEvent, pushes the stored state back into the switch. bindModel builds the
 * fragment-scoped view model that the layout binds to.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.AccountSecurityFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.AccountSecurityVM

class AccountSecurityFragment : BaseBindingFragment<AccountSecurityVM, AccountSecurityFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.account_security_fragment

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.switchRemember.setOnCheckedChangeListener { button, isChecked ->
            AppData.isRememberUser = isChecked
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.isRememberLogin.observe(this, Observer {
            mBinding.switchRemember?.setCheckedNoEvent(it)
        })
    }

    override fun bindModel(binding: AccountSecurityFragmentBinding) {
        uiViewModel= ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(AccountSecurityVM::class.java)
        initUIViewModel(uiViewModel)
        binding.data = AccountSecurityVM::class.java.cast(uiViewModel)
    }
}
