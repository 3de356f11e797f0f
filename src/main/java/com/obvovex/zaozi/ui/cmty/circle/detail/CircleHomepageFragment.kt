/*
 * Shows one circle's homepage: owner articles above three tabbed article lists. The circle id
 * comes from the arguments, and every pull-to-refresh goes through NestedParentRefreshDataHelper,
 * which links this fragment's refresh layout with the child pages in vpTab. Each dataEvent
 * emission rebuilds the owner article list, but the tabs, pager and header effect are set up only
 * on the first one. Follow-state changes posted on the EventBus go straight into the view model.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleHomepageArticleItemBinding
import com.obvovex.zaozi.databinding.CircleHomepageFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshDataHelper
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshFragment
import com.obvovex.zaozi.ui.cmty.support.UISupport.Render
import com.obvovex.zaozi.widget.CoordinatorPrimaryEffect
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 包括专区详情和专区动态
 */
class CircleHomepageFragment :
    BaseBindingFragment<CircleHomepageVM, CircleHomepageFragmentBinding>(),
        NestedParentRefreshFragment {
    override fun getLayoutId(): Int = R.layout.circle_homepage_fragment

    /**
     * Set once the tab pager is built, so later dataEvent emissions from refreshes do not rebuild
     * the tabs or the adapter.
     */
    private var mIsViewInit: Boolean = false

    private lateinit var mNestedHelper: NestedParentRefreshDataHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key that newArgs writes; with no arguments or no value the id is an empty
        // string.
        viewModel.id = arguments?.getString("extra_data") ?: ""
        // Registration is tied to the fragment lifecycle, not the view, and is undone in
        // onDestroy.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        try {
            // CommonEvent carries other names too; only follow-state changes are handled here.
            if (event.name != "CIRCLE_FOLLOW_STATE_CHANGED") {
                return
            }
            val vCircle = event.extra
            // A missing extra or missing data is treated as not joined.
            viewModel.updateCircleFollowState(vCircle?.data?.isJoin ?: false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The helper treats this fragment as the refresh parent and the vpTab pages as its
        // children; the three overrides at the end of the class forward to it.
        mNestedHelper = NestedParentRefreshDataHelper(viewModel, mBinding.refreshLayout,this,mBinding.vpTab,true)
        viewModel.refreshEvent.observe(this, Observer {
            // refreshEvent carries a function that the view model wants applied to the refresh
            // layout.
            it((mBinding.refreshLayout))
        })
        viewModel.dataEvent.observe(this, Observer { model ->
            val context = requireContext()
            try {
                //布局加载
                initOnParentDataPrepared()
                //渲染专区主任的文章
                mBinding.gCircleOwnerArticle.removeAllViews()
                // The old views were cleared just above, so repeated emissions do not stack
                // duplicates; a null model or list leaves the section empty.
                model?.articleVOList?.forEach { item ->
                    CircleHomepageArticleItemBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,mBinding.gCircleOwnerArticle,false).apply {
                        data = item
                        isCircleOwner = item.isTop==1
                        root.setOnClickListener {
                            ArticleDetailFragment.start(requireContext(), item.id, item.author ?: "")
                        }
                        mBinding.gCircleOwnerArticle.addView(root)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Errors are routed by type: ToastException shows a short toast, TokenException
                // goes to the app, IgnoreException is dropped and anything else gets an alert.
                if (e is ToastException) {
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                } else if (e is TokenException) {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                } else if (e !is IgnoreException) {
                    Core.alertException(context, e)
                }
            }
        })
        mBinding.refreshLayout.initRefresh(
            onRefresh = {
                mNestedHelper.onRefresh()
        }
        )
        // Starts the first load through the onRefresh callback, which ends in dataEvent and builds
        // the tabs.
        mBinding.refreshLayout.autoRefresh()
    }

    internal fun initOnParentDataPrepared() {
        if (mIsViewInit) return
        // Index-aligned with the tab titles, so position 0 loads "hot", 1 loads "new" and 2 loads
        // "marrow".
        val types = listOf("hot", "new", "marrow")
        Render.renderAsTitleBarTab(mBinding.tab,
                arrayOf<CharSequence>("热门", "最新", "精华"), mBinding.vpTab, R.color.text_color_link, R.color.text_color_link)

        // With three pages, a limit of 2 keeps every tab alive while the user swipes.
        mBinding.vpTab.offscreenPageLimit = 2
        // Passing the fragment makes the pages child fragments of this one.
        mBinding.vpTab.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return CircleHomepageStaggeredFragment.newInstance(viewModel.id, types[position], position)
            }

            override fun getItemCount(): Int {
                return types.size
            }
        }

        mBinding.hdCardinfo.tvFollow.visibility = View.VISIBLE
        CoordinatorPrimaryEffect(mBinding.appBarLayout,mBinding.refreshLayout,0.9f).addHDWidget(mBinding.tvHdName, mBinding.tvHdFollow, mBinding.tvHdDesc)
        mIsViewInit = true
    }

    override fun bindModel(binding: CircleHomepageFragmentBinding) {
        binding.vm = viewModel
    }

    companion object {
        /**
         * newArgs is shared by newInstance and both start methods, so the argument key always
         * matches what onCreate reads.
         */
        @JvmStatic
        fun newArgs(id:String)= bundleOf(
            "extra_data" to id
        )
        @JvmStatic
        fun newInstance(id:String):CircleHomepageFragment{
            return CircleHomepageFragment().apply{
                arguments = newArgs(id)
            }
        }

        @JvmStatic
        fun start(ctx: Context,circleId:String) {
            ctx.startActivity(BaseActivity.newContainerIntent(ctx,     CircleHomepageFragment::class.java, newArgs(circleId)))
        }

        @JvmStatic
        fun start(fragment: Fragment, circleId:String) {
            fragment.startActivity(BaseActivity.newContainerIntent(fragment.requireContext(), CircleHomepageFragment::class.java, newArgs(circleId)))
        }
    }

    /**
     * Child pages report here when their refresh ends, so the helper can end the parent refresh.
     */
    override fun receiveRefreshFinishedFromChild(position: Int) {
        mNestedHelper.receiveRefreshFinishedFromChild(position)
    }

    override fun isParentRefreshing(): Boolean = mNestedHelper.isParentRefreshing()

    override fun startParentRefresh() {
        mNestedHelper.startParentRefresh()
    }

}
