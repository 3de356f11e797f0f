/*
 * Loads province and city options and a paged list of welfare records, exposing each through
 * read-only LiveData backed by private mutable copies. The province and city filters are set only
 * by the popup picker, which then reloads page 1. Every request runs on the IO dispatcher inside
 * viewModelScope, and every failure goes through the same branch that shows a toast, reports an
 * invalid token, ignores the error or raises an alert. The picker opens only after the option list
 * has loaded with at least one entry, so requestProvinceCityData must finish first.
 */
package com.obvovex.zaozi.ui.welfare.vm

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.OptionAModel
import com.obvovex.zaozi.ui.welfare.model.WelfareAModel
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
 * 福利VM
 */
class WelfareViewModel(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    private var _optionProvinceCityData = MutableLiveData<List<OptionAModel>>()
    private var _refreshData = MutableLiveData<List<WelfareAModel>>()
    private var _loadMoreData = MutableLiveData<List<WelfareAModel>>()
    private var _provinceSelected = MutableLiveData<String>("")
    private var _citySelected = MutableLiveData<String>("")

    var optionProvinceCityData: LiveData<List<OptionAModel>> = _optionProvinceCityData
    var refreshData: LiveData<List<WelfareAModel>> = _refreshData
    var loadMoreData: LiveData<List<WelfareAModel>> = _loadMoreData
    var provinceSelected: LiveData<String> = _provinceSelected
    var citySelected: LiveData<String> = _citySelected

    /**
     * The current filter, sent with every list request; empty until the picker reports a choice,
     * and a null choice is stored as empty.
     */
    private var province = ""
    private var city = ""
    /**
     * Starts as "1" but is replaced by the argument of each refresh or load-more call, and is
     * reused when the picker triggers a refresh.
     */
    private var country: String? = "1"

    /**
     * 请求省市级数据
     */
    fun requestProvinceCityData() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { Api.hospital.getOptionList("cityManager") }
                _optionProvinceCityData.value = response.data
            } catch (e: Throwable) {
                // ToastException shows its friendly message, TokenException goes to the app's
                // token handler, IgnoreException is dropped and any other error is alerted.
                invokeContextAction {
                    e.printStackTrace()
                    if (e is ToastException)
                        Toast.makeText(it, Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT).show()
                    else if (e is TokenException)
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    else if (e !is IgnoreException)
                        Core.alertException(it, e)
                }
            }
        }
    }

    /**
     * 下拉刷新数据
     */
    fun refreshData(country: String) {
        this.country = country
        // Refresh always restarts at page 1, and the request always sends page 1.
        currentPage = 1
        viewModelScope.launch {
            try {
                // A response without data or records sets the refresh list to null; the page size
                // is fixed at 20.
                _refreshData.value =
                        withContext(Dispatchers.IO) {
                            Api.welfare.getWelfareList(province, city, country, 1, 20)
                                    .data?.records
                        }
                // Runs only after the new list is published; a thrown request skips it.
                onRefreshSuccess()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    if (e is ToastException)
                        Toast.makeText(it, Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT).show()
                    else if (e is TokenException)
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    else if (e !is IgnoreException)
                        Core.alertException(it, e)
                }
            }
        }
    }

    /**
     * 上拉加载更多
     */
    fun loadMoreData(country: String) {
        this.country = country
        // The page is advanced before the request starts, and the request uses the new value. A
        // failed load steps it back.
        currentPage += 1
        // Captures the page at launch so the request and any rollback use this value even if
        // currentPage changes while the request is in flight.
        val page = currentPage
        viewModelScope.launch {
            try {
                val response =
                        withContext(Dispatchers.IO) {
                            Api.welfare.getWelfareList(province, city, country, page, 20)
                                    .data?.records
                        }
                _loadMoreData.value = response
                // Elvis binds tighter than the comparison, so this is (size ?: 0) > 0: a page of
                // 20 records passes true, while an empty or null page passes false.
                onLoadMoreSuccess(response?.size ?: 0 > 0)
            } catch (e: Throwable) {
                // Steps back only if no other call has moved the page since launch. For example, a
                // load from page 2 to 3 that fails returns to 2, but if a refresh has already
                // reset it to 1, it is left at 1.
                if (currentPage == page) currentPage = page - 1
                invokeContextAction {
                    e.printStackTrace()
                    if (e is ToastException)
                        Toast.makeText(it, Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT).show()
                    else if (e is TokenException)
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    else if (e !is IgnoreException)
                        Core.alertException(it, e)
                }
            }
        }
    }

    fun provinceCityClick(view: View) {
        // Does nothing until the options have loaded and the list is non-empty.
        optionProvinceCityData.value?.also { list ->
            if (list.isNotEmpty()) {
                view.context.also {
                    XPopup.Builder(it)
                        .atView(view)
                        .setPopupCallback(object : XPopupCallback {
                            override fun onShow(popupView: BasePopupView?) {
                            }

                            override fun onDismiss(popupView: BasePopupView?) {
                            }

                            // Keeps the anchor view's selected state in step with the popup's
                            // visibility, set before it shows and cleared before it dismisses.
                            override fun beforeShow(popupView: BasePopupView?) {
                                view.isSelected = true
                            }

                            override fun beforeDismiss(popupView: BasePopupView?) {
                                view.isSelected = false
                            }

                            override fun onCreated(popupView: BasePopupView?) {
                            }

                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                return false
                            }
                        })
                        .asCustom(
                            ProvinceCityPopup(it, this.optionProvinceCityData.value, province,
                                    city).setOnSelectedListener(object :
                                ProvinceCityPopup.OnSelectedListener {
                                // Publishes the raw choice, which may be null, to observers. It
                                // then stores the choice as the filter, with null turned into
                                // empty, and reloads from page 1 with the last country.
                                override fun onSelected(pv: String?, ct: String?) {
                                    _provinceSelected.value = pv
                                    _citySelected.value = ct
                                    province = pv ?: ""
                                    city = ct ?: ""
                                    refreshData(country ?: "")
                                }
                            })
                        )
                        .show()
                }
            }
        }
    }
}
