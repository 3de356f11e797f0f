/*
 * Lazily maps local media to uploaded paths: nothing uploads until collected, and each collection
 * wraps the downstream collector in a new uploader.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishImagesFlow(private val upstream: Flow<LocalMedia>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PublishImagesCollector(collector))
    }
}
