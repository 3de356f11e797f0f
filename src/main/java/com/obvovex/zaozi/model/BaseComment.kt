/*
 * Models one comment with its like state and the users it mentions. setLaudAndAutoCalNumber keeps
 * laudNum in step with laud, and getMentions builds VMention entries from remindUserId and
 * remindUserName on demand, caching them in a LocalField-marked field.
 */
package com.obvovex.zaozi.model

import androidx.annotation.Keep
import com.obvovex.core.LocalField
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.model.VMention
import java.util.Date
import kotlin.math.max

@Keep
open class BaseComment(
    val authorFlag: Boolean,
    val authorId: String,
    val content: String,
    val contentId: String,
    val createTime: Date?,
    val createUser: String,
    val id: String,
    var laud: Boolean,
    var laudNum: Int,
    val remindUserId: String?,
    val remindUserName: String?,
    val reviewUserIcon: String?,
    val reviewUserName: String?,
    val updateTime: Date?,
    val updateUser: String?
) {


    fun setLaudAndAutoCalNumber(laud: Boolean) {
        this.laud = laud
        if (laud) {
            this.laudNum++
        } else {
            // Clamped at 0, so unliking with laudNum 0 leaves 0 instead of -1.
            this.laudNum = max(0, this.laudNum - 1)
        }
    }

    @LocalField
    private var metions: List<VMention>? = null

    // Parses the mentions lazily from the remind user ids and names
    fun getMentions(): List<VMention>? {
        if (remindUserId != null && remindUserId.isNotEmpty()) {
            // An empty cached list is parsed again on each call; with no remindUserId, the cache,
            // initially null, is returned as is.
            if (metions == null || metions!!.isEmpty()) {
                this.metions = Mention.parseMentions(this.remindUserId, this.remindUserName)
            }
        }
        return this.metions
    }
}
