/*
 * Shows one paged welfare list whose type comes from the fragment arguments. initViews maps the
 * type to a country code and shows the option bar only for the internal type. It wires item clicks
 * to a rich-text page and hooks refresh and load-more to the view model with that same code, then
 * starts the first load. Results come back through the refreshData and loadMoreData LiveData,
 * where a refresh replaces the list and a load-more appends to it.
 */
package com.obvovex.zaozi.ui.welfare

import quateria.frame.widget.AMRefreshLoadMoreLayout
import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.WelfareListFragmentBinding
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.obvovex.zaozi.ui.welfare.adapter.WelfareListAdapter
import com.obvovex.zaozi.ui.welfare.model.WelfareAModel
import com.obvovex.zaozi.ui.welfare.vm.WelfareViewModel

class WelfareListFragment :
    BaseBindingRefreshLoadMoreFragment<WelfareViewModel, WelfareListAdapter, WelfareListFragmentBinding>() {

    /**
     * The delegate is lazy so that the swipe layout and the adapter exist by the time initViews
     * first touches it.
     */
    override val refreshLayout: AMRefreshLoadMoreLayout by lazy {
        AMSwipeBRVAHLayoutDelegate(mSwipeRefreshLayout, mAdapter)
    }

    private lateinit var mOption: LinearLayout

    companion object {
        const val TYPE_INTERNAL = "internal"
        const val TYPE_EXTERNAL = "external"
        fun newInstance(type: String): WelfareListFragment {
            val f = WelfareListFragment()
            val args = Bundle()
            // Use the same key as the read in initViews.
            args.putString("extra_type", type)
            f.arguments = args
            return f
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mOption = mBinding.llOption
        var country = ""
        // Any value other than TYPE_INTERNAL, including missing arguments, takes the else branch,
        // which uses country "2" with the option bar hidden.
        when (arguments?.getString("extra_type")) {
            TYPE_INTERNAL -> {
                country = "1"
                mOption.visibility = View.VISIBLE
            }
            else -> {
                country = "2"
                mOption.visibility = View.GONE
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as WelfareAModel
            val args = Bundle()
            // The detail page gets only the item id.
            args.putString("extra_data", model.id)
            startActivity(
                BaseActivity.newContainerIntent(
                    context!!,
                    RichTextFragment::class.java,
                    args
                )
            )
        }
        // Both lambdas capture the local country, so every refresh and load-more made from this
        // view asks for the same code.
        refreshLayout.initRefreshAndLoadMore({ viewModel.refreshData(country) }, {
            viewModel.loadMoreData(
                country
            )
        })
        viewModel.requestProvinceCityData()
        // The first page is requested directly, not through the refresh layout.
        viewModel.refreshData(country)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.run {
            refreshData.observe(this@WelfareListFragment, Observer { list ->
                mAdapter.setNewInstance(list.toMutableList())
            })
            loadMoreData.observe(this@WelfareListFragment, Observer { list ->
                mAdapter.addData(list.toMutableList())
            })
        }
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout get() = mBinding.include.refreshLayout

    override val mRecyclerView: RecyclerView get() = mBinding.include.recyclerView

    override fun getLayoutId(): Int = R.layout.welfare_list_fragment

    override fun getAdapter(): WelfareListAdapter = WelfareListAdapter()

    override fun bindModel(binding: WelfareListFragmentBinding) {
        // Exposes the view model to the layout's binding expressions as data.
        binding.data = viewModel
    }
}
