package com.obvovex.zaozi.ui.cmty.article

import android.content.Context
import android.view.View
import android.widget.Toast

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The actions of an article row: open the article, like, collect, open the author. Requests run in
 * the helper's own scope, which [onDestroy] cancels.
 */
class ArticleActHelper {

    private val scope = MainScope()
    private var adapter: ArticleAdapter? = null

    fun bind(adapter: ArticleAdapter) {
        this.adapter = adapter
        adapter.addChildClickViewIds(R.id.nr_ft_act_like, R.id.nr_ft_act_favor, R.id.nr_hd_avatar, R.id.nr_hd_name)
        // The adapter only wires child views while a child-click listener is set; the clicks
        // themselves come to onClick through the adapter.
        adapter.setOnItemChildClickListener { _, _, _ -> }
        adapter.setOnItemClickListener { _, v, position ->
            openArticle(v.context, adapter.getItem(position))
        }
    }

    fun onClick(v: View, position: Int) {
        val item = adapter?.data?.getOrNull(position) ?: return
        try {
            when (v.id) {
                R.id.nr_ft_act_like -> switchLike(v, item)
                R.id.nr_ft_act_favor -> switchFavor(v, item)
                R.id.nr_hd_avatar, R.id.nr_hd_name -> {
                    val uid = item.nrHDUid
                    if (!uid.isNullOrEmpty()) UserProfileFragment.start(v.context, uid)
                }
            }
        } catch (e: Throwable) {
            report(v.context, e)
        }
    }

    fun onDestroy() {
        scope.cancel()
        adapter = null
    }

    private fun openArticle(ctx: Context, item: VArticle) {
        // Type 1 is a native article; anything else is rich text.
        if (item.articleType == 1) {
            ArticleDetailFragment.start(ctx, item.id, item.author ?: "")
        } else {
            RichTextFragment.start(ctx, item.id)
        }
    }

    /**
     * The row changes at once and is put back if the request fails.
     */
    private fun switchLike(v: View, item: VArticle) {
        item.nrIsLike = !item.nrIsLike
        render(v, item)
        scope.launch {
            try {
                val res = withContext(Dispatchers.IO) { Api.circle.switchArticleLikeNew(item.id, !item.nrIsLike) }
                if (!res.isSuccess) {
                    if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
                    throw ApiException(res)
                }
            } catch (e: Throwable) {
                item.nrIsLike = !item.nrIsLike
                render(v, item)
                report(v.context, e)
            }
        }
    }

    /**
     * The row changes only once the server accepted the change.
     */
    private fun switchFavor(v: View, item: VArticle) {
        scope.launch {
            try {
                val favor = !item.nrIsFavor
                withContext(Dispatchers.IO) { CommonApi.setArticleCollection(item.id, favor) }
                item.nrIsFavor = favor
                render(v, item)
            } catch (e: Throwable) {
                report(v.context, e)
            }
        }
    }

    /**
     * Redraws the action bar of the row the view belongs to, if that row still shows [item].
     */
    private fun render(v: View, item: VArticle) {
        val vh = v.getTag(com.obvovex.core.R.id.tag_vh) as? ArticleVH ?: return
        if (vh.mData === item) {
            UISupport.Render.renderNRFTAct(vh, item)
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
