/*
 * Holds one article with its author, circle, counters, like and collection flags and dates. The
 * firstCover getter derives its value from coverPic on every read.
 */
package com.obvovex.zaozi.model

import androidx.annotation.Keep
import java.util.Date

@Keep
open class ArticleAModel(
    var approvalNum: Int,
    val author: String?,
    val authorIcon: String?,
    val authorName: String?,
    val circleId: String?,
    val clickNum: Int,
    var collectionCount: Int,
    val content: String?,
    val coverPic: String?,
    val id: String,
    val identity: Boolean,
    val isTop: Int,
    val subtitle: String?,
    val title: String?,
    val updateTime: Date?,
    val createTime: Date?,
    var clickFlag:Boolean,
    var collectionFlag:Boolean,
    var commentNum: Int,
    val circleName: String?
){
    var articleType: Int? = 0
    // The first entry of the comma-separated cover list, or "" when there is none
    var firstCover: String? = ""
        get() {
            var result: List<String>? = null
            if (coverPic != null) {
                // Splitting never gives an empty list, so "a.jpg,b.jpg" yields "a.jpg" and ""
                // yields ""; result stays null only when coverPic is null.
                result = coverPic.split(",")
            }
            return if (result.isNullOrEmpty()) {
                ""
            } else result[0]

        }
}
