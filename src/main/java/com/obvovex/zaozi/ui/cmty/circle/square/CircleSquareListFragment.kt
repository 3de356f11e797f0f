/*
 * Builds the circle square screen: a list of category tabs and a ViewPager2 that holds one card
 * list per category. initViews wires the views, creates the view model, subscribes a
 * CategoryObserver to the category result and starts a refresh that calls loadCategories. The
 * observer then calls onCategoriesPrepared to fill both views. Tab clicks move the pager and page
 * changes mark the selected tab, so the two stay in step. The pager ignores swipes, so only tab
 * clicks change the page.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import quateria.frame.widget.AMRefreshLayout
import quateria.frame.widget.AMSwipeRefreshLayoutDelegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CircleSquareListFragment : ZMRefreshFragment<SquareViewModel>() {
    private lateinit var tabLayout: RecyclerView//分类tab
    private lateinit var tabAdapter: CircleVerticalTabAdapter
    private lateinit var tabVp: ViewPager2//内容
    /**
     * Kept public because CategoryObserver uses it to switch refresh off from outside the class.
     */
    public override lateinit var refreshLayout: AMRefreshLayout
    /**
     * Copies the pager's selected page into the tab adapter and redraws every tab, so the
     * highlighted tab follows the page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabAdapter.currentSelectPosition = position
            tabAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.circle_square_list_fragment, container, false)
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        val tabLayout = root.findViewById<RecyclerView>(R.id.tab_recycler)
        tabLayout.layoutManager = LinearLayoutManager(requireContext())
        tabAdapter = CircleVerticalTabAdapter()
        tabLayout.adapter = tabAdapter
        this.tabLayout = tabLayout
        // A tab click jumps straight to the matching page without animation, and the page callback
        // then updates the highlight; tabVp is assigned further down, before any click can arrive.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            val context = requireContext()
            try {
                tabVp.setCurrentItem(position, false)
            } catch (t: Throwable) {
                t.printStackTrace()
                when (t) {
                    is ToastException -> {
                        Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(t)
                    }
                    is IgnoreException -> {

                    }
                    else -> {
                        Core.alertException(context, t)
                    }
                }
            }
        }
        //内容
        tabVp = root.findViewById(R.id.vp_tab)
        tabVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        tabVp.isUserInputEnabled = false//禁止滑动
        //刷新
        refreshLayout =
            AMSwipeRefreshLayoutDelegate(root.findViewById(R.id.refresh_layout) as SwipeRefreshLayout)
        // Each pull, and the auto refresh at the end of this method, asks the view model to reload
        // the categories.
        refreshLayout.initRefresh { viewModel.loadCategories() }
        val model = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(SquareViewModel::class.java)
        uiViewModel = model
        initUIViewModel(model)
        //数据监听
        model.onCategoryResult.observe(this, CategoryObserver(this))
        refreshLayout.autoRefresh()
    }

    fun onCategoriesPrepared(mCategories: List<VCategory>) {
        //设置分类tab背景色
        tabLayout.setBackgroundColor(Core.getBackgroundDarkColor())
        tabAdapter.setList(mCategories)
        //设置默认选中
        tabAdapter.currentSelectPosition = 0
        tabVp.adapter =
            CategoryPagerAdapter(mCategories, this)
        // Unregistering first stops a repeated call from adding the same callback twice, which
        // would update the tabs twice on each page change.
        tabVp.unregisterOnPageChangeCallback(pageChangeCallback)
        tabVp.registerOnPageChangeCallback(pageChangeCallback)
        tabVp.setCurrentItem(0)
    }
}
