/*
 * Uploads each picked media item one at a time and forwards the returned remote path to the
 * wrapped collector, so local media becomes uploaded paths in upstream order.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.getSafePath
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.FlowCollector

class PublishImagesCollector(private val collector: FlowCollector<String>) :
    FlowCollector<LocalMedia> {
    override suspend fun emit(value: LocalMedia) {
        val imagePath = value.getSafePath()
        val result: ApiResult<String> = CommonApi.uploadPic(imagePath)
        when {
            result.isSuccess -> {
                // A success without a path is treated as a failure, and any exception thrown here
                // ends collection of the whole upstream flow.
                if (result.data.isNullOrEmpty()) {
                    throw RuntimeException("上传图片返回的路径为空")
                }
                collector.emit(result.data!!)
            }

            // These codes are reported as token errors
            result.code in listOf(2010, 2011, 10_000_000) -> {
                throw TokenException(result.msg)
            }

            else -> {
                throw ApiException(result)
            }
        }
    }
}
