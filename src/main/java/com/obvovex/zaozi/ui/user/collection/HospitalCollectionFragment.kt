/*
 * Lists the user's collected hospitals with swipe-to-refresh and load-more paging, loaded by a
 * HospitalCollectionVM that is given the device's coordinates. initViews sets up item clicks, the
 * list and an empty view, and subscribes to the shared AppData location LiveData, which writes
 * latitude and longitude into the VM and refreshes on each non-null fix. onResume asks
 * GDMapLocation for a location each time the fragment resumes. Refresh results replace the adapter
 * data, and load-more results are appended.
 */
package com.obvovex.zaozi.ui.user.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.location.GDMapLocation
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.hospital.HospitalDetailFragment
import com.obvovex.zaozi.ui.hospital.adapter.HospitalListAdapter
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.user.collection.vm.HospitalCollectionVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HospitalCollectionFragment : BaseBindingRefreshLoadMoreFragment<HospitalCollectionVM,HospitalListAdapter, AppRefreshRecyclerLayoutBinding>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The clicked row is read back from the adapter data by position and cast to
                // Hospital; only its id goes to the detail screen, under the key extra_data.
                val hospital = adapter.data[position] as Hospital
                val bundle = Bundle().apply {
                    putString("extra_data", hospital.id)
                }
                // HospitalDetailFragment opens inside a container activity built by BaseActivity,
                // with a transparent bar and the bundle as its fragment arguments.
                startActivity(BaseActivity.newContainerBuilder(view.getContext(), HospitalDetailFragment::class.java)
                    .setTransparentBar()
                    .setFragmentArgument(bundle)
                    .build())
            }
        })
        mRecyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = mAdapter
            setBackgroundResource(R.color.colorBackgroundGrayLight)
        }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_common_layout,mRecyclerView,false)
        mAdapter.setEmptyView(emptyView)
        // Swipe and scroll-to-end call the VM directly, and the location observer below also calls
        // refreshData, so the list can refresh from both sources.
        refreshLayout.initRefreshAndLoadMore({viewModel.refreshData()},{viewModel.loadMoreData()})
        // Reload with the current position; start the location service while it is unknown
        AppData.currentLocationLiveData.observe(this) {
            if (it != null) {
                // Both coordinates are set before refreshData so the request it starts sees the
                // new position; they are stored as strings, so 31.2 becomes "31.2".
                viewModel.latitude = it.latitude.toString()
                viewModel.longitude = it.longitude.toString()
                viewModel.refreshData()
            } else {
                ZMLocationService.start()
            }
        }
    }


    override fun registerViewModelEvent() {
        super.registerViewModelEvent()

        viewModel.refreshData.observe(this) {
            mAdapter.setNewInstance(it?.toMutableList())
        }
        viewModel.loadMoreData.observe(this) {
            // A null page is appended as an empty list, which leaves the current rows unchanged.
            mAdapter.addData(it?.toMutableList() ?: emptyList())
        }
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout
    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView
    override fun getAdapter(): HospitalListAdapter =
        HospitalListAdapter()
    override fun getLayoutId(): Int =
        R.layout.app_refresh_recycler_layout

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and passes this fragment in.
        GDMapLocation.startLocation(this)
    }

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[ZMRefreshLoadMoreViewModel::class.java]
        uiViewModel = model
        initUIViewModel(model)
        binding.setData(model)
    }
}
