package com.obvovex.core.widget

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Base adapter of the app's lists (BRVAH, with load-more). A layout id of 0 means the subclass
 * creates its holders in onCreateDefViewHolder. By default an item is bound with
 * [ZMViewHolder.bindData].
 */
abstract class ZMAdapter<T, VH : ZMViewHolder>(@LayoutRes layoutResId: Int, data: List<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, toMutableData(data)), LoadMoreModule {

    protected val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    override fun convert(holder: VH, item: T) {
        bindViewHolder(holder, item)
    }

    protected open fun bindViewHolder(holder: VH, data: T) {
        holder.bindData(data)
    }

    /**
     * Removes every item that matches [predicate].
     */
    fun remove(predicate: (T) -> Boolean) {
        for (i in data.indices.reversed()) if (predicate(data[i])) removeAt(i)
    }
}

/**
 * An ArrayList is used as it is (the adapter works on the caller's list); any other list is copied,
 * as a read-only or fixed-size list (listOf, emptyList) cannot grow or shrink.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> toMutableData(data: List<T>?): MutableList<T>? = (data as? ArrayList<T>) ?: data?.toMutableList()
