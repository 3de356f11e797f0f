/*
 * Loads a URL into an ImageView with Glide, showing the placeholder drawable while loading;
 * @JvmStatic lets Java call it on the class.
 */
package com.obvovex.core.support

import quateria.frame.imageloader.AMGlide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide

import kotlin.jvm.JvmStatic

/**
 * 类描述：
 * - 自定义加载图片的类
 */

object ImageLoader : AMGlide() {

    @JvmStatic
    fun  load(imageView: ImageView, url:String?, placeHolder: Drawable?) {
        run {
            Glide.with(imageView).load(url).placeholder(placeHolder)
        }.into(imageView)
    }
}
