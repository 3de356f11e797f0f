/*
 * Builds the home screen: a two-column staggered article feed under a collapsible app bar that
 * holds a banner, a paged grid of route buttons and a list of today's articles. The view model is
 * created in bindModel, and its LiveData, observed in registerViewModelEvent, feeds every section.
 * Refresh data replaces the feed and load-more data appends to it. Scrolling the app bar fades the
 * toolbar background in and shows or hides a back-to-top button. The fragment joins the event bus
 * in initViews, leaves it in onDestroy, and drops deleted posts from the feed.
 */
package com.obvovex.zaozi.ui.home

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.support.ImageLoader
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.HomeFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredContentSpace
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredTopSpaceFix
import com.obvovex.zaozi.ui.home.adapter.HeaderArticleAdapter
import com.obvovex.zaozi.ui.home.model.ButtonGroupAModel
import com.obvovex.zaozi.ui.home.vm.HomeVM
import com.obvovex.zaozi.ui.hospital.HospitalHomeFragment
import com.obvovex.zaozi.ui.psychology.PsychologyFragment
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.obvovex.zaozi.ui.web.WebFragment
import com.obvovex.zaozi.ui.welfare.WelfareFragment
import com.obvovex.zaozi.widget.gridviewpager.GridViewPager
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseBindingRefreshLoadMoreFragment<HomeVM, StaggeredAdapter, HomeFragmentBinding>() {

    /**
     * Adapter for the today's-articles list; the null check in initArticle means a repeated call
     * reuses the existing instance instead of replacing it.
     */
    private var mArticleTodayAdapter: HeaderArticleAdapter? = null
    /**
     * Assigned a new standalone SwipeRefreshLayout in initViews rather than one from the layout;
     * reading it before initViews throws.
     */
    override lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun getLayoutId(): Int = R.layout.home_fragment

    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getAdapter(): StaggeredAdapter {
        return StaggeredAdapter()
    }

    /**
     * The view model is scoped to this fragment through the application-aware factory and handed
     * to the base class before the binding gets it.
     */
    override fun bindModel(binding: HomeFragmentBinding) {
        val model = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(HomeVM::class.java)
        uiViewModel = model
        initUIViewModel(model)
        binding.data = model
    }

    @SuppressLint("WrongConstant")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // context!! throws if the fragment is not attached when views are set up.
        mSwipeRefreshLayout = SwipeRefreshLayout(context!!)

        mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // The span count 2 here must match the 2 given to StaggeredContentSpace and
        // StaggeredTopSpaceFix below, or the spacing is computed for the wrong column count.
        mRecyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRecyclerView.addItemDecoration(StaggeredContentSpace(2))
        val materialHeaderFix = StaggeredTopSpaceFix(2)
        materialHeaderFix.enable(mRecyclerView)
        //切换背景
        mRecyclerView.setBackgroundResource(R.color.colorBackgroundGrayLight)
        mRecyclerView.adapter = mAdapter
        // When the feed reaches its end, the view model is asked for the next page, which arrives
        // through loadMoreData.
        refreshLayout.initOnlyLoadMore {
            viewModel.loadMoreArticleData()
        }
        initAppBarLayout()
        initArticle()
        // Paired with the unregister in onDestroy so that onPostDeleteEvent receives CommonEvent
        // posts while the fragment lives.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    private fun initAppBarLayout() {
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // i is the app bar offset, zero when expanded and down to minus totalScrollRange when
            // collapsed. With a range of 300, i = -15 gives 15/300*10 = 0.5, and i = -30 or beyond
            // is clamped to 1. A zero range gives NaN, which fails the <= 1 test and also yields
            // 1.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // toolbar becomes fully opaque after a tenth of the scroll range
                var offset = Math.abs(i * 1.0f) / (appBarLayout.totalScrollRange) * 10
                if (offset <= 1) {
                    offset = offset
                } else {
                    offset = 1f
                }
                // The fraction scales the colour's own alpha rather than replacing it, so the
                // toolbar never becomes more opaque than the resource colour.
                val color = changeBgAlpha(ContextCompat.getColor(context!!, R.color.home_search_bg_color), offset)
                mBinding.toolbar.setBackgroundColor(color)

                // The button shows only when the bar is fully collapsed; the visibility checks
                // keep the animation from restarting on every offset callback.
                if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                    if (mBinding.imgToTop.visibility != View.VISIBLE) {
                        val appearing = AnimationUtils.loadAnimation(context, R.anim.home_to_top_anim_appear)
                        mBinding.imgToTop.startAnimation(appearing)
                        mBinding.imgToTop.visibility = View.VISIBLE
                    }
                } else {
                    if (mBinding.imgToTop.visibility != View.GONE) {
                        val appearing = AnimationUtils.loadAnimation(context, R.anim.home_to_top_anim_disappear)
                        mBinding.imgToTop.startAnimation(appearing)
                        mBinding.imgToTop.visibility = View.GONE
                    }
                }
            }
        })

        mBinding.imgToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The feed jumps to its first item, and the app bar then expands with animation so
                // the header is in view again.
                mRecyclerView.scrollToPosition(0)
                val layoutParams: CoordinatorLayout.LayoutParams = mBinding.appBarLayout.layoutParams
                        as CoordinatorLayout.LayoutParams
                layoutParams.behavior
                mBinding.appBarLayout.setExpanded(true, true)
            }
        })

    }

    private fun initArticle() {
        if (mArticleTodayAdapter == null) {
            mArticleTodayAdapter = HeaderArticleAdapter()
        }
        // Turned off so this list's scrolls are not passed as nested scrolls to the coordinator
        // around it.
        mBinding.rvArticle.isNestedScrollingEnabled = false
        mArticleTodayAdapter?.addChildClickViewIds(R.id.tv_circle)
        // Tapping the tv_circle child opens that article's circle, with an empty id when circleId
        // is null.
        mArticleTodayAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = (adapter.data[position]) as ArticleAModel
            CircleHomepageFragment.start(activity!!, data.circleId ?: "")
        }
        mArticleTodayAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = (adapter.data[position]) as ArticleAModel
            val bundle = Bundle()
            // Only articleType 1 opens the article detail screen; null or any other type opens the
            // rich-text page with the article id under "extra_data".
            if (data.articleType != null && data.articleType!! == 1) {
                ArticleDetailFragment.start(requireContext(), data.id, data.author ?: "")
            } else {
                bundle.putString("extra_data", data.id)
                 startActivity(BaseActivity.newContainerIntent(context!!, RichTextFragment::class.java, bundle))
            }
        }

        //设置列间距
        val space = (activity as? Context)?.dip(1) ?: 0
        val color = ContextCompat.getColor(context!!, R.color.color_divider)
        mBinding.rvArticle.addItemDecoration(ItemDecorationLinearColor(space, color, 1, false, false))
        //给RecyclerView设置适配器
        mBinding.rvArticle.layoutManager = LinearLayoutManager(context)
        mBinding.rvArticle.adapter = mArticleTodayAdapter
    }


    /**
     * Keeps the RGB channels and multiplies the existing alpha, e.g. alpha 255 with 0.5 gives
     * 127.5, truncated to 127.
     */
    private fun changeBgAlpha(color: Int, alpha: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alphaNew = Color.alpha(color)
        return Color.argb((alphaNew * alpha).toInt(), red, green, blue)
    }

    /**
     * More than five buttons use two rows and up to five use one, e.g. six buttons give two rows;
     * the total count drives the page dots.
     */
    private fun initGridViewPager(data: List<ButtonGroupAModel>) = mBinding.gridViewPage.apply {
        setRowCount(if (data.size > 5) 2 else 1)
                .setDataAllCount(data.size)//底部小圆点
                .setImageTextLoaderInterface(object : GridViewPager.ImageTextLoaderInterface {
                    //外部去实现图片加载
                    override fun displayImageText(img: ImageView, text: TextView, pos: Int) {
                        //去取viewpager中每一个有效子View的图片展示和显示
                        text.text = data[pos].iconName
                        ImageLoader.load(img, data[pos].icon, R.drawable.btn_group_default)
                    }
                }).setGridItemClickListener(object : GridViewPager.GridItemClickListener {
                    override fun click(position: Int) {
                        data[position].isInner
                        // Each button's route string picks the page to open, and unknown routes do
                        // nothing; only "Autism" passes the item's url on.
                        when (data[position].route) {
                            "Hospital_Doctor" -> openHospitalPage()
                            "Welfare" -> openWelfarePage()
                            "Psychology" -> openPsychologyPage()
                            "Autism" -> openAutismPage(data[position].url)
                            "Circle" -> EventPublisher.postDumpToCircle()
                            else -> {
                            }
                        }
                    }
                }).show()
    }

    private fun openHospitalPage() {
        startActivity(
                BaseActivity.newContainerIntent(
                        context!!, HospitalHomeFragment::class.java))
    }

    private fun openPsychologyPage() {
        startActivity(
                BaseActivity.newContainerIntent(
                        context!!, PsychologyFragment::class.java))
    }

    private fun openWelfarePage() {
        startActivity(
                BaseActivity.newContainerIntent(
                        context!!, WelfareFragment::class.java))
    }

    /**
     * The current baby id, or an empty string when no profile is loaded, is appended as a babyId
     * query, e.g. url + "?babyId=42" or url + "?babyId=".
     */
    private fun openAutismPage(url: String?) {
        var babyId = "";
        if (viewModel.babyProfileData.value != null) {
            babyId = (viewModel.babyProfileData.value as BabyProfileAModel?)?.id ?: "";
        }
        val bundle = Bundle()
        bundle.putString("extra_data", url + "?babyId=" + babyId);
        startActivity(
                BaseActivity.newContainerIntent(
                        context!!, WebFragment::class.java, bundle))
    }

    private fun initBanner(bannerList: List<BannerAModel>) {
        mBinding.banner.setBannerData(bannerList)
    }

    /**
     * All five observers use the fragment as their lifecycle owner, so updates stop once it is
     * destroyed.
     */
    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.buttonGroup.observe(this, Observer { list ->
            initGridViewPager(list)
        })
        viewModel.bannerData.observe(this, Observer {
            initBanner(it)
        })
        viewModel.articleTodayData.observe(this, Observer {
            mArticleTodayAdapter?.setList(it)
        })
        viewModel.refreshData.observe(this, Observer {
            // A refresh replaces the whole feed, and toMutableList gives the adapter its own list
            // to change.
            mAdapter.setNewInstance(it?.toMutableList())
        })
        viewModel.loadMoreData.observe(this, Observer {
            // A null page appends nothing, so the current feed stays unchanged.
            mAdapter.addData(it?.toMutableList() ?: emptyList())
        })
    }

    /**
     * Runs on the main thread because it changes the adapter. Only "POST_DELETED" is handled: the
     * first feed item whose id equals event.extra is removed, and nothing happens when no item
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDeleteEvent(event: CommonEvent<String>) {
        when (event.name) {
            "POST_DELETED" -> {
                val data = mAdapter.data.find { it.id == event.extra }
                if (data != null) {
                    mAdapter.removeAt(mAdapter.getItemPosition(data))
                }
            }
        }
    }
}
