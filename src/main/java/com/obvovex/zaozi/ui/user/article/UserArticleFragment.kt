/*
 * Lists a user's articles in a refresh and load-more recycler layout built in code, with
 * pull-to-refresh disabled so the profile drives refreshes. Refresh results replace the adapter
 * list, load-more results are appended, and nestedRefreshFinishEvent reports completion to
 * NestedChildRefreshHelper. The first load starts on a resume while no initial load is done, and
 * also starts the parent refresh if it is idle. The adapter is released in onDestroy.
 */
package com.obvovex.zaozi.ui.user.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.article.ArticleAdapter
import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshFragment
import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshHelper
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout

/**
 * The articles page of a user profile. Its refresh is driven by the profile (the nested parent);
 * it loads further pages itself.
 */
class UserArticleFragment : ZMRefreshLoadMoreFragment<UserArticleVM>(), NestedChildRefreshFragment {

    companion object {
        fun newInstance(uid: String, position: Int): UserArticleFragment {
            return UserArticleFragment().apply {
                arguments = bundleOf("extra_data" to uid, "EXTRA_NESTED_CHILD_POSITION" to position)
            }
        }
    }

    /**
     * Lazy, so it needs an attached context at its first access; onCreateContentView returns this
     * same instance as the page's view.
     */
    override val refreshLayout: ZMRefreshLoadMoreRecyclerLayout by lazy {
        UISupport.Factory.createRefreshLoadMoreRecyclerLayout(requireContext())
    }

    /**
     * Built in a field initializer, before the fragment has a context, so the colour is read
     * through App.instance.
     */
    private val mAdapter = ArticleAdapter(ContextCompat.getColor(App.instance, R.color.circle_primary_color))

    private lateinit var mNestedHelper: NestedChildRefreshHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing uid becomes an empty string; it must be set before loadForInit runs in
        // onResume.
        viewModel.userId = arguments?.getString("extra_data") ?: ""
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = refreshLayout

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.initRecycler {
            layoutManager = LinearLayoutManager(context)
        }
        refreshLayout.setAdapter(mAdapter)
        // Further pages are requested by this page itself, through the view model.
        refreshLayout.initLoadMore { viewModel.onLoadMore() }
        // Pull-to-refresh belongs to the profile.
        refreshLayout.setRefreshEnable(false)
        mNestedHelper = NestedChildRefreshHelper(this, refreshLayout)
        viewModel.nestedRefreshFinishEvent.observe(this) {
            mNestedHelper.onRefreshFinish()
        }
        viewModel.refreshResultEvent.observe(this) {
            mAdapter.setList(it)
        }
        viewModel.loadMoreResultEvent.observe(this) {
            // A null or empty page leaves the list as it is.
            if (!it.isNullOrEmpty()) mAdapter.addData(it)
        }
    }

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
        // Parent pulls go to the view model's refresh, whose finish comes back through
        // nestedRefreshFinishEvent.
        viewModel.onRefresh()
        return true
    }

    override fun getNestedChildTitle(): String = "用户文章"

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released after the fragment's own teardown.
        mAdapter.onDestroy()
    }
}
