/*
 * Backs a hospital list screen with three filters (province and city, hospital type, hospital
 * level) and a paged list of results. On creation it loads the three option lists from one option
 * endpoint, each under its own key, into LiveData or plain lists. The click handlers open popups
 * anchored to the tapped view, and refuse to open until their options have arrived. A choice in a
 * popup stores the filter value and calls refreshHospitalData, which asks for page 1 with the
 * current coordinates and filters. loadMoreHospitalData then asks for later pages through the base
 * class's currentPage.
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
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.tryUi
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.hospital.model.OptionAModel
import com.obvovex.zaozi.ui.search.hospital.HospitalSearchFragment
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

/**
 * Paging state, the page counter and the refresh and load-more callbacks come from
 * ZMRefreshLoadMoreViewModel. This class adds the filter state and the requests.
 */
class HospitalListVM(
    application: Application
) : ZMRefreshLoadMoreViewModel(application) {

    /**
     * Filled once by requestProvinceCityData. provinceCityClick reads it as the data source for
     * the province and city popup.
     */
    private var _optionProvinceCityData = MutableLiveData<List<OptionAModel>>()
    /**
     * Receives only page 1 results, so observers can replace the list. Page 2 and later go to
     * _loadMoreHospitalData, so observers can append.
     */
    private var _refreshHospitalData = MutableLiveData<List<Hospital>>()
    private var _loadMoreHospitalData = MutableLiveData<List<Hospital>>()

    /**
     * Initial text for the location label. Nothing in this class changes it, so any update must
     * come through the public locationCity property.
     */
    private var _locationCity = MutableLiveData("定位中")
    private var _provinceSelected = MutableLiveData("")
    private var _citySelected = MutableLiveData("")
    private var _typeSelected = MutableLiveData("")
    private var _levelSelected = MutableLiveData("")

    var optionProvinceCityData: LiveData<List<OptionAModel>> = _optionProvinceCityData
    /**
     * These three have no LiveData type annotation, so callers get the MutableLiveData object
     * itself and can write to it.
     */
    var locationCity = _locationCity
    var refreshHospitalData = _refreshHospitalData
    var loadMoreHospitalData = _loadMoreHospitalData

    /**
     * Sent as strings with every list request. They stay "0" unless outside code assigns them
     * before a refresh.
     */
    var latitude = "0"
    var longitude = "0"

    /**
     * Plain copies of the chosen province and city. They preselect the popup the next time it
     * opens, and they are the values the list requests send.
     */
    var province: String? = ""
    var city: String? = ""

    /**
     * Hold only the name of each option, in server order. The popups show these strings and return
     * the chosen one as the filter value.
     */
    val typeData = arrayListOf<String>()
    val levelData = arrayListOf<String>()

    var provinceSelected: LiveData<String> = _provinceSelected
    var citySelected: LiveData<String> = _citySelected
    var typeSelected: LiveData<String> = _typeSelected
    var levelSelected: LiveData<String> = _levelSelected

    /**
     * Starts three independent coroutines that run concurrently in no fixed order. The hospital
     * list itself is not requested here.
     */
    override fun onCreate() {
        super.onCreate()
        requestProvinceCityData()
        requestTypeData()
        requestLevelData()
    }

    /**
     * Does nothing while the province and city options are still null or came back empty.
     */
    fun provinceCityClick(view: View) {
        optionProvinceCityData.value?.let {

            if (it.isEmpty()) return

            val context = view.context

            XPopup.Builder(context)
                .atView(view)
                .setPopupCallback(object : XPopupCallback {
                    // Marks the anchor view as selected while the popup is on screen, so a
                    // selector drawable can highlight it. beforeDismiss clears it again.
                    override fun beforeShow(popupView: BasePopupView?) {
                        view.isSelected = true
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                        view.isSelected = false
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onShow(popupView: BasePopupView?) {
                    }
                })
                .asCustom(
                    ProvinceCityPopup(
                        view.context,
                        optionProvinceCityData.value,
                        province,
                        city
                    ).setOnSelectedListener(object : ProvinceCityPopup.OnSelectedListener {
                        // The popup's province and city are written to the LiveData that the
                        // labels observe and to the fields that the requests read. Both are set
                        // before refreshHospitalData, because it reads province and city when it
                        // builds the request.
                        override fun onSelected(pv: String?, ct: String?) {
                            _provinceSelected.value = pv
                            _citySelected.value = ct

                            province = pv
                            city = ct

                            refreshHospitalData()
                        }

                    })
                )
                .show()

        }
    }

    /**
     * Opens HospitalSearchFragment inside the container activity that BaseActivity builds.
     * startActivity is the base view model's own method.
     */
    fun searchClick(view: View) {
        val context = view.context

        val intent = BaseActivity.newContainerIntent(context, HospitalSearchFragment::class.java)
        startActivity(intent)
    }

    fun typeClick(view: View) {
        // typeData stays empty until requestTypeData succeeds, so taps before then are ignored.
        if (typeData.isEmpty()) return

        val context = view.context
        XPopup.Builder(context)
            .setPopupCallback(object : XPopupCallback {
                override fun beforeShow(popupView: BasePopupView?) {
                    view.isSelected = true
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    view.isSelected = false
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }
            })
            .atView(view)
            .asCustom(OptionPopupView(view.context, typeData)
                .setOnItemSelectListener(object : OptionPopupView.OnItemSelectedListener {
                    // The index is unused. The label itself becomes the nature filter, so choosing
                    // the second entry sends that entry's name, not the number 1.
                    override fun onSelected(index: Int, content: String) {
                        _typeSelected.value = content
                        refreshHospitalData()
                    }
                })
            )
            .show()

    }

    fun levelClick(view: View) {
        // Same guard as typeClick, this time waiting on requestLevelData.
        if (levelData.isEmpty()) return

        val context = view.context
        XPopup.Builder(context)
            .setPopupCallback(object : XPopupCallback {
                override fun beforeShow(popupView: BasePopupView?) {
                    view.isSelected = true
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    view.isSelected = false
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }
            })
            .atView(view)
            .asCustom(OptionPopupView(view.context, levelData)
                .setOnItemSelectListener(object : OptionPopupView.OnItemSelectedListener {
                    // The chosen label becomes the level filter, and the list restarts from page
                    // 1.
                    override fun onSelected(index: Int, content: String) {
                        _levelSelected.value = content
                        refreshHospitalData()
                    }
                })
            )
            .show()
    }

    /**
     * Fetches the province and city tree from the option endpoint under the "cityManager" key. The
     * request runs on the IO dispatcher, and the result is applied back on the main thread.
     */
    fun requestProvinceCityData() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val data = Api.hospital.getOptionList("cityManager")
                    // A successful response leaves withContext as its value. Any failure is turned
                    // into an exception, so one catch block handles server errors and network
                    // errors alike.
                    if (data.isSuccess) {
                        return@withContext data
                    }
                    // These codes mean the login token is missing or no longer valid
                    if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                        throw TokenException(data.msg)
                    } else {
                        throw ApiException(data)
                    }
                }
                // Runs after withContext returns, back on viewModelScope's main dispatcher, so
                // setting value directly is allowed here.
                _optionProvinceCityData.value = result.data
            } catch (e: Throwable) {
                // The when takes the first matching branch. ToastException shows a short toast,
                // TokenException goes to the application's onTokenInvalid, and anything else
                // raises an alert unless it is an IgnoreException, which is only logged.
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    /**
     * Same flow as requestProvinceCityData, using the "hospitalNature" key. The option names fill
     * typeData.
     */
    fun requestTypeData() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val data = Api.hospital.getOptionList("hospitalNature")
                    if (data.isSuccess) {
                        return@withContext data
                    }
                    // These codes mean the login token is missing or no longer valid
                    if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                        throw TokenException(data.msg)
                    } else {
                        throw ApiException(data)
                    }
                }
                // Clearing first means a repeated call replaces the list instead of adding
                // duplicate entries.
                typeData.clear()
                for (i in 0 until result.data!!.size) {
                    typeData.add(result.data?.get(i)?.name!!)
                }

            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    /**
     * Same flow, using the "hospitalLevel" key. The option names fill levelData.
     */
    fun requestLevelData() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val data = Api.hospital.getOptionList("hospitalLevel")
                    if (data.isSuccess) {
                        return@withContext data
                    }
                    // These codes mean the login token is missing or no longer valid
                    if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                        throw TokenException(data.msg)
                    } else {
                        throw ApiException(data)
                    }
                }
                // Cleared before refilling for the same reason as typeData.
                levelData.clear()
                for (i in 0 until result.data!!.size) {
                    levelData.add(result.data?.get(i)?.name!!)
                }

            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    /**
     * Restarts paging. The page counter is reset to 1 synchronously, before the coroutine starts,
     * so a loadMoreHospitalData that starts later counts on from 1.
     */
    fun refreshHospitalData() {
        currentPage = 1
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The level and nature filters are read from the selection LiveData, and both
                    // start as empty strings. The page is always the literal "1" rather than
                    // currentPage.
                    val data = Api.hospital.getAgencyList(
                        longitude = longitude,
                        latitude = latitude,
                        province = province!!,
                        city = city!!,
                        level = levelSelected.value!!,
                        nature = typeSelected.value!!,
                        current = "1"
                    )
                    if (data.isSuccess) {
                        return@withContext data
                    }
                    // These codes mean the login token is missing or no longer valid
                    if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                        throw TokenException(data.msg)
                    } else {
                        throw ApiException(data)
                    }
                }
                // Page 1 records go to the refresh stream. onRefreshSuccess then lets the base
                // class end its refreshing state.
                _refreshHospitalData.value = result.data?.records
                onRefreshSuccess()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    /**
     * Only one page number is tracked, so it is advanced before the request and the request asks
     * for that next page. On failure the error is reported by tryUi and the page number is stepped
     * back.
     */
    fun loadMoreHospitalData() {
        // Example: after a refresh currentPage is 1. This call makes it 2 and asks for page 2.
        currentPage++
        viewModelScope.launch {
            tryUi {
                val result = withContext(Dispatchers.IO) {
                    val data = Api.hospital.getAgencyList(
                        longitude = longitude,
                        latitude = latitude,
                        province = province!!,
                        city = city!!,
                        level = levelSelected.value!!,
                        nature = typeSelected.value!!,
                        current = currentPage.toString()
                    )
                    // Same split as the other requests: token codes become TokenException, any
                    // other failure becomes ApiException, and tryUi catches both.
                    if (data.isSuccess) {
                        return@withContext data
                    }
                    // These codes mean the login token is missing or no longer valid
                    if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                        throw TokenException(data.msg)
                    } else {
                        throw ApiException(data)
                    }
                }
                // Records from later pages go to the separate load-more stream, which observers
                // append to the list.
                _loadMoreHospitalData.value = result.data?.records
                // Example: a page with 10 records reports more data, and a page with 0 records
                // reports none. If records is null, null != 0 is true, so the base class still
                // reports more data.
                onLoadMoreSuccess(result.data?.records?.size != 0)
            }?.let {
                // Example: a request for page 4 fails, currentPage drops back to 3, and the next
                // load-more asks for page 4 again.
                currentPage--
                onLoadMoreError(it)
            }
        }
    }

}
