/*
 * Shows a vertical list of single-choice questions: the recycler gets a linear layout manager and
 * a lazily built adapter, which is filled with the list from Mock.createChoiceQuetionMocks once
 * the views are set up. Each holder owns one SingleChoiceQuestionView that is rebound to a new
 * question on every bind.
 */
package com.obvovex.zaozi.ui.evaluation.questions

import quateria.core.widget.recycler.QuickRecycleAdapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseRecyclerFragment
import com.obvovex.zaozi.ui.Mock

class SingleChoiceQuestionFragment : BaseRecyclerFragment() {

    override fun initRecycler(recycler: RecyclerView) {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = mAdapter
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mAdapter.replaceAll(Mock.createChoiceQuetionMocks())
    }

    /**
     * Built on first access from either init method, so the fragment must be attached for
     * requireContext; both methods share this one instance.
     */
    private val mAdapter: QuickRecycleAdapter<VSingleChoiceQuestion, MyVH> by lazy {
        object : QuickRecycleAdapter<VSingleChoiceQuestion, MyVH>(requireContext()) {

            override fun onBindViewHolder(holder: MyVH, position: Int) {
                val item = getItem(position)
                holder.view.bindData(item)
            }

            override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): MyVH {
                return MyVH(mCtx)
            }
        }
    }

    /**
     * The secondary constructor creates a new question view for each holder.
     */
    private class MyVH(val view: SingleChoiceQuestionView) : RecyclerView.ViewHolder(view) {
        constructor(ctx: Context) : this(SingleChoiceQuestionView(ctx))
    }
}
