/*
 * Renders one single-choice question as a title, an optional tag label and a group of choice rows.
 * bindData rebuilds the rows on every call and keeps the question in mData. Each row carries its
 * VQuestionChoice as its tag, and the shared click listener uses that tag and mData to move the
 * check mark and the isSelect flags so that one choice stays selected.
 */
package com.obvovex.zaozi.ui.evaluation.questions

import quateria.core.util.dip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obvovex.zaozi.R

class SingleChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Indicator edge in pixels, converted from 24 dp by dip.
     */
    private val indicatorSize = dip(24)
    /**
     * One id per view, given to the indicator of every row; lookups still work because
     * findViewById runs on a single row.
     */
    private val indicatorId = generateViewId()
    private val titleTv: TextView
    private val choiceTagTv: TextView
    private val choiceGroup: LinearLayout
    /**
     * Clears every row's check and flag, then checks the clicked one. The row at index i is
     * matched to choices[i], which holds because bindData adds rows in list order.
     */
    private val onChoiceClick = OnClickListener { v ->
        val choice = v.tag as? VQuestionChoice ?: return@OnClickListener
        // Clicking the selected choice does nothing, and a click before bindData is ignored
        // because mData is null.
        if (choice.isSelect) return@OnClickListener
        val question = mData ?: return@OnClickListener
        for ((index, item) in question.choices.withIndex()) {
            val indicator = choiceGroup.getChildAt(index)
                .findViewById<ImageView>(indicatorId)
            indicator?.setImageResource(android.R.drawable.checkbox_off_background)
            item.isSelect = false
        }
        val index = question.choices.indexOf(choice)
        if (index >= 0) {
            val indicator = choiceGroup.getChildAt(index)
                .findViewById<ImageView>(indicatorId)
            indicator?.setImageResource(android.R.drawable.checkbox_on_background)
            choice.isSelect = true
        }
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.eval_single_choice_question_content, this)
        titleTv = findViewById(R.id.tv_question_title)
        choiceTagTv = findViewById(R.id.tv_choice_tag)
        choiceGroup = findViewById(R.id.rg_choice_parent)
    }

    private var mData: VSingleChoiceQuestion? = null

    fun bindData(data: VSingleChoiceQuestion) {
        titleTv.text = data.stem
        val tag = data.choiceTag
        if (tag.isNullOrEmpty()) {
            choiceTagTv.visibility = View.GONE
        } else {
            choiceTagTv.visibility = View.VISIBLE
            choiceTagTv.text = data.choiceTag
        }
        choiceGroup.orientation = data.choiceOrientation
        // drop choices left over from a previously bound question
        choiceGroup.removeAllViews()
        for (item in data.choices) {
            choiceGroup.addView(createChoiceView(item))
        }
        mData = data
    }

    private fun createChoiceView(choice: VQuestionChoice): View {
        val parent = LinearLayout(context)
        val indicator = ImageView(parent.context)
        // A fresh ImageView has no layout params, so the wrap-content fallback is taken, and both
        // sides are then set to indicatorSize.
        val params = indicator.layoutParams ?: ViewGroup.LayoutParams(-2, -2)
        params.width = indicatorSize
        params.height = indicatorSize
        indicator.layoutParams = params
        if (choice.isSelect) {
            indicator.setImageResource(android.R.drawable.checkbox_on_background)
        } else {
            indicator.setImageResource(android.R.drawable.checkbox_off_background)
        }
        indicator.id = indicatorId
        parent.addView(indicator)

        val content = TextView(parent.context)
        content.text = choice.content
        parent.addView(content)

        parent.setOnClickListener(onChoiceClick)
        parent.tag = choice
        return parent
    }
}
