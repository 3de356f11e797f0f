/*
 * Loads report reasons from a bundled JSON asset and exposes them to the UI through reasonData.
 * loadReason reads the asset on the IO dispatcher via loadReasonFromFile, flattens each parsed
 * group into a header entry followed by its item entries, and sorts the result by sno. The flat
 * list is kept for five minutes in a companion cache shared by all instances. Failures are routed
 * by exception type to a toast, the application's token handler or an alert.
 */
package com.obvovex.zaozi.ui.user.sys

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.reflect.TypeToken
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import pritaria.data.TimerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ReportReasonVM(application: Application): BaseViewModel(application) {

    /**
     * A single row of the sectioned list. isHeader is a var so that a parsed group can be marked
     * as a header after deserialization.
     */
    open class SectionReason(val name: String, val sno: Int, override var isHeader: Boolean = false): SectionEntity

    /**
     * A group as it appears in the JSON. Its items are added right after it when the list is
     * flattened.
     */
    class ReportReason(isHeader: Boolean, name: String, sno: Int, val items: List<SectionReason>): SectionReason(name, sno, isHeader)

    companion object {
        // Flattened reason list, kept for five minutes
        private var reasonCache by TimerData<List<SectionReason>>(5 * 60 * 1000L)
    }

    val reasonData = MutableLiveData<List<SectionReason>>()

    fun loadReason() {
        viewModelScope.launch {
            try {
                // A cached list is reused only when it is non-null and non-empty, so an empty
                // parse result is loaded again on the next call.
                val reasonsType = reasonCache.takeUnless { it.isNullOrEmpty() } ?: withContext(Dispatchers.IO) {
                    // Each group header is followed by its items, then everything is ordered by sno
                    val ret = arrayListOf<SectionReason>()
                    loadReasonFromFile()?.forEach {
                        // Headers are forced to true whatever the JSON holds.
                        it.isHeader = true
                        ret.add(it)
                        it.items.let { list ->
                            if (!list.isNullOrEmpty())
                                ret.addAll(list)
                        }
                    }
                    // sortBy is stable, so entries with equal sno keep their header-then-items
                    // order.
                    if (ret.size > 1) ret.sortBy { it.sno }
                    ret
                }.also { reasonCache = it }
                // The value is set directly rather than posted, because viewModelScope runs on the
                // main dispatcher.
                reasonData.value = reasonsType
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        // An IgnoreException only gets its stack trace printed.
                        !is IgnoreException -> {
                            Core.alertException(it, e)
                        }
                    }
                }
            }
        }
    }

    private fun loadReasonFromFile(): List<ReportReason>? {
        val stringBuilder = StringBuilder()
        try {
            val assets = getApplication<Application>().assets
            // Lines are joined without separators. On IOException, whatever text was read,
            // possibly none, is still passed to the parser.
            BufferedReader(InputStreamReader(assets.open("report_reason_titles.json"))).use { bf ->
                var line: String?
                while (true) {
                    line = bf.readLine()
                    if (line == null) break
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val json = stringBuilder.toString()
        val type = object : TypeToken<List<ReportReason>>() {}.type
        return Core.toObjectOrNull(json, type) as List<ReportReason>?
    }

}
