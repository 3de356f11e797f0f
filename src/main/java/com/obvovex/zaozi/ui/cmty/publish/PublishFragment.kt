/*
 * Shows a screen for composing a community post from a draft. The draft travels as JSON in the
 * fragment arguments and is parsed in onCreate, where it is handed to the view model before any
 * view exists. initViews wires the image grid, the title field and the content field so that each
 * edit reruns updateButtonSelectState, which marks the commit button selected only when there is
 * at least one image, a title and some content. Typing a lone "@" in the content field opens the
 * followed-user list for a result, and the chosen user comes back as JSON and is added to the view
 * model as a mention. Both the system back press and the title-bar back button go to the view
 * model's onBackClick.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.frame.ui.AMBackPressedDispatcher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CmtyPublishFragmentBinding
import com.obvovex.zaozi.model.FollowedUserAModel
import com.obvovex.zaozi.ui.cmty.commom.MentionInput
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.user.relation.FollowedUserListFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class PublishFragment : BaseBindingFragment<PublishVM, CmtyPublishFragmentBinding>() {

    companion object {

        /**
         * Stores the draft as a JSON string under "extra_data", which is the same key parseData
         * reads.
         */
        fun newArgs(draft: TopicPreContent) = bundleOf(
            "extra_data" to Core.toJson(draft)
        )

        /**
         * The !! throws when the lookup or conversion yields null, so the bundle must come from
         * newArgs.
         */
        fun parseData(bundle: Bundle): TopicPreContent {
            return Core.toObjectOrNull(
                bundle.getString("extra_data"),
                TopicPreContent::class.java
            )!!
        }

        /**
         * Opens this fragment inside a generic container activity, with the draft as its argument.
         */
        fun start(ctx: Context, draft: TopicPreContent) {
            ctx.startActivity(
                BaseActivity.newContainerBuilder(ctx, PublishFragment::class.java)
                    .setFragmentArgument(newArgs(draft))
                    .build()
            )
        }
    }

    /**
     * Assigned at the end of initViews, where it is also bound to the view model.
     */
    private lateinit var mMentionInput: MentionInput

    override fun getLayoutId() = R.layout.cmty_publish_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments must be present. prepareData runs before initViews, so the image grid can read
        // the draft's images.
        val data = parseData(arguments!!)
        viewModel.prepareData(data)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CmtyPublishFragmentBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.data = viewModel
        return mBinding.root
    }

    override fun bindModel(binding: CmtyPublishFragmentBinding) {
        mBinding.data = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        mBinding.rvImages.apply {
            bindParentContext(this@PublishFragment)
            // Starts the grid in edit mode with a cap of 9 images, using a copy of the draft
            // images or an empty list when there are none.
            setupEdit(9, viewModel.images?.toMutableList() ?: ArrayList(), false, 0)
            setOnImageChangedListener {
                // Each change writes the new image list back to the view model and then re-checks
                // whether the commit button can be selected.
                viewModel.images = it
                updateButtonSelectState()
            }
        }

        mBinding.etTitle.addTextChangedListener(onTitleChanged)

        mBinding.etContent.apply {
            addTextChangedListener(onContentChanged)

            // keep the existing filters and append the "@" mention trigger
            val filters = filters
            // Keeps any filters already on the field and appends AtInputFilter last, so existing
            // input rules are not replaced.
            val fList = ArrayList<InputFilter>()
            if (filters.isNotEmpty()) {
                fList.addAll(filters)
            }
            fList.add(AtInputFilter())
            this.filters = fList.toTypedArray()
        }

        updateButtonSelectState()

        mMentionInput = MentionInput(mBinding.etContent).also {
            viewModel.bindMentionInput(it)
        }
    }

    private val onTitleChanged = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateButtonSelectState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val onContentChanged = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateButtonSelectState()
            // Mirrors the field text into the view model's content LiveData after every edit.
            viewModel.content.value = mBinding.etContent.text.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private inner class AtInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // Returns source unchanged, so the input is never altered. The picker opens only when
            // the inserted text is exactly "@": typing "@" launches it, while pasting "a@b" does
            // not.
            if (null != source && source.isNotEmpty()) {
                val text = source.toString()
                if (text == "@") {
                    val ctx = requireContext()
                    val intent =
                        BaseActivity.newContainerIntent(ctx, FollowedUserListFragment::class.java)
                    // Request code 1001 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1001)
                }
            }

            println("filter source=$source start=$start end=$end dest=$dest dstart=$dstart dend=$dend")

            return source
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val ctx = requireContext()

        // Results other than RESULT_OK are ignored, so a typed "@" simply stays as plain text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                try {
                    // Returns silently when the extra is missing or cannot be converted.
                    val fm = Core.toObjectOrNull(
                        data?.getStringExtra("extra_data"),
                        FollowedUserAModel::class.java
                    ) ?: return

                    // A missing id or name becomes an empty string rather than null.
                    viewModel.addMention(
                        VMention(fm.attentionId ?: "", fm.name ?: ""), true
                    )

                } catch (e: Throwable) {
                    e.printStackTrace()

                    // ToastException shows a short toast with a friendly message. TokenException
                    // is passed to the application's onTokenInvalid. IgnoreException is swallowed,
                    // and anything else goes to Core.alertException.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                                .show()
                        }
                        is TokenException -> {
                            (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {
                        }

                        else -> {
                            Core.alertException(ctx, e)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressedIntercept(dispatcher: AMBackPressedDispatcher): Boolean {
        // Returns false, leaving back handling to others, when there is no view or no
        // title_bar_back. Otherwise it treats the back press as a click on that view.
        val view = getView()?.findViewById<View>(R.id.title_bar_back) ?: return false
        viewModel.onBackClick(view)
        return true
    }

    override fun onTitleBarBackClick(v: View) {
        viewModel.onBackClick(v)
    }

    /**
     * Checks images, then title, then content, and deselects the button at the first empty one.
     * For example, 2 images, the title "Hi" and empty content leave the button unselected.
     */
    private fun updateButtonSelectState() {
        if (mBinding.rvImages.imageAdapter.dataCount == 0) {
            mBinding.actCommit.isSelected = false
            return
        }

        val title = mBinding.etTitle.text
        if (title.isNullOrEmpty()) {
            mBinding.actCommit.isSelected = false
            return
        }

        val content = mBinding.etContent.text
        if (content.isNullOrEmpty()) {
            mBinding.actCommit.isSelected = false
            return
        }

        mBinding.actCommit.isSelected = true
    }
}
