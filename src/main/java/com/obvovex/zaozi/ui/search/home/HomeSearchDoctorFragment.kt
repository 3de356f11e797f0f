/*
 * Shows doctor search results in a vertical list with no item decoration. The first-page result
 * from the view model replaces the adapter's contents, and load-more results are appended. Both
 * are passed the view model's highlight keywords so the adapter can mark the matched words.
 */
package com.obvovex.zaozi.ui.search.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.ui.hospital.adapter.DoctorListAdapter
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchDoctorVM

class HomeSearchDoctorFragment :
    HomeCommonSearchFragment<HomeSearchDoctorVM, DoctorListAdapter>() {

    override fun getLayoutManage(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun getAdapter(): DoctorListAdapter = DoctorListAdapter()

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this,
            Observer<List<Doctor>?> {
                // A null result is passed through as null rather than turned into an empty list,
                // so the adapter decides how to show a search with no data.
                mAdapter.setNewInstance(it?.toMutableList(), viewModel.heightLightKeywords)

            })
        viewModel.onLoadMoreResultEvent.observe(this,
            Observer<List<Doctor>?> {
                // A null page becomes an empty list, so the load-more call still goes through but
                // adds no rows.
                mAdapter.addData(it?.toMutableList() ?: emptyList(), viewModel.heightLightKeywords)
            })
    }

    /**
     * Returning null means the list is drawn with no divider between doctor rows.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration? = null

}
