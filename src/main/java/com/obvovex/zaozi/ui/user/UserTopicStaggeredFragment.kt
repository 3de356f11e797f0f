/*
 * Shows one user's posts as a staggered page whose refresh belongs to the profile. Its own pull is
 * disabled, the parent's refresh reaches it through receiveOnRefreshFromParent, and
 * nestedRefreshFinishEvent tells NestedChildRefreshHelper when the refresh is done. The uid and
 * page position travel in the arguments, and the uid is copied to the view model in onCreate,
 * before any load.
 */
package com.obvovex.zaozi.ui.user

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshFragment
import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshHelper
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreFragment

/**
 * The posts page of a user profile. Its refresh is driven by the profile (the nested parent).
 */
class UserTopicStaggeredFragment : StaggeredRefreshLoadMoreFragment<UserTopicStaggeredVM>(),
    NestedChildRefreshFragment {

    companion object {
        fun newInstance(uid: String, position: Int): UserTopicStaggeredFragment {
            return UserTopicStaggeredFragment().apply {
                // Same argument keys as the articles page.
                arguments = bundleOf("extra_data" to uid, "EXTRA_NESTED_CHILD_POSITION" to position)
            }
        }
    }

    private lateinit var mNestedHelper: NestedChildRefreshHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing uid becomes an empty string.
        viewModel.userId = arguments?.getString("extra_data") ?: ""
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Pull-to-refresh belongs to the profile.
        refreshLayout.setRefreshEnable(false)
        // Needs refreshLayout, so it is created after super.initViews.
        mNestedHelper = NestedChildRefreshHelper(this, refreshLayout)
        viewModel.nestedRefreshFinishEvent.observe(this) {
            mNestedHelper.onRefreshFinish()
        }
    }

    // The first load starts in onResume, through the parent.
    override fun autoLoad() {}

    override fun onResume() {
        super.onResume()
        // Every resume repeats this until the view model reports isInitLoaded; the parent refresh
        // is started only if none is running, so the spinner shows while the first page loads.
        if (!viewModel.isInitLoaded) {
            if (!mNestedHelper.isParentRefreshing()) {
                mNestedHelper.startParentRefresh()
            }
            viewModel.loadForInit()
        }
    }

    override fun receiveOnRefreshFromParent(): Boolean {
        viewModel.onRefresh()
        return true
    }

    override fun getNestedChildTitle(): String = "用户帖子"
}
