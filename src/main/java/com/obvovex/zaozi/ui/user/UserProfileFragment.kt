package com.obvovex.zaozi.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter

import quateria.frame.ui.AMActivity

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.UserProfileFragmentBinding
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshDataHelper
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshFragment
import com.obvovex.zaozi.ui.cmty.support.UISupport.Render
import com.obvovex.zaozi.ui.user.article.UserArticleFragment

/**
 * A user's profile: the card (counts, follow, edit, drafts) over the user's posts and articles.
 * The main screen's Mine tab shows the own profile without a back button; other profiles open in
 * the container through [start].
 */
class UserProfileFragment : BaseBindingFragment<UserProfileVM, UserProfileFragmentBinding>(),
    NestedParentRefreshFragment {

    private lateinit var mNestedHelper: NestedParentRefreshDataHelper

    private var mIsTabInit = false

    /**
     * loadParentData replaces viewModel.user on each load, so the observer moves along.
     */
    private var mObservedUser: LiveData<UserAModel>? = null
    private val mUserObserver = Observer<UserAModel?> { mBinding.user = it }

    override fun getLayoutId(): Int = R.layout.user_profile_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(
            arguments?.getString(EXTRA_UID) ?: "",
            arguments?.getBoolean(EXTRA_MAIN_SCENE) ?: false
        )
    }

    override fun bindModel(binding: UserProfileFragmentBinding) {
        binding.vm = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        (activity as? AMActivity)?.let { AppBarLayoutEffect.apply(view, it) }
        // The card loads first; later pulls refresh the visible page and reload the card beside it.
        mNestedHelper = NestedParentRefreshDataHelper(viewModel, mBinding.refreshLayout, this, mBinding.vpTab, true)
        mBinding.refreshLayout.initRefresh { mNestedHelper.onRefresh() }
        viewModel.onUserPreparedEvent.observe(this) { prepared ->
            if (prepared == true) onUserPrepared()
        }
        mBinding.refreshLayout.autoRefresh()
    }

    private fun onUserPrepared() {
        mObservedUser?.removeObserver(mUserObserver)
        mObservedUser = viewModel.user.also { it.observe(this, mUserObserver) }
        initTabs()
    }

    /**
     * The pages need the user, so they are built once the first load is done.
     */
    private fun initTabs() {
        if (mIsTabInit) return
        val uid = viewModel.uid
        val titles = arrayOf<CharSequence>("帖子", "文章")
        mBinding.vpTab.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> UserTopicStaggeredFragment.newInstance(uid, position)
                else -> UserArticleFragment.newInstance(uid, position)
            }
        }
        Render.renderAsTitleBarTab(mBinding.appBarTab, titles, mBinding.vpTab)
        mIsTabInit = true
    }

    override fun receiveRefreshFinishedFromChild(position: Int) {
        mNestedHelper.receiveRefreshFinishedFromChild(position)
    }

    override fun isParentRefreshing(): Boolean = mNestedHelper.isParentRefreshing()

    override fun startParentRefresh() {
        mNestedHelper.startParentRefresh()
    }

    companion object {
        private const val EXTRA_UID = "extra_data"
        private const val EXTRA_MAIN_SCENE = "extra_type"

        @JvmStatic
        fun newArgs(uid: String, isMainScene: Boolean = false): Bundle =
            bundleOf(EXTRA_UID to uid, EXTRA_MAIN_SCENE to isMainScene)

        /**
         * The Mine tab of the main screen.
         */
        @JvmStatic
        fun newInstance(uid: String): UserProfileFragment {
            return UserProfileFragment().apply { arguments = newArgs(uid, true) }
        }

        @JvmStatic
        fun start(ctx: Context, uid: String) {
            // The header draws under the status bar.
            val intent = BaseActivity.newContainerBuilder(ctx, UserProfileFragment::class.java)
                .setFragmentArgument(newArgs(uid))
                .setTransparentBar()
                .build()
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun start(fragment: Fragment, uid: String) {
            start(fragment.requireContext(), uid)
        }
    }
}
