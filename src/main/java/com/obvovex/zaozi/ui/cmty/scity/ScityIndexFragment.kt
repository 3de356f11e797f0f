/*
 * Shows the local-city feed in a staggered refresh/load-more list, plus a location-disabled header
 * when location is off. The location view model's enable event adds or removes that header and
 * starts location updates. The app-wide current-location LiveData passes province and city to the
 * view model, and the list refreshes when setScityData returns true. On resume, a confirm dialog
 * asking the user to enable location is gated by locationAlertTag, a TimerData-backed value.
 */
package com.obvovex.zaozi.ui.cmty.scity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.amap.api.location.AMapLocation
import com.obvovex.core.tryUi
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import pritaria.data.TimerData

/**
 * 这个Fragment只有两种状态
 * 1. 没有开启定位权限，显示没有开启定位权限的提示
 * 2. 开启了定位权限，正常显示
 *
 */
internal class ScityIndexFragment : ZMRefreshLoadMoreFragment<ScityIndexViewModel>() {

    /**
     * Kept so the prompt can be dismissed once location turns on and is not stacked; both dialog
     * callbacks clear it.
     */
    private var currentLocationAlert : BasePopupView? = null

    /**
     * Serves as the whole content view, returned from onCreateContentView.
     */
    override val refreshLayout : StaggeredRefreshLoadMoreLayout by lazy {
        StaggeredRefreshLoadMoreLayout(requireContext())
    }

    /**
     * Inflated once with refreshLayout as parent for layout params but not attached; the enable
     * observer inserts it as the first header.
     */
    private val headerView by lazy {
        requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            it as LayoutInflater
            val view = it.inflate(R.layout.cmty_scity_location_header, refreshLayout, false)
            return@let view
        }
    }


    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return refreshLayout
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        headerView.findViewById<View>(R.id.act_setting).apply {
            isSelected = true
            setOnClickListener {
                tryUi {
                    locationViewModel.ensureLocationEnable(this@ScityIndexFragment)
                }
            }
        }
        refreshLayout.bindViewModel(viewModel, this)
        locationViewModel.apply {
            initUIViewModel(this)
        }
        // True removes the header, dismisses any prompt and starts location updates; false or null
        // shows the header.
        locationViewModel.locationEnableEvent.observe(this) {
            if (it == true) {
                refreshLayout.adapter.removeHeaderView(headerView)
            } else {
                //防止重复添加
                if (headerView.parent == null)
                    refreshLayout.adapter.addHeaderView(headerView, 0)
            }
            if (it == true) {
                currentLocationAlert?.dismiss()
                currentLocationAlert = null
                ZMLocationService.start()
            }
        }
        // Removing before observing keeps the same observer from being registered twice if
        // initViews runs again.
        AppData.currentLocationLiveData.removeObserver(onLocationObserver)
        AppData.currentLocationLiveData.observe(this, onLocationObserver)
    }

    /**
     * A null location passes null province and city, and only a true result from setScityData
     * triggers autoRefresh.
     */
    private val onLocationObserver = Observer<AMapLocation?> {
        tryUi {
            if (viewModel.setScityData(it?.province, it?.city))
                refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            AppData.currentLocationLiveData.removeObserver(onLocationObserver)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 一定时间后再提示
     */
    private var locationAlertTag: Any? by TimerData(3 * 60 * 60 * 1000L)

    private fun showLocationDisableAlert() {
        // A visible prompt is left alone; a hidden stale one is dismissed before a new one is
        // built.
        if (currentLocationAlert?.isShow == true)
            return
        currentLocationAlert?.dismiss()
        // Confirm clears the reference and asks again to enable location; cancel only clears it.
        currentLocationAlert = XPopup.Builder(context).asConfirm(
            null,
            getString(R.string.scity_location_alert_message),
            getString(R.string.scity_location_alert_cancel),
            getString(R.string.scity_location_alert_confirm),
            {
                currentLocationAlert = null
                locationViewModel.ensureLocationEnable(this)
            }, {

                currentLocationAlert = null
            }, false, R.layout.cmty_scity_location_dialog
        ).show()
    }

    override fun onResume() {
        super.onResume()
        Log.d("同城", "OnResume")
        try {
            // The tag is set right after showing, so later resumes skip the prompt while it stays
            // non-null; its TimerData gets 3*60*60*1000 = 10,800,000 ms.
            if (locationAlertTag == null && locationViewModel.locationEnableEvent.value != true) {
                showLocationDisableAlert()
                locationAlertTag = Any()
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looked up on each access, but the provider returns the same fragment-scoped instance, so
     * every call shares its state.
     */
    val locationViewModel : ScityIndexLocationViewModel
        get() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ScityIndexLocationViewModel::class.java)


}
