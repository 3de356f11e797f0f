/*
 * Holds one chat message; time is non-null, so the adapter compares timestamps directly.
 */
package com.obvovex.zaozi.ui.message.model

import java.util.Date

data class MessageAModel(

        var content: String?,

        var icon: String?,

        var id: String?,

        var isRead: String?,

        var time: Date
)
