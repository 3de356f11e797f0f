/*
 * Shows a refreshable list of circles in select mode and sends the user's pick back to the host
 * activity as JSON under "extra_data" with RESULT_OK, then finishes that activity. The circle
 * chosen earlier arrives the same way: newArgs serializes it, onCreate parses it back and gives
 * its data id to the adapter so that row is marked. onCreateContentView assigns refreshLayout, and
 * initViews then sets it up. A header row returns an empty string to clear the choice, and the
 * view model fills the list through onSearchResultEvent after each refresh.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.core.util.dimen
import quateria.core.util.dip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleSelectFragmentBinding
import com.obvovex.zaozi.ui.cmty.circle.square.CircleCardInfoListAdapter
import com.obvovex.zaozi.ui.cmty.circle.square.CircleCardInfoMode
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CircleSelectFragment : ZMRefreshLoadMoreFragment<CircleSelectVM>() {
    companion object {
        @JvmStatic
        inline fun newArgs(selectedCircle: VCircle?): Bundle {
            // The "extra_data" key must match the one read in onCreate and written into the result
            // intents.
            return bundleOf("extra_data" to Core.toJson(selectedCircle))
        }

        @JvmStatic
        inline fun newInstance(selectedCircle: VCircle?): CircleSelectFragment {
            return CircleSelectFragment().apply { arguments = newArgs(selectedCircle) }
        }
    }
    private lateinit var mBinding: CircleSelectFragmentBinding
    private lateinit var mAdapter: CircleCardInfoListAdapter
    override lateinit var refreshLayout: ZMRefreshLoadMoreRecyclerLayout
    private var mSelectCircle: VCircle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give null without parsing, which leaves no circle
        // marked.
        mSelectCircle = arguments?.getString("extra_data", null)?.let { Core.toObjectOrNull(it, VCircle::class.java) }
        mAdapter = CircleCardInfoListAdapter(CircleCardInfoMode.Selected)
        // A null id means no row is shown as selected.
        mAdapter.currentSelectCircleIdForSelectMode = mSelectCircle?.data?.id
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CircleSelectFragmentBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets the bound view model's LiveData update the layout.
            search = viewModel
            lifecycleOwner = this@CircleSelectFragment
        }
        // The lateinit override must be assigned here, before initViews calls into it, or the
        // first access throws.
        refreshLayout = mBinding.refreshLayout
        return mBinding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.run {
            initRecycler {
                layoutManager = LinearLayoutManager(requireContext())
                val padding = dimen(R.dimen.horizontal_padding)
                val spaceHeight = dip(1)
                val spaceColor = Core.getDividerColor()
                // A 1dp divider in the shared divider color, inset by the horizontal padding on
                // both sides.
                addItemDecoration(VerticalColorItemDecorationWithMargin(spaceHeight, spaceColor, padding, padding))
            }
        }
        LayoutInflater.from(activity).inflate(R.layout.header_circle_uncheck, null).run {
            setOnClickListener {
                 val context = it.context
                 try {
                     val intent = Intent().apply {
                         // An empty string means "no circle", unlike the JSON of a circle that
                         // onItemClick sends.
                         putExtra("extra_data", "")
                     }

                     // If the fragment is detached, activity is null and the click does nothing.
                     activity?.run {
                         setResult(Activity.RESULT_OK, intent)
                         finish()
                     }
                 } catch (t: Throwable) {
                     t.printStackTrace()
                     if (t is ToastException) {
                         Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                     } else if (t is TokenException) {
                         (context.applicationContext as BaseApp).onTokenInvalid(t)
                     } else if (t !is IgnoreException) {
                         Core.alertException(context, t)
                     }
                 }
            }
            // The header is attached before the adapter is given to refreshLayout.
            mAdapter.addHeaderView(this)
        }
        mAdapter.setOnItemClickListener { _, _, position ->  onItemClick(position)}
        refreshLayout.setAdapter(mAdapter)
        refreshLayout.initRefresh {
            viewModel.onRefresh()
        }
        with(this) {
            viewModel.isRefreshEnable.observe(this) { refreshLayout.setRefreshEnable(it) }
            // Each search result replaces the whole adapter list.
            viewModel.onSearchResultEvent.observe(this) { mAdapter.setList(it) }
        }
        // Starts the first load, which runs viewModel.onRefresh through the initRefresh callback.
        refreshLayout.autoRefresh()
    }

    private fun onItemClick(position: Int) {
        val context = requireContext()
        try {
            // The position comes straight from the adapter's click listener.
            val circleInfo = mAdapter.getItem(position)
            val intent = Intent().apply {
                putExtra("extra_data", Core.toJson(circleInfo))
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } catch (t: Throwable) {
            t.printStackTrace()
            // ToastException shows its friendly message, TokenException goes to the app's token
            // handler, IgnoreException is dropped silently and anything else is shown as an alert.
            if (t is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
            } else if (t is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(t)
            } else if (t !is IgnoreException) {
                Core.alertException(context, t)
            }
        }
    }
}
