/*
 * A full-screen popup that offers ways to start a new post. onCreate finds the motion layout,
 * wires the buttons to this listener (the main button dismisses directly) and resets the layout to
 * its start state. onClick dispatches by view id: it opens the publish screen with picked camera
 * media or with no media, then dismisses after a short delay. Any Throwable thrown inside onClick
 * is sorted by type into a toast, the app's token-invalid handler, silence, or an alert. The
 * nested animator drives open and close transitions on the same motion layout, which initAnimator
 * must look up before either animation runs.
 */
package com.obvovex.zaozi.ui.main

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.publish.PublishFactory
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.utils.openCamera
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class PostMenuPopup(val activity: Activity) :
    FullScreenPopupView(activity),
    View.OnClickListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: MotionLayout

    override fun onCreate() {
        super.onCreate()

        rootView = findViewById(R.id.motion_layout)
        findViewById<View>(R.id.menu_btn_main).setOnClickListener {
            dismiss()
        }
        // Puts the layout back at the start state of its current transition before any open
        // animation plays.
        rootView.transitionToStart()
        findViewById<View>(R.id.menu_btn_camera).setOnClickListener(this)
        findViewById<View>(R.id.menu_btn_pic).setOnClickListener(this)
        findViewById<View>(R.id.menu_btn_video).setOnClickListener(this)
        findViewById<View>(R.id.background_mask).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val context = context
        try {
            when (v.id) {
                // Publishing starts only from onResult; if the picker is cancelled, the popup
                // stays open.
                R.id.menu_btn_camera -> activity.openCamera(false, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(list: List<LocalMedia>?) {
                        //to publish with media
                        val content = PublishFactory.createNewTopicDraft(list)
                        PublishFragment.start(activity, content)
                        delayDismiss()
                    }

                    override fun onCancel() {}
                })
                R.id.menu_btn_main -> dismiss()
                R.id.menu_btn_pic -> {
                    //to publish without media
                    val content = PublishFactory.createNewTopicDraft(null)
                    PublishFragment.start(activity, content)
                    delayDismiss()
                }
                R.id.menu_btn_video -> Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show()
                R.id.background_mask -> dismiss()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // Checked in order: ToastException shows its friendly message, TokenException goes to
            // the application, IgnoreException is dropped, and anything else is shown as an alert.
            if (t is ToastException) {
                Toast.makeText(context, com.obvovex.core.Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
            } else if (t is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(t)
            } else if (t !is IgnoreException) {
                Core.alertException(context, t)
            }
        }
    }

    /**
     * Posts the dismiss to this view's queue 200 ms later, so the publish screen starts before the
     * popup closes.
     */
    private fun delayDismiss() {
        postDelayed({
            dismiss()
        }, 200)
    }

    /**
     * Same 250 ms as PostMenuPopupAnim.getDuration.
     */
    override fun getAnimationDuration(): Int = 250
    override fun getImplLayoutId(): Int {
        return R.layout.main_post_menu_layout
    }

    class PostMenuPopupAnim : PopupAnimator() {

        /**
         * Filled in by initAnimator from targetView; animateShow and animateDismiss depend on it.
         */
        private lateinit var motionLayout: MotionLayout

        override fun animateShow() {
            motionLayout.setTransition(R.id.open_trans)
            motionLayout.transitionToEnd()
        }

        override fun animateDismiss() {
            // Failures while switching to the close transition are printed and swallowed, so they
            // do not propagate out of animateDismiss.
            try {
                motionLayout.setTransition(R.id.close_trans)
                motionLayout.transitionToEnd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun initAnimator() {
            motionLayout = targetView.findViewById(R.id.motion_layout)
        }

        override fun getDuration(): Int = 250
    }
}
