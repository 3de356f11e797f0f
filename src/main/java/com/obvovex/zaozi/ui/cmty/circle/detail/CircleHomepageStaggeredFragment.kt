/*
 * Shows one circle's topic feed as a staggered refresh/load-more list that sits inside a parent
 * container, which owns pull-to-refresh. onCreate copies the circle id and type from the arguments
 * into the view model, and initViews creates the nested helper that onResume later relies on. The
 * first load is started from onResume rather than autoLoad. The parent's refresh indicator is
 * ended each time the view model emits nestedRefreshFinishEvent.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshFragment
import com.obvovex.zaozi.ui.cmty.commom.NestedChildRefreshHelper
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreFragment

class CircleHomepageStaggeredFragment : StaggeredRefreshLoadMoreFragment<CircleHomepageStaggeredVM>(),
    NestedChildRefreshFragment {

    companion object {
        private const val EXTRA_CIRCLE_ID = "extra_data"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * 创建该Fragment的Bundle
         * @param circleId 圈子id
         * @param type 圈子类型
         * @return Bundle
         */
        fun newArgs(circleId: String, type: String?, position: Int): Bundle {
            // A null type is stored as null, and onCreate then reads it back as an empty string.
            return bundleOf(
                EXTRA_CIRCLE_ID to circleId,
                EXTRA_TYPE to type,
                "EXTRA_NESTED_CHILD_POSITION" to position
            )
        }

        /**
         * 创建该Fragment的实例
         * @param circleId 圈子id
         * @param type 圈子类型
         * @return CircleHomepageStaggeredFragment
         */
        fun newInstance(circleId: String, type: String?, position: Int): CircleHomepageStaggeredFragment {
            return CircleHomepageStaggeredFragment().apply {
                arguments = newArgs(circleId, type, position)
            }
        }
    }

    //嵌套内层单独加载辅助类
    private lateinit var mNestedHelper: NestedChildRefreshHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so the view model's lateinit fields are
        // set before any request uses them.
        viewModel.circleId = arguments?.getString(EXTRA_CIRCLE_ID) ?: ""
        viewModel.type = arguments?.getString(EXTRA_TYPE) ?: ""
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        //嵌套内层单独加载需要单独将刷新置为false, 然后由上层控制刷新逻辑
        refreshLayout.setRefreshEnable(false)

        // mNestedHelper must be assigned here, because onResume calls it and reading the lateinit
        // field before this point would throw.
        mNestedHelper = NestedChildRefreshHelper(this, refreshLayout)
        //子控制上层的刷新回调仍然需要触发
        viewModel.nestedRefreshFinishEvent.observe(this, {
            mNestedHelper.onRefreshFinish()
        })
    }

    /**
     * 返回此页面的标题
     */
    override fun getNestedChildTitle(): String {
        return "这是圈子主页：${viewModel.type}"
    }

    override fun autoLoad(){} //使用下面的onResume方法替代，他使用了顶层操作触发

    /**
     * A pull-to-refresh on the parent is forwarded to the view model's onRefresh, and returning
     * true tells the parent it was handled.
     */
    override fun receiveOnRefreshFromParent(): Boolean {
        viewModel.onRefresh()
        return true
    }

    override fun onResume() {
        super.onResume()
        // isInitLoaded guards against reloading on every resume. If the parent is not already
        // refreshing, its indicator is started so it covers the first load, and
        // nestedRefreshFinishEvent ends it later.
        if (!viewModel.isInitLoaded) {
            if (!mNestedHelper.isParentRefreshing()) {
                mNestedHelper.startParentRefresh()
            }
            viewModel.loadForInit()
        }
    }
}
