/*
 * A centred alert dialog built with chained setters that only store values. onCreate later copies
 * those values into the views, so only settings made before the popup is created appear on screen.
 * The cancel and confirm taps notify OnClickListener and then dismiss the dialog. The width is
 * capped at three quarters of the display width.
 */
package com.obvovex.zaozi.widget.popup

import quateria.core.AndMe

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.obvovex.zaozi.R
import com.lxj.xpopup.core.CenterPopupView

class CommonAlertPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    /**
     * This field is public, so it can also be assigned directly as well as through the chained
     * setter.
     */
    var mListener: OnClickListener? = null
    private var title: String? = null
    private var content: String? = null
    private var cancel: String? = null
    private var confirm: String? = null
    private var cancelVisible: Boolean = true
    /**
     * -1 means the confirm colour is not overridden; it is checked in onCreate.
     */
    private var confirmColorRes: Int = -1
    /**
     * Applied as the gravity of the content text. It defaults to left alignment.
     */
    private var gravity: Int = Gravity.LEFT

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var viewLine: View

    override fun getImplLayoutId() = R.layout.common_alert_popup

    fun setOnClickListener(listener: OnClickListener?): CommonAlertPopup{
        mListener = listener
        return this
    }

    fun setTitleText(title: String?): CommonAlertPopup {
        this.title = title
        return this
    }

    fun setContentText(content: String?): CommonAlertPopup {
        this.content = content
        return this
    }

    fun setContentGravity(gravity: Int): CommonAlertPopup {
        this.gravity = gravity
        return this
    }

    fun setCancelText(cancel: String?): CommonAlertPopup {
        this.cancel = cancel
        return this
    }

    fun setCancelVisible(visible: Boolean): CommonAlertPopup {
        this.cancelVisible = visible
        return this
    }

    fun setConfirmText(confirm: String?): CommonAlertPopup {
        this.confirm = confirm
        return this
    }

    fun setConfirmTextColorRes(@ColorRes colorRes: Int): CommonAlertPopup {
        this.confirmColorRes = colorRes
        return this
    }

    /**
     * This is the only place the stored fields are read, so any setter called after it has no
     * visible effect.
     */
    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvTitle = findViewById(R.id.tv_title)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        viewLine = findViewById(R.id.line)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // A missing or empty title removes the view instead of showing a blank line; the same
        // applies to the content.
        if(!title.isNullOrEmpty()){
            tvTitle.text = title
        }else{
            tvTitle.visibility = View.GONE
        }
        if(!content.isNullOrEmpty()){
            tvContent.text = content
        }else{
            tvContent.visibility = View.GONE
        }
        // With no text set, the cancel and confirm buttons keep whatever text the layout gives
        // them.
        if(!cancel.isNullOrEmpty()){
            tvCancel.text = cancel
        }
        if(!confirm.isNullOrEmpty()){
            tvConfirm.text = confirm
        }
        // The stored value is a colour resource id, not a colour, so it is resolved here.
        if (confirmColorRes != -1) tvConfirm.setTextColor(resources.getColor(confirmColorRes))
        tvContent.gravity = gravity
        // The divider is shown or hidden together with the cancel button.
        viewLine.visibility = if(cancelVisible) View.VISIBLE else View.GONE
        tvCancel.visibility = if(cancelVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null listener still dismisses the dialog. Clicks from other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mListener?.onCancel()
                dismiss()
            }

            R.id.tv_confirm -> {
                mListener?.onConfirm()
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int {
        // For example, a width of 1080px gives 810px, using the context returned by
        // AndMe.getCtx().
        return (AndMe.getCtx().resources.displayMetrics.widthPixels * 0.75f).toInt()
    }


    interface OnClickListener{
        fun onConfirm()
        fun onCancel()
    }
}
