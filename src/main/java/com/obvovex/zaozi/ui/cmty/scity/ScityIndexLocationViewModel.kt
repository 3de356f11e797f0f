/*
 * Tracks whether location can be used: the GPS provider must be on and the app must hold fine or
 * coarse location permission, and the combined flag is exposed as LiveData. The flag is computed
 * once at construction, then checked again on resume and whenever a settings screen started here
 * returns. startGrandLocationPermission requests the permissions. It then sends the user to the
 * location-source settings or to the app's permission settings, depending on which condition is
 * still missing.
 */
package com.obvovex.zaozi.ui.cmty.scity

import quateria.core.AndMe

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obvovex.core.app.BaseViewModel

import halo.android.permission.setting.PermissionSetting

internal class ScityIndexLocationViewModel(application: Application) : BaseViewModel(application) {

    private val app by lazy { getApplication<Application>() }

    /**
     * Evaluated during construction, so observers receive a real value before the first onResume.
     */
    private val _locationEnable = MutableLiveData(isLocationOpen() && isLocationPermissionGrand())

    val locationEnableEvent: LiveData<Boolean>
        get() = _locationEnable

    /**
     * Only the GPS provider is checked, so with GPS off and network location on this returns
     * false.
     */
    private fun isLocationOpen(): Boolean {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Either grant is enough, so a coarse-only grant counts as permitted.
     */
    private fun isLocationPermissionGrand(): Boolean {
        return PermissionChecker.checkSelfPermission(
            app,
            ACCESS_FINE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
            app,
            ACCESS_COARSE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    override fun onResume() {
        super.onResume()
        updateLocationEnableState()
    }

    /**
     * Posts only when the result differs from the current value, so a resume with no change does
     * not notify observers again; any exception is printed and the old value stays.
     */
    private fun updateLocationEnableState() {
        try {
            var isLocationEnable = isLocationOpen() && isLocationPermissionGrand()
            if (isLocationEnable != _locationEnable.value) {
                _locationEnable.postValue(isLocationEnable)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun ensureLocationEnable(fragment: Fragment) {
        startGrandLocationPermission(fragment)
    }

    fun startOpenLocationIntent() {
        startActivityForResult(
            Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            REQUEST_CODE_LOCATION_OPEN
        )
    }

    /**
     * Both permissions are requested together. On grant, GPS off opens location settings,
     * otherwise the flag is refreshed. On denial with GPS on, the app permission settings open;
     * with GPS off, location settings open first and permission is left for a later call.
     */
    fun startGrandLocationPermission(fragment: Fragment) {
        AndMe.getAmPermission().requestPermissions(
            fragment,
            arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
            { permissions ->
                if (!isLocationOpen()) {
                    startOpenLocationIntent()
                } else {
                    updateLocationEnableState()
                }
            },
            { disAllows ->
                if (isLocationOpen()) {
                    startActivityForResult(
                        PermissionSetting.obtainSettingIntent(fragment.requireContext()),
                        REQUEST_CODE_PERMISSION_SETTING
                    )
                } else {
                    startOpenLocationIntent()
                }
            })
    }

    /**
     * Result code and data are ignored; both request codes just recheck the device state after the
     * user comes back.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOCATION_OPEN,
            REQUEST_CODE_PERMISSION_SETTING -> {
                updateLocationEnableState()
            }
        }
    }


    /**
     * These codes let onActivityResult recognise returns from the two settings screens opened
     * above.
     */
    companion object {
        const val REQUEST_CODE_LOCATION_OPEN = 0xce11
        const val REQUEST_CODE_PERMISSION_SETTING = 0xce12
    }
}
