/*
 * Binds each role group with a fold-out list of its letters. The group's isExpanded flag sets the
 * ExpandableLayout and the arrow icon, and a nested RecyclerView with a new LetterChildAdapter
 * shows the letters. Tapping a letter marks it read locally, redraws that row, and opens
 * LetterDetailFragment in a container activity with the letter id.
 */
package com.obvovex.zaozi.ui.psychology.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.psychology.LetterDetailFragment
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.obvovex.zaozi.widget.ExpandableLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Letter groups (one per role), each folding out its letters; a letter opens its detail page.
 */
class LetterAdapter : BaseQuickAdapter<LetterAModel, BaseViewHolder>(R.layout.item_letter_group) {

    override fun convert(holder: BaseViewHolder, item: LetterAModel) {
        holder.setText(R.id.tv_role_name, item.roleName)

        val imgExpanded = holder.getView<ImageView>(R.id.img_expanded)
        val expandable = holder.getView<ExpandableLayout>(R.id.expandable_layout)
        // Holders are reused, so the listener and state always come from the bound group.
        expandable.setOnStateChangeListener(null)
        expandable.isExpanded = item.isExpanded
        imgExpanded.setImageResource(if (item.isExpanded) R.drawable.xiala_up else R.drawable.xiala_down)
        expandable.setOnStateChangeListener(LetterExpandListener(item, imgExpanded))
        // A header tap toggles the layout, and the state change reaches the LetterExpandListener
        // of this group.
        holder.getView<android.view.View>(R.id.g_header).setOnClickListener { expandable.toggle() }

        val rv = holder.getView<RecyclerView>(R.id.rv_letters)
        // A reused holder keeps its layout manager, so one is created only the first time.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
        }
        // Each bind makes a new child adapter, so the click listener always refers to this group's
        // letters.
        val childAdapter = LetterChildAdapter()
        childAdapter.setList(item.letterList)
        childAdapter.setOnItemClickListener { _, v, position ->
            val letter = childAdapter.getItem(position)
            // The server marks the letter read when its detail is fetched.
            letter.isRead = 1
            // Only the tapped row is redrawn, now showing as read.
            childAdapter.notifyItemChanged(position)
            v.context.startActivity(
                BaseActivity.newContainerBuilder(v.context, LetterDetailFragment::class.java)
                    .setFragmentArgument(android.os.Bundle().apply { putString("extra_data", letter.id) })
                    .setTransparentBar()
                    .build()
            )
        }
        // Set after the list and listener are in place.
        rv.adapter = childAdapter
    }
}
