/*
 * Glide target that shows the loaded drawable and, when the ImageView's params are
 * ConstraintLayout ones, sets its ratio to 4:3 for landscape or square images and 3:4 for portrait
 * ones. Width 0 lets the constraint layout derive width from that ratio.
 */
package com.obvovex.core.mvvm

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * Describe: glide流式布局使用
 */
class FlowImageViewTarget(view: ImageView): DrawableImageViewTarget(view) {

    override fun setResource(resource: Drawable?) {
        if (resource == null) {
            // A null resource empties the image and leaves the layout params unchanged.
            view.setImageBitmap(null)
            return
        }

        view.setImageDrawable(resource)

        // Equal sides count as landscape: 600x600 gets 4:3, 600x800 gets 3:4.
        if (resource.intrinsicWidth >= resource.intrinsicHeight) {
            //横向
            val params = view.layoutParams
            execSpec(params) {
                if (dimensionRatio != "4:3") {
                    width = 0
                    dimensionRatio = "4:3"
                    // Params are reassigned only when the ratio changes, sparing a relayout on
                    // repeated loads.
                    view.layoutParams = params
                }
            }
        } else {
            //纵向
            val params = view.layoutParams
            execSpec(params) {
                if (dimensionRatio != "3:4") {
                    width = 0
                    dimensionRatio = "3:4"
                    view.layoutParams = params
                }
            }
        }
    }

    /**
     * In any other parent layout the block is skipped.
     */
    private inline fun execSpec(layoutParams: ViewGroup.LayoutParams, block: ConstraintLayout.LayoutParams.() -> Unit) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.also(block)
    }
}
