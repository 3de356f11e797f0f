/*
 * Shows bottom option menus for community content and carries out the chosen action. The
 * share-only menu calls back on any click. The article menu offers share and report. The topic
 * menu offers share plus either delete, for the topic's own publisher, or report for everyone
 * else. Report opens ReportReasonFragment inside a container activity with a report model built
 * from the item. Delete is handed back to the caller through a callback. Exceptions raised by an
 * action are caught inside the click handler and turned into a toast, a token-invalid callback,
 * silence or an alert dialog.
 */
package com.obvovex.zaozi.ui.cmty.support

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.user.sys.ReportReasonFragment
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.widget.popup.BottomOptionMenu
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class MorePopupAct {
    /**
     * With a single menu item the position is ignored, so any click triggers onShareInvoke.
     */
    fun showSharePop(ctx: Context, onShareInvoke: ()->Unit) {
        showOptionPopup(ctx, "", object : BottomOptionPopup.OnItemClickListener{
            override fun onItemClick(position: Int) {
                onShareInvoke()
            }
        },
            BottomOptionMenu("分享", ContextCompat.getColor(ctx, R.color.bottom_option_text_color))
        )
    }

    fun showArticleMorePop(ctx: Context, data: ArticleAModel) {
        showOptionPopup(ctx, "", object : BottomOptionPopup.OnItemClickListener{
            override fun onItemClick(position: Int) {
                try {
                    // Positions follow the order of the two BottomOptionMenu arguments below;
                    // reordering those entries changes which action each row performs.
                    when(position) {
                        0 -> {
                            ShareAct.shareArticle(ctx, data)
                        }

                        1 -> {
                            // Builds a container-activity intent hosting ReportReasonFragment,
                            // with an article report model made from data as its arguments.
                            val intent = BaseActivity.newContainerIntent(
                                ctx,
                                ReportReasonFragment::class.java,
                                ReportReasonFragment.newArgs(
                                    Api.AMFactory.createArticleReport(data)
                                )
                            )
                            ctx.startActivity(intent)
                        }
                    }
                } catch (e: Throwable) {
                    // Failures from sharing or starting the activity are mapped here: a
                    // ToastException shows a short toast, and a TokenException goes to the
                    // application's onTokenInvalid. An IgnoreException is dropped, and anything
                    // else raises an alert.
                    e.printStackTrace()
                    when(e) {
                        is ToastException -> {
                            Toast.makeText(
                                ctx,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            ).show()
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
        },
            BottomOptionMenu("分享", ContextCompat.getColor(ctx, R.color.bottom_option_text_color)),
            BottomOptionMenu("举报", ContextCompat.getColor(ctx, R.color.bottom_option_text_warning_color))
        )
    }

    fun showTopicMorePopup(ctx: Context, data: StaggerTopicAModel, delClick: ()->Unit) {
        // The click listener reads this list to map a clicked position back to its menu name.
        val list:MutableList<BottomOptionMenu> = ArrayList()
        list.add(BottomOptionMenu("分享", ContextCompat.getColor(ctx, R.color.bottom_option_text_color)))
        // The topic's publisher matching the current uid decides the second entry, so the list
        // always has exactly two items: share and then either delete or report.
        if (data.publisher == AppData.uid) {
            list.add(BottomOptionMenu("删除", ContextCompat.getColor(ctx, R.color.bottom_option_text_warning_color)))
        } else {
            list.add(BottomOptionMenu("举报", ContextCompat.getColor(ctx, R.color.bottom_option_text_warning_color)))
        }
        showOptionPopup(ctx, null, object : BottomOptionPopup.OnItemClickListener{
            override fun onItemClick(position: Int) {
                try {
                    // Dispatching on the name, not the position, lets one handler serve both
                    // layouts; for an own topic, position 1 resolves to the delete entry and calls
                    // delClick.
                    when (list[position].name) {
                        "分享" -> ShareAct.shareTopic(ctx, data)
                        "举报" -> {
                            val intent = BaseActivity.newContainerIntent(
                                ctx,
                                ReportReasonFragment::class.java,
                                ReportReasonFragment.newArgs(
                                    Api.AMFactory.createTopicReport(data)
                                )
                            )
                            ctx.startActivity(intent)
                        }
                        "删除" -> delClick()
                        else -> {}
                    }
                } catch (e: Throwable) {
                    // Uses the same exception-to-feedback mapping as the article menu.
                    e.printStackTrace()
                    when(e) {
                        is ToastException -> {
                            Toast.makeText(
                                ctx,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            ).show()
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
        }, *list.toTypedArray())
    }
}
