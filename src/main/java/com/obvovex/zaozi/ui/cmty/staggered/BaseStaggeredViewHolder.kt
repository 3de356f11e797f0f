/*
 * Base view holder for staggered feed cards bound to StaggeredData; it handles taps on the like
 * control, the avatar and the name. Subclasses supply the bound item through getData. A click
 * first resolves an AppCompatActivity and then dispatches on the view id. Exceptions thrown
 * synchronously become a toast, a token-invalid callback, silence or a generic alert, depending on
 * their type. A like is shown at once, and the request runs in a coroutine on the activity's
 * lifecycle scope.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import quateria.core.AndMe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMBindingViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

abstract class BaseStaggeredViewHolder<VB : ViewDataBinding>(
    inflater: LayoutInflater,
    @LayoutRes layoutId: Int,
    parent: ViewGroup
) : ZMBindingViewHolder<StaggeredData, VB>(inflater, layoutId, parent, 1),
    View.OnClickListener {

    /**
     * The layout must contain act_like, iv_avatar and tv_name; if any is missing, the cast throws
     * while the holder is being built.
     */
    init {
        (itemView.findViewById(R.id.act_like) as View).setOnClickListener(this)
        (itemView.findViewById(R.id.iv_avatar) as View).setOnClickListener(this)
        (itemView.findViewById(R.id.tv_name) as View).setOnClickListener(this)
    }
    

    override fun onClick(v: View) {
        // Captured outside the try so the catch branch can still show messages.
        val context = v.context
        try {
            // Falls back to the current activity on the stack when the view's context is not an
            // AppCompatActivity, and returns silently if neither is one.
            val cxt = v.context as? AppCompatActivity
                ?: (AndMe.getAmAppManager().getActivityStack().getCurrent() as? AppCompatActivity) ?: return
            when (v.id) {
                R.id.act_like -> switchLike(cxt)
                R.id.iv_avatar,
                R.id.tv_name -> goUserDetail(cxt)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // A failed like request does not arrive here, because it is caught inside its
            // coroutine.
            when (ex) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(ex), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(ex)
                }
                is IgnoreException -> {

                }
                else -> {
                    Core.alertException(context, ex)
                }
            }
        }
    }


    /**
     * Does nothing when no item is bound or its uid is null or empty.
     */
    private fun goUserDetail(activity: AppCompatActivity) {
        val uid = getData()?.nrHDUid
        if (uid.isNullOrEmpty()) return
        UserProfileFragment.start(activity, uid)
    }

    private fun switchLike(activity: AppCompatActivity) {
        getData()?.apply {
            // The UI updates before the request. If the request fails, a toast is shown, and
            // the flag and the icon are set back.
            nrIsLike = !nrIsLike
            // Kept so that a failure restores the inverse of the requested state, not whatever
            // nrIsLike holds by then.
            val target = nrIsLike
            val likeText = nrLikeText
            getViewOrNull<TextView>(R.id.tv_like)?.apply {
                text = likeText
            }
            (getView<ImageView>(R.id.iv_like)).setImageResource(if (nrIsLike) R.drawable.ic_sq_heart_focus else R.drawable.ic_sq_heart)
            activity.lifecycleScope.launch {
                try {
                    // A null id is sent as an empty string.
                    CircleApi.setTopicLikeAsync(id ?: "", target)
                } catch (ex: Exception) {
                    nrIsLike = !target
                    // The holder may have been rebound to another item before the failure; the
                    // item's flag is always restored, but the views are reset only while they
                    // still show that item.
                    if (getData() === this@apply) {
                        getViewOrNull<TextView>(R.id.tv_like)?.text = nrLikeText
                        getView<ImageView>(R.id.iv_like).setImageResource(if (nrIsLike) R.drawable.ic_sq_heart_focus else R.drawable.ic_sq_heart)
                    }
                    Toast.makeText(
                        activity,
                        Core.getFriendlyMsg(ex),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * May return null when nothing is bound, and every click path then does nothing.
     */
    abstract fun getData(): StaggeredData?
}
