/*
 * Shows the user's joined circles as a horizontal strip and, below it, a two-page pager of circle
 * articles and a staggered feed, with a tab bar bound to the pager. Circle data takes one path:
 * loadMyCircles fills circlesDataEvent, updateJoinedCircleHD puts the list into joinedAdapter, and
 * updateHDLayoutState then shows either the joined header or the unjoined header. Follow-state
 * events from the event bus take a second path into the same adapter and visibility check. Both
 * paths need initViews to have run first, because they use the lateinit views and adapter.
 */
package com.obvovex.zaozi.ui.cmty.circle

import quateria.core.util.dimen
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.NestedTabViewPagerPageChangeCallback
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.circle.square.CircleSquareIndexFragment
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleIndexFragment : BaseFragment() {
    /**
     * Created on first access, which is the observe call in initViews. The owner is this fragment,
     * so the view model lasts as long as the fragment does. initUIViewModel runs once, on the new
     * instance.
     */
    private val viewModel: CircleIndexVM by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            )
        ).get(CircleIndexVM::class.java).also { initUIViewModel(it) }
    }
    /**
     * joinedHd and unjoinedHd are never both visible; updateHDLayoutState switches between them.
     */
    private lateinit var joinedHd: View
    private lateinit var unjoinedHd: View
    /**
     * An extra "add" cell placed in front of the joined circles, built from the same layout as a
     * circle item.
     */
    private lateinit var joinedAdapterHeaderView: View
    lateinit var joinedAdapter: CircleIndexJoinedAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so events still arrive while the view is
        // destroyed and joinedAdapter still holds the old views.
        EventBus.register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.cmty_circle_index_fragment, container, false)
    //<editor-fold desc="EventBus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        // Any exception is printed and dropped. This includes reading joinedAdapter before
        // initViews has set it.
        try {
            val name = event.name
            // Every CommonEvent with a different name is ignored here.
            if (name != "CIRCLE_FOLLOW_STATE_CHANGED")
                return
            if (event.extra == null)
                return
            // The adapter applies the join change to its own list. Visibility is then checked
            // again, because leaving or joining a circle can move the list between empty and
            // non-empty.
            joinedAdapter.onCircleJoinStateChanged(event.extra)
            updateHDLayoutState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //</editor-fold>
    @Suppress("UNCHECKED_CAST")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        joinedHd = view.findViewById(R.id.g_joined)
        // "All" opens the circle square at tab 1. The add buttons use the default tab 0.
        joinedHd.findViewById<View>(R.id.tv_all).setOnClickListener {
            catchException {
                goCircleSquare(1)
            }
        }
        unjoinedHd = view.findViewById(R.id.g_unjoin)
        unjoinedHd.findViewById<View>(R.id.iv).setOnClickListener(::onCircleAddClick)
        val rvJoined = joinedHd.findViewById<RecyclerView>(R.id.rv_joined)
        rvJoined.layoutManager = LinearLayoutManager(
            rvJoined.context,
            RecyclerView.HORIZONTAL, false
        )
        // Transparent spacing of horizontal_padding between the horizontal items.
        rvJoined.addItemDecoration(
            ItemDecorationLinearColor(
                rvJoined.dimen(R.dimen.horizontal_padding).toInt(),
                ContextCompat.getColor(
                    rvJoined.context,
                    android.R.color.transparent
                ),
                0
            )
        )
        joinedAdapter = CircleIndexJoinedAdapter()
        // Passing rvJoined with attach set to false gives the cell the RecyclerView's layout
        // params, while the adapter decides where it goes.
        joinedAdapterHeaderView = layoutInflater.inflate(
            R.layout.cmty_circle_index_joined_item,
            rvJoined, false
        )
        // The item's image becomes the add icon, and its click handler is the same one the
        // unjoined header's add button uses.
        joinedAdapterHeaderView.findViewById<ImageView>(R.id.iv_image)
            .also {
                it as ImageView
                it.setImageResource(R.drawable.ic_sq_circle_add)
                it.setOnClickListener(::onCircleAddClick)
            }
        joinedAdapterHeaderView.findViewById<TextView>(R.id.tv_name)
            .also {
                // If the layout has no tv_name, the label setup is skipped.
                it ?: return@also
                it.text = getString(R.string.circle_index_hd_act_join_menu)
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_primary
                    )
                )
            }
        joinedAdapter.addHeaderView(joinedAdapterHeaderView, orientation = LinearLayout.HORIZONTAL)
        joinedAdapter.setOnItemClickListener { adapter, v, position ->
            rvJoined.catchException {
                // The clicked item is cast to VCircle, and its inner data id opens that circle's
                // homepage.
                val data = joinedAdapter.getItem(position) as VCircle
                CircleHomepageFragment.start(v.context, data.data.id)
            }
        }
        rvJoined.adapter = joinedAdapter
        val vpTab = view.findViewById<ViewPager2>(R.id.vp_tab)
        vpTab.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // There are always exactly two pages, and their order matches the two tab titles
                // given below.
                return 2
            }
            override fun createFragment(position: Int): Fragment {
                // Page 0 is created through the child fragment factory. Any other position gets
                // the staggered feed.
                return if (position == 0) childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    CircleIndexArticleFragment::class.java.name
                )
                else
                    CircleIndexStaggeredFragment()
            }
        }
        vpTab.registerOnPageChangeCallback(
            NestedTabViewPagerPageChangeCallback(
                requireActivity()
            )
        )
        val appBarTab = view.findViewById<NavigationTab>(R.id.app_bar_tab)
        appBarTab.setTabMode(0)
        // The bottom padding is the indicator height plus the vertical margin, so the title text
        // sits clear of the indicator drawn at yOffset 0. For example, a margin of 8 and an
        // indicator of 2 give a bottom padding of 10.
        appBarTab.setUpWithViewPager(
            arrayOf("圈子·文章", "圈子·话题"),
            vpTab,
            false,
            textNormalColor = ContextCompat.getColor(appBarTab.context, R.color.text_color_caption),
            textSelectColor = ContextCompat.getColor(appBarTab.context, R.color.text_color_primary),
            titleInitializer = {
                val paddingVertical = this.dimen(R.dimen.view_margin).toInt()
                val padding = this.dimen(R.dimen.horizontal_padding_medium).toInt()
                setPadding(
                    padding, paddingVertical, padding,
                    this.dimen(R.dimen.tab_indicator_height_small).toInt() + paddingVertical
                )
            },
            indicatorInitializer = {
                yOffset = 0f
                lineHeight = context.resources.getDimension(
                    R.dimen.tab_indicator_height_small
                )
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
            })
        // 我加入的圈子信息
        viewModel.circlesDataEvent.observe(this) { newData: List<VCircle>? ->
            updateJoinedCircleHD(newData)
        }
        // After a load error the list is left unchanged and only the visibility is worked out
        // again. An adapter that is still empty therefore shows the unjoined header.
        viewModel.onMyCircleLoadError.observe(this) {
            updateHDLayoutState()
        }
        // 请求数据
        viewModel.loadMyCircles()
    }
    private fun updateJoinedCircleHD(circles: List<VCircle>?) {
        // A null list is passed to the adapter as it is; the visibility check below treats null
        // and empty the same way.
        joinedAdapter.setList(circles)
        updateHDLayoutState()
    }
    private fun updateHDLayoutState() {
        val data = this.joinedAdapter.data
        // Null or empty data shows the unjoined header with its add button. One or more circles
        // shows the joined strip.
        if (data == null || data.isEmpty()) {
            this.unjoinedHd.isVisible = true
            this.joinedHd.isVisible = false
        } else {
            this.joinedHd.isVisible = true
            this.unjoinedHd.isVisible = false
        }
    }
    private fun goCircleSquare(tabPosition: Int = 0) {
        // Opens a container activity that hosts CircleSquareIndexFragment, with the starting tab
        // passed through newArgs.
        startActivity(
            BaseActivity.newContainerBuilder(requireContext(), CircleSquareIndexFragment::class.java)
                .setFragmentArgument(CircleSquareIndexFragment.newArgs(tabPosition))
                .build()
        )
    }
    /**
     * The View parameter lets this be used as a method reference for both add buttons. The view
     * itself is not used.
     */
    private fun onCircleAddClick(v: View) {
        catchException {
            goCircleSquare()
        }
    }
}
