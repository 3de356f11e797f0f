/*
 * Shows a pull-to-refresh, load-more list of hospitals backed by HospitalListVM, and opens
 * HospitalDetailFragment when a row is tapped. Location updates from
 * AppData.currentLocationLiveData are copied into the view model, and each one triggers a fresh
 * query. When no location is available yet, ZMLocationService is started instead. The view model's
 * two result LiveData feed the adapter: refresh results replace the list and load-more results are
 * appended to it.
 */
package com.obvovex.zaozi.ui.hospital

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.HospitalFragmentBinding
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.hospital.adapter.HospitalListAdapter
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.hospital.vm.HospitalListVM

class HospitaFragment : BaseBindingRefreshLoadMoreFragment<HospitalListVM, HospitalListAdapter, HospitalFragmentBinding>() {
    companion object {
        fun newInstance(): HospitaFragment {
            return HospitaFragment()
        }
    }
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            // The row is read from the adapter's data by position and cast to Hospital; only its
            // id is forwarded, as the "extra_data" argument of the detail fragment.
            val hospital = item as Hospital
            val args = Bundle()
            args.putString("extra_data", hospital.id)
            startActivity(
                BaseActivity.newContainerBuilder(view.context, HospitalDetailFragment::class.java)
                    .setTransparentBar()
                    .setFragmentArgument(args).build()
            )
        }

        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The first lambda runs on a pull-to-refresh and the second when the list asks for its
        // next page.
        refreshLayout.initRefreshAndLoadMore({
            viewModel.refreshHospitalData()
        }, {
            viewModel.loadMoreHospitalData()
        })
        // The observer is tied to this fragment's lifecycle, so every non-null location it
        // receives while the fragment is active starts a new refresh.
        AppData.currentLocationLiveData.observe(this, Observer {
            if (it != null) {
                viewModel.locationCity.value = it.city
                // Coordinates are kept as strings, for example 31.23 becomes "31.23".
                viewModel.latitude = it.latitude.toString()
                viewModel.longitude = it.longitude.toString()
                viewModel.province = it.province
                viewModel.city = it.city
                // The refresh is called last so the query sees the city and coordinates set just
                // above.
                viewModel.refreshHospitalData()
            } else {
                // No location yet: start the location service
                ZMLocationService.start()
            }
        })
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        with(viewModel) {
            // setNewInstance swaps in a new list on refresh, while addData below appends the next
            // page to the rows already shown.
            refreshHospitalData.observe(this@HospitaFragment, Observer { data ->
                mAdapter.setNewInstance(data.toMutableList())
            })
            loadMoreHospitalData.observe(this@HospitaFragment, Observer { data ->
                mAdapter.addData(data.toMutableList())
            })
        }
    }

    /**
     * The base class finds the refresh layout and the list through these getters, both inside the
     * included layout.
     */
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.include.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.include.recyclerView

    override fun bindModel(binding: HospitalFragmentBinding) {
        binding.data = viewModel
    }

    override fun getAdapter(): HospitalListAdapter = HospitalListAdapter()

    override fun getLayoutId(): Int = R.layout.hospital_fragment

}
