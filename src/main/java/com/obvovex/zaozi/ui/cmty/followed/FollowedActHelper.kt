package com.obvovex.zaozi.ui.cmty.followed

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.ui.cmty.followed.model.RecommendFlowUser
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.vmodel.VNRHD
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

/**
 * The actions of the followed feed rows: like and collect a topic, follow a recommended user, open
 * an author. Requests run in the bound view model's scope.
 */
class FollowedActHelper {

    private lateinit var adapter: FollowedContentAdapter
    private lateinit var vm: BaseViewModel

    fun bind(adapter: FollowedContentAdapter, vm: BaseViewModel) {
        this.adapter = adapter
        this.vm = vm
        adapter.addChildClickViewIds(
            R.id.nr_ft_act_like, R.id.nr_ft_act_favor, R.id.act_follow, R.id.nr_hd_avatar, R.id.nr_hd_name
        )
        // The adapter only wires child views while a child-click listener is set; the screen may
        // replace this one, the clicks still reach onClick through the adapter.
        adapter.setOnItemChildClickListener { _, _, _ -> }
    }

    fun onClick(v: View, position: Int) {
        val real = (adapter.data.getOrNull(position) as? FollowedIndexDataDelegate<*>)?.real ?: return
        try {
            when (v.id) {
                R.id.nr_ft_act_like -> (real as? VFollowedTopic)?.let { switchLike(v, it) }
                R.id.nr_ft_act_favor -> (real as? VFollowedTopic)?.let { switchFavor(v, it) }
                R.id.act_follow -> (real as? RecommendFlowUser)?.let { switchFollow(it, position) }
                R.id.nr_hd_avatar, R.id.nr_hd_name -> {
                    val uid = (real as? VNRHD)?.nrHDUid
                    if (!uid.isNullOrEmpty()) UserProfileFragment.start(v.context, uid)
                }
            }
        } catch (e: Throwable) {
            report(v.context, e)
        }
    }

    /**
     * The row changes at once and is put back if the request fails.
     */
    private fun switchLike(v: View, topic: VFollowedTopic) {
        val id = topic.id ?: return
        topic.nrIsLike = !topic.nrIsLike
        render(v, topic)
        vm.viewModelScope.launch {
            try {
                CircleApi.setTopicLikeAsync(id, topic.nrIsLike)
            } catch (e: Throwable) {
                topic.nrIsLike = !topic.nrIsLike
                render(v, topic)
                report(v.context, e)
            }
        }
    }

    /**
     * The row changes only once the server accepted the change.
     */
    private fun switchFavor(v: View, topic: VFollowedTopic) {
        val id = topic.id ?: return
        vm.viewModelScope.launch {
            try {
                val favor = !topic.nrIsFavor
                CommonApi.setTopicCollection(id, favor)
                topic.nrIsFavor = favor
                render(v, topic)
            } catch (e: Throwable) {
                report(v.context, e)
            }
        }
    }

    private fun switchFollow(user: RecommendFlowUser, position: Int) {
        val uid = user.nrHDUid ?: return
        PersonFollowAct { _, isFollow ->
            user.nrIsFollowed = isFollow
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        }.changeUserFollowState(uid, !user.nrIsFollowed, user.nrHDName, vm)
    }

    /**
     * Redraws the action bar of the row the view belongs to, if that row still shows [topic].
     */
    private fun render(v: View, topic: VFollowedTopic) {
        val vh = v.getTag(com.obvovex.core.R.id.tag_vh) as? FollowedContentVH ?: return
        if (vh.mData === topic) {
            UISupport.Render.renderNRFTAct(vh, topic)
        }
    }

    private fun report(ctx: Context, e: Throwable) {
        e.printStackTrace()
        when (e) {
            is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
            is IgnoreException -> {
            }
            else -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
        }
    }
}
