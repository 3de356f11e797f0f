/*
 * Holds one conversation list entry for MessageAdapter; every field is nullable, including time.
 */
package com.obvovex.zaozi.ui.message.model

import java.util.Date

data class ConversationAModel(

        var icon: String?,

        var id: String?,

        var title: String?,

        var listType: String?,

        var msgSendId: String?,

        var newMsg: String?,

        var receiveId: String?,

        var time: Date?,

        var unreadMsgNum: Int?
)
