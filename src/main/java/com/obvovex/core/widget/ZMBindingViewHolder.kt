/*
 * Ties a view holder to a data binding so that binding an item sets one layout variable, BR.data
 * unless another id is given. A holder can come from an existing binding, from a layout inflated
 * through DataBindingUtil, or from a view that already has a binding.
 */
package com.obvovex.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obvovex.core.BR

/**
 * ZMViewHolder with [DataBinding]
 */
abstract class ZMBindingViewHolder<D, VDB : ViewDataBinding>
    constructor(val mBinding: VDB, val variableId: Int) : ZMViewHolder(mBinding.root) {

    /**
     * Inflates with attachToRoot false so the list, not the parent, attaches the root view.
     */
    @JvmOverloads
    constructor(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?, variableId: Int = BR.data)
            : this(
        DataBindingUtil.inflate<VDB>(inflater, layoutId, parent, false),
        variableId
    )

    /**
     * The view must already have a binding; if getBinding returns null, the !! throws.
     */
    @JvmOverloads
    constructor(itemView: View, variableId: Int = BR.data)
            : this(
        DataBindingUtil.getBinding<VDB>(itemView)!!,
        variableId
    )

    open fun bindValue(data: D) {
        mBinding.setVariable(variableId, data)
    }
}
