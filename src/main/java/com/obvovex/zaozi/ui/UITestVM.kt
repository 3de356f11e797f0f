/*
 * Click handlers for a test screen: each takes the clicked View and uses its context either to
 * open a fragment class inside AMContainerActivity or to show a popup.
 */
package com.obvovex.zaozi.ui

import quateria.frame.ui.AMContainerActivity
import android.app.Application
import android.view.View
import com.obvovex.core.app.BaseViewModel
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.cmty.tag.CmtyTagDialogFragment
import com.obvovex.zaozi.ui.evaluation.EvalResultFragment
import com.obvovex.zaozi.ui.evaluation.questions.SingleChoiceQuestionFragment
import com.lxj.xpopup.XPopup

class UITestVM(application: Application) : BaseViewModel(application) {

    /**
     * Builds the intent from the view's context and the fragment class, then starts it through
     * BaseViewModel.startActivity.
     */
    fun onEvalResultClick(v: View) {
        val context = v.context
        startActivity(
            AMContainerActivity.newIntent(
                context, EvalResultFragment::class.java
            )
        )
    }

    fun onCircleSquareClick(v: View) {

    }

    fun onCircleTopicClick(v: View) {

    }

    fun onCircleArticleClick(v: View) {

    }

    fun onCircleArticleListClick(v: View) {

    }

    /**
     * Same pattern as onEvalResultClick, with SingleChoiceQuestionFragment.
     */
    fun onEvalQuestionClick(v: View) {
        val context = v.context
        startActivity(
            AMContainerActivity.newIntent(
                context, SingleChoiceQuestionFragment::class.java
            )
        )
    }

    /**
     * Same pattern, with CmtyHomePageFragment.
     */
    fun onCmtyHomeClick(v: View) {
        val context = v.context
        startActivity(
            AMContainerActivity.newIntent(
                context, CmtyHomePageFragment::class.java
            )
        )

    }

    fun onCmtyTagClick(v: View) {
        // Shows CmtyTagDialogFragment as an XPopup custom view on the same context instead of
        // starting an activity.
        XPopup.Builder(v.context).asCustom(CmtyTagDialogFragment(v.context)).show()
    }
}
