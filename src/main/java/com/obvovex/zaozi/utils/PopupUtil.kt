/*
 * Top-level helpers that build and immediately show the app's popups: bottom option sheets,
 * full-screen edit popups, alert dialogs, a camera-or-gallery chooser, and wheel pickers for dates
 * and options. Most overloads only fill in fixed arguments and delegate to one base function per
 * popup kind, so a change to a base function reaches every caller of that kind. The base functions
 * configure either an XPopup.Builder or a pickerview builder, then call show() right away. No
 * state is kept between calls, and each call creates a new popup. The option-sheet and full-edit
 * helpers return the shown popup so the caller can dismiss it later, while the rest return
 * nothing.
 */
package com.obvovex.zaozi.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.popup.BottomOptionMenu
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonEditFullPopup
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

fun showOptionPopup(
    context: Context,
    title: String?,
    listener: BottomOptionPopup.OnItemClickListener,
    vararg options: String
): BottomOptionPopup {
    // Every plain string option gets the same text color, read once from resources and shared by
    // all the menus built below.
    val textColor = ContextCompat.getColor(context, R.color.bottom_option_text_color)

    val menus = options.map {
        BottomOptionMenu(it, textColor)
    }
    // asCustom wraps the popup in the XPopup builder's settings, and show() displays it at once,
    // so the caller never gets a popup that is still hidden.
    val popupView = XPopup.Builder(context)
        .asCustom(BottomOptionPopup(context, title, menus, listener))
        .show()
    // show() returns the base type, and the cast narrows it back so callers can use
    // BottomOptionPopup's own members.
    return popupView as BottomOptionPopup
}

fun showOptionPopup(
    context: Context,
    title: String?,
    listener: BottomOptionPopup.OnItemClickListener,
    vararg options: BottomOptionMenu
): BottomOptionPopup {
    // Prebuilt menus keep whatever colors their creator gave them, so no color is applied here.
    val menus = options.toList()
    val popupView = XPopup.Builder(context)
        .asCustom(BottomOptionPopup(context, title, menus, listener))
        .show()
    return popupView as BottomOptionPopup
}


fun showEditFullPopup(
    context: Context,
    title: String,
    tipContent: String,
    maxLength: Int,
    listener: CommonEditFullPopup.OnConfirmListener,
) {
    // Slides in from the right with a fade, the same animation the other full-screen edit popup
    // uses.
    XPopup.Builder(context)
        .popupAnimation(PopupAnimation.TranslateAlphaFromRight)
        .asCustom(
        CommonEditFullPopup(context)
            .setTitle(title)
            .setTipContent(tipContent)
            .setContentMaxLength(maxLength)
            .setConfirmListener(listener)
    ).show()
}

/**
 * 全屏编辑弹窗（Kotlin 封装）
 * @param ctx 上下文
 * @param title 标题
 * @param content 初始内容，默认为 null
 * @param tipContent 提示内容，默认为 null
 * @param maxCount 最大字符数，默认 0
 * @param showMaxIndicator 是否显示最大字符数指示，默认 false
 * @param listener 确认与返回的监听器
 * @param setup 弹窗创建后的配置回调，默认为 null
 */
fun showFullEditPopup(
    ctx: Context,
    title: String,
    content: String? = null,
    tipContent: String? = null,
    maxCount: Int = 0,
    showMaxIndicator: Boolean = false,
    listener: CommonFullEditPopup.OnCommonFullEditListener,
    setup: ((CommonFullEditPopup) -> Unit)? = null
): BasePopupView {

    // The setter chain copies every argument onto the popup before it is shown. The setup callback
    // is passed through as given, including null.
    val edit = CommonFullEditPopup(ctx)
        .setTitle(title).setContent(content).setTipContent(tipContent)
        .setMaxLength(maxCount).setShowMaxIndicator(showMaxIndicator).setListener(listener)
        .setSetupCallback(setup)
    // The shown popup is returned so the caller can dismiss it or keep a handle to it.
    return  XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateAlphaFromRight).asCustom(edit)
        .show()
}

fun showEditFullPopup(
    context: Context,
    title: String,
    listener: CommonEditFullPopup.OnConfirmListener,
) {
    // Calls the four-argument base version with an empty tip and a max length of 0.
    showEditFullPopup(context, title, "", 0, listener)
}

fun showEditFullPopup(
    context: Context,
    title: String,
    tipContent: String,
    listener: CommonEditFullPopup.OnConfirmListener,
) {
    // Same as the base version, with the max length fixed at 0.
    showEditFullPopup(context, title, tipContent, 0, listener)
}

fun showFullEditPopup(
    ctx: Context,
    title: String,
    onConfirm: (content: String, popup: CommonFullEditPopup) -> Boolean
): BasePopupView {
    // Only title and listener are named, so content and tipContent fall back to null, maxCount to
    // 0, showMaxIndicator to false and setup to null.
    return showFullEditPopup(ctx, title, listener = object : CommonFullEditPopup.OnCommonFullEditListener {
        // The lambda's Boolean becomes the listener's result directly.
        override fun onConfirmClick(content: String, popup: CommonFullEditPopup) =
            onConfirm(content, popup)
        // Pressing back only dismisses the popup and does not call onConfirm.
        override fun onBackClick(popup: CommonFullEditPopup) { popup.dismiss() }
    })
}

fun showPictureSelector(
    context: Activity,
    title: String,
    isSingle: Boolean,
    isCrop: Boolean,
    maxSelect: Int,
    listener: OnResultCallbackListener<LocalMedia>,
) {
    val itemClick = object : BottomOptionPopup.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Positions follow the order of the option strings passed below. Position 0 is "take
            // photo", and any other position, here only 1, opens the gallery. Reordering those
            // strings without changing this mapping would swap the two actions.
            when (position) {
                0 -> {
                    // 拍照
                    context.openCamera(isCrop, listener)
                }
                else -> {
                    // 从相册选择
                    context.openGallery(isSingle, isCrop, maxSelect, listener)
                }
            }
        }
    }
    // title is forwarded unchanged, and the two option strings come from the app's string
    // resources.
    showOptionPopup(
        context,
        title,
        itemClick,
        context.getString(R.string.take_photo),
        context.getString(R.string.select_from_gallery),
    )
}

fun showCommonPictureSelector(context: Activity, title: String, listener: OnResultCallbackListener<LocalMedia>) {
    // Multi-select without cropping, capped at 9 items.
    showPictureSelector(context, title, false, false, 9, listener)
}

fun showSinglePictureSelector(context: Activity, title: String, listener: OnResultCallbackListener<LocalMedia>) {
    // Single-select without cropping, so maxSelect is 1.
    showPictureSelector(context, title, true, false, 1, listener)
}

fun showDatePicker(context: Context, title: String, listener: OnTimeSelectListener?) {
    // The type array follows pickerview's year, month, day, hour, minute, second order, so only
    // the date wheels are shown. isDialog(true) makes the picker live in a dialog, which the block
    // below restyles. The two log listeners only record change and cancel events.
    val pvTime: TimePickerView = TimePickerBuilder(context, listener)
        .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
        .setType(booleanArrayOf(true, true, true, false, false, false))
        .isDialog(true)
        .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
        .setItemVisibleCount(5)
        .setLineSpacingMultiplier(1.7f)
        .setSubCalSize(15)
        .setTitleBgColor(ContextCompat.getColor(context,R.color.white))
        .setBgColor(ContextCompat.getColor(context,R.color.white))
        .setCancelColor(ContextCompat.getColor(context, R.color.text_color_caption))
        .setSubmitColor(ContextCompat.getColor(context,R.color.color_primary))
        .setTitleSize(15)
        .setTitleText(title)
        .setTitleColor(Color.BLACK)
        .setContentTextSize(20)
        .isAlphaGradient(true)
        .build()

    // The picker's dialog is fetched so its container and window can be laid out as a bottom
    // sheet.
    val mDialog: Dialog = pvTime.dialog
    if (mDialog != null) {
        // Full width, content height, anchored to the bottom of the dialog's frame.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        // Zero side margins keep the picker flush with both screen edges.
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params

        mDialog.window?.apply {
            // Slide animation from the app's styles, bottom gravity and a light 0.3 dim behind the
            // sheet.
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
    }

    pvTime.show()
}

fun showPickerView(
    context: Context,
    title: String,
    options1List: List<*>,
    options2List: List<List<*>>?,
    options3List: List<List<List<*>>>?,
    listener: OnOptionsSelectListener,
) {
    // Uses the same colors and sizes as the date picker, but shows 7 visible rows instead of 5.
    // The listener passed to the builder receives the selection.
    val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(context, listener)
        .setItemVisibleCount(7)
        .setLineSpacingMultiplier(1.7f)
        .setSubCalSize(15) // 按钮字体大小
        .setTitleBgColor(ContextCompat.getColor(context,R.color.white))
        .setBgColor(ContextCompat.getColor(context,R.color.white))
        .setCancelColor(ContextCompat.getColor(context, R.color.text_color_caption))
        .setSubmitColor(ContextCompat.getColor(context,R.color.color_primary))
        .setTitleSize(15)
        .setTitleText(title)
        .setTitleColor(Color.BLACK)
        .setContentTextSize(20)
        .isAlphaGradient(true)
        .build()

    // The depth of the linked wheels follows which lists are present. With only options1List you
    // get one wheel. Adding options2List gives two wheels, where options2List[i] holds the
    // children of options1List[i]. Supplying all three lists gives three levels.
    if (options2List == null && options3List == null) {
        pvOptions.setPicker(options1List)
    } else if (options2List != null && options3List == null) {
        pvOptions.setPicker(options1List, options2List)
    } else if (options2List != null && options3List != null) {
        pvOptions.setPicker(options1List, options2List, options3List)
    }

    pvOptions.show()
}

fun showPickerView(
    context: Context,
    title: String,
    options1List: List<*>,
    options2List: List<List<*>>?,
    listener: OnOptionsSelectListener,
) {
    // A two-level picker. Passing null for options2List falls back to a single wheel.
    showPickerView(context, title, options1List, options2List, null, listener)
}

fun showPickerView(
    context: Context,
    title: String,
    options1List: List<*>,
    listener: OnOptionsSelectListener,
) {
    showPickerView(context, title, options1List, null, null, listener)
}

fun showCommonConfirmAlert(
    ctx: Context,
    content: String,
    confirmText: String,
    listener: CommonAlertPopup.OnClickListener?,
    @ColorRes confirmColorRes: Int = R.color.bottom_option_text_color,
    cancelable:Boolean = false
) {
    // Because both title and cancel text are empty, the cancel button is hidden below and only the
    // confirm button remains. Here cancelable defaults to false, unlike the base function where it
    // defaults to true.
    showCommonAlertPopup(ctx, "", content, "", confirmText, confirmColorRes, listener, cancelable)
}

fun showCommonAlertPopup(
    context: Context,
    title: String,
    content: String,
    cancelText: String,
    confirmText: String,
    @ColorRes confirmColorRes: Int,
    listener: CommonAlertPopup.OnClickListener?,
    cancelable: Boolean = true
) {
    // One flag controls both dismissal paths, so the back key and an outside tap either both close
    // the popup or neither does.
    XPopup.Builder(context)
        .dismissOnBackPressed(cancelable)
        .dismissOnTouchOutside(cancelable)
        .asCustom(
        CommonAlertPopup(context)
            .setTitleText(title)
            .setContentText(content)
            .setCancelText(cancelText)
            .setCancelVisible(cancelText.isNotEmpty())
            .setConfirmText(confirmText)
            .setConfirmTextColorRes(confirmColorRes)
            .setOnClickListener(listener)
    ).show()
}

fun showCommonAlertPopup(context: Context, content: String, listener: CommonAlertPopup.OnClickListener) {
    // Passes empty confirm text and -1 instead of a color resource id. Because cancelText is
    // empty, the cancel button is hidden.
    showCommonAlertPopup(context, "", content, "", "", -1, listener)
}

fun showCommonCancelPopup(context: Context, content: String, listener: CommonAlertPopup.OnClickListener) {
    // Both buttons are visible, labeled with the app's cancel and confirm strings. The color is
    // passed as -1.
    showCommonAlertPopup(context, "", content, context.getString(R.string.cancel), context.getString(R.string.confirm), -1, listener)
}

fun showCommonAlertPopup(context: Context, content: String, confirmColorRes: Int, listener: CommonAlertPopup.OnClickListener) {
    // Passes the caller's color with empty confirm text, and the cancel button is hidden.
    showCommonAlertPopup(context, "", content, "", "", confirmColorRes, listener)
}

fun showCommonAlertPopup(context: Context, content: String, confirmText: String, confirmColorRes: Int, listener: CommonAlertPopup.OnClickListener?) {
    // Confirm-only alert with caller-supplied text and color. The listener may be null.
    showCommonAlertPopup(context, "", content, "", confirmText, confirmColorRes, listener)
}

fun showWarningCommonAlertPopup(context: Context, content: String, listener: CommonAlertPopup.OnClickListener?) {
    // Same two buttons as showCommonCancelPopup, but the confirm text uses the warning color
    // resource.
    showCommonAlertPopup(context, "", content, context.getString(R.string.cancel), context.getString(R.string.confirm), R.color.bottom_option_text_warning_color, listener)
}

/**
 * 显示全屏编辑弹窗（仅标题）
 */
fun showFullEditPopup(
    context: Context,
    title: String,
    listener: CommonFullEditPopup.OnCommonFullEditListener
): BasePopupView {
    // Every omitted argument gets the same value the base function's defaults use: null content,
    // null tip, 0 max count, no indicator and no setup callback.
    return showFullEditPopup(context, title, null, null, 0, false, listener, null)
}
/**
 * 显示全屏编辑弹窗（标题+内容）
 */
fun showFullEditPopup(
    context: Context,
    title: String,
    content: String?,
    listener: CommonFullEditPopup.OnCommonFullEditListener
): BasePopupView {
    // Prefills the editor with content, and the remaining arguments take the base function's
    // default values.
    return showFullEditPopup(context, title, content, null, 0, false, listener, null)
}
/**
 * 显示全屏编辑弹窗（标题+内容+提示内容+最大字数）
 */
fun showFullEditPopup(
    context: Context,
    title: String,
    content: String?,
    tipContent: String?,
    maxCount: Int,
    listener: CommonFullEditPopup.OnCommonFullEditListener
): BasePopupView {
    // showMaxIndicator stays false, so maxCount is passed on without the indicator flag.
    return showFullEditPopup(context, title, content, tipContent, maxCount, false, listener, null)
}
/**
 * 显示全屏编辑弹窗（标题+内容+提示内容+最大字数+是否显示最大字数）
 */
fun showFullEditPopup(
    context: Context,
    title: String,
    content: String?,
    tipContent: String?,
    maxCount: Int,
    showMaxIndicator: Boolean,
    listener: CommonFullEditPopup.OnCommonFullEditListener
): BasePopupView {
    // Matches the base function except that no setup callback is passed.
    return showFullEditPopup(context, title, content, tipContent, maxCount, showMaxIndicator, listener, null)
}
/**
 * 显示全屏编辑弹窗（标题+内容+提示内容）
 */
fun showFullEditPopup(
    context: Context,
    title: String,
    content: String?,
    tipContent: String?,
    listener: CommonFullEditPopup.OnCommonFullEditListener
): BasePopupView {
    // maxCount is fixed at 0 and the indicator is off, while content and tip are passed through.
    return showFullEditPopup(context, title, content, tipContent, 0, false, listener, null)
}
