/*
 * Chooses a view type for each item and builds holders from a view the subclass creates for that
 * type. It passes layout id 0 to ZMAdapter because views come from createViewByItemViewType.
 */
package com.obvovex.core.widget

import android.view.View
import android.view.ViewGroup

@Deprecated("")
abstract class ZMMultiTypeAdapter<T, VH : ZMViewHolder>(data: MutableList<T>? = null)
    : ZMAdapter<T, VH>(0, data) {

    protected abstract fun getItemViewType(data: T): Int

    protected override fun getDefItemViewType(position: Int): Int {
        return this.getItemViewType(data[position])
    }

    protected abstract fun createViewByItemViewType(parent: ViewGroup, viewType: Int): View

    @Suppress("UNCHECKED_CAST")
    protected override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The holder from createBaseViewHolder is cast unchecked to VH.
        return createBaseViewHolder(createViewByItemViewType(parent, viewType)) as VH
    }
}
