/*
 * Binds Doctor rows with coloured tag chips, a keyword-highlighted name and an expandable
 * description. The setNewInstance and addData overloads store the keyword list before passing data
 * to the base adapter, so every row they cause to render uses the latest keywords. convert
 * rebuilds the tag row on each bind and writes the description's expand state back onto the item.
 * Attaching the adapter to a RecyclerView adds a 1dp vertical divider.
 */
package com.obvovex.zaozi.ui.hospital.adapter

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemDoctorListLayoutBinding
import com.obvovex.zaozi.ui.hospital.model.Doctor

class DoctorListAdapter :
    ZMAdapter<Doctor, ZMDataBindingHolder<ItemDoctorListLayoutBinding>>(R.layout.item_doctor_list_layout) {

    private var keywords: List<String>? = null

    override fun convert(
        holder: ZMDataBindingHolder<ItemDoctorListLayoutBinding>,
        item: Doctor
    ) {
        super.convert(holder, item)
        // Row views are reused, so tags from the previously bound doctor must be removed first or
        // they would pile up.
        holder.dataBinding?.flowLayout?.removeAllViews()
        if (!item.docType.isNullOrBlank()) {
            // docType holds comma-separated values, and each piece becomes one blue tag, e.g.
            // "A,B" gives two tags.
            item.docType!!.split(",").forEach {
                val tvTag = LayoutInflater.from(context)
                    .inflate(R.layout.tag_text_view, null) as TextView
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_text_blue))
                tvTag.setBackgroundResource(R.drawable.tag_text_blue)
                tvTag.text = it
                holder.dataBinding?.flowLayout?.addView(tvTag)
            }
        }
        if (!item.docLevel.isNullOrBlank()) {
            // docLevel pieces follow as green tags, after all the blue ones.
            item.docLevel!!.split(",").forEach {
                val tvTag = LayoutInflater.from(context)
                    .inflate(R.layout.tag_text_view, null) as TextView
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_text_green))
                tvTag.setBackgroundResource(R.drawable.tag_text_green)
                tvTag.text = it
                holder.dataBinding?.flowLayout?.addView(tvTag)
            }
        }
        holder.dataBinding?.tvTitle?.setKeyWordsText(item.name, keywords)
        holder.dataBinding?.tvContent?.setText(item.info, item.isExpanded, keywords)
        // Keeps the toggled state on the item, so the setText call above restores it when this
        // doctor is bound again after scrolling.
        holder.dataBinding?.tvContent?.setOnExpandStateChangeListener { view, isExpanded ->
            item.isExpanded = isExpanded
        }
        holder.dataBinding?.setData(item)
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * Keywords are set before the data so the rows drawn by this load are highlighted with them.
     */
    fun setNewInstance(list: MutableList<Doctor>?, keywords: List<String>?) {
        this.keywords = keywords
        super.setNewInstance(list)
    }

    fun addData(
        newData: Collection<Doctor>,
        keywords: List<String>?
    ) {
        this.keywords = keywords
        super.addData(newData)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Divider is 1dp high in color_divider, laid out vertically between rows.
        val divider = ItemDecorationLinearColor(
            dip(context, 1),
            ContextCompat.getColor(context!!, R.color.color_divider),
            LinearLayout.VERTICAL,
            false,
            false
        )
        recyclerView.addItemDecoration(divider)
    }

}
