/*
 * Shows the current user's saved drafts in a two-column staggered grid and lets the user clear
 * them all after a confirmation popup. The DAO's LiveData from loadAllByUIdAsync feeds
 * draftDBObserver, which turns each stored draft into a TopicPreContent card for DraftAdapter and
 * updates the title count. adapterDataObserver then shows or hides the delete-all button from the
 * adapter's size. initViews must run before either observer fires, because both use the lateinit
 * views and the adapter.
 */
package com.obvovex.zaozi.ui.user.draft

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseFragment
import com.obvovex.core.http.TokenException
import com.obvovex.core.mvvm.bindVisibleOrGone
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredContentSpace
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredTopSpaceFix
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftFragment : BaseFragment() {

    companion object {
        /**
         * Hosts this fragment inside BaseActivity's container intent, so callers need no activity
         * class of their own.
         */
        fun start(ctx: Context) {
            ctx.startActivity(BaseActivity.newContainerIntent(ctx, DraftFragment::class.java))
        }
    }

    private val draftDBObserver = object : Observer<List<Draft>?> {
        override fun onChanged(data: List<Draft>?) {
            // A draft whose JSON cannot be parsed becomes null and is filtered out. For example,
            // three rows with one bad payload give the adapter two cards.
            mAdapter.setList(data?.map {
                val data =
                    Core.toObjectOrNull(it.data, TopicPreContent::class.java)
                // The parsed content gets the row's id and creation date, so each card knows which
                // stored draft it came from.
                data?.draftId = it.id
                data?.date = it.createDate
                data
            }?.filterNotNull())
            // This data is the raw row list, not the inner parsed value. The count therefore
            // includes rows that failed to parse. A null or empty list gives the bare title.
            if (data.isNullOrEmpty()) {
                mTvTitle.text = "草稿箱"
            } else {
                mTvTitle.text = "草稿箱（${data.size}）"
            }
        }

    }

    private lateinit var mTvTitle: TextView
    private lateinit var deleteAllBtn: View
    private lateinit var mRecycler: RecyclerView
    private lateinit var mAdapter: DraftAdapter

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.draft_box_fragment, container, false)
    }

    /**
     * Runs on whole-list notifications such as setList, so the delete-all button disappears once
     * the adapter is empty. Exceptions are printed rather than thrown out of the adapter callback.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            try {
                super.onChanged()
                deleteAllBtn.bindVisibleOrGone(mAdapter.data.size > 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        mTvTitle = contentView.findViewById(R.id.title)
        mTvTitle.text = "草稿箱"
        deleteAllBtn = contentView.findViewById<View>(R.id.tv_delete_all).apply {
            setOnClickListener {
                clearDraftBoxAlert()
            }
        }
        mRecycler = contentView.findViewById<RecyclerView>(R.id.recycler).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(StaggeredContentSpace(2))
            // Attaches the top-spacing helper to this recycler, matching the two spans used above.
            StaggeredTopSpaceFix(2).enable(this)
            setBackgroundResource(R.color.colorBackgroundGrayLight)
        }
        mAdapter = DraftAdapter()
        mRecycler.adapter = mAdapter
        // Registered before the DAO observer is attached, so the first list delivered already sets
        // the button's visibility.
        mAdapter.registerAdapterDataObserver(adapterDataObserver)
        mAdapter.setEmptyView(R.layout.empty_common_layout)
        // Detaches the shared observer object before subscribing it again with this fragment as
        // lifecycle owner. Delivery stops when the fragment's lifecycle ends.
        AppData.database.draftDao.loadAllByUIdAsync(AppData.uid).removeObserver(draftDBObserver)
        AppData.database.draftDao.loadAllByUIdAsync(AppData.uid).observe(this, draftDBObserver)

        // DraftVM is obtained through the application-scoped factory, and updateReadNum runs each
        // time the views are built.
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            )
        ).get(DraftVM::class.java).updateReadNum()
    }

    /**
     * Failures while showing the popup go through the same error routing as the delete itself.
     */
    private fun clearDraftBoxAlert() {
        val context = requireContext()
        try {
            showCommonAlertPopup(requireContext(), "", "确定清空草稿箱？", "取消", "确定",
                R.color.bottom_option_text_warning_color,
                object : CommonAlertPopup.OnClickListener {
                    override fun onConfirm() {
                        // The coroutine is tied to the fragment's lifecycle, so it is cancelled if
                        // the fragment is destroyed before the delete finishes.
                        lifecycleScope.launch {
                            val context = requireContext()
                            try {
                                // The delete runs off the main thread; the toast below only shows
                                // after it returns without throwing.
                                withContext(Dispatchers.IO) {
                                    AppData.database.draftDao.deleteAll()
                                }
                                // Skips the toast if the fragment is no longer attached to an
                                // activity.
                                activity?.let {
                                    Toast.makeText(it, "已清理干净。", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                // ToastException shows its friendly message, TokenException goes
                                // to the app's onTokenInvalid, IgnoreException is silent, and
                                // anything else opens an alert.
                                if (throwable is ToastException) {
                                    Toast.makeText(context, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT)
                                        .show()
                                } else if (throwable is TokenException) {
                                    (context.applicationContext as BaseApp).onTokenInvalid(throwable)
                                } else if (throwable !is IgnoreException) {
                                    Core.alertException(context, throwable)
                                }
                            }
                        }

                    }

                    override fun onCancel() {
                    }

                })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            if (throwable is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT)
                    .show()
            } else if (throwable is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(throwable)
            } else if (throwable !is IgnoreException) {
                Core.alertException(context, throwable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removes the observer again at destroy, catching any failure from the DAO lookup.
            AppData.database.draftDao.loadAllByUIdAsync(AppData.uid).removeObserver(draftDBObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
