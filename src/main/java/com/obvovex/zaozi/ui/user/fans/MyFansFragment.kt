/*
 * Shows a paged list of users for a uid passed in the fragment arguments. Pull-to-refresh and
 * load-more call MyFansVM, and its two events either replace or append the adapter data. Tapping a
 * row's follow view asks PersonFollowAct to flip that user's follow state. An event bus
 * subscription, registered in initViews and unregistered in onDestroy, patches the matching row
 * when a follow-state change is posted.
 */
package com.obvovex.zaozi.ui.user.fans

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.MyFansFragmentBinding
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.user.adapter.OtherUserAdapter
import com.obvovex.zaozi.ui.user.fans.vm.MyFansVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFansFragment : BaseBindingRefreshLoadMoreFragment<MyFansVM, OtherUserAdapter, MyFansFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.my_fans_fragment
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.include.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.include.recyclerView


    override fun getAdapter(): OtherUserAdapter {
        return OtherUserAdapter()
    }

    override fun bindModel(binding: MyFansFragmentBinding) {
        // The view model is scoped to this fragment. It is assigned to uiViewModel and passed to
        // initUIViewModel before being set as the layout's data variable.
        val mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(MyFansVM::class.java)
        uiViewModel = mViewModel
        this.initUIViewModel((mViewModel))
        binding.data = mViewModel
    }

    companion object {
        @JvmStatic fun newInstance(uid: String?): MyFansFragment = MyFansFragment().apply { arguments = newArgs(uid) }
        /**
         * The uid is stored under extra_data, which is the key initViews reads back.
         */
        @JvmStatic fun newArgs(uid: String?): Bundle = bundleOf(Pair("extra_data", uid))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        EventBus.register(this)
        // Child clicks reach the listener only for views registered here. The handler then passes
        // the row's id, name and inverted follow flag.
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.tv_follow){
                val data = mAdapter.getItem(position)
                PersonFollowAct().changeUserFollowState(data.id, !data.follow, data.name, viewModel)
            }
        }
        this.mRecyclerView.layoutManager = LinearLayoutManager(this.mRecyclerView.context)
        this.mRecyclerView.adapter = mAdapter
        this.mRecyclerView.addItemDecoration(
            ItemDecorationLinearColor(
                dip(this.mRecyclerView.context, 1),
                ContextCompat.getColor(this.mRecyclerView.context, R.color.color_divider),
                1,
                false,
                false
            )
        )
        // Bundle.getString with a default returns the empty default when the uid was stored as
        // null. The value is null only if the fragment has no arguments.
        val extra = arguments?.getString("extra_data", "")
        // The first lambda handles pull-to-refresh and the second handles load-more. Both reuse
        // the uid read once here.
        refreshLayout.initRefreshAndLoadMore({
            viewModel.refreshData(extra)
        }, {
            viewModel.loadMoreData(extra)
        })
        // Loads the first page right away instead of waiting for a swipe.
        viewModel.refreshData(extra)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.refreshDataEvent.observe(this, Observer<List<OtherUserAModel>?> {
            // A refresh replaces the whole adapter list with the new page.
            mAdapter.setNewInstance(it?.toMutableList())
        })
        viewModel.loadMoreDataEvent.observe(this, Observer<List<OtherUserAModel>?> {
            // Load-more appends to the list, and a null page is treated as empty.
            mAdapter.addData(it?.toMutableList() ?: emptyList())
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event: CommonEvent2<String, Boolean>) {
        try {
            // Only events with this name are handled. The extra field holds the user id and extra2
            // holds the new follow flag.
            if(event.name == "USER_FOLLOW_STATE_CHANGED"){
                val data = mAdapter.data.firstOrNull {
                    it.id == event.extra
                }
                if(data != null){
                    // A null flag is treated as not following.
                    data.follow = event.extra2 ?: false
                    val position = mAdapter.getItemPosition(data)
                    // If the row's position is not found, the whole list is redrawn instead of a
                    // single item.
                    if (position >= 0) {
                        mAdapter.notifyItemChanged(position)
                    } else {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception while patching the row is printed and otherwise dropped.
            e.printStackTrace()
        }
    }
}
