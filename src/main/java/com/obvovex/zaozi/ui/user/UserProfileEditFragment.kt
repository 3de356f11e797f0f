/*
 * A fragment for editing the user profile. Tapping the avatar opens the gallery picker and hands
 * the first picked item to the view model's updateAvatar. bindModel gives the layout binding the
 * view model as its data and observes user, and that observer is removed again in onDestroy.
 */
package com.obvovex.zaozi.ui.user

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.UserProfileEditFragmentBinding
import com.obvovex.zaozi.utils.openGalleryForAvatar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class UserProfileEditFragment : BaseBindingFragment<UserProfileEditVM, UserProfileEditFragmentBinding>() {

    companion object {
        fun newInstance() = UserProfileEditFragment()
    }

    override fun getLayoutId() = R.layout.user_profile_edit_fragment

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.gAvatar.setOnClickListener {
            openGalleryForAvatar(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia?>?) {
                    // Only the first picked item is used, and a null result list leads to no
                    // update.
                    val media = result?.first()
                    media?.apply {
                        viewModel.updateAvatar(this)
                    }
                }

                // Cancelling the picker leaves the avatar unchanged.
                override fun onCancel() {
                }
            })
        }
    }

    override fun bindModel(binding: UserProfileEditFragmentBinding) {
        binding.data = viewModel

        // The observer is tied to the fragment's own lifecycle rather than its view lifecycle.
        viewModel.user.observe(this, Observer {
            Log.d("TTT", "sdfsdf")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops every observer registered on user with this fragment as owner.
        viewModel.user.removeObservers(this)
    }
}
