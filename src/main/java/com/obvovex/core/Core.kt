/*
 * Gathers shared app helpers: two Gson instances with a fixed date format and null-tolerant JSON
 * wrappers, theme colors read through AndMe.ctx, and wrappers that run a block and report any
 * thrown error. Each wrapper, handleException included, reports in the same order: a
 * ToastException shows a short toast of friendlyMsg, a TokenException goes to
 * BaseApp.onTokenInvalid, an IgnoreException is dropped, and anything else opens a dialog through
 * alertException. friendlyMsg turns API, network, timeout and HTTP errors into user-facing text.
 * The Core object forwards to these top-level members under method-call names.
 */
package com.obvovex.core

import quateria.core.AndMe
import quateria.core.content.AMTipsNative

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date

import pritaria.text.FormatsKm
import pritaria.util.DatesKm

import retrofit2.HttpException

/**
 * Seven days in milliseconds (7 × 86,400,000), used as a bucket edge in asShortFriendlyString.
 */
const val TIME_ONE_WEEK = 604800000L

const val TIME_TWO_WEEK = 1209600000L

/**
 * 365 days in milliseconds; leap days are not counted.
 */
const val TIME_ONE_YEAR = 31536000000L

const val EXTRA_DATA = "extra_data"

const val EXTRA_ACTION = "extra_action"

const val EXTRA_TYPE = "extra_type"

const val EXTRA_NESTED_CHILD_POSITION = "EXTRA_NESTED_CHILD_POSITION"

/**
 * The anonymous TypeToken subclass keeps the full generic type of the reified T, so a type such as
 * List<User> survives erasure and can be passed to toObjectOrNull(Type).
 */
inline fun <reified T : Any> createGsonType(): Type = object : TypeToken<T>() {

}.type


/**
 * Dates are written and parsed as "yyyy-MM-dd HH:mm:ss", so JSON produced here and JSON read back
 * must use that pattern.
 */
@SuppressLint("SimpleDateFormat")
@JvmField
val gson: Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd HH:mm:ss")
    .create()


// Leaves out fields marked with LocalField when serializing for the API.
val gsonForApi: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
    .setExclusionStrategies(object : ExclusionStrategy {
        // A field is dropped from API JSON only when it carries LocalField; every other field is
        // kept.
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            val annotation = f.getAnnotation(LocalField::class.java)
            if (annotation != null) {
                return true
            }
            return false
        }

        // No class is skipped as a whole; exclusion works only field by field.
        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    })
    .create()


/**
 * Unlike the lazy colors below, this and linkColor are read when the file's facade class
 * initializes, on first use of any top-level member here, so AndMe.ctx must already be usable by
 * then.
 */
val STATUS_BAR_BG_COLOR = ContextCompat.getColor(AndMe.ctx, R.color.background_color)

val linkColor = ContextCompat.getColor(AndMe.ctx, R.color.text_color_link)


/**
 * The lazy delegates defer the resource lookup until first read and then reuse the cached value.
 */
val backgroundColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.background_color)  }


val backgroundDarkColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.background_color_dark)  }


val primaryTextColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.text_color_primary)  }


val captionTextColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.text_color_caption)  }


val hintTextColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.text_color_hint)  }

val dividerColor  by lazy {  ContextCompat.getColor(AndMe.ctx, R.color.color_divider)  }


fun Any?.toJson(): String {
    // A null receiver gives an empty string rather than the text "null" that Gson would write.
    return if (this == null) "" else gson.toJson(this)
}


fun <T> String?.toObjectOrNull(clazz: Class<T>): T? {

    // Null or empty input returns null without touching Gson; malformed JSON prints the stack
    // trace and also returns null, so callers cannot tell the two cases apart.
    try {
        if (this.isNullOrEmpty()) return null
        return gson.fromJson(this, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}


/**
 * T is whatever the caller expects; Gson builds the object from typeOfT, so a mismatch surfaces
 * only later as a cast failure at the call site.
 */
fun <T> String?.toObjectOrNull(typeOfT: Type): T? {
    try {
        if (this.isNullOrEmpty()) return null
        return gson.fromJson(this, typeOfT)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}


/**
 * Catches Exception only, so Errors thrown by action still propagate, unlike the tryUi variants,
 * which catch Throwable.
 */
inline fun Activity.tryOnCreate(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        e.printStackTrace()
        // ToastException is checked before the when, so an error that is both a ToastException and
        // a TokenException only shows a toast.
        if (e is ToastException) {
            Toast.makeText(this, e.friendlyMsg, Toast.LENGTH_SHORT).show()
        } else {
            when (e) {
                is TokenException -> {
                    (this.applicationContext as BaseApp).onTokenInvalid(e)
                }
                // This branch catches every remaining type except IgnoreException, which falls to
                // the empty else and is dropped silently.
                !is IgnoreException -> {
                    this.alertException(e)
                }
                else -> {

                }
            }
        }

    }
}

inline fun Context.tryUi(
    action: () -> Unit
): Throwable? {
    // Returns null when action completes and the caught throwable otherwise, so callers can branch
    // on failure after it has already been reported.
    try {
        action()
        return null
    } catch (e: Throwable) {
        e.printStackTrace()
        if (e is ToastException) {
            Toast.makeText(this, e.friendlyMsg, Toast.LENGTH_SHORT).show()
        } else {
            when (e) {
                is TokenException -> {
                    (this.applicationContext as BaseApp).onTokenInvalid(e)
                }
                !is IgnoreException -> {
                    this.alertException(e)
                }
                else -> {

                }
            }
        }
        return e
    }
}


inline fun Fragment.tryUi(
    action: () -> Unit
) {
    // requireContext runs outside the try, so a detached fragment fails here and is not routed
    // through the reporting below.
    val context = requireContext()
    try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace()

        if (e is ToastException) {
            Toast.makeText( context, e.friendlyMsg, Toast.LENGTH_SHORT).show()
        } else {
            when (e) {
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                !is IgnoreException -> {
                    context.alertException(e)
                }
                else -> {

                }
            }
        }
    }
}

inline fun View.tryUi(action: () -> Unit): Throwable? {

    // The view's context is captured before action runs and is used for the toast, the token
    // callback and the dialog.
    val context = this.context

    try {
        action()
        return null
    } catch (e: Throwable) {
        e.printStackTrace()
        if (e is ToastException) {
            Toast.makeText(context, e.friendlyMsg, Toast.LENGTH_SHORT).show()
        } else {
            when (e) {
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                !is IgnoreException -> {
                    context.alertException(e)
                }
                else -> {

                }
            }
        }
        return e
    }
}

inline fun View.tryUiWithEnable(action: () -> Unit): Throwable? {

    // The view is disabled only while action runs, which blocks repeat clicks during it. Because
    // the function is inline, the finally block re-enables it after success, after a caught error,
    // or after a non-local return from the lambda.
    try {
        this.isEnabled = false
        action()
        return null
    } catch (e: Throwable) {
        var context = this.context
        e.printStackTrace()

        if (e is ToastException) {
            Toast.makeText(context, e.friendlyMsg, Toast.LENGTH_SHORT).show()
        } else {
            when (e) {
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                !is IgnoreException -> {
                    context.alertException(e)
                }
                else -> {

                }
            }
        }
        return e
    } finally {
        this.isEnabled = true
    }
}


inline fun BaseViewModel.tryUi(action: () -> Unit): Throwable? {
    try {
        action()
        return null
    } catch (e: Throwable) {
        // All reporting, the stack trace included, runs inside the block given to
        // invokeContextAction, which receives the context as it; e is returned whatever that block
        // does.
        invokeContextAction {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(
                    it, e.friendlyMsg, Toast.LENGTH_SHORT
                ).show()
            } else {
                when (e) {
                    is TokenException -> {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    !is IgnoreException -> {
                        it.alertException(e)
                    }
                    else -> {

                    }
                }
            }

        }
        return e
    }
}


/**
 * finaly runs after the try or catch, on success or failure, after the return value has been
 * chosen.
 */
inline fun BaseViewModel.tryUi2(action: () -> Unit, finaly: () -> Unit): Throwable? {
    try {
        action()
        return null
    } catch (e: Throwable) {
        invokeContextAction {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(it, e.friendlyMsg, Toast.LENGTH_SHORT)
                    .show()
            } else {
                when (e) {
                    is TokenException -> {
                        (it.applicationContext as BaseApp).onTokenInvalid(
                            e
                        )
                    }
                    !is IgnoreException -> {
                        it.alertException(e)
                    }
                    else -> {

                    }
                }
            }

        }
        return e
    } finally {
        finaly()
    }
}



/**
 * Non-inline form of the same reporting, for callers that already hold a caught throwable and a
 * context.
 */
fun handleException(
    ctx: Context, e: Throwable
) {
    e.printStackTrace()
    if (e is ToastException) {
        Toast.makeText( ctx, e.friendlyMsg, Toast.LENGTH_SHORT).show()
    } else {
        when (e) {
            is TokenException -> {
                (ctx.applicationContext as BaseApp).onTokenInvalid(e)
            }
            !is IgnoreException -> {
                ctx.alertException(e)
            }
            else -> {

            }
        }
    }
}

fun Context.alertException(e: Throwable?) {
    // A null throwable is only logged, and no dialog opens.
    if (e == null) {
        Log.e("showAlertDialog:Wran", "throwable is null.")
        return
    }
    // The dialog text comes from friendlyMsg, so the same message rules apply to dialogs and
    // toasts.
    AMTipsNative.createAlertDialog(
        this, e.friendlyMsg, Pair("确定", null), null, true
    ).show()
}


fun Fragment.alertException(e: Throwable?) {
    // Unlike the Context version, a null throwable returns here without logging, before
    // requireContext is called.
    if (e == null) return
    val context = requireContext()
    context.alertException(e)
}

val Throwable?.friendlyMsg: String
    get() {
        // Reading the message also prints the stack trace as a side effect, so a throwable already
        // printed by a wrapper is printed twice.
        this?.printStackTrace()
        var msg: String = ""
        // For an ApiException, a non-empty apiResult.msg wins; if it is null or empty, the
        // exception message is used, then "". For example, a result msg of "" with message "bad"
        // gives "bad".
        if (this is ApiException) {
            msg = this.apiResult.msg ?: "";
            if (!msg.isNullOrEmpty()) {
                return msg
            } else {
                return this.message ?: ""
            }
        } else if (this is UnknownHostException || this is ConnectException) {
            // UnknownHostException and ConnectException share one fixed no-network text.
            return ("当前网络不可用，请检查网络设置。")
        } else if (this is SocketTimeoutException) {
            return ("请求超时，请稍后重试。")
        } else if (this is HttpException) {
            // The HTTP status code is appended to the fixed text, for example code=500.
            return ("网络请求错误，请稍后重试。") + "code=${this.code()}"
        } else if (this is NullPointerException) {
            return ("空异常")
        } else {
            // A null receiver falls through to here and yields the empty msg, so a null throwable
            // gives "".
            return this?.message ?: msg
        }
    }


fun layoutParamsMM(): ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}


val Date?.asShortFriendlyString: String
    get() {
        this ?: return ""
        val d: Long = System.currentTimeMillis()
        // ONE_DAY holds 86,400,000 ms, so 90 minutes shows "1小时前", 3 days (259,200,000
        // ms) shows "3天前", 10 days shows "1周前", two weeks up to 365 days shows month-day, and 400
        // days shows "1年前". A future date gives a negative dur and shows "刚刚".
        val dur: Long = d - this.time

        // MIN and HOUR are local to the getter; the week and year edges come from the top-level
        // constants.
        val MIN: Long = 60L * 1000L
        val HOUR: Long = 60L * 1000L * 60L
        val ONE_DAY: Long = 60L * 1000L * 60L * 24L

        // The checks run from the smallest bucket upward, so each duration lands in the first
        // bucket whose upper edge it is below. Integer division floors: 119 minutes gives 1 hour.
        return if (dur < MIN) ("刚刚")
        else if (dur < HOUR) ("${dur / MIN}分钟前")
        else if (dur < ONE_DAY) ("${dur / HOUR}小时前")
        else if (dur < TIME_ONE_WEEK) ("${dur / ONE_DAY}天前")
        else if (dur < TIME_TWO_WEEK) ("${dur / TIME_ONE_WEEK}周前")
        else if (dur < TIME_ONE_YEAR) (DatesKm.format(this, "MM-dd"))
        else ("${dur / TIME_ONE_YEAR}年前")
    }

/**
 * Back presses and outside touches cannot close the popup, so the caller must keep the returned
 * BasePopupView and dismiss it.
 */
fun showLoadingAlert(context: Context, message: String): BasePopupView {
    return XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asLoading(message)
        .show()
}


fun Context.startContainerActivity(fragmentClass: Class<out Fragment>, args: Bundle? = null) {
    val intent = BaseActivity.newContainerIntent(this, fragmentClass, args)
    // A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK to
    // start an activity from it.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun Int.formatAsWan(): String {
    // The comparison is strict: 10000 prints as "10000", while 15300 passes 1.53 to
    // FormatsKm.toDecimal1.
    return if (this > 10000) FormatsKm.toDecimal1(this / 10000.0) else this.toString()
}

/**
 * The file's members in the form its Kotlin callers use: Core.getFriendlyMsg(e), Core.alertException(ctx, e), ...
 */
object Core {
    @JvmStatic
    val STATUS_BAR_BG_COLOR get() = com.obvovex.core.STATUS_BAR_BG_COLOR
    fun getGsonForApi() = gsonForApi
    fun getLinkColor() = linkColor
    fun getBackgroundColor() = backgroundColor
    fun getBackgroundDarkColor() = backgroundDarkColor
    fun getPrimaryTextColor() = primaryTextColor
    fun getCaptionTextColor() = captionTextColor
    fun getHintTextColor() = hintTextColor
    fun getDividerColor() = dividerColor
    fun toJson(any: Any?) = any.toJson()
    fun <T> toObjectOrNull(json: String?, clazz: Class<T>) = json.toObjectOrNull(clazz)
    fun <T> toObjectOrNull(json: String?, typeOfT: Type): T? = json.toObjectOrNull(typeOfT)
    fun getFriendlyMsg(e: Throwable?) = e.friendlyMsg
    /**
     * A null context skips the dialog entirely and returns null.
     */
    fun alertException(ctx: Context?, e: Throwable?) = ctx?.alertException(e)
    fun alertException(fragment: Fragment, e: Throwable?) = fragment.alertException(e)
    fun layoutParamsMM() = com.obvovex.core.layoutParamsMM()
    fun getAsShortFriendlyString(date: Date?) = date.asShortFriendlyString
    fun showLoadingAlert(context: Context, message: String) = com.obvovex.core.showLoadingAlert(context, message)
    /**
     * The default null args is forwarded, so the container intent is built without extra
     * arguments.
     */
    fun startContainerActivity(ctx: Context, fragmentClass: Class<out Fragment>, args: Bundle? = null) =
        ctx.startContainerActivity(fragmentClass, args)
    fun formatAsWan(number: Int) = number.formatAsWan()
}
