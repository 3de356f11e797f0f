/*
 * Shows a carousel of image slides built from banner models. setBannerData wraps the list in an
 * image adapter, then sets a rectangle indicator, turns interception off and installs that
 * adapter. The adapter loads each slide's image, with a default drawable, and sends the slide's
 * link to UriHelper when the slide is tapped. Each call builds a new adapter and replaces the one
 * installed before.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.util.AttributeSet
import com.obvovex.core.support.ImageLoader
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.main.UriHelper
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class CommonBanner : Banner<BannerAModel, BannerImageAdapter<BannerAModel>> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var adapter: BannerImageAdapter<BannerAModel>? = null

    fun setBannerData(bannerList: List<BannerAModel>?) {

        adapter = object : BannerImageAdapter<BannerAModel>(bannerList) {

            override fun onBindView(
                holder: BannerImageHolder?,
                data: BannerAModel?,
                position: Int,
                size: Int
            ) {
                ImageLoader.load(holder?.imageView!!, data?.bannerImgUrl, R.drawable.app_default_image)
                // The listener is set again on every bind, so a reused holder always opens the
                // link of the item it is showing now.
                holder.itemView.setOnClickListener {
                    // A null link is passed on as an empty string.
                    UriHelper.handleUri(data?.bannerUrl ?: "")
                }
            }
        }
        this.setIndicator(RectangleIndicator(context))
        this.setIntercept(false)
        this.setAdapter(adapter)
    }
}
