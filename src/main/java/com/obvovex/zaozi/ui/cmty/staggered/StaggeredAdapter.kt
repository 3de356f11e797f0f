/*
 * Displays StaggeredData items in a staggered RecyclerView list and opens the topic detail screen
 * when an item is tapped. Each item's flowCoverSizeType becomes its view type, which selects one
 * of three view holders, and convert hands the item to that holder's bindValue. An empty-state
 * view is inflated the first time the adapter is attached. Errors raised while opening the detail
 * screen are reported according to their exception type.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class StaggeredAdapter(data: MutableList<StaggeredData>? = null) :
    ZMAdapter<StaggeredData, BaseStaggeredViewHolder<out ViewDataBinding>>(0, data) {

    init {
        setOnItemClickListener { _, view, position ->
            try {
                // The tapped view stays disabled while the intent is built and started, and the
                // finally block enables it again even if this throws.
                view.isEnabled = false
                // A null id or nrHDUid becomes an empty string before it is passed to
                // TopicDetailFragment.newArgs.
                val data = getItem(position)
                view.context.startActivity(
                    BaseActivity.newContainerIntent(
                        view.context, TopicDetailFragment::class.java, TopicDetailFragment.newArgs(data.id.orEmpty(), data.nrHDUid.orEmpty())))
            } catch (e: Throwable) {
                val context = view.context
                e.printStackTrace()
                // A ToastException shows a short toast, a TokenException goes to the app's
                // onTokenInvalid, an IgnoreException is dropped, and any other error goes to
                // Core.alertException.
                when (e) {
                    is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                    is IgnoreException -> Unit
                    else -> Core.alertException(context, e)
                }
            } finally {
                view.isEnabled = true
            }
        }
    }

    private lateinit var mEmptyView: View

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Returns early when the view already exists, so attaching the adapter again does not
        // inflate a second empty view.
        if (::mEmptyView.isInitialized) return
        mEmptyView = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.empty_common_layout, recyclerView, false)
        mEmptyView.findViewById<TextView>(R.id.tv_empty).text = "这里什么都没有～"
        // Both flags are set before setEmptyView so that the header and the footer can still
        // appear while the list is empty.
        headerWithEmptyEnable = true
        footerWithEmptyEnable = true
        setEmptyView(mEmptyView)
    }

    /**
     * An item with the default flowCoverSizeType of 0 gets view type 0.
     */
    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).flowCoverSizeType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseStaggeredViewHolder<out ViewDataBinding> {
        return when (viewType) {
            // Type 1 uses Staggered43VH and type 2 uses Staggered34VH, while 0 or any unknown
            // value falls through to StaggeredNoneSizeVH.
            STAGGERED_COVER_SIZE_43 -> Staggered43VH(inflater, parent)
            STAGGERED_COVER_SIZE_34 -> Staggered34VH(inflater, parent)
            else -> StaggeredNoneSizeVH(inflater, parent)
        }
    }

    override fun convert(holder: BaseStaggeredViewHolder<out ViewDataBinding>, item: StaggeredData) {
        holder.bindValue(item)
    }
}
