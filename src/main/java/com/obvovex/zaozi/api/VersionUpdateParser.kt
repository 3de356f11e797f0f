/*
 * Turns a version-check response into an XUpdate UpdateEntity. Gson reads the JSON as
 * ApiResult<VersionAModel>, and the installed version name is compared with the server's
 * versionName and forceVersionName. The entity is always marked non-ignorable. The parser reports
 * itself as synchronous, and both parseJson overloads share getParseResult.
 */
package com.obvovex.zaozi.api

import quateria.core.AndMe
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.VersionAModel
import com.obvovex.zaozi.utils.PackageUtils
import com.obvovex.zaozi.utils.compareVersion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class VersionUpdateParser : IUpdateParser {
    /**
     * 解析json数据返回UpdateEntity
     */
    @Throws(Exception::class)
    override fun parseJson(json: String): UpdateEntity {
        val updateEntity = getParseResult(json)
        // A missing response or null data becomes a NullPointerException.
        return updateEntity ?: throw NullPointerException()
    }


    private fun getParseResult(json: String): UpdateEntity? {
        val apiResult = Gson().fromJson<ApiResult<VersionAModel>>(json, object: TypeToken<ApiResult<VersionAModel>>() {}.type)
        return apiResult?.data?.let { versionAModel ->
            val currentActivity = AndMe.getAmAppManager().activityStack.current
            val oldVersion : String = PackageUtils.getVersionName(currentActivity?.application)
            // The update is forced when compareVersion against forceVersionName gives zero or
            // less; a missing forceVersionName falls back to 0.0.0.
            val isForce: Boolean = oldVersion.compareVersion(versionAModel.forceVersionName ?: "0.0.0") <= 0
            // hasUpdate is set only when compareVersion returns exactly -1 against versionName,
            // which falls back to 1.0.0. A null or empty apkFileUrl becomes an empty download URL,
            // and a missing code or size becomes 0.
            UpdateEntity()
                .setHasUpdate(oldVersion.compareVersion(versionAModel.versionName?:"1.0.0") == -1)
                .setIsIgnorable(false)//不可忽略
                .setForce(isForce)//强制安装
                .setMd5(versionAModel.newMd5)
                .setVersionCode(versionAModel.versionCode ?: 0)
                .setVersionName(versionAModel.versionName)
                .setUpdateContent(versionAModel.updateLog)
                .setDownloadUrl( if(versionAModel.apkFileUrl.isNullOrEmpty()) "" else versionAModel.apkFileUrl )
                .setSize(versionAModel.targetSize ?: 0L)
        }
    }

    /**
     * 解析json数据，通过回调返回UpdateEntity
     */
    @Throws(java.lang.Exception::class)
    override fun parseJson(json: String, callback: IUpdateParseCallback) {
        callback.onParseResult(getParseResult(json))
    }


    override fun isAsyncParser(): Boolean {
        return false
    }
}
