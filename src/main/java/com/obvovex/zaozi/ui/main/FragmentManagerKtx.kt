package com.obvovex.zaozi.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * display fragment by show/hide, adding it when not yet added
 */
fun showFragment(
    ctx: Context,
    fragmentManager: FragmentManager,
    containerId: Int,
    fragmentName: String,
    fragmentCreator: () -> Fragment = {
        fragmentManager.fragmentFactory.instantiate(
            ctx.classLoader,
            fragmentName
        )
    }
) {
    // A single transaction shows the target and hides all the others, so the switch commits as one
    // step.
    val transaction = fragmentManager.beginTransaction()
    var tagFragment = fragmentManager.findFragmentByTag(fragmentName)
    if (tagFragment != null && tagFragment.isAdded) {
        // A resumed fragment is already the visible one, so only a hidden, non-resumed one needs
        // show().
        if (tagFragment.isResumed) {
            //do nothing
        } else {
            // show and set state
            transaction.show(tagFragment)
        }
    } else {
        // The creator runs only when no added fragment carries this tag.
        val newFragment = fragmentCreator.invoke()
        transaction.add(containerId, newFragment, fragmentName)
        tagFragment = newFragment
    }

    // set selected fragment state: resume
    transaction.setMaxLifecycle(tagFragment, Lifecycle.State.RESUMED)
    //hide and set other fragment max lifecycle to started
    fragmentManager.fragments.forEach {
        // Works as a filter only when the tag equals the fragment's class name, as the default
        // creator assumes.
        if (it.javaClass.name != fragmentName) {
            transaction.hide(it)
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }
    transaction.commitNow()
}
