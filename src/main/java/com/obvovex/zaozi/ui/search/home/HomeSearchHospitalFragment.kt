/*
 * Lists hospital search results in a vertical list and opens a hospital's detail screen when a row
 * is tapped. The search view model receives the current coordinates from the shared location
 * LiveData. Location is requested again on every resume, so updated coordinates flow back through
 * that LiveData into the view model.
 */
package com.obvovex.zaozi.ui.search.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.location.GDMapLocation
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.hospital.HospitalDetailFragment
import com.obvovex.zaozi.ui.hospital.adapter.HospitalListAdapter
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchHospitalVM

class HomeSearchHospitalFragment :
    HomeCommonSearchFragment<HomeSearchHospitalVM, HospitalListAdapter>() {

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        // While there is no location yet, the observer starts the location service. Once a
        // location arrives, its latitude and longitude are copied into the view model as strings.
        AppData.currentLocationLiveData.observe(this,
            Observer<AMapLocation?> { location ->
                if (location == null) {
                    ZMLocationService.start()
                } else {
                    viewModel?.latitude = location.latitude.toString()
                    viewModel?.longitude = location.longitude.toString()
                }
            })
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun getAdapter(): HospitalListAdapter = HospitalListAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val hosiptal: Hospital = adapter.data[position] as Hospital
            val extra = Bundle()
            // The detail screen receives only the hospital id, under the key "extra_data".
            extra.putString("extra_data", hosiptal.id)
            startActivity(
                BaseActivity.newContainerBuilder(view.context, HospitalDetailFragment::class.java)
                    .setTransparentBar()
                    .setFragmentArgument(extra)
                    .build()
            )
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this,
            Observer<List<Hospital>?> {
                mAdapter.setNewInstance(it?.toMutableList(), viewModel.heightLightKeywords)

            })
        viewModel.onLoadMoreResultEvent.observe(this,
            Observer<List<Hospital>?> {
                // A null page becomes an empty list, so load-more adds nothing instead of failing.
                mAdapter.addData(it?.toMutableList() ?: emptyList(), viewModel.heightLightKeywords)
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to the screen asks for a fresh
        // position.
        GDMapLocation.startLocation(this)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? = null

}
