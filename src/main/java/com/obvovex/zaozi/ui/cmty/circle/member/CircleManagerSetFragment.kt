/*
 * Lets the user pick circle managers from the circle's member list and submit them together with
 * the circle owner. The view model loads members and publishes them through dataEvent, which fills
 * the adapter and enables the header button and search. Each selection change goes through
 * onSelectItemChanged, which redraws the count in the title and the header button state. A letter
 * side bar jumps to the first member with that initial. A search popup shares the same member list
 * and reports selection changes back through a callback.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import quateria.core.AndMe
import quateria.core.text.AMText
import quateria.frame.widget.AMRefreshLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.ApiConstants
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.widget.sidebar.QuickSideBarTipsView
import com.obvovex.zaozi.widget.sidebar.QuickSideBarView
import com.obvovex.zaozi.widget.sidebar.listener.OnQuickSideBarTouchListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CircleManagerSetFragment : ZMRefreshFragment<CircleManagerSetVM>(),
    View.OnClickListener {

    companion object {
        /**
         * Builds the arguments that onCreate reads back under the same "extra_data" key.
         */
        fun newArgs(circleId: String): Bundle {
            return bundleOf("extra_data" to circleId)
        }
    }

    private lateinit var hdMore: View

    private lateinit var tvTitle: TextView

    private lateinit var sideBarTipView: QuickSideBarTipsView

    /**
     * Assigned in initViews; the base refresh fragment reads it through this override.
     */
    public override lateinit var refreshLayout: AMRefreshLayout

    val mAdapter = CircleManagerSetAdapter()

    /**
     * Lazy because getString needs an attached fragment; the first read happens in
     * onSelectItemChanged, after views exist.
     */
    private val prefixTitle: String by lazy {
        this.getString(R.string.circle_manager_set_title_prefix)
    }

    /**
     * Resolved through AndMe.getCtx() rather than the fragment's context, which is not attached
     * yet when fields are initialised.
     */
    private val titleHighlightColor =
        ContextCompat.getColor(AndMe.getCtx(), R.color.circle_primary_color)

    /**
     * Set to true only once a loaded list leaves the adapter with more than one item; until then
     * onClick ignores the header button and the search field.
     */
    private var isDataInvalid = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty id rather than null.
        val circleId = arguments?.getString("extra_data") ?: ""
        viewModel.circleId = circleId
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.circle_manager_set_fragment, container, false)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        this.tvTitle = view.findViewById(R.id.tv_hd_title)
        this.hdMore = view.findViewById(R.id.tv_hd_more)
        this.hdMore.visibility = View.GONE
        this.hdMore.setOnClickListener(this)

        this.sideBarTipView = view.findViewById(R.id.sidebar_tip)
        this.refreshLayout = view.findViewById(R.id.refresh_layout)

        view.findViewById<View>(R.id.tv_search).setOnClickListener(this)

        val smanager = LinearLayoutManager(this.context)
        val rvList: RecyclerView = view.findViewById(R.id.rv)
        rvList.layoutManager = smanager
        rvList.adapter = this.mAdapter

        view.findViewById<QuickSideBarView>(R.id.sidebar).setOnQuickSideBarTouchListener(
            object : OnQuickSideBarTouchListener {
                // Scans the adapter data linearly for the first item whose firstChar equals the
                // touched letter and scrolls it to the top with zero offset; if no item matches,
                // the list stays where it is.
                override fun onLetterChanged(letter: String?, position: Int, y: Float) {
                    try {
                        sideBarTipView.setText(letter, position, y)
                        var scrollPosition = -1
                        for ((i, itemData) in this@CircleManagerSetFragment.mAdapter.data.withIndex()) {
                            if (itemData.firstChar == letter) {
                                scrollPosition = i
                                break
                            }
                        }
                        if (scrollPosition >= 0) smanager.scrollToPositionWithOffset(
                            scrollPosition,
                            0
                        )
                    } catch (e: Throwable) {
                        // Any failure while tracking the letter just hides the tip rather than
                        // reaching the user.
                        sideBarTipView.visibility = View.INVISIBLE
                    }
                }

                override fun onLetterTouching(touching: Boolean) {
                    try {
                        sideBarTipView.visibility = if (touching) View.VISIBLE else View.INVISIBLE
                    } catch (e: Throwable) {
                        sideBarTipView.visibility = View.INVISIBLE
                    }
                }
            })

        this.refreshLayout.initRefresh {
            this.viewModel.onRefresh()
        }

        // Pull-to-refresh is switched off after the first delivery, so the list is loaded only
        // once per view.
        this.viewModel.dataEvent.observe(this, Observer {
            this.refreshLayout.setRefreshEnable(false)
            this.mAdapter.setList(it)
            // One item or fewer leaves the fragment in its initial state, with the header button
            // hidden and clicks ignored.
            if (mAdapter.itemCount > 1) {
                this.initViewOnMemberInvalid()
            }
        })

        this.mAdapter.setOnItemClickListener { _, _, position ->
            val context = requireContext()
            try {
                val item = mAdapter.getItem(position)
                // Rows marked as not selectable ignore taps entirely.
                if (!item.canSelect) return@setOnItemClickListener
                // at most three managers can be selected
                if (mAdapter.selectCount >= ApiConstants.CIRCLE_MAX_MANAGER_COUNT && !item.isSelect) {
                    throw ToastException("最多只可以选择三位管理员。")
                }
                item.isSelect = !item.isSelect
                this.onSelectItemChanged()
                try {
                    // The click position counts data items only, while the layout manager counts
                    // header rows too, so the header count is added; with one header, data
                    // position 4 is row 5.
                    val indicatorView =
                        smanager.findViewByPosition(position + mAdapter.headerLayoutCount)!!
                            .findViewById<ImageView>(R.id.iv_indicator)
                    indicatorView?.setImageResource(item.selectDrawable)
                } catch (e: Throwable) {
                    // If the row is off screen, findViewByPosition returns null and the !! throws,
                    // so the adapter rebinds that row instead.
                    this.mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                }


            } catch (e: Throwable) {
                e.printStackTrace()
                // Every handler here maps errors the same way: a toast for ToastException, token
                // invalidation on the app for TokenException, nothing for IgnoreException, and an
                // alert dialog for anything else.
                when (e) {
                    is ToastException -> Toast.makeText(
                        context,
                        Core.getFriendlyMsg(e),
                        Toast.LENGTH_SHORT
                    ).show()
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(
                        e
                    )
                    is IgnoreException -> {
                    }
                    else -> Core.alertException(context, e)
                }
            }
        }

        this.refreshLayout.autoRefresh()
    }

    private fun initViewOnMemberInvalid() {
        // Unlocks onClick, shows the header button and draws the initial count in the title.
        this.isDataInvalid = true
        this.hdMore.visibility = View.VISIBLE
        this.onSelectItemChanged()
    }

    override fun onClick(v: View) {
        val context = requireContext()
        try {
            // Both the header button and the search field do nothing before valid data has
            // arrived.
            if (!this.isDataInvalid) return
            when (v.id) {
                R.id.tv_hd_more -> this.onCommitClick(v)
                R.id.tv_search -> this.showSearchPopup(v)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> Toast.makeText(
                    context,
                    Core.getFriendlyMsg(e),
                    Toast.LENGTH_SHORT
                ).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(
                    e
                )
                is IgnoreException -> {
                }
                else -> Core.alertException(context, e)
            }
        }
    }

    private fun onCommitClick(view: View) {
        val context = requireContext()
        try {
            // Only selected items whose extra is a CircleMemberAModel are submitted; any other
            // extra is dropped silently.
            val extraList = this.mAdapter.selectedMembers.mapNotNull {
                it.extra as? CircleMemberAModel
            }
            // the circle owner is submitted together with the selected managers
            val circleOwner = (this.mAdapter.data.find {
                // The first item whose member type is "LEADER" is taken as the owner; if none
                // exists the user sees a toast and nothing is submitted.
                it.member?.type == "LEADER"
            } ?: throw ToastException("数据错误，圈主信息不存在")).member!!
            this.viewModel.commitSelectedManager(view, circleOwner, extraList)
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> Toast.makeText(
                    context,
                    Core.getFriendlyMsg(e),
                    Toast.LENGTH_SHORT
                ).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(
                    e
                )
                is IgnoreException -> {
                }
                else -> Core.alertException(context, e)
            }
        }
    }

    internal fun onSelectItemChanged() {
        val selectCount = this.mAdapter.selectCount
        // Title reads prefix, count, "/" and the limit. The highlight covers the single character
        // right after the prefix: with a 5-character prefix and 2 selected, character index 5, the
        // "2", is coloured.
        tvTitle.text = AMText.toHighLight(
            prefixTitle + selectCount + "/" + ApiConstants.CIRCLE_MAX_MANAGER_COUNT,
            this.prefixTitle.length,
            this.prefixTitle.length + 1, this.titleHighlightColor
        )
        // The selected state marks the header button as active only while at least one manager is
        // picked.
        this.hdMore.isSelected = selectCount > 0
    }

    private fun showSearchPopup(view: View) {
        val context = requireContext()
        // Reads the last delivered list; the isDataInvalid guard in onClick means data has already
        // arrived by then.
        val list = this.viewModel.dataEvent.value
        val callback = object : CircleMemberSearchPopup.OnMemberSelectChangedCallback {
            override fun onMemberSelectChanged() {
                val context = this@CircleManagerSetFragment.requireContext()
                try {
                    // Selection may change inside the popup, so the title count is recomputed and
                    // every row is rebound to show the new indicators.
                    this@CircleManagerSetFragment.onSelectItemChanged()
                    this@CircleManagerSetFragment.mAdapter.notifyDataSetChanged()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(
                            context,
                            Core.getFriendlyMsg(e),
                            Toast.LENGTH_SHORT
                        ).show()
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(
                            e
                        )
                        is IgnoreException -> {
                        }
                        else -> Core.alertException(context, e)
                    }
                }
            }
        }
        val popup = CircleMemberSearchPopup(context, list, callback)
        // The popup slides in from the right and opens the keyboard straight away for typing a
        // search.
        XPopup.Builder(this.context).popupAnimation(PopupAnimation.TranslateFromRight)
            .hasStatusBar(true).autoOpenSoftInput(true)
            .asCustom(popup)
            .show()
    }
}
