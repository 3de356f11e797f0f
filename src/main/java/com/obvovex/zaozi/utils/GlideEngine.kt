/*
 * Gives PictureSelector Glide-backed loading for its four image slots: plain loads, the preview
 * page, folder covers and grid cells. The preview path loads a bitmap so that it can read the
 * picture's size before choosing which of two views shows it. It also reports the start and end of
 * each load to the selector's callback. Folder and grid thumbnails are decoded at fixed pixel
 * sizes and centre-cropped.
 */
package com.obvovex.zaozi.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loader, backed by Glide.
 */
object GlideEngine : ImageEngine {

    @JvmStatic
    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: an image more than three times taller than wide goes to the scaling long-image
     * view, anything else to the plain image view.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // asBitmap is needed because the width and height of the decoded picture decide which view
        // shows it below.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                if (resource == null) return
                // For example, 1080×4000 counts as long (4000 > 3240) but 1080×3000 does not.
                // Without a long-image view, a long picture still goes to imageView.
                val isLong = resource.height > resource.width * 3
                if (isLong && longImageView != null) {
                    longImageView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    longImageView.isQuickScaleEnabled = true
                    longImageView.isZoomEnabled = true
                    longImageView.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    // Each branch sets both visibilities, so exactly one of the two views is left
                    // showing, whatever state they were in before.
                    longImageView?.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .into(BitmapImageViewTarget(imageView))
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }
}
