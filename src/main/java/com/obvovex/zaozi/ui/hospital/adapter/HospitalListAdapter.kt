/*
 * Binds Hospital rows and takes part in paged loading through LoadMoreModule. Each row gets up to
 * two tags, agency level in blue and then agency nature in green, plus a distance label and a name
 * and description highlighted with the stored keywords. The setNewInstance and addData overloads
 * set the keyword list before handing data to the base adapter, so a later addData also changes
 * the highlighting of any older rows redrawn afterwards.
 */
package com.obvovex.zaozi.ui.hospital.adapter

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemHospitalListLayoutBinding
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HospitalListAdapter :
    BaseQuickAdapter<Hospital, BaseDataBindingHolder<ItemHospitalListLayoutBinding>>(R.layout.item_hospital_list_layout),
    LoadMoreModule {

    private var keywords: List<String>? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemHospitalListLayoutBinding>,
        item: Hospital
    ) {
        // Reused row views still hold the previous hospital's tags, so they are cleared before
        // adding new ones.
        holder.dataBinding?.flowLayout?.removeAllViews()
        // Each field yields at most one tag; unlike the doctor list, the text is not split on
        // commas.
        if (!item.agencyLevel.isNullOrBlank()) {
            val tvTag =
                LayoutInflater.from(context).inflate(R.layout.tag_text_view, null) as TextView
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_text_blue))
            tvTag.setBackgroundResource(R.drawable.tag_text_blue)
            tvTag.text = item.agencyLevel
            holder.dataBinding?.flowLayout?.addView(tvTag)
        }
        if (!item.agencyNature.isNullOrBlank()) {
            val tvTag =
                LayoutInflater.from(context).inflate(R.layout.tag_text_view, null) as TextView
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_text_green))
            tvTag.setBackgroundResource(R.drawable.tag_text_green)
            tvTag.text = item.agencyNature
            holder.dataBinding?.flowLayout?.addView(tvTag)
        }
        // One decimal place, e.g. 3.46 shows as "3.5km"; format uses the default locale, so the
        // decimal separator may be a comma.
        holder.dataBinding?.tvDistance?.text = "%.1fkm".format(item.distance)
        holder.dataBinding?.tvTitle?.setKeyWordsText(item.name, keywords)
        holder.dataBinding?.tvContent?.setKeyWordsText(item.desc, keywords)
        holder.dataBinding?.setData(item)
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * Keywords are stored before the list so the first render already highlights matches.
     */
    fun setNewInstance(list: MutableList<Hospital>?, keywords: List<String>?) {
        this.keywords = keywords
        super.setNewInstance(list)
    }

    fun addData(
        newData: Collection<Hospital>,
        keywords: List<String>?
    ) {
        this.keywords = keywords
        super.addData(newData)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Adds a 1dp vertical divider in color_divider, sized from the RecyclerView's own context.
        val divider = ItemDecorationLinearColor(
            dip(recyclerView.context, 1),
            ContextCompat.getColor(context!!, R.color.color_divider),
            LinearLayout.VERTICAL,
            false,
            false
        )
        recyclerView.addItemDecoration(divider)
    }

}
