/*
 * Shows a section heading. The bound item must be a FollowedIndexDataDelegate whose payload is a
 * String or null, and that payload becomes the title text.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R

class SectionTitleVH(inflater: LayoutInflater, parent: ViewGroup?)
    : ZMViewHolder(inflater, R.layout.app_section_indicator_title, parent) {

    override fun <T> bindData(data: T) {
        // The cast throws if the item is not a delegate or its payload is not a String. A null
        // payload clears the title.
        val real = (data as FollowedIndexDataDelegate<*>).real as String?

        // tv_section_title
        getViewOrNull<TextView>(R.id.tv_section_title)?.let {
            it.text = real
        }
    }
}
