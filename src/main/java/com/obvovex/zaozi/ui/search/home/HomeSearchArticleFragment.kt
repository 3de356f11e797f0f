/*
 * Lists article search results in a single column with 1dp divider lines. Tapping a result opens
 * either the article detail screen or a rich-text container page, depending on the article's type.
 * Fresh search results replace the list and load-more pages are appended, and both pass the view
 * model's highlight keywords to the adapter.
 */
package com.obvovex.zaozi.ui.search.home

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.search.home.adapter.SearchArticleAdapter
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchArticleVM
import com.obvovex.zaozi.ui.web.RichTextFragment

class HomeSearchArticleFragment : HomeCommonSearchFragment<HomeSearchArticleVM, SearchArticleAdapter>() {

    override fun getLayoutManage(): RecyclerView.LayoutManager = LinearLayoutManager(context)
    override fun getAdapter(): SearchArticleAdapter = SearchArticleAdapter()
    /**
     * The divider height is 1dp converted to pixels, or 0 when no activity is attached. context!!
     * throws if the fragment is detached.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration = ItemDecorationLinearColor(
        activity?.dip(1) ?: 0,
        ContextCompat.getColor(context!!, R.color.color_divider),
        1,
        false,
        false
    )

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ArticleAModel
            val bundle = Bundle()
            // Type 1 opens ArticleDetailFragment with the id and the author, using an empty string
            // when the author is null. Every other type opens RichTextFragment in a container
            // activity with the id under "extra_data".
            when (item.articleType) {
                1 -> {
                    ArticleDetailFragment.start(requireContext(), item.id, item.author ?: "")
                }
                else -> {
                    bundle.putString("extra_data", item.id)
                    startActivity(BaseActivity.newContainerIntent(context!!, RichTextFragment::class.java, bundle))
                }
            }
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this) {
            // A new search replaces the whole list.
            mAdapter.setNewInstance(it?.toMutableList(), viewModel.heightLightKeywords)
        }
        viewModel.onLoadMoreResultEvent.observe(this) {
            // A null page becomes an empty list, so nothing is appended.
            mAdapter.addData(it?.toMutableList() ?: arrayListOf(), viewModel.heightLightKeywords)
        }
    }
}
