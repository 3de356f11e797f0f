/*
 * Shortcuts that build and at once show a short or long toast from a Context, a platform Fragment,
 * an AndroidX Fragment or a View. Each one takes its context from the receiver: the context
 * itself, the host activity or the view's context. It returns the toast that is already showing.
 * Only the AndroidX variants can return null, when the fragment has no activity.
 */
package quateria.core.widget

import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes

/**
 * @Title toast
 * @param message 内容
 * @return Toast
 */
fun Context.toast(@StringRes message: Int):Toast{
    // makeText with an Int reads it as a string resource id. apply shows the toast and still
    // returns it, so the caller can cancel it afterwards.
    return Toast.makeText(this,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Context.toast(message: CharSequence):Toast{
    return Toast.makeText(this,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

/**
 * 扩展Toast方法，显示时间长
 * @Title longToast
 * @param message 内容
 */
fun Context.longToast(@StringRes message: Int):Toast{
    return Toast.makeText(this,message,Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Context.longToast(message: CharSequence):Toast{
    return Toast.makeText(this,message,Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Fragment.toast(message: Int):Toast{
    return Toast.makeText(activity,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Fragment.toast(message: CharSequence):Toast{
    return Toast.makeText(activity,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Fragment.longToast(message: Int):Toast{
    return Toast.makeText(activity,message,Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Fragment.longToast(message: CharSequence):Toast{
    return Toast.makeText(activity,message,Toast.LENGTH_LONG).apply {
        show()
    }
}

fun androidx.fragment.app.Fragment.toast(message: Int):Toast?{
    // activity is null before the fragment is attached and after it is detached. In that case let
    // skips the toast and the call returns null.
    return activity?.let {
        Toast.makeText(it,message,Toast.LENGTH_SHORT).apply {
            show()
        }
    }
}

fun androidx.fragment.app.Fragment.toast(message: CharSequence):Toast?{
    return activity?.let {
        Toast.makeText(it,message,Toast.LENGTH_SHORT).apply {
            show()
        }
    }
}

fun androidx.fragment.app.Fragment.longToast(message: Int):Toast?{
    return activity?.let {
        Toast.makeText(it,message,Toast.LENGTH_LONG).apply {
            show()
        }
    }
}

fun androidx.fragment.app.Fragment.longToast(message: CharSequence):Toast?{
    return activity?.let {
        Toast.makeText(it,message,Toast.LENGTH_LONG).apply {
            show()
        }
    }
}

/**
 * Uses whatever context the view was created or inflated with.
 */
fun View.toast(message: Int):Toast{
    return Toast.makeText(context,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun View.toast(message: CharSequence):Toast{
    return Toast.makeText(context,message,Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun View.longToast(message: Int):Toast{
    return Toast.makeText(context,message,Toast.LENGTH_LONG).apply {
        show()
    }
}

fun View.longToast(message: CharSequence):Toast{
    return Toast.makeText(context,message,Toast.LENGTH_LONG).apply {
        show()
    }
}
