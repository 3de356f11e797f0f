/*
 * Base holder for draft list rows. It binds a TopicPreContent into a data-binding layout, passes 1
 * to ZMBindingViewHolder, and makes subclasses return the bound item.
 */
package com.obvovex.zaozi.ui.user.draft

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.obvovex.core.widget.ZMBindingViewHolder
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

abstract class BaseDraftViewHolder<VB : ViewDataBinding>(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup)
    : ZMBindingViewHolder<TopicPreContent, VB>(inflater, layoutId, parent, 1) {

    abstract fun getData(): TopicPreContent?
}
