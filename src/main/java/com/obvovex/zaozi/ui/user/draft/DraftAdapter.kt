/*
 * Feeds the draft list, showing each TopicPreContent in one of two row layouts depending on
 * whether its title is empty. Tapping a row opens PublishFragment with that draft. Tapping the
 * delete view asks for confirmation, then removes the draft by id from the local database in a
 * coroutine. Every failure path maps errors the same way: ToastException shows a toast,
 * TokenException invalidates the token, IgnoreException is dropped, and anything else raises an
 * alert.
 */
package com.obvovex.zaozi.ui.user.draft

import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftAdapter(data: MutableList<TopicPreContent>? = null) :
        ZMAdapter<TopicPreContent, BaseDraftViewHolder<out ViewDataBinding>>(0, data) {

    init {
        setOnItemClickListener { _, view, position ->
            val context = view.context
            // getItem or the navigation may throw, so the failure is logged and routed through the
            // shared error mapping instead of crashing the click.
            runCatching {
                val item = getItem(position)
                PublishFragment.start(view.context, item)
            }.onFailure {
                it.printStackTrace()
                when (it) {
                    is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).apply { show() }
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(it)
                    is IgnoreException -> Unit
                    else -> Core.alertException(context, it)
                }
            }
        }

        // Only views with this id reach the child-click listener below, so without this
        // registration the delete tap would never arrive.
        addChildClickViewIds(R.id.tv_del)
        setOnItemChildClickListener { _, view, position ->
            val context = view.context
            runCatching {
                val item = getItem(position)
                showCommonAlertPopup(
                        view.context, "", "确定删除草稿",
                        "取消",
                        "确定",
                        R.color.bottom_option_text_warning_color,
                        object : CommonAlertPopup.OnClickListener {
                            override fun onConfirm() {
                                // GlobalScope runs the delete off the main thread and is not
                                // cancelled with the screen. Nothing here removes the row from the
                                // adapter, so it stays until the data is reloaded.
                                GlobalScope.launch {
                                    val context = view.context
                                    runCatching {
                                        val draftDao = AppData.database.draftDao
                                        // item was captured when the popup opened, so the draft
                                        // deleted is the one that was tapped, even if positions
                                        // change before confirming.
                                        draftDao.deleteById(item.draftId)
                                    }.onFailure {
                                        it.printStackTrace()
                                        // Toasts and alerts must run on the main thread, so error
                                        // handling switches back to it from the background
                                        // coroutine.
                                        withContext(Dispatchers.Main) {
                                            when (it) {
                                                is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).apply { show() }
                                                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(it)
                                                is IgnoreException -> Unit
                                                else -> Core.alertException(context, it)
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onCancel() {
                            }
                        }
                )
            }.onFailure {
                it.printStackTrace()
                when (it) {
                    is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).apply { show() }
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(it)
                    is IgnoreException -> Unit
                    else -> Core.alertException(context, it)
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Null and empty titles both count as no title. For example, title "" gives type 1 and
        // "Trip" gives type 0.
        return if (getItem(position).title.isNullOrEmpty()) {
            DRAFT_ITEM_TYPE_NONE_TITLE
        } else {
            DRAFT_ITEM_TYPE_NORMAL
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDraftViewHolder<out ViewDataBinding> {
        return when (viewType) {
            DRAFT_ITEM_TYPE_NONE_TITLE -> {
                Draft34NoneTitleVH(inflater, parent)
            }
            DRAFT_ITEM_TYPE_NORMAL -> {
                Draft34VH(inflater, parent)
            }
            else -> {
                // View types other than these two fall through to DraftNoneSizeVH, although this
                // adapter's getDefItemViewType produces only 0 or 1.
                DraftNoneSizeVH(inflater, parent)
            }
        }
    }

    /**
     * The holder binds the item into its layout, and getData later reads that same bound item
     * back.
     */
    override fun convert(holder: BaseDraftViewHolder<out ViewDataBinding>, item: TopicPreContent) {
        holder.bindValue(item)
    }
}
