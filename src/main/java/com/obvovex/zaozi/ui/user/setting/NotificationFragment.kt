/*
 * Shows notification settings as a row of switches. The master switch reacts to clicks. When
 * notifications are off it asks for them, and when they are on it opens the system notification
 * settings. The five per-type switches report through onCheckedChanged to the matching view model
 * setter. registerViewModelEvent sets every switch from the view model's LiveData.
 */
package com.obvovex.zaozi.ui.user.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.core.manager.notification.NotificationManager
import com.obvovex.core.manager.notification.NotifyRequestListener
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.NotificationFragmentBinding
import com.obvovex.zaozi.ui.user.setting.vm.NotificationVM

class NotificationFragment : BaseBindingFragment<NotificationVM, NotificationFragmentBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.notification_fragment

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.switchNotification.setOnClickListener(this)
        mBinding.switchCollection.setOnCheckedChangeListener(this)
        mBinding.switchFollow.setOnCheckedChangeListener(this)
        mBinding.switchComment.setOnCheckedChangeListener(this)
        mBinding.switchAt.setOnCheckedChangeListener(this)
        mBinding.switchFollowUser.setOnCheckedChangeListener(this)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.isNotificationEnable.observe(this, Observer {
            // Uses plain setChecked. The master switch has only a click listener, so this call
            // never reaches onCheckedChanged.
            mBinding.switchNotification.setChecked(it)
        })

        viewModel.notificationConfig.observe(this, Observer {
            // Each config field counts as on only when it equals 1. A value of 0, or any other
            // value, leaves the switch off.
            mBinding.switchCollection.setCheckedNoEvent(it.isRecLaudCollect == 1)
            mBinding.switchFollow.setCheckedNoEvent(it.isRecAttention == 1)
            mBinding.switchComment.setCheckedNoEvent(it.isRecComment == 1)
            mBinding.switchAt.setCheckedNoEvent(it.isContactMsg == 1)
            mBinding.switchFollowUser.setCheckedNoEvent(it.msgAttentionUser == 1)
        })
    }

    override fun bindModel(binding: NotificationFragmentBinding) {
        uiViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(NotificationVM::class.java)
        initUIViewModel(uiViewModel)
        binding.data = NotificationVM::class.java.cast(uiViewModel)
    }

    override fun onClick(view: View) {
        // context!! throws if the fragment is no longer attached when the click arrives.
        if (!NotificationManager.areNotificationEnabled(context!!)) {
            // Both callbacks are empty. The master switch changes only when isNotificationEnable
            // emits.
            NotificationManager.requestNotification(this, object : NotifyRequestListener {
                override fun onSpecialDeny() {

                }

                override fun onSpecialGrand() {
                }
            })
        } else {
            NotificationManager.startNotificationSetting(this.context!!)
        }
    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Dispatch is by view id, and a null button or an id not listed here does nothing. For
        // example, turning switch_follow off calls setFollowEnable(false).
        when (button?.id) {
            R.id.switch_collection -> {
                viewModel.setCollectionEnable(isChecked)
            }
            R.id.switch_follow -> {
                viewModel.setFollowEnable(isChecked)
            }
            R.id.switch_comment -> {
                viewModel.setCommentEnable(isChecked)
            }
            R.id.switch_at -> {
                viewModel.setAtEnable(isChecked)
            }
            R.id.switch_follow_user -> {
                viewModel.setFollowUserEnable(isChecked)
            }
        }
    }

}
