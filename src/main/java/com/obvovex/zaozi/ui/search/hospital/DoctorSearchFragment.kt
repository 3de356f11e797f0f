/*
 * Shows doctor search results in a vertical list, wiring DoctorSearchVM's result events into
 * DoctorListAdapter along with the keyword list the view model saved from the latest response. A
 * fresh search replaces the list, and a page load appends to it.
 */
package com.obvovex.zaozi.ui.search.hospital

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.ui.hospital.adapter.DoctorListAdapter
import com.obvovex.zaozi.ui.search.SearchCommonFragment
import com.obvovex.zaozi.ui.search.hospital.vm.DoctorSearchVM

class DoctorSearchFragment :
    SearchCommonFragment<DoctorSearchVM, DoctorListAdapter>() {
    override fun getAdapter(): DoctorListAdapter {
        return DoctorListAdapter()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        initRefreshAndLoadMore()
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this, Observer { doctors ->
            doctors?.apply {
                // Passes keyWords so the adapter gets the terms that came back with this response;
                // a null result leaves the current list untouched.
                mAdapter.setNewInstance(this.toMutableList(), viewModel.keyWords)
            }
        })
        viewModel.onLoadResultEvent.observe(this, Observer { doctors ->
            doctors?.apply {
                // An empty page appends nothing, so the list stays as it was.
                if (doctors.isNotEmpty()) {
                    mAdapter.addData(doctors, viewModel.keyWords)
                }
            }
        })
    }

    override fun bindModel(binding: SearchCommonLayoutBinding) {
        binding.data = viewModel;
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }
}
