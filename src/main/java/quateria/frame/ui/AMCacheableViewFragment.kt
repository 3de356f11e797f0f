/*
 * Fragment base class that can keep its root view after the view is destroyed and return the same
 * instance on the next onCreateView. Subclasses supply onCreateContentView and initViews, which
 * createAndInitView runs together only when a new view is built. With caching on, initViews
 * therefore runs once per cached view, not on each recreation. isEnableViewCache chooses the mode.
 */
package quateria.frame.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class AMCacheableViewFragment : AMFragment() {
    protected var mRootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isEnableViewCache()) {
            if (mRootView == null) {
                mRootView = createAndInitView(inflater, container, savedInstanceState)
            } else {
                // A View can have only one parent, and adding it to another throws, so the cached
                // view is detached from its old container before it is returned.
                val parent = mRootView!!.parent
                if (parent is ViewGroup) {
                    parent.removeView(mRootView) // view已经cache过，清除其parent制造父子view关系断开的情形
                }
            }
        } else {
            mRootView = createAndInitView(inflater, container, savedInstanceState)
        }
        return mRootView
    }

    protected open fun createAndInitView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews always gets the freshly created view here.
        val view = onCreateContentView(inflater, container, savedInstanceState)
        initViews(view, savedInstanceState)
        return view
    }

    protected abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    protected abstract fun initViews(rootView: View, savedInstanceState: Bundle?)
    protected open fun isEnableViewCache(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isEnableViewCache()) {
            if (mRootView != null) {
                val parent = mRootView!!.parent
                if (parent is ViewGroup) {
                    // This is the same detach as in onCreateView; the view itself is kept for
                    // reuse.
                    parent
                } else {
                    null
                }?.removeView(mRootView) // view的cache还在，但是需要清除其parent
            }
        } else {
            mRootView = null //non-cache view不cache，每次都需要重新创建
        }
    }
}
