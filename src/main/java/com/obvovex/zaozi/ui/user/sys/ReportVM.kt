/*
 * Backs the report screen. ReportFragment supplies mReportInfo, and the user writes a description
 * and picks pictures. onCommitClick then uploads the pictures and sends a copy of mReportInfo
 * through Api.user.addReportInfo, carrying the description and the comma-joined URLs. On success
 * it sets onReportSuccess for the page to react to. Errors are handled as in FeedbackVM: one catch
 * hides loading and sorts the failure by its type.
 */
package com.obvovex.zaozi.ui.user.sys

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.model.ReportInfoAModel
import com.obvovex.zaozi.ui.user.setting.vm.PublishImagesFlow
import com.luck.picture.lib.entity.LocalMedia
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * Report form for a post or article: the chosen reason, a description and up to three pictures.
 */
class ReportVM(application: Application) : BaseViewModel(application) {

    /**
     * What is reported (id and type) and the chosen reason; set by ReportFragment from its
     * arguments.
     */
    lateinit var mReportInfo: ReportInfoAModel

    val reasonTitle = MutableLiveData<String>()
    val reasonSummary = MutableLiveData<String>()
    val images = MutableLiveData<List<LocalMedia>>(emptyList())

    /**
     * The limit is written here as the literal 3, so one picture shows "1/3".
     */
    val imageTip: LiveData<String> = Transformations.map(images) { "${it?.size ?: 0}/3" }

    /**
     * Fired once the report was accepted.
     */
    val onReportSuccess = MutableLiveData<Boolean>()

    fun onCommitClick(view: View) {
        val summary = reasonSummary.value?.trim()
        // Blank or spaces-only descriptions are refused before any upload starts.
        if (summary.isNullOrEmpty()) {
            toast("请描述举报的理由")
            return
        }
        viewModelScope.launch {
            try {
                showLoading("正在提交")
                // Each picture is uploaded in turn; the first failure ends the submission.
                val urls = PublishImagesFlow(images.value.orEmpty().asFlow()).toList()
                // copy keeps the id, type and reason from mReportInfo and replaces only the
                // description and url. mReportInfo must be set by now, because reading an unset
                // lateinit throws, and that throw lands in the catch below.
                val report = mReportInfo.copy(reportContent = summary, url = urls.joinToString(","))
                val res = Api.user.addReportInfo(report)
                if (!res.isSuccess) {
                    // These three codes become a TokenException for BaseApp.onTokenInvalid; other
                    // failure codes become an ApiException.
                    if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
                    throw ApiException(res)
                }
                hideLoading()
                // Unlike FeedbackVM, nothing here toasts or finishes; that is left to whoever
                // observes onReportSuccess.
                onReportSuccess.value = true
            } catch (e: Throwable) {
                hideLoading()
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
}
