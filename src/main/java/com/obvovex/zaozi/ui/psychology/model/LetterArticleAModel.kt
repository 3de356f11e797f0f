/*
 * Carries one article's author, text and audit fields, and firstCover works out a single cover
 * image from the comma-separated coverPic list each time it is read, so it always follows the
 * current coverPic.
 */
package com.obvovex.zaozi.ui.psychology.model

data class LetterArticleAModel(
    var author: String?,
    var authorIcon: String?,
    var authorName: String?,
    var circleId: String?,
    var content: String?,
    var createTime: String?,
    var createUser: String?,
    var id: String?,
    var identity: Boolean?,
    var isTop: Int?,
    var subtitle: String?,
    var title: String?,
    var updateTime: String?,
    var updateUser: String?,
    var coverPic: String?
){

    // First entry of the comma-separated cover list, or "" when there is none
    var firstCover : String? = ""
        get() {
            // The local copy gives one stable read of the mutable property, which the split then
            // works on.
            val coverPic = coverPic
            val split = coverPic?.split(",")
            // For example, "a.jpg,b.jpg" gives "a.jpg" and null gives ""; an empty coverPic splits
            // to the one-item list [""] and also gives "".
            return if (!split.isNullOrEmpty()){
                split.get(0)
            } else{
                ""
            }
        }
}
