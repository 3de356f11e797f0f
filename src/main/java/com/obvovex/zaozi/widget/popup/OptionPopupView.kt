package com.obvovex.zaozi.widget.popup

import quateria.core.util.dip

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * A drop-down list of text options under its anchor view: tapping one reports its index and text
 * and closes the popup.
 */
class OptionPopupView(context: Context, private val options: List<String>) :
    PartShadowPopupView(context) {

    private var listener: OnItemSelectedListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectedListener): OptionPopupView {
        this.listener = listener
        return this
    }

    interface OnItemSelectedListener {
        fun onSelected(index: Int, content: String)
    }

    override fun onCreate() {
        super.onCreate()
        val content = contentView as ViewGroup
        content.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        content.setBackgroundColor(Color.WHITE)

        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        options.forEachIndexed { index, option ->
            list.addView(TextView(context).apply {
                text = option
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                setPadding(dip(16), dip(12), dip(16), dip(12))
                setOnClickListener {
                    listener?.onSelected(index, option)
                    dismiss()
                }
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        content.addView(ScrollView(context).apply { addView(list) })
    }
}
