/*
 * A fragment that only inflates the evaluation_index_ui layout; it binds no views and holds no
 * state.
 */
package com.obvovex.zaozi.ui.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R

class IndexUI: BaseFragment() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.evaluation_index_ui, container, false)
    }

    /**
     * This is left empty, so the layout is shown exactly as inflated.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }
}
