package com.obvovex.zaozi.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.obvovex.zaozi.ui.message.model.MsgUnReadNumAModel

object UnreadCntManager {
    val unreadData = MutableLiveData<MsgUnReadNumAModel>()
    /**
     * A null model gives 0. The source is only observed while this LiveData has active observers.
     */
    val followedUnreadCnt: MutableLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(unreadData) {
            this.value = it?.newFollowedMsgCnt ?: 0
        }
    }
}
