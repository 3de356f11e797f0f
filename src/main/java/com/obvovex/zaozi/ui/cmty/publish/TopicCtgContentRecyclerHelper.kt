/*
 * Builds a single-choice list of topic items in a RecyclerView and hands the chosen one back to
 * the calling Activity. The constructor sets up the adapter, a tappable header, a vertical linear
 * layout and a divider decoration, and callers then push rows in through setData. Tapping a row
 * sets RESULT_OK with that item turned into JSON by Core.toJson under "extra_data". Tapping the
 * header sets RESULT_OK with an empty string there instead. Both paths then finish the Activity,
 * and any Throwable they raise is printed and sent by type to a toast, the app's token handler,
 * silence or Core.alertException.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.core.util.dimen
import quateria.core.util.dip

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class TopicCtgContentRecyclerHelper(val recycler: RecyclerView, val activity: Activity) {
    /**
     * Each row shows only the item's topicName, and getViewOrNull leaves the row untouched if the
     * layout has no tv_name.
     */
    val mAdapter: BaseQuickAdapter<TopicCtgItemAModel, BaseViewHolder> = object : BaseQuickAdapter<TopicCtgItemAModel, BaseViewHolder>(R.layout.topic_ctg_content_item) {
        override fun convert(holder: BaseViewHolder, item: TopicCtgItemAModel) {
            val content = item.topicName
            holder.getViewOrNull<TextView>(R.id.tv_name)?.text = content
        }
    }

    init {
        // Inflated with a null root, so the header layout's own root layout params are not applied
        // against any parent here.
        var header = LayoutInflater.from(activity).inflate(R.layout.header_topic_ctg_uncheck, null)
        header.setOnClickListener {
            val context = it.context
            try {
                // an empty result means no topic is selected
                val intent = Intent().putExtra("extra_data", "")
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is ToastException -> {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    is IgnoreException -> {
                        // do nothing
                    }
                    else -> {
                        Core.alertException(context, e)
                    }
                }
            }
        }
        // Registered as a header view, so it sits above the data rows and is not part of the list
        // given to setData.
        mAdapter.addHeaderView(header)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        val horizontalPadding = recycler.dimen(R.dimen.horizontal_padding_medium)
        // The divider is one dip tall, drawn in Core's divider color and inset by
        // horizontal_padding_medium on both the left and the right.
        recycler.addItemDecoration(VerticalColorItemDecorationWithMargin(recycler.dip(1), Core.getDividerColor(), horizontalPadding, horizontalPadding))
        recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val context = view.context
            try {
                // The caller receives the tapped model as a JSON string, so whatever reads
                // "extra_data" must parse it back into the same model type to use it.
                val intent = Intent().putExtra("extra_data", Core.toJson(mAdapter.getItem(position)))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is ToastException -> {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    is IgnoreException -> {
                        // do nothing
                    }
                    else -> {
                        Core.alertException(context, e)
                    }
                }
            }
        }
    }

    /**
     * setList replaces the whole row list at once, and a null argument is accepted by the
     * signature and passed straight through.
     */
    fun setData(datas: List<TopicCtgItemAModel>?) {
        this.mAdapter.setList(datas)
    }
}
