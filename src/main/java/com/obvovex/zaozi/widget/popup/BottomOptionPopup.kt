/*
 * A bottom sheet that lists BottomOptionMenu entries in a RecyclerView, with an optional title
 * header and a cancel button. The constructor stores the options and builds the adapter. onCreate
 * then binds the views, adds the header if there is a title, and wires the clicks. Tapping an
 * option passes its position to OnItemClickListener and dismisses the sheet; cancel only
 * dismisses.
 */
package com.obvovex.zaozi.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView

/**
 * @description:底部选中弹窗
 */
class BottomOptionPopup : BottomPopupView, View.OnClickListener {

    private val mOptions: List<BottomOptionMenu>
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnCancel: TextView
    private var mAdapter: OptionAdapter
    private val title: String?
    private val mListener: OnItemClickListener

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_option_popup
    }

    constructor(context: Context, title: String?, options: List<BottomOptionMenu>, listener: OnItemClickListener) : super(context) {
        this.title = title
        mOptions = options
        mListener = listener
        // The adapter is built here so that it already exists when onCreate adds the header and
        // the click listener.
        mAdapter =  OptionAdapter(mOptions)
    }


    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_view)
        btnCancel = findViewById(R.id.btn_cancel)
        btnCancel.setOnClickListener(this)

        // The header row is inflated only for a non-null, non-empty title.
        if (!title.isNullOrEmpty()) {
            val headerView = LayoutInflater.from(context)
                .inflate(R.layout.header_bottom_option_layout, null)
            val tvTitle = headerView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            mAdapter.addHeaderView(headerView)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mListener.onItemClick(position)
            // The sheet is dismissed after the listener returns, so the callback runs while the
            // popup is still showing.
            dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
    }

    /**
     * Only btnCancel is registered with this listener, so every click that arrives here closes the
     * sheet.
     */
    override fun onClick(v: View) {
        dismiss()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The list is copied into a mutable list, which the adapter is given as its data.
     */
    inner class OptionAdapter(dataList: List<BottomOptionMenu>?) :
        BaseQuickAdapter<BottomOptionMenu, BaseViewHolder>(
            R.layout.item_bottom_option_layout,
            dataList?.toMutableList()
        ) {

        override fun convert(helper: BaseViewHolder, item: BottomOptionMenu) {
            // The divider is hidden only on the row at adapter position 0, the topmost row.
            if (helper.adapterPosition == 0) {
                helper.setGone(R.id.line, true)
            } else {
                helper.setGone(R.id.line, false)
            }
            // An entry whose label equals the localized delete string always gets the warning
            // colour, and its own color field is ignored.
            if (item.name == context.getString(R.string.delete)) {
                helper.getViewOrNull<TextView>(R.id.tv_option)?.let {
                    it.text = item.name
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.bottom_option_text_warning_color))
                }
            } else {
                helper.getViewOrNull<TextView>(R.id.tv_option)?.let {
                    it.text = item.name
                    it.setTextColor(item.color)
                }
            }

        }

    }
}
