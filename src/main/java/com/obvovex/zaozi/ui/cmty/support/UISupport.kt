/*
 * Groups static UI helpers for the community screens. Factory builds a fallback text holder and a
 * full-size refresh/load-more layout. Render fills view holders and tab bars from view-model data.
 * Act starts MainActivity with tab-switch extras. Render loads its drawables from App.instance
 * when the object is first touched, so App.instance must already be set before any Render call.
 * The renderers find child views by fixed ids: the square-image and action renderers skip ids
 * missing from a layout, while renderNRHD has no such guard.
 */
package com.obvovex.zaozi.ui.cmty.support

import quateria.core.util.dimen

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.Core
import com.obvovex.core.mvvm.bindFlowImage
import com.obvovex.core.mvvm.bindRoundedImage
import com.obvovex.core.support.ImageLoader
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.vmodel.VNRBDSquareImages
import com.obvovex.zaozi.ui.cmty.vmodel.VNRFTAct
import com.obvovex.zaozi.ui.cmty.vmodel.VNRHD
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import com.obvovex.zaozi.widget.navigationtab.NavigationTab
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object UISupport {
    object Factory {
        /**
         * Wraps one TextView holding a fixed message in a match-parent holder, so a row with no
         * matching layout still shows something.
         */
        @JvmStatic
        fun createUnsupportViewHolder(context: Context): ZMViewHolder {
            val tv = TextView(context)
            tv.text = "不支持的数据类型"
            tv.layoutParams = Core.layoutParamsMM()
            // Sets left/right padding to horizontal_padding and top/bottom to view_margin_medium,
            // resolved to pixels through the dimen extension.
            tv.setPadding(
                tv.context.dimen(R.dimen.horizontal_padding), tv.context.dimen(
                    R.dimen.view_margin_medium
                ), tv.context.dimen(R.dimen.horizontal_padding), tv.context.dimen(
                    R.dimen.view_margin_medium
                )
            )
            // A color resource id works here because Android inflates color resources as
            // drawables.
            tv.setBackgroundResource(R.color.background_color_dark)
            return ZMViewHolder(tv)
        }

        //提供了刷新和加载更多的RecyclerView布局
        @JvmStatic
        fun createRefreshLoadMoreRecyclerLayout(context: Context): ZMRefreshLoadMoreRecyclerLayout {
            val result = ZMRefreshLoadMoreRecyclerLayout(context)
            // The plain LayoutParams fill the parent in both directions.
            result.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return result
        }
    }

    object Render {
        /**
         * Both drawables are read once and then shared. imageDrawable is the same instance passed
         * to every bindFlowImage call.
         */
        private val avatarDrawable = App.instance
            .resources
            .getDrawable(R.drawable.app_avatar_ph_rect_corner)
        private val imageDrawable = App.instance.resources
            .getDrawable(R.drawable.app_default_image)

        /**
         * Loads the avatar center-cropped into a circle, with app_avatar_ph_rect_corner as the
         * placeholder id, then sets the name and date text. It uses getView rather than
         * getViewOrNull, so the layout must contain all three ids.
         */
        fun renderNRHD(holder: ZMViewHolder, data: VNRHD) {
            val nrHDAvatar = holder.getView<ImageView>(R.id.nr_hd_avatar)
            ImageLoader.loadCenterCropCircleImage(
                nrHDAvatar,
                data.nrHDAvatar,
                R.drawable.app_avatar_ph_rect_corner
            )
            val nrHDName = holder.getView<TextView>(R.id.nr_hd_name)
            nrHDName.text = data.nrHDName
            val nrHDDate = holder.getView<TextView>(R.id.nr_hd_date)
            nrHDDate.text = data.nrHDDate
        }

        /**
         * The three slots are handled independently. For example, visibilities VISIBLE, VISIBLE,
         * GONE load the first two URLs and hide and clear the third.
         */
        fun renderNRBDSquare3Image(holder: ZMViewHolder, data: VNRBDSquareImages) {
            renderNRBDSquareImage(
                holder,
                R.id.nr_bd_square_image1, data.nrBDSquareImage1Visibility,
                data.nrBDSquareImage1
            )
            renderNRBDSquareImage(
                holder,
                R.id.nr_bd_square_image2, data.nrBDSquareImage2Visibility,
                data.nrBDSquareImage2
            )
            renderNRBDSquareImage(
                holder,
                R.id.nr_bd_square_image3, data.nrBDSquareImage3Visibility,
                data.nrBDSquareImage3
            )
        }

        /**
         * Does nothing when the layout has no view with imageId.
         */
        private fun renderNRBDSquareImage(
            holder: ZMViewHolder,
            imageId: Int,
            imageVisibility: Int,
            imageUrl: String?
        ) {
            val imageView = holder.getViewOrNull<ImageView>(imageId)
            if (imageView != null) {
                imageView.visibility = imageVisibility
                // Only VISIBLE loads an image; INVISIBLE and GONE both clear the view. Clearing
                // matters because holders are recycled, and a hidden view would otherwise keep the
                // previous item's image or pending load.
                if (imageVisibility == View.VISIBLE) {
                    bindRoundedImage(imageView, imageUrl)
                } else {
                    ImageLoader.clear(imageView)
                }
            }
        }

        fun renderNRFTAct(holder: ZMViewHolder, data: VNRFTAct) {
            // The parameter is shadowed by this cast, which throws ClassCastException if the
            // holder is not a BaseViewHolder.
            val holder = holder as BaseViewHolder
            val likeText: CharSequence? = data.nrLikeText
            val tvLike = holder.getViewOrNull<TextView>(R.id.nr_ft_act_like)
            if (tvLike != null) {
                tvLike.text = likeText
                // The like flag is carried as the view's selected state, so selector resources on
                // the view can show it. Favor works the same way below, while comment only sets
                // text.
                tvLike.isSelected = data.nrIsLike
            }
            val favorText: CharSequence? = data.nrFavorText
            val tvFavor = holder.getViewOrNull<TextView>(R.id.nr_ft_act_favor)
            if (tvFavor != null) {
                tvFavor.text = favorText
                tvFavor.isSelected = data.nrIsFavor
            }
            val commentText: CharSequence? = data.nrCommentText
            val tvComment = holder.getViewOrNull<TextView>(R.id.nr_ft_act_comment)
            if (tvComment != null) {
                tvComment.text = commentText
            }
        }

        fun renderFlowImage(view: ImageView, imageUrl: String?) {
            bindFlowImage(view, imageUrl, imageDrawable)
        }

        /**
         * The color parameters are resource ids and are resolved with ContextCompat.getColor, not
         * raw ARGB values. Unselected tab text always uses text_color_secondary.
         */
        fun renderAsTitleBarTab(
            tab: NavigationTab,
            tabs: Array<CharSequence>,
            viewpager: ViewPager2,
            textSelectColor: Int = R.color.color_primary,
            indicatorColor: Int = R.color.color_primary
        ) {
            tab.setTabMode(0)
            val tabContext = tab.context
            tab.setUpWithViewPager(
                tabs, viewpager, true, false,
                ContextCompat.getColor(tabContext, R.color.text_color_secondary),
                ContextCompat.getColor(tabContext, textSelectColor),
                {
                    // Configures each tab: caption size for normal text, body size for scaled
                    // text, and padding from the tab's own context.
                    normalTextSize =
                        context
                            .resources
                            .getDimension(R.dimen.text_size_caption)
                    scaledTextSize =
                        context
                            .resources
                            .getDimension(R.dimen.text_size_body)
                    val paddingH =
                        tabContext.dimen(R.dimen.horizontal_padding_medium)
                    val paddingV =
                        tabContext.dimen(R.dimen.view_margin)
                    setPadding(paddingH, paddingV, paddingH, paddingV)
                }
            ) {
                // Sets the indicator height from tab_indicator_height, uses that same height as
                // its yOffset, and draws it in a single color.
                lineHeight = tabContext.resources.getDimension(
                    R.dimen.tab_indicator_height
                )
                yOffset = lineHeight
                setColors(
                    ContextCompat.getColor(
                        tab.context, indicatorColor
                    )
                )
            }
        }
    }

    object Act {
        /**
         * Puts the community button's view id under extra_data and a fixed action string under
         * extra_action. No intent flags are set, so whether an existing MainActivity is reused
         * depends on how MainActivity is declared.
         */
        fun changeMainTabToCMTY(ctx: Context) {
            ctx.startActivity(
                Intent(
                    ctx,
                    MainActivity::class.java
                )
                    .putExtra("extra_data", R.id.btn_community)
                    .putExtra("extra_action", "ZM.ACTION.CHANGE_MAIN_TAB")
            )
        }
    }
}
