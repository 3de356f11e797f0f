/*
 * Holds one row of the vertical category tab list and styles it by selection state. A selected row
 * gets the link colour, fake-bold text and the normal background. Any other row gets the caption
 * colour, regular weight and the dark background.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.obvovex.core.Core
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory

class TabVH(inflater: LayoutInflater, parent: ViewGroup?) :
    ZMViewHolder(inflater, R.layout.circle_vertical_tab_item, parent) {

    fun bindData(data: VCategory, isSelected: Boolean) {
        setText(R.id.tv_name, data.vname)
        getViewOrNull<TextView>(R.id.tv_name)?.apply {
            setTextColor(
                if (isSelected) {
                    Core.getLinkColor()
                } else {
                    Core.getCaptionTextColor()
                }
            )
        }
        // The flag is written on every bind, so a recycled holder loses its bold when it is
        // rebound as unselected.
        getView<TextView>(R.id.tv_name).paint.isFakeBoldText = isSelected
        itemView.setBackgroundColor(
            if (isSelected) {
                Core.getBackgroundColor()
            } else {
                Core.getBackgroundDarkColor()
            }
        )
    }
}
