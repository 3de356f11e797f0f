/*
 * Loads a province/city/district hierarchy from the bundled province.json asset, turns it into
 * parallel option lists and shows a cascading address picker. The asset read and JSON parse run
 * off the main thread, and the lists are rebuilt on each open. The chosen indices go to the
 * listener passed in. Any failure is routed by exception type to a toast, the app's token-invalid
 * handling or an error alert.
 */
package com.obvovex.zaozi

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.utils.showPickerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The option lists are parallel: options2Items[i] holds the city names of options1Items[i], and
 * options3Items[i][j] holds that city's districts, so they must be filled together in the same
 * order.
 */
class AddressSelectorHelper(val vm: BaseViewModel, val onAddressSelected: OnOptionsSelectListener) {
    //省
    val options1Items: ArrayList<AddressBean> = ArrayList()

    //市
    val options2Items: ArrayList<ArrayList<String>> = ArrayList()

    //区
    val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    fun showShowAddressPicker(view: View) {
        vm.viewModelScope.launch {
            try {
                // The asset is read and parsed on the IO dispatcher; the lists and the picker are
                // only touched back on the scope's own dispatcher.
                val list = withContext(Dispatchers.IO) {
                    getAddressData()
                }
                // Rebuild the options so that opening the picker again does not duplicate entries
                options1Items.clear()
                options2Items.clear()
                options3Items.clear()
                options1Items.addAll(list)
                for (i in list.indices) {
                    val city1Items: ArrayList<String> = ArrayList()
                    val cityAllItems: ArrayList<ArrayList<String>> = ArrayList()
                    val citys = list[i].city
                    // A province with no cities still gets empty entries, which keeps every index
                    // aligned with options1Items.
                    citys?.let {
                        for (j in citys.indices) {
                            // A null city name or area list throws here and falls into the catch
                            // below, so no picker is shown.
                            city1Items.add(citys[j].name!!)
                            val district1Items: ArrayList<String> = ArrayList()
                            district1Items.addAll(citys[j].area!!)
                            cityAllItems.add(district1Items)
                        }
                    }
                    options2Items.add(city1Items)
                    options3Items.add(cityAllItems)
                }
                //条件选择
                showPickerView(view.context, "选择地点", options1Items, options2Items) { op1, op2, op3, v ->
                    onAddressSelected.onOptionsSelect(op1, op2, op3, v)
                }
            } catch (e: Throwable) {
                vm.invokeContextAction {
                    e.printStackTrace()
                    // An IgnoreException gets only the stack trace, with no message to the user.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    internal fun getAddressData(): ArrayList<AddressBean> {
        //解析数据
        val tip = StringBuilder()
        // A failed read is only logged. The text is then empty or partial, and parseData turns
        // that into a shorter or empty list rather than an exception.
        try {
            val assets = vm.getApplication<App>().assets
            BufferedReader(InputStreamReader(assets.open("province.json"))).use { bf ->
                var line: String? = ""
                while (bf.readLine().also { line = it } != null) {
                    tip.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val JsonData: String = tip.toString()
        return parseData(JsonData) //用Gson 转成实体
    }

    /**
     * 将解析的数据存放到ArrayList中
     */
    // //Gson 解析
    private fun parseData(result: String): ArrayList<AddressBean> {
        val detail: ArrayList<AddressBean> = ArrayList()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            // If decoding fails partway, the catch keeps what was already added, so a failure at
            // element 5 returns the first 5 provinces.
            for (i in 0 until data.length()) {
                val area = gson.fromJson(data.optJSONObject(i).toString(), AddressBean::class.java)
                detail.add(area)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }
}
