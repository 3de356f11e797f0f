/*
 * Loads one hospital's details from the API and exposes them as read-only LiveData (hospital,
 * banner images, collection flag, doctor list), and handles the screen's collect, navigate and
 * dial actions. requestDetailData fetches on the IO dispatcher and passes the response through
 * checkResult, then publishes it on the main thread. It then chains requestDepartmentDoctor for
 * the first department. Every failure goes to handleError, which reacts according to the exception
 * type. Navigation and dialing read the cached hospitalDetail at click time, so they depend on a
 * detail load having finished.
 */
package com.obvovex.zaozi.ui.hospital.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HospitalDetailVM(application: Application) : BaseViewModel(application) {

    private val _hospitalDetail = MutableLiveData<Hospital>()
    val hospitalDetail: LiveData<Hospital> = _hospitalDetail
    private val _doctorList = MutableLiveData<List<Doctor>>()
    val doctorList: LiveData<List<Doctor>> = _doctorList
    private val _doctorProfile = MutableLiveData<String>()
    val doctorProfile: LiveData<String> = _doctorProfile
    private val _banner = MutableLiveData<List<String>>()
    val banner: LiveData<List<String>> = _banner
    private val _isCollected = MutableLiveData(false)
    val isCollected: LiveData<Boolean> = _isCollected
    /**
     * Set while a collection request is in flight, so repeated taps don't send overlapping
     * requests; viewModelScope runs on the main thread, so this plain var is only touched there.
     */
    private var collecting = false


    fun requestDetailData(hospitalId: String) {
        viewModelScope.launch {
            try {
                // checkResult throws on any unsuccessful result, so the lines below only ever see
                // a successful response.
                val result = withContext(Dispatchers.IO) {
                    checkResult(Api.hospital.getAgencyDetail(hospitalId))
                }
                _hospitalDetail.value = result.data
                // honorImg is a comma-separated string: "a.jpg,b.jpg" becomes two banner entries;
                // a null honorImg gives a null banner.
                _banner.value = result.data?.honorImg?.split(",")
                _isCollected.value = result.data?.userCollection
                // Only the first department's doctors are loaded at first; the emptiness check
                // guarantees index 0 exists.
                if (result.data?.agencyDepVOS?.isNotEmpty() == true) {
                    val departmentId = result.data?.agencyDepVOS!![0].id
                    requestDepartmentDoctor(departmentId)
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }

    }

    /**
     * 获取科室的医生
     */
    fun requestDepartmentDoctor(departmentId: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    checkResult(Api.hospital.getDoctorByDepartment(departmentId))
                }
                // Each call replaces the whole list; if calls for several departments overlap,
                // whichever finishes last wins.
                _doctorList.value = result.data
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * 收藏点击
     */
    fun collectionClick(view: View) {
        viewModelScope.launch {
            // The flag is checked and set before the first suspension point, so a second tap while
            // a request is running exits here at once.
            if (collecting) return@launch
            collecting = true
            try {
                // Returning inside the try still runs the finally block, so the flag is reset.
                if (hospitalDetail.value == null) return@launch
                // Sends the toggled state, or true when the current state is unknown; the local
                // flag flips only if this call returns without throwing, so a failure leaves
                // isCollected unchanged.
                CommonApi.setHospitalCollection(
                    hospitalDetail.value?.id ?: "",
                    isCollected.value?.not() ?: true
                )
                _isCollected.value = isCollected.value?.not() ?: true
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                collecting = false
            }
        }
    }

    /**
     * 导航点击
     */
    fun navigationClick(activity: Activity) {
        // Only installed apps are offered, and their order here fixes the popup positions that
        // onItemClick maps back through keys; with none installed the popup gets no options.
        val keys = ArrayList<String>()
        if (isInstalled(activity, "com.baidu.BaiduMap")) {
            keys.add("百度地图")
        }
        if (isInstalled(activity, "com.autonavi.minimap")) {
            keys.add("高德地图")
        }
        if (isInstalled(activity, "com.tencent.map")) {
            keys.add("腾讯地图")
        }
        val onItemClickListener: BottomOptionPopup.OnItemClickListener =
            object : BottomOptionPopup.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Read at click time, so the hospital loaded last is used; if none is loaded,
                    // null values are interpolated into the URI.
                    val hospital = hospitalDetail.value

                    //百度地图
                    if (keys[position] == "百度地图") {
                        openBaiduMap(hospital?.latitude, hospital?.longitude, hospital?.address)
                    }
                    //高德地图
                    if (keys[position] == "高德地图") {
                        openGaoDeMap(hospital?.latitude, hospital?.longitude, hospital?.address)
                    }
                    //腾讯地图
                    if (keys[position] == "腾讯地图") {
                        openTencentMap(hospital?.latitude, hospital?.longitude, hospital?.address)
                    }
                }
            }
        showOptionPopup(activity, "选择应用", onItemClickListener, *keys.toTypedArray())
    }

    fun callPhone(view: View) {
        val hospital = hospitalDetail.value
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + hospital?.phone)
        startActivity(intent)
    }

    private fun isInstalled(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        // Scans the full list of installed packages one by one; a null list counts as not
        // installed.
        val packageInfos = packageManager.getInstalledPackages(0)
        packageInfos?.let {
            for (info in it) {
                if (info.packageName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 请求失败时的统一处理
     */
    private fun handleError(e: Throwable) {
        // Exception types are checked in order: ToastException shows a short toast, TokenException
        // is passed to the application's onTokenInvalid, IgnoreException is dropped silently, and
        // anything else is shown through Core.alertException.
        invokeContextAction { context ->
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    /**
     * 校验接口返回，登录失效的返回码抛出 TokenException，其余失败抛出 ApiException
     */
    private fun <T> checkResult(result: ApiResult<T>): ApiResult<T> {
        if (result.isSuccess()) {
            return result
        }
        // For example, code 2010 becomes a TokenException and code 500 an ApiException.
        if (result.code != 2010 && result.code != 2011 && result.code != 10000000) {
            throw ApiException(result)
        }
        throw TokenException(result.msg)
    }

    /**
     * 打开高德地图
     *
     * @param lat     纬度
     * @param lon     经度
     * @param address 目的地名称
     */
    private fun openGaoDeMap(lat: Double?, lon: Double?, address: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // setPackage sends the intent only to that app, so no chooser appears.
        intent.setPackage("com.autonavi.minimap")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val url =
            "androidamap://route?" + "sourceApplication=2131820598&" + "sname=我的位置&" + "dlat=${lat}&" + "dlon=${lon}&" + "dname=${address}&" + "dev=0&m=0&t=1"
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun openBaiduMap(lat: Double?, lon: Double?, address: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // This intent sets no package, so Android resolves it from the baidumap scheme alone; the
        // destination joins the name and the coordinates with "|".
        val url =
            "baidumap://map/direction?" + "origin=我的位置&" + "destination=name:${address}|" + "latlng:${lat}," +"${lon}&" + "mode=transit&" + "sy=3&" + "index=0&" + "target=1"
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * 打开腾讯地图
     *
     * @param lat     纬度
     * @param lon     经度
     * @param address 目的地名称
     */
    private fun openTencentMap(lat: Double?, lon: Double?, address: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        val url =
            "qqmap://map/routeplan?type=bus&" + "from=我的位置&" + "fromcoord=0,0&" + "to=${address}&" + "tocoord=${lat},${lon}&" + "policy=1&" + "referer=myapp"
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


}
