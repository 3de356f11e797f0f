/*
 * Drives a doctor list screen that can be filtered by province and city, doctor type and doctor
 * level. When the screen is created it loads the options for the three filters in separate
 * coroutines. Filter views open popups anchored to themselves, and each pick is stored in the
 * matching selection LiveData before the list reloads from page 1. Load-more requests reuse the
 * same four selections and move currentPage forward, moving it back if the request fails. Failed
 * requests show a toast, report an invalid token to the app, or show an alert, depending on the
 * exception type.
 */
package com.obvovex.zaozi.ui.hospital.vm

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.tryUi
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.hospital.model.OptionAModel
import com.obvovex.zaozi.ui.search.hospital.DoctorSearchFragment
import com.obvovex.zaozi.widget.popup.OptionPopupView
import com.obvovex.zaozi.widget.popup.ProvinceCityPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoctorListVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private var _optionProvinceCityData = MutableLiveData<List<OptionAModel>>()
    /**
     * Starts with a fixed placeholder text rather than an empty string.
     */
    private var _locationCity = MutableLiveData<String>("定位中")
    /**
     * Page 1 results are posted to the first of these, and later pages to the second, so observers
     * can tell a fresh list from a further page.
     */
    internal var _refreshDoctorData = MutableLiveData<List<Doctor>>()
    internal var _loadMoreDoctorData = MutableLiveData<List<Doctor>>()
    private var _provinceSelected = MutableLiveData<String>()
    private var _citySelected = MutableLiveData<String>()
    private var _typeSelected = MutableLiveData<String>()
    private var _levelSelected = MutableLiveData<String>()

    /**
     * These public properties point to the same objects as the private fields, so anything posted
     * to a private field reaches observers of its public counterpart.
     */
    var optionProvinceCityData: MutableLiveData<List<OptionAModel>> = _optionProvinceCityData
    var locationCity: MutableLiveData<String> = _locationCity
    var refreshDoctorData: MutableLiveData<List<Doctor>> = _refreshDoctorData
    var loadMoreDoctorData: MutableLiveData<List<Doctor>> = _loadMoreDoctorData

    var latitude: String = ""
    var longitude: String = ""
    /**
     * Holds the last province and city picked, and is handed to ProvinceCityPopup each time it
     * opens; the values are nullable because the popup's listener delivers String?.
     */
    var province: String? = ""
    var city: String? = ""

    /**
     * Filled by requestTypeData and requestLevelData; the matching click handlers do nothing while
     * a list is still empty.
     */
    val typeData: ArrayList<String> = ArrayList()
    val levelData: ArrayList<String> = ArrayList()

    /**
     * Every selection starts as an empty string, and the doctor list requests apply !! to these
     * values, so they must never start out null.
     */
    init {
        _provinceSelected.value = ""
        _citySelected.value = ""
        _typeSelected.value = ""
        _levelSelected.value = ""
    }

    /**
     * Read-only views over the same objects the popup listeners write to.
     */
    var provinceSelected: LiveData<String> = _provinceSelected
    var citySelected: LiveData<String> = _citySelected
    var typeSelected: LiveData<String> = _typeSelected
    var levelSelected: LiveData<String> = _levelSelected

    /**
     * The three option requests run at the same time, and a filter click returns early until its
     * options have arrived.
     */
    override fun onCreate() {
        super.onCreate()

        requestProvinceCityData()
        requestTypeData()
        requestLevelData()
    }

    fun provinceCityClick(view: View) {
        // No popup is shown until the province and city options have loaded and are non-empty.
        if(optionProvinceCityData.value.isNullOrEmpty()) return

        val popupView = XPopup.Builder(view.context)
                .atView(view)
                .setPopupCallback(object : XPopupCallback {
                    override fun beforeShow(popupView: BasePopupView?) {
                        // The anchor view stays selected while the popup is showing and is
                        // deselected just before it closes.
                        view.isSelected = true
                    }

                    override fun onCreated(popupView: BasePopupView?) {

                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                        view.isSelected = false
                    }

                    override fun onShow(popupView: BasePopupView?) {

                    }

                    // Returning false leaves the back key to the popup's default handling.
                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                })
                .asCustom(
                        ProvinceCityPopup(view.context, optionProvinceCityData.value, province, city)
                                .setOnSelectedListener(object : ProvinceCityPopup.OnSelectedListener {
                                    // The pick is stored both in the LiveData, for display and
                                    // requests, and in the plain fields, so the popup is preset
                                    // next time; the list then reloads from page 1.
                                    override fun onSelected(pv: String?, ct: String?) {
                                        _provinceSelected.value = pv
                                        _citySelected.value = ct
                                        province = pv
                                        city = ct
                                        refreshDoctorData()
                                    }
                                })

                )
        popupView.show()
    }

    fun typeClick(view: View) {
        if (typeData.isEmpty()) return

        val popupView = XPopup.Builder(view.context)
                .atView(view)
                .setPopupCallback(object : XPopupCallback {
                    override fun beforeShow(popupView: BasePopupView?) {
                        view.isSelected = true
                    }

                    override fun onCreated(popupView: BasePopupView?) {

                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                        view.isSelected = false
                    }

                    override fun onShow(popupView: BasePopupView?) {

                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                })
                .asCustom(
                        OptionPopupView(view.context, typeData)
                                .setOnItemSelectListener(object : OptionPopupView.OnItemSelectedListener {
                                    // Only the option text is kept, and it is sent as the filter
                                    // value; the index is ignored.
                                    override fun onSelected(index: Int, content: String) {
                                        _typeSelected.value = content
                                        refreshDoctorData()
                                    }
                                })
                )
        popupView.show()
    }

    fun levelClick(view: View) {
        if (levelData.isEmpty()) return

        val popupView = XPopup.Builder(view.context)
                .atView(view)
                .setPopupCallback(object : XPopupCallback {
                    override fun beforeShow(popupView: BasePopupView?) {
                        view.isSelected = true
                    }

                    override fun onCreated(popupView: BasePopupView?) {

                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                        view.isSelected = false
                    }

                    override fun onShow(popupView: BasePopupView?) {

                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                })
                .asCustom(
                        OptionPopupView(view.context, levelData)
                                .setOnItemSelectListener(object : OptionPopupView.OnItemSelectedListener {
                                    override fun onSelected(index: Int, content: String) {
                                        _levelSelected.value = content
                                        refreshDoctorData()
                                    }
                                })
                )
        popupView.show()
    }

    fun searchClick(view: View) {
        // Opens the doctor search screen inside a container activity.
        startActivity(BaseActivity.newContainerIntent(view.context, DoctorSearchFragment::class.java))
    }

    fun requestProvinceCityData() {
        viewModelScope.launch {
            try {
                // The network call runs on Dispatchers.IO, and the result is assigned back in
                // viewModelScope, so .value is set on the main thread.
                val result = withContext(Dispatchers.IO) {
                    return@withContext Api.hospital.getOptionList("cityManager").checkOrThrow()
                }
                _optionProvinceCityData.value = result.data
            } catch (e: Throwable) {
                // Errors are handled in this order: a ToastException shows a short toast with a
                // readable message, a TokenException goes to the application's onTokenInvalid, and
                // any other error except IgnoreException opens an alert. Every error has its stack
                // trace printed.
                invokeContextAction {
                    e.printStackTrace()
                    when(e) {
                        is ToastException-> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException-> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException-> {
                            Core.alertException(it, e)
                        }
                    }
                }
            }
        }
    }

    fun requestTypeData() {
        viewModelScope.launch {
            try {
                // Unlike the province request, this call is made without switching to
                // Dispatchers.IO.
                val result = Api.hospital.getOptionList("doctorType").checkOrThrow()
                // The list is cleared before it is refilled so that a repeated call does not
                // duplicate entries. If a later !! throws, the list keeps only the names added so
                // far: if the third of five names is null, two entries remain and the error goes
                // to the alert branch.
                typeData.clear()
                result.data!!.apply {
                    for (index in 0 until this.size) {
                        typeData.add(this[index].name!!)
                    }
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when(e) {
                        is ToastException-> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException-> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException-> {
                            Core.alertException(it, e)
                        }
                    }
                }
            }
        }
    }

    fun requestLevelData() {
        viewModelScope.launch {
            try {
                val result = Api.hospital.getOptionList("doctorRank").checkOrThrow()
                // Same clear-then-fill pattern as the type options, including the partial-fill
                // case when a name is null.
                levelData.clear()
                result.data!!.apply {
                    for (index in 0 until this.size) {
                        levelData.add(this[index].name!!)
                    }
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when(e) {
                        is ToastException-> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException-> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException-> {
                            Core.alertException(it, e)
                        }
                    }
                }
            }
        }
    }

    fun refreshDoctorData() {
        // Each refresh starts over at page 1, and the request always sends page 1.
        currentPage = 1
        viewModelScope.launch {
            tryUi {
                val result = withContext(Dispatchers.IO) {
                    // The four selections are sent exactly as stored, so an untouched filter goes
                    // out as an empty string.
                    return@withContext Api.hospital.getDoctorList("1",
                            province = provinceSelected.value!!, city = citySelected.value!!,
                            type = typeSelected.value!!, level = levelSelected.value!!).checkOrThrow()
                }
                // A missing records list is posted as null rather than as an empty list.
                _refreshDoctorData.value = result.data?.records
            }
            // The refresh ends whether the request succeeded or failed.
            onRefreshSuccess()
        }
    }

    fun loadMoreDoctorData() {
        // The counter is raised before the request so that currentPage is the page being asked
        // for. After a refresh it is 1, so the first load-more requests page 2.
        currentPage++
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    return@withContext Api.hospital.getDoctorList(currentPage.toString(),
                            province = provinceSelected.value!!, city = citySelected.value!!,
                            type = typeSelected.value!!, level = levelSelected.value!!).checkOrThrow()
                }
                _loadMoreDoctorData.value = result.data?.records
                // The flag is false only when records is present and empty. For example, [] gives
                // false, null gives true, and ten items give true.
                onLoadMoreSuccess(!(result.data?.records != null && result.data!!.records!!.isEmpty()))
            } catch (e: Throwable) {
                // Moves back to the last page that loaded, so the next attempt asks for the same
                // page again; for example, a failed request for page 3 returns currentPage to 2.
                currentPage--
                onLoadMoreError(e)
                invokeContextAction {
                    e.printStackTrace()
                    when(e) {
                        is ToastException-> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException-> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException-> {
                            Core.alertException(it, e)
                        }
                    }
                }
            }
        }
    }
}
