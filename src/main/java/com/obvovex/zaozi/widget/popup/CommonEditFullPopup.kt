/*
 * A full-screen popup with a title bar, an optional tip and a text field. Chained setters store
 * the title, tip, length limit and listener before the popup is shown, and onCreate applies them.
 * The title bar's right action passes the current text to OnConfirmListener and closes the popup;
 * back closes it without a callback.
 */
package com.obvovex.zaozi.widget.popup

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.TitleBarView
import com.lxj.xpopup.impl.FullScreenPopupView

class CommonEditFullPopup(context: Context): FullScreenPopupView(context) {

    private var title: String = ""
    private var tipContent = ""
    /**
     * 0 or any negative value means no length limit, because the filter is only installed when the
     * value is positive.
     */
    private var contentMaxLength = 0

    private lateinit var titleBarView: TitleBarView
    private lateinit var tvTip: TextView
    private lateinit var etContent: EditText

    private var listener: OnConfirmListener? = null

    fun setTitle(title: String): CommonEditFullPopup{
        this.title = title
        return this
    }

    fun setTipContent(tipContent: String): CommonEditFullPopup{
        this.tipContent = tipContent
        return this
    }

    fun setContentMaxLength(contentMaxLength: Int): CommonEditFullPopup{
        this.contentMaxLength = contentMaxLength
        return this
    }

    fun setConfirmListener(listener: OnConfirmListener): CommonEditFullPopup{
        this.listener = listener
        return this
    }

    interface OnConfirmListener{
        fun onConfirm(content: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_edit_full_popup
    }

    override fun onCreate() {
        super.onCreate()
        titleBarView = findViewById(R.id.title_bar_view)
        tvTip = findViewById(R.id.tv_tip)
        etContent = findViewById(R.id.et_content)
        titleBarView.setBackClickListener(object : TitleBarView.OnBackClickListener{
            override fun onClick(view: View) {
                dismiss()
            }
        })
        titleBarView.setRightListener(object : TitleBarView.OnRightListener{
            override fun onClick(view: View) {
                // The text is read at tap time. A null listener simply dismisses.
                listener?.onConfirm(etContent.text.toString())
                dismiss()
            }
        })
        titleBarView.setTitleContent(title)
        tvTip.text = tipContent
        // An empty tip hides the tip view entirely.
        tvTip.visibility = if(tipContent.isNotEmpty()) View.VISIBLE else View.GONE
        if(contentMaxLength > 0){
            // A LengthFilter caps the input at this many characters. With 20, for example, typed
            // or pasted text beyond 20 characters is cut off.
            etContent.filters = arrayOf(object : InputFilter.LengthFilter(contentMaxLength){})
        }
    }
}
