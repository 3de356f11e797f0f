/*
 * Adapts one StaggerTopicAModel to StaggeredData. The imgs string is parsed once, at construction,
 * and its first image gives both the cover URL and the cover size type. nrIsLike writes back to
 * data, keeping likeCount and isLike changing together.
 */
package com.obvovex.zaozi.ui.cmty.vmodel

import com.obvovex.core.Core
import com.obvovex.zaozi.model.ImageContentAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.google.gson.reflect.TypeToken
import pritaria.text.toDecimal1
import kotlin.math.max

/**
 * @Desc 瀑布流虚拟数据(视图模型-View Model)
 *
 */
class VStaggerTopic(val data : StaggerTopicAModel): StaggeredData {
    /**
     * Any exception during parsing yields null, so a malformed imgs string reads the same as
     * having no images.
     */
    val imageContents = try {
        data.imgs?.let {
            val listType = object : TypeToken<List<ImageContentAModel>>() {}.type
            Core.toObjectOrNull(it, listType) as List<ImageContentAModel>?
        }
    }catch (e: Exception){
        null
    }

    /**
     * 0 when there is no image, 1 when it is wider than tall, otherwise 2, so a square image gives
     * 2.
     */
    override val flowCoverSizeType: Int by lazy {
        val model = imageContents?.firstOrNull()
        if (model == null)0 else{
            if (model.picW > model.picH) 1 else 2
        }
    }

    override val flowTitle: String? = data.title

    override val nrHDAvatar: String? = data.userIcon

    override val nrHDName: String? = data.userNickName

    override val nrHDDate: String = ""

    override val nrHDUid: String?
        get() = data.publisher

    override val id: String?
        get() = data.id

    override val flowCover: String?
        get() = imageContents?.firstOrNull()?.url

    /**
     * For example 250000 becomes 25, is passed to toDecimal1 and gets a "w" suffix, while 10500
     * stays "10500" because only counts above 11000 are scaled.
     */
    override val nrLikeText: String
        get() = data.likeCount.let {
            if (it > 100000000){
                (it.toDouble()/100000000).toDecimal1()+"亿"
            }else if (it > 11000){
                (it.toDouble()/10000).toDecimal1()+"w"
            }else it.toString()
        }

    override var nrIsLike: Boolean
        get() = data.isLike
        set(value) {
            // The count never drops below zero.
            if (value) data.likeCount++ else data.likeCount = max(0, data.likeCount - 1)
            data.isLike = value
        }
}
