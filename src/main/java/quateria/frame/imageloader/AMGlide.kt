/*
 * Loads images into ImageViews through Glide and clears Glide's disk and memory caches. The two
 * interface load overloads build a RequestOptions with newRequestOptions and pass it to loadImpl,
 * which starts a Glide request tied to the view. The center-crop helpers skip RequestOptions and
 * chain a separate thumbnail request that loads the placeholder with the same transforms, so the
 * placeholder is already cropped to the final shape.
 */
package quateria.frame.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

open class AMGlide : AMImageLoader {
    override fun clearDiskCache(ctx: Context) {
        Glide.get(ctx).clearDiskCache()
    }

    override fun clearMemoryCache(ctx: Context) {
        Glide.get(ctx).clearMemory()
    }

    override fun clear(view: View) {
        // Cancels any Glide request pending for this view and releases the resource it had loaded.
        Glide.with(view).clear(view)
    }

    /**
     * The error image defaults to the placeholder, so load(imageView, url, 5) shows resource 5
     * both while loading and on failure. ALL keeps both the original and the transformed data on
     * disk.
     */
    private fun newRequestOptions(
        placeHolder: Int,
        errorPlaceHolder: Int = placeHolder,
        dontAnimate: Boolean = true,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ): RequestOptions {
        var options = RequestOptions()
            .placeholder(placeHolder)
            .error(errorPlaceHolder)
            .diskCacheStrategy(diskCacheStrategy)
        // Animation is off by default, so the image replaces the placeholder without a transition.
        if (dontAnimate) {
            options = options.dontAnimate()
        }
        return options
    }

    private fun loadImpl(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    override fun load(imageView: ImageView, url: String?, placeHolder: Int) {
        loadImpl(imageView, url, newRequestOptions(placeHolder))
    }

    override fun load(
        imageView: ImageView,
        url: String?,
        placeHolder: Int,
        errorPlaceHolder: Int
    ) {
        loadImpl(imageView, url, newRequestOptions(placeHolder, errorPlaceHolder))
    }

    fun loadCenterCropCircleImage(imageView: ImageView, url: String?, placeHolder: Int) {
        // The thumbnail request applies the same CenterCrop then CircleCrop to the placeholder
        // resource, so it shows as a circle until the url finishes loading.
        val placeholderRequest = Glide.with(imageView)
            .load(placeHolder)
            .transform(CenterCrop(), CircleCrop())
        Glide.with(imageView)
            .load(url)
            .thumbnail(placeholderRequest)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop(), CircleCrop())
            .into(imageView)
    }

    fun loadCenterCropRoundedImage(
        imageView: ImageView,
        url: String?,
        placeHolder: Int,
        roundingRadius: Int
    ) {
        // CenterCrop runs first to fill the view's bounds, then RoundedCorners clips the result
        // with roundingRadius pixels.
        val placeholderRequest = Glide.with(imageView)
            .load(placeHolder)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
        Glide.with(imageView)
            .load(url)
            .thumbnail(placeholderRequest)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .into(imageView)
    }

    fun loadCenterCropRoundedImage(
        imageView: ImageView,
        url: String?,
        placeHolder: Drawable,
        roundingRadius: Int
    ) {
        val placeholderRequest = Glide.with(imageView)
            .load(placeHolder)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
        Glide.with(imageView)
            .load(url)
            .thumbnail(placeholderRequest)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .into(imageView)
    }
}
