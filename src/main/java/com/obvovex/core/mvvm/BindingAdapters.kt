/*
 * Supplies data-binding adapters that let layout attributes drive image loading, text, visibility,
 * selection and date display, plus helpers that build a list adapter which pushes each item into a
 * generated binding. Image attributes go through ImageLoader or Glide, and a missing placeholder
 * falls back to the shared DEFAULT_IMAGE drawable. The list helpers inflate one layout per holder
 * and set a single binding variable, so that layout must declare a variable matching variableId.
 * Functions without @BindingAdapter are plain calls for code that sets images outside layouts.
 */
package com.obvovex.core.mvvm

import quateria.core.AndMe
import quateria.core.util.dimen
import quateria.core.widget.recycler.QuickRecycleAdapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.obvovex.core.Core
import com.obvovex.core.R
import com.obvovex.core.support.ImageLoader
import com.obvovex.core.widget.ZMBindingViewHolder
import com.bumptech.glide.Glide

import java.util.Date

import pritaria.util.DatesKm

/**
 * Resolved when this file's top-level members are first touched, from the context AndMe.getCtx()
 * returns; the !! throws if the drawable cannot be loaded.
 */
val DEFAULT_IMAGE = ContextCompat.getDrawable(AndMe.getCtx(), R.drawable.app_default_image)!!

/**
 * D is the item type and B the binding class generated for layoutId; binding sets only variableId
 * to the item at each position.
 */
fun <D, B : ViewDataBinding> Context.createBindingAdapter(@LayoutRes layoutId: Int,
                                                          variableId: Int): QuickRecycleAdapter<D, ZMBindingViewHolder<D, B>> {

    return object : QuickRecycleAdapter<D, ZMBindingViewHolder<D, B>>(this) {

        /**
         * Looked up once per adapter from mCtx and shared by every holder it creates.
         */
        private val mInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): ZMBindingViewHolder<D, B> {
            // viewType is ignored, so every row inflates the same layoutId.
            return object : ZMBindingViewHolder<D, B>(mInflater, layoutId, parent) {}
        }

        override fun onBindViewHolder(holder: ZMBindingViewHolder<D, B>, position: Int) {
            holder.mBinding.setVariable(variableId, getItem(position))
        }
    }
}

/**
 * requireContext() throws IllegalStateException when the fragment is not attached.
 */
fun <D, B : ViewDataBinding> Fragment.createBindingAdapter(@LayoutRes layoutId: Int,
                                                           variableId: Int): QuickRecycleAdapter<D, ZMBindingViewHolder<D, B>> {
    return requireContext().createBindingAdapter(layoutId, variableId)
}

/**
 * With requireAll = false a layout may set only imageUrl; the absent placeHolder arrives as null
 * and becomes DEFAULT_IMAGE.
 */
@BindingAdapter(value = ["imageUrl", "placeHolder"], requireAll = false)
fun bindImage(view: ImageView, imageUrl: String?, placeHolder: Drawable?) {
    ImageLoader.load(view, imageUrl, placeHolder ?: DEFAULT_IMAGE)
}

fun bindImage(view: ImageView, imageUrl: String?, @DrawableRes placeHolder: Int = R.drawable.app_default_image) {
    ImageLoader.load(view, imageUrl, placeHolder)
}

@BindingAdapter(value = ["roundedImage", "placeHolder"], requireAll = false)
fun bindRoundedImage(view: ImageView, url: String?, placeHolder: Drawable?) {
    ImageLoader.loadCenterCropRoundedImage(view, url, placeHolder ?: DEFAULT_IMAGE, dimen(view.context, R.dimen.round_radius_medium))
}

@BindingAdapter(value = ["roundedImage", "placeHolder", "round_radius"], requireAll = false)
fun bindRoundedImage(view: ImageView, url: String?, placeHolder: Drawable?, radius: Float?) {
    // A given radius is truncated toward zero, so 7.9 becomes 7; without round_radius the medium
    // dimension is used.
    val r = if (radius != null) radius.toInt() else dimen(view.context, R.dimen.round_radius_medium)
    ImageLoader.loadCenterCropRoundedImage(view, url, placeHolder ?: DEFAULT_IMAGE, r)
}

@BindingAdapter("textDrawableColor")
fun bindDrawableTintColor(view: AppCompatTextView, color: Int) {
    // One color wrapped in a ColorStateList tints the compound drawables the same in every state.
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
}

@BindingAdapter("textOrGone")
fun bindTextWithVisible(view: TextView, message: CharSequence?) {
    // Null and empty both collapse the view without clearing its previous text.
    if (message.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        view.text = message
    }
}

@BindingAdapter("textOrInvisible")
fun bindTextWithInVisible(view: TextView, message: CharSequence?) {
    // Same as textOrGone, but INVISIBLE keeps the view's space in the layout.
    if (message.isNullOrEmpty()) {
        view.visibility = View.INVISIBLE
    } else {
        view.visibility = View.VISIBLE
        view.text = message
    }
}

@BindingAdapter("textNumber")
fun bindNumberText(view: TextView, number: Int) {
    view.text = Core.formatAsWan(number)
}

/**
 * Code-only counterpart of the roundedImage adapters, using the medium radius.
 */
fun bindRoundedImage(view: ImageView, url: String?, @DrawableRes placeHolder: Int = R.drawable.app_default_image) {
    ImageLoader.loadCenterCropRoundedImage(view, url, placeHolder, dimen(view.context, R.dimen.round_radius_medium))
}

@BindingAdapter("avatarUrl")
fun ImageView.bindAvatar(url: String?) {
    ImageLoader.load(this, url, R.drawable.app_avatar_ph_rect_corner)
}

@BindingAdapter("circleAvatar")
fun ImageView.bindCircleAvatar(url: String?) {
    // The rect-corner avatar placeholder is used even though the image is cropped to a circle.
    ImageLoader.loadCenterCropCircleImage(this, url, R.drawable.app_avatar_ph_rect_corner)
}

@JvmOverloads
fun bindCircleImage(view: ImageView, url: String?, @DrawableRes placeHolder: Int = R.drawable.app_default_image) {
    ImageLoader.loadCenterCropCircleImage(view, url, placeHolder)
}

@BindingAdapter("roundedAvatar")
fun bindRoundedAvatar(view: ImageView, url: String?) {
    // Uses R.dimen.round_radius, not the medium radius the roundedImage adapters use.
    ImageLoader.loadCenterCropRoundedImage(view, url, R.drawable.app_avatar_ph_rect_corner, dimen(view.context, R.dimen.round_radius))
}

@BindingAdapter("visibleOrGone")
fun View.bindVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike visibleOrGone, a hidden view keeps its layout space.
 */
@BindingAdapter("visibleOrInvisible")
fun bindVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isSelect")
fun bindSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

@BindingAdapter(value = ["flowImage", "placeHolder"], requireAll = false)
fun bindFlowImage(view: ImageView, imageUrl: String?, placeHolder: Drawable?) {
    // Loading into FlowImageViewTarget instead of the ImageView lets the loaded image's
    // orientation reshape the view.
    Glide.with(view)
            .load(imageUrl)
            .placeholder(placeHolder ?: DEFAULT_IMAGE)
            .into(FlowImageViewTarget(view))
}

@BindingAdapter("dateYMD")
fun bindDateYMD(view: TextView, date: Date?) {
    view.text = DatesKm.format(date, "yyyy-MM-dd")
}

@BindingAdapter("selection")
fun bindSelection(view: EditText, position: Int) {
    // setSelection throws IndexOutOfBoundsException when position lies outside the current text
    // length.
    view.setSelection(position)
}

/**
 * Two android:src adapters let layouts pass either a Bitmap or a resource id; a null bitmap clears
 * the image.
 */
@BindingAdapter("android:src")
fun setSrc(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter("android:src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
