/*
 * Fragment base that inflates app_recycler_fragment, looks up its RecyclerView with id recycler,
 * keeps it, and hands it to the subclass's initRecycler for setup.
 */
package com.obvovex.core.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.R

abstract class BaseRecyclerFragment : BaseFragment() {

    /**
     * lateinit, so reading it before initViews runs throws.
     */
    private lateinit var mRecycler: RecyclerView

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mRecycler = view.findViewById(R.id.recycler)
        initRecycler(mRecycler)
    }

    abstract fun initRecycler(recycler: RecyclerView)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.app_recycler_fragment, container, false)
    }

}
