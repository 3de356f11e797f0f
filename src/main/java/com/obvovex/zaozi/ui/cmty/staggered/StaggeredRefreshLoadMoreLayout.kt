/*
 * Shows StaggeredData items in a two-column vertical staggered grid that supports pull-to-refresh
 * and load-more. Refresh and load-more gestures are forwarded to a bound
 * StaggeredRefreshLoadMoreVM. Its result events replace or append the adapter's list, so
 * bindViewModel must run before the user refreshes or scrolls. While attached to a window, the
 * layout listens on the event bus and removes deleted posts from the list.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaggeredRefreshLoadMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZMRefreshLoadMoreRecyclerLayout(context, attrs) {

    private var viewModel: StaggeredRefreshLoadMoreVM? = null
    val adapter: StaggeredAdapter

    init {
        initRecycler {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // GAP_HANDLING_NONE stops the layout manager from moving items between the two
                // spans to close gaps.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            addItemDecoration(StaggeredContentSpace(2))
            StaggeredTopSpaceFix(2).enable(this)
            setBackgroundResource(R.color.colorBackgroundGrayLight)
        }
        adapter = StaggeredAdapter()
        setAdapter(adapter)
        initRefreshAndLoadMore(::onRefresh, ::onLoadMore)
    }

    fun bindViewModel(viewModel: StaggeredRefreshLoadMoreVM, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        viewModel.refreshResultEvent.observe(lifecycleOwner, Observer { onRefreshResult(it) })
        viewModel.loadMoreResultEvent.observe(lifecycleOwner, Observer { onLoadMoreResult(it) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps a repeated attach from registering the view twice, and
        // runCatching absorbs any failure from either call.
        runCatching { EventBus.unregister(this) }
        runCatching { EventBus.register(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching { EventBus.unregister(this) }
    }

    /**
     * 删除帖子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicDelete(event : CommonEvent<String>){
        runCatching {
            // Only events named TOPIC_DELETE count, and their extra is compared against each
            // item's id to pick what to remove.
            if (event.name != "TOPIC_DELETE") return@runCatching
            adapter.remove { it.id == event.extra }
        }
    }

    private fun onRefresh() {
        // Throws until bindViewModel has stored a view model, because the field starts null.
        viewModel?.onRefresh() ?: throw RuntimeException("please call bindViewModel method first.")
    }

    private fun onLoadMore() {
        viewModel?.onLoadMore() ?: throw RuntimeException("please call bindViewModel method first.")
    }

    fun onRefreshResult(results: List<StaggeredData>?) {
        adapter.setList(results)
    }

    fun onLoadMoreResult(results: List<StaggeredData>?) {
        // A null load-more result leaves the list untouched, unlike refresh, which hands its
        // result to setList as is.
        results?.let {
            adapter.addData(it)
        }
    }

    // Swallows IndexOutOfBoundsException thrown during layout of the staggered grid
    class StaggeredGridLayoutManagerWrapper(spanCount: Int, orientation: Int): StaggeredGridLayoutManager(spanCount, orientation) {

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e("瀑布流异常", "瀑布流发生了IndexOutOfBoundsException")
            }
        }
    }
}
