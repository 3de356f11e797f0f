/*
 * Shows one page of column articles, whose kind comes from the "extra_data" argument set in
 * newInstance. Pull-to-refresh is switched off. The first page is fetched by calling the matching
 * refresh method in initViews, and further pages come from the load-more trigger. Results come
 * back through two observed streams: refreshData replaces the adapter list and loadMoreData
 * appends to it. Tapping an item opens RichTextFragment in a container activity, passing the
 * article id.
 */
package com.obvovex.zaozi.ui.psychology

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.psychology.adapter.ColumnAdapter
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel
import com.obvovex.zaozi.ui.psychology.vm.ColumnListVM
import com.obvovex.zaozi.ui.web.RichTextFragment

class ColumnListFragment : BaseBindingRefreshLoadMoreFragment<ColumnListVM, ColumnAdapter, AppRefreshRecyclerLayoutBinding>() {

    companion object {
        fun newInstance(type: String): ColumnListFragment {

            val fragment = ColumnListFragment()

            // Keeping the type in arguments lets it survive the system re-creating the fragment.
            fragment.arguments = Bundle().also { it.putString("extra_data", type) }

            return fragment
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Any value other than "hot", including null when created without newInstance, takes the
        // "new" branches below.
        val type = arguments?.getString("extra_data")

        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            adapter = mAdapter

            addItemDecoration(ItemDecorationLinearColor(context.dip(1), ContextCompat.getColor(context, R.color.color_divider), LinearLayoutManager.VERTICAL, false, false))

        }

        // The clicked item's id is forwarded under the same "extra_data" key that RichTextFragment
        // reads.
        mAdapter.setOnItemClickListener { adapter, _, i ->
            val data = (adapter.data[i] as LetterArticleAModel)
            val bundle = Bundle()
            bundle.putString("extra_data", data.id)
            startActivity(BaseActivity.newContainerIntent(context!!, RichTextFragment::class.java, bundle))
        }

        // The only full reload is the programmatic one at the end of initViews.
        refreshLayout.setRefreshEnable(false)

        refreshLayout.initOnlyLoadMore {
            if (type == "hot") {
                viewModel.loadMoreHotData()
            } else {
                viewModel.loadMoreNewData()
            }
        }

        // Initial page load; its result arrives through refreshData and replaces whatever the
        // adapter holds.
        if (type == "hot") {
            viewModel.refreshHotData()
        } else {
            viewModel.refreshNewData()
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Refresh results replace the list and load-more results append, each copied into a new
        // mutable list before handing it to the adapter.
        viewModel.refreshData.observe(this, Observer { mAdapter.setNewInstance(it.toMutableList()) })
        viewModel.loadMoreData.observe(this, Observer { mAdapter.addData(it.toMutableList()) })
    }

    /**
     * Read from the binding on each access, so these are usable only once mBinding has been set.
     */
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getAdapter(): ColumnAdapter {
        return ColumnAdapter()
    }

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        // Scoped to the activity, so every fragment bound here in the same activity, both pager
        // pages included, shares one instance.
        binding.data = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ZMRefreshLoadMoreViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.app_refresh_recycler_layout
    }

}
