/*
 * Extends BaseViewHolder with an inflating constructor and binding helpers. Each helper looks its
 * view up with getViewOrNull and does nothing when the id is absent from the item layout.
 */
package com.obvovex.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.obvovex.core.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ZMViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Inflates with attachToRoot false, since the list attaches item views itself.
     */
    @JvmOverloads
    constructor(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?)
            : this(inflater.inflate(layoutId, parent, false))

    /**
     * Empty by default; subclasses override it to fill the holder from an item.
     */
    open fun <T> bindData(data: T) {
    }
}

fun BaseViewHolder.bindViewHolderTag(@IdRes viewId: Int) {
    // Stores the holder on the view under R.id.tag_vh so code holding only the view can reach its
    // holder.
    getViewOrNull<View>(viewId)?.setTag(R.id.tag_vh, this)
}

fun BaseViewHolder.bindText(@IdRes viewId: Int, text: CharSequence?) {
    getViewOrNull<TextView>(viewId)?.text = text
}

/**
 * The text is set before setup runs, so setup can adjust a view that already shows it.
 */
fun BaseViewHolder.bindText(@IdRes viewId: Int, text: CharSequence?, setup: TextView.() -> Unit) {
    getViewOrNull<TextView>(viewId)?.apply {
        this.text = text
        setup.invoke(this)
    }
}

fun BaseViewHolder.bindVisibleOrGone(@IdRes viewId: Int, visible: Boolean) {
    getViewOrNull<View>(viewId)?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike bindVisibleOrGone, hiding keeps the view's space in the layout.
 */
fun BaseViewHolder.bindVisibleOrNot(@IdRes viewId: Int, visible: Boolean) {
    getViewOrNull<View>(viewId)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
