/*
 * Centered popup that plays a frame animation on a letter image and forwards taps to an optional
 * listener. onCreate looks up the two image views and attaches their click handlers. onShow starts
 * the letter's background animation. The popup may be as wide as the full screen.
 */
package com.obvovex.zaozi.widget.popup

import quateria.core.AndMe

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView

import com.obvovex.zaozi.R
import com.lxj.xpopup.core.CenterPopupView

class LetterAnimPopup(context: Context) : CenterPopupView(context) {
    private lateinit var imgLetter: ImageView
    private lateinit var imgCancel: ImageView
    private var listener: OnLetterClickListener? = null

    fun setOnLetterClickListener(listener: OnLetterClickListener): LetterAnimPopup {
        this.listener = listener
        return this
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.letter_anim_popup
    }

    protected override fun onCreate() {
        super.onCreate()
        imgLetter = findViewById<ImageView>(R.id.img_letter)
        imgCancel = findViewById<ImageView>(R.id.img_cancel)
        imgLetter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping the letter does not dismiss the popup. Closing it is left to the
                // listener, which receives the popup itself.
                if (listener != null) {
                    listener!!.onClick(this@LetterAnimPopup)
                }
            }
        })
        imgCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The popup is dismissed before onCancel is called, and it is dismissed even when
                // no listener is set.
                dismiss()
                if (listener != null) {
                    listener!!.onCancel()
                }
            }
        })
    }

    protected override fun onShow() {
        super.onShow()
        (imgLetter.getBackground() as AnimationDrawable).start()
    }

    protected override fun getMaxWidth(): Int {
        // Uses the display width in pixels so the centered popup can span the whole screen width.
        return AndMe.getCtx().getResources().getDisplayMetrics().widthPixels
    }

    interface OnLetterClickListener {
        fun onClick(popup: LetterAnimPopup)

        fun onCancel()
    }
}
