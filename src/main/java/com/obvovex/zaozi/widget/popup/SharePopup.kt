/*
 * Shows a bottom sheet with two share choices and a cancel button, all wired to one click handler.
 * A share choice is passed to the listener as the matching WeChat platform constant, and every
 * click then closes the sheet.
 */
package com.obvovex.zaozi.widget.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obvovex.zaozi.R
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.bean.SHARE_MEDIA

class SharePopup(context: Context) : BottomPopupView(context), View.OnClickListener {

    private lateinit var mBtnShareWeChat: TextView
    private lateinit var mBtnShareCircle: TextView
    private lateinit var mBtnCancel:TextView

    private var listener: OnShareItemClickListener? = null

    fun setOnShareItemClickListener(listener: OnShareItemClickListener): SharePopup {
        this.listener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        mBtnShareWeChat = findViewById(R.id.tv_share_wechat)
        mBtnShareCircle = findViewById(R.id.tv_share_circle)
        mBtnCancel = findViewById(R.id.tv_cancel)

        mBtnShareWeChat.setOnClickListener(this)
        mBtnShareCircle.setOnClickListener(this)
        mBtnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Cancel matches neither branch, so it reaches no listener.
        when(v?.id) {
            R.id.tv_share_wechat -> listener?.onItemClick(SHARE_MEDIA.WEIXIN)
            R.id.tv_share_circle -> listener?.onItemClick(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        // Dismissal runs after the listener for every click, so the listener is invoked while the
        // popup is still showing.
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.share_popup

    fun interface OnShareItemClickListener {
        fun onItemClick(platform: SHARE_MEDIA)
    }

}
