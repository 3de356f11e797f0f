/*
 * Data binding adapters that layouts reach through custom XML attributes. They cover a debounced
 * click handler, image loading through ImageLoader or Glide, banner adapter and indicator setup,
 * keyword text for KeyWordsTextView, and text plus selected-state pairs for gender, follow and
 * join labels. Each adapter acts only on the view it is given. The click adapter is the one that
 * keeps state, and that state lives inside the listener it installs.
 */
package com.obvovex.zaozi.bindings

import quateria.core.util.dip
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obvovex.core.mvvm.DEFAULT_IMAGE
import com.obvovex.core.mvvm.FlowImageViewTarget
import com.obvovex.core.support.ImageLoader
import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.KeyWordsTextView
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

@BindingAdapter("android:onClick")
fun setOnClick(view: View, clickListener: View.OnClickListener?) {

    // Captured by the listener below, so each binding of a view starts with a fresh timer.
    var lastClickTime: Long = 0
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // A click passes only if more than 500 ms have gone by since the previous click; for
            // example, clicks at 700 and 1000 ms let only the first through.
            if (SystemClock.uptimeMillis() - lastClickTime > 500) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
            // The time is updated even when a click is swallowed, so taps kept under 500 ms apart
            // keep being ignored.
            lastClickTime = SystemClock.uptimeMillis()
        }
    })
}


@BindingAdapter("childCircleAvatar")
fun bindBabyCircleAvatar(view: ImageView, url: String?) {
    ImageLoader.loadCenterCropCircleImage(view, url, R.drawable.baby_unknowngender)
}

@BindingAdapter("selected")
fun setSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("banner_data")
fun setBannerData(banner: Banner<String, BannerImageAdapter<String>>, data: List<String>?) {
    // A new adapter is built on every call, wrapping the given list, which may be null.
    banner.setAdapter(object : BannerImageAdapter<String>(data) {
        override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
            //图片加载自己实现
            ImageLoader.load(holder?.imageView!!, data, R.drawable.app_default_image)
        }
    })
    // Indicator sizes are passed through dip with the banner's own context.
    banner.setIndicator(RectangleIndicator(banner.context))
    banner.apply {
        setIndicatorSelectedWidth(dip(banner.context, 12))
        setIndicatorHeight(dip(banner.context, 4))
        setIndicatorNormalWidth(dip(banner.context, 4))
        setIndicatorSpace(dip(banner.context, 10))
        setIndicatorRadius(dip(banner.context, 3))

    }

}

/**
 * With requireAll false, either attribute alone triggers this, and missing text becomes an empty
 * string.
 */
@BindingAdapter(value = ["app:text", "app:keywords"], requireAll = false)
fun setKeyWordsText(textView: KeyWordsTextView, text: CharSequence?, keyWords: List<String>?) {
    textView.setKeyWordsText(text ?: "", keyWords)
}

@BindingAdapter("gender")
fun bindGenderText(view: TextView, type: String?) {
    // Any value other than the two constants, including null, clears the text.
    view.text = when (type) {
        "MALE" -> "男"
        "FEMALE" -> "女"
        else -> ""
    }
}

@BindingAdapter("followTextByBoolean")
fun followText(view: TextView, isFollow: Boolean) {
    if (isFollow) {
        view.text = "已关注"
    } else {
        view.text = "关注"
    }
}

@BindingAdapter("followState")
fun setFollowState(view: TextView, isFollow: Boolean) {

    if (isFollow) {
        view.text = "已关注"
    } else {
        view.text = "关注"
    }
    // The selected state is set alongside the label so both follow the same flag.
    view.isSelected = isFollow
}
@BindingAdapter("joinState")
fun setJoinState(view: TextView, isFollow: Boolean) {

    if (isFollow) {
        view.text = "已加入"
    } else {
        view.text = "加入"
    }
    view.isSelected = isFollow
}

/**
 * 瀑布流图片
 */
@BindingAdapter(value = ["stagImage", "stagType"], requireAll = false)
fun bindStaggeredImage(view: ImageView, imageUrl: String?, type: Int) {
    // Types 1 and 2 load the same way; any other value, including 0 when stagType is unset, goes
    // through Glide into a FlowImageViewTarget.
    when (type) {
        1 -> ImageLoader.load(view, imageUrl, R.drawable.app_default_image)
        2 -> ImageLoader.load(view, imageUrl, R.drawable.app_default_image)
        else -> Glide.with(view)
                .load(imageUrl)
                .placeholder(DEFAULT_IMAGE)
                .into(FlowImageViewTarget(view))
    }

}
