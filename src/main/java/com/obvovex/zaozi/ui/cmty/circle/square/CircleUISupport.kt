/*
 * Sets up a list of circle cards, handles taps on its rows and keeps the rows in step with
 * follow-state events. The fragment is held only through a SoftReference, so taps do nothing once
 * it has been collected. In Selected mode a tap sends the item back to the calling activity and
 * closes it. Otherwise the tap opens that circle's homepage. In Square mode a follow event updates
 * the matching card in place. In other modes a joined circle is added at the top and a circle that
 * was left is removed.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import quateria.core.util.dimen
import quateria.core.util.dip

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.support.CircleJoinAct
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import java.lang.ref.SoftReference

class CircleUISupport(fragment: Fragment,
                      val adapter: CircleCardInfoListAdapter,
                      val ctx:SoftReference<Fragment> = SoftReference(fragment)): CircleJoinAct(){
    /**
     * Returns null once the soft reference is cleared, so every use goes through a null-safe call.
     */
    private val fragment: Fragment?
        get() = ctx.get()

    fun initRecyclerView(recycler: RecyclerView) {
        with(recycler) {
            layoutManager = LinearLayoutManager(context)
            // The same margin is applied to both ends of each 1dp divider.
            val margin = dimen(R.dimen.horizontal_padding)
            addItemDecoration(
                    VerticalColorItemDecorationWithMargin(
                            dip(1), Core.getDividerColor(), margin, margin
                    )
            )
        }
    }

    fun onItemClick(position: Int) {
        fragment?.let {f->
            val use = f.requireContext()
            try {
                val item = adapter.getItem(position)
                if (adapter.mode == CircleCardInfoMode.Selected) {
                    val intent = Intent().apply {
                        // The caller reads the chosen item back from "extra_data" as JSON.
                        putExtra("extra_data", Core.toJson(item))
                    }
                    f.activity?.setResult(Activity.RESULT_OK, intent)
                    f.activity?.finish()
                } else {
                    CircleHomepageFragment.start(f, item.data.id)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Failures are routed by type: ToastException shows a short message,
                // TokenException goes to the app's token handler, IgnoreException is silently
                // dropped, and anything else gets an alert.
                when (e) {
                    is ToastException -> {
                        Toast.makeText(use, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (use.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    !is IgnoreException -> {
                        Core.alertException(use, e)
                    }
                }
            }
        }
    }

    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        try {
            // Events with other names that share this event type are ignored.
            if (event.name != "CIRCLE_FOLLOW_STATE_CHANGED") {
                return
            }
            if (adapter.mode == CircleCardInfoMode.Square) {
                event.extra?.data?.let { circle ->
                    val findViewCircle = adapter.data.find { it.data.id == circle.id }
                            ?: return
                    findViewCircle.vIsFollowed = event.extra!!.vIsFollowed
                    val index = adapter.getItemPosition(findViewCircle)
                    if (index < 0) return
                    // Header rows shift the adapter positions, so a card at data index 2 with one
                    // header is refreshed at position 3.
                    adapter.notifyItemChanged(index + adapter.headerLayoutCount)
                }
            } else {
                event.extra?.data?.let { circle ->
                    if (circle.isJoin) {
                        // A newly joined circle is inserted at the top of the list.
                        adapter.addData(0, event.extra!!)
                    } else {
                        adapter.remove { it.data.id == circle.id }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
