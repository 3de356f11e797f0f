/*
 * Builds and launches image-picker flows for camera capture, single or multi gallery selection and
 * avatar picking, as extension functions on Activity or Fragment. Each function configures a fresh
 * PictureSelector request and passes its results to the caller's OnResultCallbackListener. The
 * private helpers build the style objects for each request, reading the current night-mode flag
 * every time they are called. Camera and plain gallery use resource colours, multi-select uses
 * colours from Core, and the avatar picker sets no picture style of its own.
 */
package com.obvovex.zaozi.utils

import quateria.core.AndMe
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obvovex.core.Core
import com.obvovex.core.UIConfigs
import com.obvovex.zaozi.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle

/**
 * Callers get a deprecation warning naming createMultiStyle, yet openCamera and openGallery still
 * call this, so those screens keep the resource-colour theme.
 */
@Deprecated("createMultiStyle")
private fun getPictureStyle(
    context: Context,
    isQQNumberStyle: Boolean = false,
): PictureParameterStyle {
    // Masking uiMode keeps only the night bits, so other uiMode flags cannot affect the check
    // below.
    val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    return PictureParameterStyle().apply {
        // True for both "night no" and "night undefined"; only an explicit dark mode leaves the
        // status-bar font colour unchanged.
        isChangeStatusBarFontColor = mode != Configuration.UI_MODE_NIGHT_YES
        isOpenCompletedNumStyle = true
        // Both callers omit the argument, so the numbered checkbox is off for camera and plain
        // gallery.
        isOpenCheckNumStyle = isQQNumberStyle
        pictureStatusBarColor = ContextCompat.getColor(context, R.color.background_color)
        pictureTitleBarBackgroundColor = ContextCompat.getColor(context, R.color.background_color)
        pictureContainerBackgroundColor = ContextCompat.getColor(context, R.color.background_color)
        pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        pictureLeftBackIcon = R.drawable.backward_blk
        pictureTitleTextColor = ContextCompat.getColor(context, R.color.title_color)
        pictureCancelTextColor = ContextCompat.getColor(context, R.color.color_primary)
        pictureAlbumStyle = R.drawable.bg_pictrue_selector_album
        pictureCheckedStyle = R.drawable.picture_checkbox_selector
        pictureBottomBgColor = ContextCompat.getColor(context, R.color.background_color)
        pictureCheckNumBgStyle = R.drawable.picture_num_oval
        picturePreviewTextColor = ContextCompat.getColor(context, R.color.color_primary)
        pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.hint_color)
        pictureCompleteTextColor = ContextCompat.getColor(context, R.color.color_primary)
        pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.hint_color)
        picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.background_color)
        pictureOriginalControlStyle = R.drawable.picture_original_checkbox
        pictureOriginalFontColor = ContextCompat.getColor(context, R.color.text_color_primary)
        pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete
        pictureExternalPreviewGonePreviewDelete = true
        pictureTitleTextSize = 16
        pictureRightTextSize = 15
    }
}

/**
 * Crop-screen style: title bar and status bar use the background colour, with the same night-mode
 * rule as the picture style.
 */
private fun getCropStyle(context: Context): PictureCropParameterStyle {
    val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return PictureCropParameterStyle().apply {
        cropTitleBarBackgroundColor = ContextCompat.getColor(context, R.color.background_color)
        cropStatusBarColorPrimaryDark = ContextCompat.getColor(context, R.color.background_color)
        cropTitleColor = ContextCompat.getColor(context, R.color.title_color)
        isChangeStatusBarFontColor = mode != Configuration.UI_MODE_NIGHT_YES
    }
}

/**
 * Skips the gallery and opens the camera for a single image; crop is optional, and the result
 * comes back through the listener.
 */
fun Activity.openCamera(isCrop: Boolean, listener: OnResultCallbackListener<LocalMedia>) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .isSingleDirectReturn(true)
        .isCompress(true)
        .isEnableCrop(isCrop)
        .minimumCompressSize(1024)
        .imageEngine(GlideEngine.createGlideEngine())
        .setPictureStyle(getPictureStyle(this))
        .setPictureCropStyle(getCropStyle(this))
        .forResult(listener)
}

/**
 * 选择图片
 *
 * @param isSingle        是否单选
 * @param isCrop          是否裁剪
 * @param maxSelect       最大可选数量
 * @param listener        选中图片回调
 */
fun Activity.openGallery(
    isSingle: Boolean,
    isCrop: Boolean,
    maxSelect: Int,
    listener: OnResultCallbackListener<LocalMedia>
) {
    // isCamera(false) hides the camera tile, and the 1:1 aspect ratio only matters when isCrop is
    // true. isSingleDirectReturn lets a single pick finish without a confirm step.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        // 1: single selection, 2: multiple selection
        .selectionMode(if (isSingle) 1 else 2)
        .isSingleDirectReturn(true)
        .isCompress(true)
        .minimumCompressSize(1024)
        .compressQuality(UIConfigs.IMAGE_COMPRESS_QUALITY)
        .isCamera(false)
        .isEnableCrop(isCrop)
        .withAspectRatio(1, 1)
        .showCropGrid(false)
        .imageSpanCount(3)
        .setPictureStyle(getPictureStyle(this))
        .setPictureCropStyle(getCropStyle(this))
        .maxSelectNum(maxSelect)
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(listener)
}

/**
 * 多选图片（用于选择多张图片，返回 LocalMedia）
 */
fun Fragment.openGalleryForMulti(
    maxSelect: Int,
    listener: OnResultCallbackListener<LocalMedia>,
    enableCamera: Boolean = true,
    imageSpanCount: Int = 3,
    selected: List<LocalMedia>? = null
) {
    // Multi-select picker with no cropping; passing the earlier results as selected pre-checks
    // them, and null leaves nothing pre-checked. Compressed files go to the "topic_publish" cache
    // directory, and requireContext throws if the fragment is not attached. The 200 threshold,
    // lower than the 1024 used elsewhere, means smaller images still get compressed. The style
    // comes from createMultiStyle with the numbered checkbox turned on.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        // multiple selection
        .selectionMode(2)
        .isCamera(enableCamera)
        .imageSpanCount(imageSpanCount)
        .selectionData(selected)
        .isCompress(true)
        .compressSavePath(AndMe.getAmStorage().getCacheDirectory("topic_publish").absolutePath)
        .minimumCompressSize(200)
        .synOrAsy(true)
        .compressQuality(UIConfigs.IMAGE_COMPRESS_QUALITY)
        .setPictureStyle(createMultiStyle(requireContext(), true))
        .maxSelectNum(maxSelect)
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(listener)
}

/**
 * 选择头像（单选、自动裁剪）
 */
fun Fragment.openGalleryForAvatar(
    listener: OnResultCallbackListener<LocalMedia>,
    enableCamera: Boolean = true,
    imageSpanCount: Int = 3
) {
    // Single pick with a forced square crop to AVATAR_IMAGE_SIZE on both sides, shown under a
    // circular dimmed overlay with rotation off. No setPictureStyle or setPictureCropStyle call is
    // made, so this flow does not use this file's themes.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        // single selection
        .selectionMode(1)
        .isCamera(enableCamera)
        .isCompress(true)
        .withAspectRatio(1, 1)
        .isEnableCrop(true)
        .rotateEnabled(false)
        .isSingleDirectReturn(true)
        .cropImageWideHigh(UIConfigs.AVATAR_IMAGE_SIZE, UIConfigs.AVATAR_IMAGE_SIZE)
        .circleDimmedLayer(true)
        .showCropFrame(false)
        .showCropGrid(false)
        .imageEngine(GlideEngine.createGlideEngine())
        .imageSpanCount(imageSpanCount)
        .forResult(listener)
}

/**
 * Same shape as getPictureStyle, but background, title and hint colours come from Core getters
 * rather than resources. Accent colours come from topic_primary_color, and the style adds up/down
 * title arrows and right-text colours. The context is used only for the night-mode check and the
 * ContextCompat lookups.
 */
private fun createMultiStyle(
    context: Context,
    isQQNumberStyle: Boolean = false,
): PictureParameterStyle {
    // An explicit dark mode leaves isChangeStatusBarFontColor false; "night no" and "undefined"
    // both set it true.
    val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return PictureParameterStyle().apply {
        isChangeStatusBarFontColor = mode != Configuration.UI_MODE_NIGHT_YES
        isOpenCompletedNumStyle = true
        isOpenCheckNumStyle = isQQNumberStyle
        pictureStatusBarColor = Core.getBackgroundColor()
        pictureTitleBarBackgroundColor = Core.getBackgroundColor()
        pictureContainerBackgroundColor = Core.getBackgroundColor()
        pictureTitleUpResId = R.drawable.ic_arrow_up
        pictureTitleDownResId = R.drawable.ic_arrow_down
        pictureFolderCheckedDotStyle = R.drawable.pic_folder_select_indicator_bg
        pictureLeftBackIcon = R.drawable.backward_blk
        pictureTitleTextColor = Core.getPrimaryTextColor()
        pictureRightSelectedTextColor = ContextCompat.getColor(context, R.color.topic_primary_color)
        pictureRightDefaultTextColor = Core.getHintTextColor()
        pictureAlbumStyle = R.drawable.bg_pictrue_selector_album
        pictureCheckedStyle = R.drawable.pic_select_bg_slt
        pictureBottomBgColor = Core.getBackgroundColor()
        pictureCheckNumBgStyle = R.drawable.pic_select_bg
        picturePreviewTextColor = ContextCompat.getColor(context, R.color.topic_primary_color)
        pictureUnPreviewTextColor = Core.getHintTextColor()
        pictureCompleteTextColor = ContextCompat.getColor(context, R.color.topic_primary_color)
        pictureUnCompleteTextColor = Core.getHintTextColor()
        picturePreviewBottomBgColor = Core.getBackgroundColor()
        pictureOriginalControlStyle = R.drawable.picture_original_checkbox
        pictureOriginalFontColor = ContextCompat.getColor(context, R.color.text_color_primary)
        pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete
        pictureExternalPreviewGonePreviewDelete = true
        pictureTitleTextSize = 16
        pictureRightTextSize = 15
    }
}
