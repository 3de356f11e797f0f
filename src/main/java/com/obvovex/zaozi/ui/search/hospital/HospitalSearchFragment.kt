/*
 * Shows hospital search results in a vertical list and opens a hospital's detail screen when a row
 * is tapped. The current location from AppData is copied into HospitalSearchVM as strings so that
 * its searches send coordinates; if no location is known yet, the location service is started
 * instead. Search results replace the adapter's data and carry keyWords, while paged results are
 * appended without them.
 */
package com.obvovex.zaozi.ui.search.hospital

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.hospital.HospitalDetailFragment
import com.obvovex.zaozi.ui.hospital.adapter.HospitalListAdapter
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.search.SearchCommonFragment
import com.obvovex.zaozi.ui.search.hospital.vm.HospitalSearchVM

class HospitalSearchFragment :
    SearchCommonFragment<HospitalSearchVM, HospitalListAdapter>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mAdapter.setOnItemClickListener { adapter, itemView, i ->
            val item = adapter.data[i] as Hospital
            val bundle = Bundle()
            bundle.putString("extra_data", item.id)
            startActivity(
                BaseActivity.newContainerBuilder(
                    itemView.context,
                    HospitalDetailFragment::class.java
                ).setTransparentBar().setFragmentArgument(bundle).build()
            )
        }
        initRefreshAndLoadMore()
        AppData.currentLocationLiveData.observe(this, Observer {
            // Until a non-null location arrives, the view model keeps its previous coordinates,
            // which start as "0".
            if (it != null) {
                viewModel.latitude = it.latitude.toString()
                viewModel.longitude = it.longitude.toString()
            } else {
                ZMLocationService.start()
            }
        })
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this, Observer { hospitals ->
            hospitals?.apply {
                mAdapter.setNewInstance(this.toMutableList(), viewModel.keyWords)
            } ?: mAdapter.setNewInstance(arrayListOf())
        })
        viewModel.onLoadResultEvent.observe(this, Observer { hospitals ->
            hospitals?.apply {
                // Empty pages are skipped, so the list is not changed.
                if (hospitals.isNotEmpty()) {
                    mAdapter.addData(hospitals)
                }
            }
        })
    }

    override fun bindModel(binding: SearchCommonLayoutBinding) {
        binding.data = viewModel;
    }

    override fun getAdapter(): HospitalListAdapter {
        return HospitalListAdapter()
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }
}
