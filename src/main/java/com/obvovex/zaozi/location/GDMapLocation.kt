/*
 * Decides whether to start device positioning or to lead the user toward enabling it, as a
 * singleton shared by fragment and activity callers. Callers use startLocation: when GPS or
 * location permission is missing it shows a confirm popup while locationAlertTag reads null, and
 * confirming leads into requestLocationPermission. Its callbacks either open a system settings
 * screen under one of two request codes or start ZMLocationService. Hosts must forward activity
 * results to onPermissionResult so the flow reruns after settings, and the fragment and activity
 * overloads mirror each other step for step while sharing one popup reference.
 */
package com.obvovex.zaozi.location

import quateria.core.AndMe
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import halo.android.permission.setting.PermissionSetting
import pritaria.data.TimerData

object GDMapLocation {
    /**
     * These request codes let onPermissionResult recognise a return from the location-source
     * screen or from the app permission screen; any other request code is ignored.
     */
    private const val LOCATION_SETTING_REQUEST_CODE = 52753
    private const val PERMISSION_SETTING_REQUEST_CODE = 52754

    /**
     * Lazy, so App.instance is read on first use rather than when the object is initialised.
     */
    private val app: App by lazy { App.instance }
    /**
     * Shared by both overloads, so only one location popup is tracked at a time; either popup
     * button sets it back to null.
     */
    private var currentLocationAlert:BasePopupView?=null

    // 3 小时内不重复弹出定位提示
    private var locationAlertTag: Any? by TimerData(10800000L)

    fun isLocationOpen(): Boolean {
        val locationManager =
            app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 获取GPS是否打开状态 是 true 否 false
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Only the GPS provider is checked, so a device with only network positioning switched on
        // reads as closed here.
        return gps
    }
    private fun isLocationPermissionGrand(): Boolean {
        // Holding either the fine or the coarse permission on its own is enough to return true.
        return PermissionChecker.checkSelfPermission(
            app,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(
            app,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    fun isLocationEnable(): Boolean {
        // True only when GPS is on and at least one location permission is held.
        return isLocationOpen() && isLocationPermissionGrand()
    }

    fun requestLocationPermission(fragment: Fragment) {
        AndMe.amPermission.requestPermissions(
            fragment,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            { _: List<String> ->
                if (!isLocationOpen()) {
                    // First callback: GPS being off takes precedence and opens the system
                    // location-source screen. Otherwise, if a permission is still missing, the
                    // popup is shown, and positioning starts only when both are in place.
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    fragment.startActivityForResult(i, LOCATION_SETTING_REQUEST_CODE)
                } else if (!isLocationEnable()) {
                    showLocationDisableAlert(fragment)
                } else {
                    startGaoDeLocation()
                }
            },
            { _: List<String> ->
                if (isLocationOpen()) {
                    // Second callback: with GPS already on, the remaining gap is permission, so
                    // the app permission settings page opens; with GPS off, the location-source
                    // screen opens instead.
                    fragment.startActivityForResult(
                        PermissionSetting.obtainSettingIntent(fragment.requireContext()),
                        PERMISSION_SETTING_REQUEST_CODE
                    )
                } else {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    fragment.startActivityForResult(i, LOCATION_SETTING_REQUEST_CODE)
                }
            }
        )
    }

    private fun showLocationDisableAlert(fragment: Fragment) {
        // A popup that is still on screen is left alone, so repeated calls don't stack dialogs.
        if(currentLocationAlert?.isShow == true) {
            return
        }
        // Dismisses a tracked popup that is no longer showing before the reference is replaced.
        currentLocationAlert?.dismiss()
        currentLocationAlert = XPopup.Builder(fragment.context)
            .asConfirm(
                null,
                fragment.context?.getString(R.string.scity_location_alert_message),
                fragment.context?.getString(R.string.scity_location_alert_cancel),
                fragment.context?.getString(R.string.scity_location_alert_confirm),
                {
                    // Confirm clears the reference before re-requesting, so a popup raised again
                    // by that request isn't blocked by the isShow check; cancel only clears the
                    // reference.
                    currentLocationAlert = null
                    requestLocationPermission(fragment)
                },
                { currentLocationAlert = null },
                false,
                R.layout.cmty_scity_location_dialog
            )
            .show()
    }


    /**
     * Same flow as the fragment overload, except that settings results return to the activity.
     */
    fun requestLocationPermission(activity: FragmentActivity) {
        AndMe.amPermission.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            { _: List<String> ->
                if (!isLocationOpen()) {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activity.startActivityForResult(i, LOCATION_SETTING_REQUEST_CODE)
                } else if (!isLocationEnable()) {
                    showLocationDisableAlert(activity)
                } else {
                    startGaoDeLocation()
                }
            },
            { _: List<String> ->
                if (isLocationOpen()) {
                    activity.startActivityForResult(
                        PermissionSetting.obtainSettingIntent(activity),
                        PERMISSION_SETTING_REQUEST_CODE
                    )
                } else {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activity.startActivityForResult(i, LOCATION_SETTING_REQUEST_CODE)
                }
            }
        )
    }

    private fun showLocationDisableAlert(activity: FragmentActivity) {
        if(currentLocationAlert?.isShow == true) {
            return
        }
        currentLocationAlert?.dismiss()
        currentLocationAlert = XPopup.Builder(activity)
            .asConfirm(
                null,
                activity.getString(R.string.scity_location_alert_message),
                activity.getString(R.string.scity_location_alert_cancel),
                activity.getString(R.string.scity_location_alert_confirm),
                {
                    currentLocationAlert = null
                    requestLocationPermission(activity)
                },
                { currentLocationAlert = null },
                false,
                R.layout.cmty_scity_location_dialog
            )
            .show()
    }

    fun startLocation(fragment: Fragment) {
        // The popup appears only while locationAlertTag reads null; in every other case the
        // service starts directly, even if location is still disabled. Example: a first call with
        // GPS off shows the popup and sets the tag, and a second call soon after goes straight to
        // startGaoDeLocation.
        if (locationAlertTag == null && !isLocationEnable()) {
            showLocationDisableAlert(fragment)
            locationAlertTag = Any()
        } else {
            startGaoDeLocation()
        }
    }

    fun startLocation(activity: FragmentActivity) {
        if (locationAlertTag == null && !isLocationEnable()) {
            showLocationDisableAlert(activity)
            locationAlertTag = Any()
        } else {
            startGaoDeLocation()
        }
    }

    fun getLocation(): AMapLocation? {
        // Returns the latest value held in AppData's live data rather than asking for a new fix.
        return AppData.currentLocationLiveData.value
    }
    /**
     * Returns exactly what getLocation returns; no separate last-known store is read.
     */
    fun getLastLocation(): AMapLocation? {
        return getLocation()
    }

    fun onPermissionResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // resultCode and data are ignored, so the flow reruns whether the user changed a setting
        // or just backed out. If locationAlertTag is non-null by then, the rerun goes straight to
        // starting the service.
        if (requestCode == PERMISSION_SETTING_REQUEST_CODE ||
            requestCode == LOCATION_SETTING_REQUEST_CODE
        ) {
            //从设置页返回后，再次执行一遍定位流程
            startLocation(fragment)
        }
    }

    fun onPermissionResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == PERMISSION_SETTING_REQUEST_CODE ||
            requestCode == LOCATION_SETTING_REQUEST_CODE
        ) {
            //从设置页返回后，再次执行一遍定位流程
            startLocation(activity)
        }
    }

    fun onDestroy() {
    }

    fun startGaoDeLocation() {
        // Each call reaches ZMLocationService.onStartCommand, which starts the client only if it
        // isn't already running.
        ZMLocationService.start()
    }
}
