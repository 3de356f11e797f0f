/*
 * Uploads a draft topic's local images one at a time, then publishes the topic and reports
 * progress, success or failure through EventPublisher. The draft's JSON is parsed once into the
 * pre-content, and the image list from it drives both the uploads and the progress total. start()
 * persists the draft, runs publishImages(), builds the request from the uploaded image content,
 * and on success deletes the draft and its local files. Any exception along the way ends up in one
 * catch that records a failure state and posts an error event.
 */
package com.obvovex.zaozi.ui.cmty.publish.task

import quateria.core.AndMe
import quateria.core.util.AMDevice

import com.obvovex.core.Core
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.getSafePath
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.model.ImageContentAModel
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class TopicPublishTask(val draft: Draft) {
    /**
     * Parsed at construction, so a draft whose data does not parse throws here, before start() and
     * its catch are ever reached.
     */
    private val preContent = Core.toObjectOrNull(draft.data, TopicPreContent::class.java)!!
    private val localImages = preContent.images
    /**
     * One unit per image plus one for the topic request; three images give a total of 4.
     */
    private val totalTaskCount = (localImages?.size ?: 0) + 1
    private var finishedTaskCount = 0
    /**
     * Stays null when there are no images; otherwise each entry is filled in by publishImages()
     * when its path matches.
     */
    private val publishedImages = if (localImages.isNullOrEmpty()) null else
        localImages.map { PublishedImage(it.getSafePath(), null) }.toTypedArray()

    class PublishedImage(val localPath: String, var imgContent: ImageContentAModel?)


    fun start() {
        GlobalScope.launch {
            val draftDao = AppData.database.draftDao
            try {
                // An id of 0 means the draft has no row yet, so it is inserted and takes the first
                // generated id before the update below.
                if (draft.id == 0L) {
                    val ids = draftDao.insert(draft)
                    println("插入之后id为${ids.first()}")
                    draft.id = ids.first()

                }
                draft.state = 2
                draftDao.update(draft)
                // Posts progress 0 before any upload.
                postPublishingEvent()
                publishImages()
                val topicDraftAModel = preContent.toTopicDraftAModel()
                // Only images that received a non-empty url are serialized; with no images, toJson
                // gets null.
                topicDraftAModel.imgs = Core.toJson(publishedImages?.filter {
                    !it.imgContent?.url.isNullOrEmpty()
                }?.map {
                    it.imgContent
                })
                val result = CircleApi.publishingTopic(topicDraftAModel)
                if (result.isSuccess) {
                    clearCacheForPublishSuccess()
                    // Activity lookup and tab change run on the main thread; the rest stays on the
                    // background coroutine.
                    withContext(Dispatchers.Main) {
                        val currentActivity =
                            AndMe.getAmAppManager().activityStack.getCurrent()
                        if (null != currentActivity) {
                            UISupport.Act.changeMainTabToCMTY(currentActivity)
                        }
                    }
                    EventPublisher.postTopicPublishFinishEvent(
                        TopicPublishEvent(draft, preContent, 100, null)
                    )
                } else {
                    // These result codes are reported as token errors
                    if (result.code != 2010 && result.code != 2011 && result.code != 10000000) {
                        throw ApiException(result)
                    }
                    throw TokenException(result.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // No network or an unresolvable host gives state 4; every other failure, including
                // API and token errors, gives state 3.
                if (!AMDevice.isNetworkConnected(AndMe.getCtx()) || e is UnknownHostException) {
                    draft.state = 4
                } else {
                    draft.state = 3
                }
                draftDao.update(draft)
                EventPublisher.postTopicPublishErrorEvent(
                    TopicPublishEvent(draft, preContent, 0, e)
                )
            }
        }
    }

    private suspend fun clearCacheForPublishSuccess() {
        // Cleanup failures are only printed, so the success event is still posted.
        try {
            AppData.database.draftDao.delete(draft)
            publishedImages?.forEach {
                File(it.localPath).delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun publishImages() {
        if (localImages.isNullOrEmpty()) return
        // The flow runs the uploads in order; an exception from any upload stops the remaining
        // ones and propagates to start().
        localImages.asFlow().onEach {
            val path = it.getSafePath()
            val uploadImageContent = CommonApi.uploadImageContent(path)
            if (uploadImageContent.isSuccess) {
                if (uploadImageContent.data != null && !uploadImageContent.data?.url.isNullOrEmpty()) {
                    publishedImages?.firstOrNull {
                        it.localPath == path
                    }?.imgContent = uploadImageContent.data
                } else {
                    throw RuntimeException("上传图片返回的路径为空")
                }
            } else {
                if (uploadImageContent.code != 2010 && uploadImageContent.code != 2011 &&
                    uploadImageContent.code != 10000000
                ) {
                    throw ApiException(uploadImageContent)
                }
                throw TokenException(uploadImageContent.msg)
            }
        }.collect {
            // With three images, progress runs 25, 50, 75; the 100 comes only from the success
            // event.
            finishedTaskCount++
            postPublishingEvent()
        }
    }

    private fun postPublishingEvent() {
        EventPublisher.postTopicPublishingEvent(
            TopicPublishEvent(draft, preContent, finishedTaskCount * 100 / totalTaskCount, null)
        )
    }

}
