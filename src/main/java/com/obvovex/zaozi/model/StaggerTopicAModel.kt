/*
 * Feed topic model whose image list is built from the imgs JSON text on first read rather than at
 * construction.
 */
package com.obvovex.zaozi.model

import com.obvovex.core.Core
import com.obvovex.core.LocalField
import com.google.gson.reflect.TypeToken

/**
 * The open class lets StaggerTopicDetailAModel inherit this constructor and the image parsing;
 * isLike and likeCount stay mutable so like state can change in place.
 */
open class StaggerTopicAModel(
    val circleId: String?,
    val content: String,
    val id: String?,
    val imgs: String?,
    val isHot: Int,
    var isLike: Boolean,
    var likeCount: Int,
    val publisher: String?,
    val title: String?,
    val topicId: String?,
    val userIcon: String?,
    val userNickName: String?
) {

    // Parsed lazily from the imgs JSON string
    @LocalField
    var imageContents: List<ImageContentAModel>? = null
        get() {
            // An empty parsed list counts as missing, so each read retries the parse until a
            // non-empty result is cached.
            if (field.isNullOrEmpty()) {
                // A thrown parse error yields null, and a later read tries again.
                field = try {
                    // When imgs is null the result stays null.
                    imgs?.let {
                        Core.toObjectOrNull<List<ImageContentAModel>>(
                            it,
                            object : TypeToken<List<ImageContentAModel>>() {}.type
                        )
                    }
                } catch (e: Exception) {
                    null
                }
            }
            return field
        }
        /**
         * Only the getter assigns the cache.
         */
        private set

}
