/*
 * Shows places around the current location, or places matching a keyword, so the user can pick a
 * location; a fixed "no location" row sits at the top of the list. The current choice arrives as
 * JSON under "extra_data" and is sent back to the hosting activity the same way, where an empty
 * string means no location. Location updates from AppData put coordinates into the view model,
 * which loads nearby places. Search and paging results come back through the view model's events
 * into the adapter.
 */
package com.obvovex.zaozi.ui.search.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.location.GDMapLocation
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.search.SearchCommonFragment

class SearchAddressFragment : SearchCommonFragment<SearchAddressVM, AddressAdapter>() {

    companion object {
        /**
         *  选中的地址以序列化字符串的形式传入
         */
        fun newArgs(selected: PoiAddress.Poi?): Bundle {
            // The value is null when nothing is selected. initViews handles a missing or
            // unparsable value the same way, by ticking the header row.
            return bundleOf(
                "extra_data" to selected?.run { Core.toJson(this) }
            )
        }

        @JvmStatic
        fun newInstance(selected: PoiAddress.Poi?) = SearchAddressFragment().apply {
            arguments = newArgs(selected)
        }
    }


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // 解析地址对象
        val selected =
            arguments?.getString("extra_data")?.run { Core.toObjectOrNull(this, PoiAddress.Poi::class.java) }

        // The header reuses the item layout with the address line hidden. The click handlers below
        // make sure that only one of two things is marked: the header's tick or the adapter's
        // selected id.
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.item_address_layout, null)
        headerView.findViewById<TextView>(R.id.tv_address).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_name).text = "不显示位置"
        if (selected == null) headerView.findViewById<ImageView>(R.id.img_selected).visibility = View.VISIBLE
        else {
            headerView.findViewById<ImageView>(R.id.img_selected).visibility = View.INVISIBLE
            //选中已选地址
            mAdapter.setSelectedId(selected.id)
        }

        headerView.setOnClickListener {
            // 处理不显示位置点击
            it.findViewById<ImageView>(R.id.img_selected).visibility =
                View.VISIBLE
            //置空
            mAdapter.setSelectedId(null)
            onAddressSelect(null)
        }
        mAdapter.addHeaderView(headerView)

        //列表点击
        mAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data as List<PoiAddress.Poi>).let { arr ->
                headerView.findViewById<ImageView>(R.id.img_selected).visibility =
                    View.INVISIBLE
                //选择
                mAdapter.setSelectedId(arr[position].id)
                onAddressSelect(arr[position])
            }
        }

        initRefreshAndLoadMore()

        // Each update stores the coordinates as strings and reloads nearby places. A null location
        // starts ZMLocationService and still triggers a load, using whatever coordinates were
        // stored before.
        AppData.currentLocationLiveData.observe(this) {
            if (null != it) {
                viewModel.latitude.value = it.latitude.toString()
                viewModel.longitude.value = it.longitude.toString()
            } else
                ZMLocationService.start()
            viewModel.getAroundList()
        }
    }

    private fun onAddressSelect(data: PoiAddress.Poi?) {
        //将地址对象序列化后通过 setResult 传回
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            // A null choice, or a serialization that returns null, is sent as an empty string, so
            // the caller reads an empty extra as no location.
            putExtra("extra_data", if (data == null) "" else Core.toJson(data) ?: "")
        })
        activity?.finish()
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Clearing the keyword switches the list back to places around the stored coordinates.
        viewModel.keywork.observe(this) {
            if (it.isNullOrEmpty())
                viewModel.getAroundList()
        }
        // Search results replace the whole list, while paged results below are appended. The
        // result container is only ever made visible here, never hidden.
        viewModel.onSearchResultEvent.observe(this) {
            mAdapter.setNewInstance(it?.toMutableList())
            if (!it.isNullOrEmpty()) {
                mBinding.include.root.visibility = View.VISIBLE
            }
        }
        viewModel.onLoadResultEvent.observe(this) {
            if (!it.isNullOrEmpty()) {
                mAdapter.addData(it)
            }
            if (!it.isNullOrEmpty())
                mBinding.include.root.visibility = View.VISIBLE
        }
    }

    override fun bindModel(binding: SearchCommonLayoutBinding) {
        binding.data = viewModel
    }

    override fun getAdapter(): AddressAdapter {
        return AddressAdapter()
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onResume() {
        super.onResume()
        // Location is requested again on every resume, so coming back to the screen refreshes the
        // coordinates and, through the observer above, the list.
        GDMapLocation.startLocation(this)
    }
}
