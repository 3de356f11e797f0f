/*
 * Shows a circle's admins in a horizontal list and its members in an eight-column avatar grid, fed
 * by CircleDetailVM. The circle id comes from the "extra_data" argument written by newArgs or
 * newInstance and is copied into the view model in onCreate, before initViews starts the first
 * onRefresh. dataEvent fills both adapters, and refreshEvent hands the refresh layout to a
 * callback from the view model. An EventBus subscription replaces the admin list when another
 * screen reports a change for the same circle id.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import quateria.core.util.dimen
import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationGrid
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.core.mvvm.bindCircleAvatar
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleDetailFragmentBinding
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.CircleMemberAModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailFragment : BaseBindingFragment<CircleDetailVM, CircleDetailFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newArgs(id: String): Bundle = bundleOf("extra_data" to id)

        @JvmStatic
        fun newInstance(id: String) = CircleDetailFragment().apply { arguments = newArgs(id) }
    }

    /**
     * Admin cells: a type of "LEADER" gets the owner background, the topic color and the label 圈主;
     * every other type, null included, is drawn as 管理员 with the circle color.
     */
    private val adminAdapter = object : BaseQuickAdapter<CircleMemberAModel, BaseViewHolder>(R.layout.circle_detail_member_admin_item) {
        override fun convert(holder: BaseViewHolder, item: CircleMemberAModel) {
            val color = if (item.type == "LEADER") {
                ContextCompat.getColor(context, R.color.topic_primary_color).also {
                    holder.getView<View>(R.id.g_type).setBackgroundResource(R.drawable.circle_member_type_owner_bg)
                    holder.getView<AppCompatTextView>(R.id.tv_type).apply {
                        setTextColor(it)
                        text = "圈主"
                    }
                }
            } else {
                ContextCompat.getColor(context, R.color.circle_primary_color).also {
                    holder.getView<View>(R.id.g_type).setBackgroundResource(R.drawable.circle_member_type_admin_bg)
                    holder.getView<AppCompatTextView>(R.id.tv_type).apply {
                        setTextColor(it)
                        text = "管理员"
                    }
                }
            }
            // The color chosen by the branch above also tints the avatar stroke ring and the
            // label's compound drawables, so one value colors the whole badge.
            val tint = ColorStateList.valueOf(color)
            holder.getView<AppCompatImageView>(R.id.iv_color_stroke).run { supportBackgroundTintList = tint }
            holder.getView<AppCompatTextView>(R.id.tv_type).run { supportCompoundDrawablesTintList = tint }

            holder.getView<ImageView>(R.id.iv_avatar).bindCircleAvatar(item.icon)
            // The name is set only when the inflated layout contains tv_name; otherwise the cell
            // shows no name.
            holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.name
        }
    }

    /**
     * Member grid cells show the avatar alone, with no name or role.
     */
    private val memberAdapter = object : BaseQuickAdapter<CircleMemberAModel, BaseViewHolder>(R.layout.circle_detail_member_user_item) {
        override fun convert(holder: BaseViewHolder, item: CircleMemberAModel) {
            holder.getView<ImageView>(R.id.iv_avatar).bindCircleAvatar(item.icon)
        }
    }

    override fun bindModel(binding: CircleDetailFragmentBinding) {
        binding.vm = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty id rather than null, so admin-change events for any real
        // circle will not match it.
        viewModel.circleId = arguments?.getString("extra_data").orEmpty()
        // Paired with the unregister in onDestroy, so the subscription lasts the whole fragment
        // lifetime, even while its view is torn down; the handler touches only the view model.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Delivered on the main thread. Only an event named CIRCLE_ADMIN_CHANGED whose extra equals
     * this circle id updates the admins, using extra2 as the new list. Any exception from the
     * update is printed, not passed back to the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleAdminChanged(event: CommonEvent2<String, List<CircleMemberAModel>>) {
        try {
            // 圈子管理员变化
            if (event.name == "CIRCLE_ADMIN_CHANGED") {
                if (event.extra == viewModel.circleId) {
                    viewModel.updateAdminsByEvent(event.extra2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.rvAdmin.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adminAdapter
            // The first value puts 20dp, converted to pixels for the screen density, between admin
            // items.
            addItemDecoration(ItemDecorationLinearColor(dip(context, 20), 0, 0, false, false))

        }
        mBinding.rvMember.run {
            // The span count of 8 must match setSpanCount(8) in the decoration, or the spacing
            // will not line up with the columns.
            layoutManager = GridLayoutManager(context, 8)
            adapter = memberAdapter
            addItemDecoration(ItemDecorationGrid.Builder()
                    .setSpaceSize(dimen(context, R.dimen.view_margin))
                    .setSpanCount(8)
                    .setDrawLREdge(false)
                    .setIncludeLREdge(false)
                    .setDividerColor(Color.TRANSPARENT)
                    .build())
        }

        mBinding.refreshLayout.run {
            setOnRefreshListener {
                viewModel.onRefresh()
            }
        }

        // refreshEvent carries a function that receives the refresh layout, which lets the view
        // model act on it.
        viewModel.refreshEvent.observe(this, Observer {
            it(mBinding.refreshLayout)
        })
        viewModel.dataEvent.observe(this, Observer {
            // Once data arrives, pull-to-refresh is switched off, so the listener above no longer
            // fires from gestures. A null payload passes null to both setList calls.
            mBinding.refreshLayout.isEnabled = false
            adminAdapter.setList(it?.management)
            memberAdapter.setList(it?.circleFriends)
        })
        // Shows the spinner before the first onRefresh below, so loading is visible at once.
        mBinding.refreshLayout.isRefreshing = true
        viewModel.onBulletinSource.observe(this, Observer {
            // The bulletin content goes to tvNotice separately from dataEvent, so the notice can
            // update on its own.
            mBinding.tvNotice.setContent(it)
        })
        viewModel.onRefresh()
    }

    override fun getLayoutId() = R.layout.circle_detail_fragment

}
