/*
 * Shows one article in a container activity. start and newArgs put the article id under
 * "extra_data", and initViews reads it and asks RichTextVM to fetch the detail. The observer
 * registered on articleData then sets the title bar and passes the content to the WebViewRender.
 * The view model comes from this fragment's own ViewModelStore and is bound to the layout as its
 * data variable.
 */
package com.obvovex.zaozi.ui.web

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.obvovex.core.Core
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.RichTextFragmentBinding
import com.obvovex.zaozi.ui.cmty.article.VArticleDetail
import com.obvovex.zaozi.ui.cmty.article.WebViewRender
import com.obvovex.zaozi.ui.web.vm.RichTextVM
import com.obvovex.zaozi.widget.TitleBarView

class RichTextFragment : BaseBindingFragment<RichTextVM, RichTextFragmentBinding>() {

    private lateinit var mWebView: WebViewRender
    private lateinit var mTitleBarView: TitleBarView


    override fun initViews(root: View, savedInstanceState: Bundle?) {
        // getString with a default gives "" when the key is missing, and null only when there are
        // no arguments at all; either way orEmpty below sends "" as the id.
        val id = arguments?.getString("extra_data", "")
        mWebView = root.findViewById(R.id.web_view)
        mTitleBarView = root.findViewById(R.id.title_bar_view)

        viewModel.requestArticleDetail(id.orEmpty())
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // With the fragment as lifecycle owner, values arrive only while it is started, and a
        // value already set is delivered again when it becomes active.
        viewModel.articleData.observe(this, Observer<VArticleDetail> {
            mTitleBarView.setTitleContent(it.title)
            mWebView.render(it?.content)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView.onDestroy()
    }

    override fun bindModel(binding: RichTextFragmentBinding) {
        // The view model is created with the application factory and shared with the UI layer
        val owner: ViewModelStoreOwner = this
        val activity: FragmentActivity = requireActivity()
        // Scoped to this fragment rather than its activity, so the model survives configuration
        // changes and is cleared when the fragment is finally destroyed.
        val model = ViewModelProvider(
            owner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        ).get(RichTextVM::class.java)
        uiViewModel = model
        initUIViewModel(model)
        binding.data = model
    }

    override fun getLayoutId(): Int {
        return R.layout.rich_text_fragment
    }

    companion object {
        fun newArgs(contentId: String): Bundle {
            return bundleOf("extra_data" to contentId)
        }

        fun start(ctx: Context, id: String) {
            Core.startContainerActivity(ctx, RichTextFragment::class.java, newArgs(id))
        }
    }
}
