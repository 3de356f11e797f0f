/*
 * Base fragment that wires a title-bar back view, if the layout has one, to a handler that by
 * default finishes the host activity, and opens fragments inside a container activity. The Class
 * overloads pass the fragment's class name to the String overloads, which build the intent with
 * BaseActivity.newContainerIntent and start it, optionally for a result.
 */
package com.obvovex.core.app

import quateria.frame.ui_ktx.AMUIFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.obvovex.core.R

abstract class BaseFragment : AMUIFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<View?>(R.id.title_bar_back)?.let {
            it.setOnClickListener(::onTitleBarBackClick)
        }
        view?.findViewById<View>(R.id.title_bar_back)?.also {
            it.setOnClickListener { v -> onTitleBarBackClick(v) }
        }
    }

    /**
     * Override to change back behaviour; the default does nothing when the fragment has no
     * activity.
     */
    open fun onTitleBarBackClick(v: View) {
        activity?.finish()
    }

    fun startContainerActivity(fragmentClass: Class<out Fragment>, args: Bundle? = null) {
        startContainerActivity(fragmentClass.name, args)
    }

    fun startContainerActivityForResult(fragmentClass: Class<out Fragment>, requestCode: Int, args: Bundle? = null) {
        startContainerActivityForResult(fragmentClass.name, requestCode, args)
    }

    fun startContainerActivity(fragmentName: String, args: Bundle? = null) {
        startActivity(BaseActivity.newContainerIntent(requireContext(), fragmentName, args))
    }

    /**
     * requireContext throws if the fragment is not attached, so call these helpers only while
     * attached.
     */
    fun startContainerActivityForResult(fragmentName: String, requestCode: Int, args: Bundle? = null) {
        startActivityForResult(BaseActivity.newContainerIntent(requireContext(), fragmentName, args), requestCode)
    }

}
