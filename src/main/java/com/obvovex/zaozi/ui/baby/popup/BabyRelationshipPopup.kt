/*
 * Lists relationship options in a full-screen popup, and the row whose id matches roleId shows a
 * tick. Tapping a row moves the tick and remembers that item. The title bar's right button
 * confirms the choice through onSelected and closes the popup. For any type other than PARENT, a
 * footer row opens a text editor for a custom relationship, and its confirm calls onCustom and
 * closes this popup. selectedData starts null, so confirming before any row is tapped does
 * nothing, even when roleId has already ticked a row.
 */
package com.obvovex.zaozi.ui.baby.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.utils.showFullEditPopup
import com.obvovex.zaozi.widget.TitleBarView
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class BabyRelationshipPopup(context: Context, data: List<IdentityAModel>, private val type: Relationship, private val roleId: String): FullScreenPopupView(context) {


    private var mData: List<IdentityAModel> = data
    private lateinit var mTitleBarView: TitleBarView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: RelationshipAdapter
    /**
     * Stays null until a row is tapped. The right-button handler checks it before using the
     * not-null assertion.
     */
    private var selectedData: IdentityAModel? = null
    internal var listener: OnSelectListener? = null

    /**
     * Returns this so the call can be chained onto the constructor. The callbacks read listener
     * only when the user acts, so it can be set any time before that.
     */
    fun setOnSelectListener(listener: OnSelectListener): BabyRelationshipPopup{
        this.listener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        mTitleBarView = findViewById(R.id.title_bar_view)
        mRecyclerView = findViewById(R.id.recycler_view)
        mTitleBarView.setBackClickListener {
            dismiss()
        }

        mTitleBarView.setRightListener {
            if(selectedData != null) {
                listener?.onSelected(selectedData!!)
                dismiss()
            }
        }

        mAdapter = RelationshipAdapter(roleId)
        mAdapter.setNewInstance(mData.toMutableList())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setRelationshipSelected(mData[position].id ?: "")
            selectedData = mData[position]
        }
        // The footer is added after the list items, so it does not shift item positions.
        if(type != Relationship.PARENT) {
            // It reuses the item row layout with no parent, so the footer looks like the other
            // rows.
            val footerView = LayoutInflater.from(context).inflate(R.layout.item_relationship_layout, null)
            val tvRelationship: TextView = footerView.findViewById(R.id.tv_relationship)
            tvRelationship.text = context.getString(R.string.custom_kinsfolk_relationship)
            footerView.setOnClickListener {
                showFullEditPopup(context, context.getString(R.string.custom_kinsfolk_relationship),
                    listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                        // Inside this object, listener and dismiss belong to the relationship
                        // popup. Confirming therefore sends the custom text and closes this popup,
                        // and true goes back to the edit popup.
                        override fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean {
                            listener?.onCustom(content)
                            dismiss()
                            return true
                        }
                        // Closes only the editor, which leaves the relationship list open.
                        override fun onBackClick(popup: CommonFullEditPopup) {
                            popup.dismiss()
                        }
                    })
            }
            mAdapter.addFooterView(footerView)
        }

        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.baby_relationship_popup
    }

    interface OnSelectListener {
        fun onCustom(relationship: String)
        fun onSelected(data: IdentityAModel)
    }

    enum class Relationship {
        PARENT, OTHER
    }

    /**
     * roleId holds the id of the item that shows the tick, so at most the rows with that id are
     * ticked.
     */
    class RelationshipAdapter(private var roleId: String) : BaseQuickAdapter<IdentityAModel, BaseViewHolder>(R.layout.item_relationship_layout) {

        /**
         * Every row's tick depends on this one id, so the whole list is redrawn, not just the
         * tapped row.
         */
        fun setRelationshipSelected(roleId: String) {
            this.roleId = roleId
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: IdentityAModel) {
            holder.setText(R.id.tv_relationship, item.roleName)
            // Hides the tick on any row whose id differs from roleId. For example, with roleId
            // "2", only an item whose id is "2" keeps its tick.
            holder.setGone(R.id.img_tick, item.id != roleId)
        }
    }

}
