/*
 * Runs AMap positioning inside a started Android service that offers no binding. start() sends an
 * intent. onCreate builds the client, publishes its last known location to AppData and attaches
 * the listener and options. Each onStartCommand starts positioning unless it is already running,
 * and the listener stops the client after a successful fix and passes that fix to AppData and
 * EventPublisher.
 */
package com.obvovex.zaozi.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.obvovex.zaozi.App
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.EventPublisher

class ZMLocationService : Service() {

    // 高德定位相关
    private lateinit var mLocationClient: AMapLocationClient
    /**
     * These options are built when the service object is constructed, before onCreate passes them
     * to the client; caching is off, so each run asks for a fresh fix.
     */
    private val mLocationOption = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //高精度模式
        isOnceLocationLatest = true
        httpTimeOut = 20000 //超时设置为 20s
        isLocationCacheEnable = false
    }

    override fun onCreate() {
        super.onCreate()
        //初始化定位
        mLocationClient = AMapLocationClient(application)

        // Publishes the client's last known fix straight away, before any new request has run.
        AppData.onLocationSuccess(mLocationClient.lastKnownLocation)
        //设置定位监听
        mLocationClient.setLocationListener(locationListener)
        //配置定位
        mLocationClient.setLocationOption(mLocationOption)

    }

    private val locationListener = AMapLocationListener { location ->
        try {
            // Only error code 0 is handled; any other code is dropped without stopping the client.
            when (location.errorCode) {
                0 -> {
                    //成功
                    mLocationClient.stopLocation()
                    AppData.onLocationSuccess(location)
                    EventPublisher.postLocationSuccess(location)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onCreate has always run before this method, so mLocationClient is initialised here; the
        // isStarted check stops repeated start() calls from restarting a request that is already
        // running.
        if (!mLocationClient.isStarted) {
            mLocationClient.startLocation()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            //移除监听器
            mLocationClient.unRegisterLocationListener(locationListener)
            //销毁定位客户端
            mLocationClient.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        fun start() {
            // Uses the application instance as the context, so callers don't need a Context of
            // their own.
            val intent = Intent(App.instance, ZMLocationService::class.java)
            App.instance.startService(intent)
        }
    }
}
