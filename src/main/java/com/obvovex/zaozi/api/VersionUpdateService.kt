/*
 * Implements XUpdate's HTTP service on top of OkHttpUtils. asyncGet and asyncPost set up a client
 * with a TokenInterceptor and relay string responses to XUpdate's callback. download streams a
 * file tagged by its URL, so cancelDownload can stop it by that same URL. Parameters are flattened
 * to strings before sending.
 */
package com.obvovex.zaozi.api

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.callback.StringCallback
import com.zhy.http.okhttp.request.RequestCall
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.TreeMap

/**
 * 版本更新服务
 */
class VersionUpdateService(private val mIsPostJson: Boolean = false) : IUpdateHttpService {

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        // Hands OkHttpUtils a client carrying TokenInterceptor before the request is built.
        OkHttpUtils.initClient(OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .build())
        OkHttpUtils.get().url(url).params(transform(params)).build().execute(object: StringCallback() {
            public override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onError(e)
            }

            public override fun onResponse(response: String, id: Int) {
                callBack.onSuccess(response)
            }
        })
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val okHttpUtils = OkHttpUtils.initClient(OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .build())
        // mIsPostJson picks between a JSON string body made by UpdateUtils.toJson and form-encoded
        // parameters.
        val request: RequestCall = if (mIsPostJson) {
            OkHttpUtils.postString().url(url).content(UpdateUtils.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
        } else {
            OkHttpUtils.post().url(url).params(transform(params)).build()
        }
        // Sends through the instance returned by initClient; errors and response bodies are
        // forwarded unchanged to XUpdate.
        okHttpUtils.execute(request, object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                callBack.onError(e)
            }

            override fun onResponse(response: String, id: Int) {
                callBack.onSuccess(response)
            }
        })
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        // Tagging the request with its URL is what lets cancelDownload find it; FileCallBack
        // writes the body to fileName under path.
        OkHttpUtils.get().url(url).tag(url).build().execute(object: FileCallBack(path, fileName) {
            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                callback.onStart()
            }

            // Progress and total are passed straight through from FileCallBack.
            public override fun inProgress(progress: Float, total: Long, id: Int) {
                callback.onProgress(progress, total)
            }

            public override fun onError(call: Call, e: Exception, id: Int) {
                callback.onError(e)
            }

            public override fun onResponse(response: File, id: Int) {
                callback.onSuccess(response)
            }
        })
    }

    override fun cancelDownload(url: String) {
        OkHttpUtils.getInstance().cancelTag(url)
    }

    private fun transform(params: Map<String, Any>): Map<String, String> {
        // A TreeMap keeps parameters sorted by key, and each value is sent as its toString(), so
        // 12 becomes "12".
        val map: MutableMap<String, String> = TreeMap<String, String>()
        for ((key, value) in params) {
            map[key] = value.toString()
        }
        return map
    }
}
