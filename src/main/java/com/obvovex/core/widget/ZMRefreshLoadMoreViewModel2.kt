/*
 * Adds typed result streams for refreshed and appended pages. Subclasses post lists to the mutable
 * backing fields, and observers read them through refreshResultEvent and loadMoreResultEvent,
 * typed as read-only LiveData.
 */
package com.obvovex.core.widget

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 使用泛型对一些操作做进一步的封装
 */
open class ZMRefreshLoadMoreViewModel2<T>(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    var _onRefreshResultEvent = MutableLiveData<List<T>>()
        protected set
    val refreshResultEvent : LiveData<List<T>> get() = _onRefreshResultEvent

    var _onLoadMoreResultEvent = MutableLiveData<List<T>>()
        protected set
    val loadMoreResultEvent : LiveData<List<T>> get() = _onLoadMoreResultEvent



}
