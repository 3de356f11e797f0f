/*
 * Shows POI search results as address rows and puts a check image on each row whose id equals the
 * selected id.
 */
package com.obvovex.zaozi.ui.search.address

import android.view.View

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemAddressLayoutBinding

class AddressAdapter : ZMAdapter<PoiAddress.Poi, ZMDataBindingHolder<ItemAddressLayoutBinding>>(R.layout.item_address_layout) {

    private var id: String? = null
    /**
     * Redraws every row; passing null clears the mark, because `convert` needs a non-null id to
     * match.
     */
    fun setSelectedId(id: String?) {
        this.id = id
        notifyDataSetChanged()
    }

    override fun convert(holder: ZMDataBindingHolder<ItemAddressLayoutBinding>, item: PoiAddress.Poi) {
        super.convert(holder, item)
        // `address` is typed `Any?`, so only String values are shown; null or any other type hides
        // the text, while "" stays visible but empty.
        holder.dataBinding?.tvAddress?.text = if (item.address is String) item.address.toString() else ""
        holder.dataBinding?.tvAddress?.visibility = if (item.address is String) View.VISIBLE else View.GONE
        // INVISIBLE keeps the image's space, so marked and unmarked rows line up.
        holder.dataBinding?.imgSelected?.visibility = if (id != null && id == item.id) View.VISIBLE else View.INVISIBLE
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
