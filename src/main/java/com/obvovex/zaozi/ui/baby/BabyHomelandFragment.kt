/*
 * Lists the baby's other relatives in a RecyclerView that does not scroll, filling the adapter
 * from BabyHomelandVM's kinsfolkData LiveData. The invite button is visible only when the invite
 * flag from newInstance is true. Tapping a row opens BabyHomelandInfoFragment in a container
 * activity. When a "BABY_PROFILE_ADDED" EventBus event arrives the list is reloaded, because
 * pull-to-refresh is turned off.
 */
package com.obvovex.zaozi.ui.baby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.BabyHomelandFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.baby.adpater.KinsfolkAdapter
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel
import com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM
import org.greenrobot.eventbus.Subscribe

class BabyHomelandFragment :
    BaseBindingRefreshLoadMoreFragment<BabyHomelandVM, KinsfolkAdapter, BabyHomelandFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.baby_homeland_fragment
    }

    companion object {
        fun newInstance(hasInvitePermission:Boolean): BabyHomelandFragment = BabyHomelandFragment().apply {
            val bundle = Bundle()
            // The flag is stored under "extra_data", and initViews reads it back from the same
            // key.
            bundle.putBoolean("extra_data",hasInvitePermission)
            arguments = bundle
        }
    }


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val hasInvitePermission = arguments?.getBoolean("extra_data",false)?: false
        mBinding.btnInvite.visibility = if(hasInvitePermission) View.VISIBLE else View.GONE
        EventBus.register(this)
        // Vertical scrolling is turned off for this list, so rows beyond its height can be reached
        // only if a parent view scrolls.
        mRecyclerView.layoutManager = object : LinearLayoutManager(mRecyclerView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val kinsfolkAModel = adapter.data[position] as KinsfolkAModel
            val bundle = Bundle()
            // If userIdentityInfo has not loaded yet, auth and relativeId are put into the bundle
            // as null.
            bundle.putString("extra_type",viewModel.userIdentityInfo?.auth)
            bundle.putString("extra_data",kinsfolkAModel.id)
            bundle.putString("relativeId", viewModel.userIdentityInfo?.id)
            startActivity(
                BaseActivity.newContainerIntent(
                    context!!,
                    BabyHomelandInfoFragment::class.java,
                    bundle
                )
            )
        }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.baby_homeland_empty_view,null)
        // Swipe refresh is disabled, so new data arrives only through the ViewModel, for example
        // after the event handler below.
        refreshLayout.setRefreshEnable(false)
        mAdapter.setEmptyView(emptyView)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.kinsfolkData.observe(this, Observer {
            // When the result or its otherRelative list is null, null is passed to the adapter,
            // which leaves no rows and shows the empty view.
            mAdapter.setNewInstance(it?.otherRelative?.toMutableList())
        })
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getAdapter(): KinsfolkAdapter {
        return KinsfolkAdapter()
    }

    @Subscribe
    fun onEventMessage(event: CommonEvent<*>) {
        when (event.name) {
            "BABY_PROFILE_ADDED" -> {
                // Asks the ViewModel to fetch the list again, and the result comes back through
                // the kinsfolkData observer.
                viewModel.getKinsfolkList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }
    override fun bindModel(binding: BabyHomelandFragmentBinding) {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        // The ViewModel comes from a provider scoped to this fragment and built with the
        // application's AndroidViewModelFactory, and it is bound to the layout as its data.
        binding.setData(ViewModelProvider(this, factory).get(BabyHomelandVM::class.java))
    }
}
