/*
 * Shows the user's followed users as a lettered, sectioned list and lets them pick one to return
 * to the hosting activity. initViews wires the views, then calls autoRefresh, which runs
 * viewModel.onRefresh; the dataEvent observer then fills FollowedUsersAdapter. A side letter bar
 * scrolls to the first row with that letter. A tap on a user row, or a choice in the search popup,
 * goes through checkUserEnable. That method asks the server whether the user may be chosen, and on
 * success puts the user as JSON into the activity result and finishes the activity.
 */
package com.obvovex.zaozi.ui.user.relation

import quateria.frame.widget.AMRefreshLayout
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.tryUi
import com.obvovex.core.widget.ZMRefreshFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.model.FollowedUserAModel
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.sidebar.QuickSideBarTipsView
import com.obvovex.zaozi.widget.sidebar.QuickSideBarView
import com.obvovex.zaozi.widget.sidebar.listener.OnQuickSideBarTouchListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowedUserListFragment : ZMRefreshFragment<FollowedUsersVM>(), View.OnClickListener {

    private lateinit var tvTitle: TextView
    private lateinit var sideBarTipView: QuickSideBarTipsView

    /**
     * Assigned in initViews; initRefresh and autoRefresh below depend on that assignment happening
     * first.
     */
    override lateinit var refreshLayout: AMRefreshLayout

    /**
     * Holds VSectionUser rows, where header rows and user rows share one list, so list positions
     * are what the side bar scrolls to.
     */
    val mAdapter = FollowedUsersAdapter()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.followed_user_list_fragment, container, false)
        return view
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_hd_title)
        sideBarTipView = view.findViewById(R.id.sidebar_tip)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        view.findViewById<View>(R.id.tv_search).setOnClickListener(this)

        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = linearLayoutManager
            it.adapter = mAdapter
        }
        view.findViewById<QuickSideBarView>(R.id.sidebar).setOnQuickSideBarTouchListener(object :
            OnQuickSideBarTouchListener {
            override fun onLetterChanged(letter: String, position: Int, y: Float) {
                try {
                    sideBarTipView.setText(letter, position, y)
                    // indexOfFirst gives the first row whose firstChar matches, which is the start
                    // of that letter's section. For rows [header A, Ann, header B], letter "B"
                    // gives 2 and row 2 is pinned to the top; a missing letter gives -1 and no
                    // scroll.
                    val section = mAdapter.data.indexOfFirst {
                        it.firstChar == letter
                    }
                    if (section >= 0) {
                        linearLayoutManager.scrollToPositionWithOffset(section, 0)
                    }
                } catch (e: Throwable) {
                    // hide the letter tip if anything goes wrong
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
        refreshLayout.initRefresh {
            viewModel.onRefresh()
        }
        // Each emission replaces the whole adapter list and turns pull-to-refresh off, so the list
        // is loaded once by the autoRefresh call at the end of initViews.
        viewModel.dataEvent.observe(this,
            Observer<List<VSectionUser>> { list ->
                refreshLayout.setRefreshEnable(false)
                mAdapter.setList(list)
            })
        // Header rows and rows with a null user are ignored, so only real users reach the server
        // check.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            tryUi {
                val item = mAdapter.getItem(position)
                if (item.isHeader.not()) {
                    val user = item.user
                    if (user != null) {
                        checkUserEnable(user)
                    }
                }
            }
        }
        // Fires the refresh callback registered above, which starts the load that dataEvent later
        // delivers.
        refreshLayout.autoRefresh()
    }

    /**
     * The optional extra callback runs only on the success path, just before the activity
     * finishes; the search popup passes its own dismiss here.
     */
    private fun checkUserEnable(user: FollowedUserAModel, extra: (() -> Unit)? = null) {
        lifecycleScope.launch {
            tryUi {
                // The request runs on the IO dispatcher. A non-success response becomes a thrown
                // exception that leaves withContext and surfaces inside tryUi. A success response
                // yields data, which may be null.
                val result: Boolean? = withContext(Dispatchers.IO) {
                    val result =
                        Api.user.checkRemindUser(user.attentionId ?: "")
                    if (result.isSuccess) {
                        result.data
                    } else {
                        when (result.code) {
                            // these codes are reported as a token failure
                            2010, 2011, 10000000 -> throw TokenException(result.msg)
                            else -> throw ApiException(result)
                        }
                    }
                }
                // A null result counts as not allowed, so only an explicit true returns the user.
                if (result ?: false) {
                    val result = Intent()
                    result.putExtra("extra_data", Core.toJson(user))
                    // If the fragment is detached, activity is null, and neither the callback, the
                    // result nor finish runs.
                    activity?.let {
                        extra?.invoke()
                        it.setResult(Activity.RESULT_OK, result)
                        it.finish()
                    }
                } else {
                    // The refusal path shows a single-button alert and leaves the list and any
                    // open popup as they are.
                    showCommonAlertPopup(
                        requireContext(), "对方设置不允许被@", "确定",
                        R.color.bottom_option_text_color, null
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        tryUi {
            when (v.id) {
                R.id.tv_search -> {
                    showSearchPopup(v)
                }
            }
        }
    }

    private fun showSearchPopup(view: View) {
        // Passes the current loaded list, which is null if no data has arrived yet.
        val popup = FollowedUserSearchPopup(requireContext(), viewModel.dataEvent.value,
            object : FollowedUserSearchPopup.OnUserSelectListener {
                override fun onUserSelected(
                    popup: FollowedUserSearchPopup,
                    user: FollowedUserAModel
                ) {
                    checkUserEnable(user) {
                        popup.dismiss()
                    }
                }

            })
        // Opens the popup sliding in from the right with the soft keyboard already raised for
        // typing.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .hasStatusBar(true)
            .autoOpenSoftInput(true)
            .asCustom(popup)
            .show()
    }

}
