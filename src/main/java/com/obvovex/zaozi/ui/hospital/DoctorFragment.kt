/*
 * Shows a paged doctor list in a swipe-refresh RecyclerView driven by DoctorListVM. bindModel
 * creates the view model and hands it to the base class. initViews then wires pull-to-refresh and
 * load-more to the view model's refresh and load calls. Each non-null location from AppData copies
 * city and coordinates into the view model and triggers a refresh. registerViewModelEvent replaces
 * the adapter's rows with refresh results and appends load-more results.
 */
package com.obvovex.zaozi.ui.hospital

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.DoctorListFragmentBinding
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.hospital.adapter.DoctorListAdapter
import com.obvovex.zaozi.ui.hospital.vm.DoctorListVM
import com.lxj.xpopup.core.BasePopupView

class DoctorFragment :
    BaseBindingRefreshLoadMoreFragment<DoctorListVM, DoctorListAdapter, DoctorListFragmentBinding>() {

    companion object {
        fun newInstance() = DoctorFragment()
    }

    private var currentLocationAlert: BasePopupView? = null

    override fun getLayoutId(): Int {
        return R.layout.doctor_list_fragment
    }

    override fun getAdapter(): DoctorListAdapter {
        return DoctorListAdapter()
    }

    /**
     * Scoped to this fragment, so each fragment instance gets its own DoctorListVM that survives
     * configuration changes.
     */
    override fun bindModel(binding: DoctorListFragmentBinding) {
        val model = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(DoctorListVM::class.java)
        uiViewModel = model
        initUIViewModel(model)
        binding.data = model
    }

    /**
     * Both views come from the included layout, so they can be read only after mBinding is set.
     */
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.include.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.include.recyclerView

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
        // The first lambda runs on pull-to-refresh, the second on load-more.
        refreshLayout.initRefreshAndLoadMore(
            {
                viewModel.refreshDoctorData()
            },
            {
                viewModel.loadMoreDoctorData()
            })

        // Observed with this fragment as lifecycle owner; LiveData delivers its latest value when
        // the observer becomes active.
        AppData.currentLocationLiveData.observe(this) {
            if (it != null) {
                // City goes both to the observable locationCity and to the plain city field below.
                viewModel.locationCity.value = it.city
                viewModel.latitude = it.latitude.toString()
                viewModel.longitude = it.longitude.toString()
                viewModel.province = it.province
                viewModel.city = it.city
                // Refresh runs last so the request sees every field just set.
                viewModel.refreshDoctorData()
            } else {
                // No location yet: start locating; the result arrives through this observer
                ZMLocationService.start()
            }
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.refreshDoctorData.observe(this) {
            // Replaces the whole list and discards earlier pages; a null result is passed on as
            // null.
            mAdapter.setNewInstance(it?.toMutableList())
        }
        viewModel.loadMoreDoctorData.observe(this) {
            // Unlike refresh, this treats the result as non-null and adds it after the existing
            // rows.
            mAdapter.addData(it.toMutableList())
        }
    }


}
