/*
 * Full-screen popup for editing a single block of text, with a title, a tip and an optional length
 * limit. The fluent setters store their values in LiveData fields. onCreate inflates the binding
 * into the popup's content view and hands this popup to the layout as its data, so the bound views
 * observe those fields. The optional listener decides what the back and confirm buttons do, and
 * without one both buttons simply dismiss. onDismiss detaches the lifecycle owner from the
 * binding.
 */
package com.obvovex.zaozi.widget.popup

import quateria.core.text.AMText

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CommonEditFullPopupBinding
import com.obvovex.zaozi.widget.TitleBarView
import com.lxj.xpopup.impl.FullScreenPopupView

class CommonFullEditPopup(
    context: Context
) : FullScreenPopupView(context) {

    val title = MutableLiveData<String>()

    val tipContent = MutableLiveData<String>()

    val content = MutableLiveData<String>()

    lateinit var mBinding: CommonEditFullPopupBinding
        private set

    /**
     * A value of 0 or less means no length filter is installed. The value is read only once, in
     * onCreate, so it must be set before the popup is created.
     */
    val maxLength = MutableLiveData(0)

    val showMaxIndicatorWhenMaxLengthEnable = MutableLiveData(true)

    private var listener: OnCommonFullEditListener? = null

    /**
     * Runs inside onCreate, after inflation but before the binding receives its data, so it can
     * still adjust fields or views that the layout reads.
     */
    private var setup: ((CommonFullEditPopup) -> Unit)? = null

    fun setTitle(title: String): CommonFullEditPopup {
        this.title.value = title
        return this
    }

    fun setTipContent(tipContent: String?): CommonFullEditPopup {
        this.tipContent.value = tipContent
        return this
    }

    fun setContent(content: String?): CommonFullEditPopup {
        this.content.value = content
        return this
    }

    fun setMaxLength(maxLength: Int): CommonFullEditPopup {
        this.maxLength.value = maxLength
        return this
    }

    fun setShowMaxIndicator(value: Boolean): CommonFullEditPopup {
        showMaxIndicatorWhenMaxLengthEnable.value = value
        return this
    }

    fun setListener(listener: OnCommonFullEditListener): CommonFullEditPopup {
        this.listener = listener
        return this
    }

    fun setSetupCallback(setup: ((CommonFullEditPopup) -> Unit)? = null): CommonFullEditPopup {
        this.setup = setup
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_edit_full_popup_container
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = CommonEditFullPopupBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentView as ViewGroup,
            true
        )
        setup?.invoke(this)
        mBinding.data = this
        // The lifecycle owner lets the binding observe the LiveData fields. The cast requires the
        // popup's context to be an AppCompatActivity.
        mBinding.lifecycleOwner = context as AppCompatActivity
        mBinding.titleBarView.setBackClickListener(object : TitleBarView.OnBackClickListener {
            override fun onClick(view: View) {
                // When a listener is set, it is fully responsible for handling back, and the popup
                // is not dismissed here.
                if (null != listener) {
                    listener?.onBackClick(this@CommonFullEditPopup)
                } else {
                    dismiss()
                }
            }
        })
        mBinding.titleBarView.setRightListener(object : TitleBarView.OnRightListener {
            override fun onClick(v: View) {
                if (null != listener) {
                    // A null content value is passed to the listener as an empty string. The popup
                    // closes only if the listener returns true.
                    val isClose = listener!!.onConfirmClick(content.value ?: "", this@CommonFullEditPopup)
                    if (isClose) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
                println("点击了提交按钮 content=$content")
            }
        })
        if ((maxLength.value ?: 0) > 0) {
            mBinding.etContent.filters = arrayOf<InputFilter>(AMText.LengthFilter(maxLength.value ?: 0))
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Shows how many characters remain. For example, with maxLength 200 and 35
                    // characters typed, the view shows "165".
                    mBinding.tvCount.text = ((maxLength.value ?: 0) - mBinding.etContent.text.length).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        if (!content.value.isNullOrEmpty()) {
            // Forces pending binding updates to be applied now, so the caret is then placed after
            // the text that is currently present.
            mBinding.executePendingBindings()
            mBinding.etContent.setSelection(mBinding.etContent.text.length)
        }
    }

    override fun onDismiss() {
        // Detaching the owner stops the binding from observing the LiveData fields after the popup
        // closes.
        mBinding.lifecycleOwner = null
        super.onDismiss()
    }

    interface OnCommonFullEditListener {
        /**
         * 返回点击事件
         *
         * @param popup 弹窗本身
         */
        fun onBackClick(popup: CommonFullEditPopup)

        /**
         * 提交点击事件
         *
         * @param content 输入区域的文本内容
         * @param popup   弹窗本身
         */
        fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean
    }
}
