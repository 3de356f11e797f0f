/*
 * Shows a bottom-anchored dialog with a text field for writing a comment or a reply. newInstance
 * stores the target payload as JSON with a type flag in the arguments, and onCreate hands these to
 * InputScene.create along with sendCallback. onCreate must run before initView, because initView
 * binds the EditText and the mention context into mScene. The send button passes the work to the
 * scene, which reports success through sendCallback. The @ button opens the followed-user list and
 * turns the picked user into a mention, and dismissing the dialog notifies the scene.
 */
package com.obvovex.zaozi.ui.cmty.comment

import quateria.core.app.FullWidthDialogFragment
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.mvvm.bindVisibleOrGone
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CommentPostAModel
import com.obvovex.zaozi.model.FollowedUserAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.commom.MentionContext
import com.obvovex.zaozi.ui.cmty.commom.WeiboMention
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.user.relation.FollowedUserListFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CommentInputDialogFragment : FullWidthDialogFragment(), View.OnClickListener{
    private lateinit var input: EditText
    private lateinit var actSend:View
    /**
     * Assigned in onCreate; every other method assumes it is already set.
     */
    private lateinit var mScene: InputScene
    /**
     * Uses WeiboMention for mention handling; it is bound to the EditText in initView before the
     * scene receives it.
     */
    private val methodContext: MentionContext = MentionContext().apply {
        method = WeiboMention
    }

    /**
     * Given to InputScene.create, which calls it after a send succeeds. Each handler tells the
     * parent fragment if it implements SendCallback, clears the input, shows a toast and closes
     * the dialog.
     */
    private val sendCallback = object : InputScene.SendCallback{
        override fun onCommentSendSuccess(comment: VComment) {
            // An exception in the parent's handler is only logged, so clearing and dismissing
            // still happen.
            try {
                val parent = parentFragment
                if (parent is InputScene.SendCallback) {
                    parent.onCommentSendSuccess(comment)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            mScene.clearContentWhenSendSuccess()
            // The toast is skipped when the fragment is no longer attached to an activity.
            activity?.let {
                Toast.makeText(it, "评论已发布", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        override fun onReplySendSuccess(reply: ReplyAModel) {
            try {
                val parent = parentFragment
                if (parent is InputScene.SendCallback) {
                    parent.onReplySendSuccess(reply)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            mScene.clearContentWhenSendSuccess()
            activity?.let {
                Toast.makeText(it, "你的回复已发布", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so that it applies to the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AMDialog_Transparent_ShowSoftInput)
        // Throws when the fragment was built without newInstance, because the arguments bundle
        // would be null.
        mScene =  InputScene.create(arguments!!,sendCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.comment_reply_input_layout,container,false)
        initView(view)
        return view
    }

    private fun  initView(rootView :View){
        actSend = rootView.findViewById<View>(R.id.act_send).apply {
            setOnClickListener(this@CommentInputDialogFragment)
            // The send button starts hidden; the TextWatcher below shows it only while the field
            // holds text.
            visibility = View.GONE
        }
        rootView.findViewById<View>(R.id.act_at).also {
            it.setOnClickListener(this)
        }
        input = rootView.findViewById<EditText>(R.id.et_input).also {
            it.addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        actSend.bindVisibleOrGone(!s.isNullOrEmpty())
                    }catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        // The mention context is bound to the EditText before setup, so the scene gets a context
        // that is already attached.
        methodContext.init(input)
        mScene.setup(input, methodContext)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    /**
     * Wraps a mention in the span type Mention uses to mark mentions in the text.
     */
    fun newSpan(mention: VMention): Any {
        return Mention.MentionSpan(mention)
    }
    override fun onClick(v: View) {
        // The context is read before the try block so the catch block can use it for toasts and
        // alerts.
        val context = requireContext()
        try {
            when(v.id)
            {
                R.id.act_at ->{
                    // Starts the followed-user picker; the request code must match the one
                    // onActivityResult checks.
                    startActivityForResult(
                        BaseActivity.newContainerIntent(
                            requireContext(),
                            FollowedUserListFragment::class.java
                        ),
                        0x3E9
                    )
                }
                R.id.act_send ->{
                    // The scene runs the send in lifecycleScope, so the work is cancelled if the
                    // fragment is destroyed; success comes back through sendCallback.
                    mScene.onSendClick(v,lifecycleScope)
                }
                else ->{
                }
            }
        } catch (e: Throwable) {
            // A ToastException shows its friendly message, a TokenException goes to the app's
            // invalid-token handler, an IgnoreException is dropped, and anything else raises an
            // alert.
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {// 判断是否是被忽略的
                Core.alertException(context, e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = requireContext()
        // Only successful results for the picker's request code are handled; cancelled or
        // unrelated results do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x3E9) {
            try {
                // Returns without adding anything when the result has no extra_data or the JSON
                // does not parse into a user.
                val userInfo = Core.toObjectOrNull(
                    data?.getStringExtra("extra_data"),
                    FollowedUserAModel::class.java)?:return
                // A missing id or name becomes an empty string rather than blocking the mention.
                mScene.addMention(VMention(userInfo.attentionId?:"", userInfo.name ?: ""))
            } catch (e: Throwable) {
                e.printStackTrace()
                if (e is ToastException) {
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                } else if (e is TokenException) {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                } else if (e !is IgnoreException) {// 判断是否是被忽略的
                    Core.alertException(context, e)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the scene react to every dismissal, whether or not the send succeeded.
        mScene.onDismiss()
    }
    companion object {
        fun newInstance(comment: CommentPostAModel): CommentInputDialogFragment {
            val fragment = CommentInputDialogFragment()
            // The type flag is 1 for a comment; the reply overload uses 2, and both bundles reach
            // InputScene.create in onCreate.
            fragment.arguments = bundleOf("extra_data" to Core.toJson(comment),"extra_type" to 1)
            return fragment
        }

        fun newInstance(reply: ReplyPostAModel): CommentInputDialogFragment {
            val fragment = CommentInputDialogFragment()
            fragment.arguments = bundleOf("extra_data" to Core.toJson(reply),"extra_type" to 2)
            return fragment
        }
    }
}
