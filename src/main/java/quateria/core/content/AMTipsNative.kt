/*
 * Builds AppCompat alert dialogs from a message, an optional title and label-and-listener pairs
 * for the positive and negative buttons, and can show them too. Every public overload funnels into
 * createAlert, and the show variants only add show() on the result. By default there is one
 * positive button with no listener and no negative button.
 */
package quateria.core.content

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object AMTipsNative {

    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(
        ctx: Context,
        message: CharSequence,
        okPair: OK_PAIR = "确定" to null,
        cancelPair: CANCEL_PAIR? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        // A null title means createAlert leaves the dialog untitled.
        return createAlert(ctx, null, message, okPair, cancelPair, cancelable)
    }

    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        ctx: Context,
        message: CharSequence,
        okPair: OK_PAIR = "确定" to null,
        cancelPair: CANCEL_PAIR? = null,
        cancelable: Boolean = true
    ): AlertDialog = createAlertDialog(ctx, message, okPair, cancelPair, cancelable).apply {
        // Called inside apply, so the dialog returned to the caller is already on screen.
        show()
    }

    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(
        ctx: Context,
        title: CharSequence,
        message: CharSequence,
        okPair: OK_PAIR = "确定" to null,
        cancelPair: CANCEL_PAIR? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        // An empty title here behaves like no title, because createAlert skips it.
        return createAlert(ctx, title, message, okPair, cancelPair, cancelable)
    }

    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        ctx: Context,
        title: CharSequence,
        message: CharSequence,
        okPair: OK_PAIR = "确定" to null,
        cancelPair: CANCEL_PAIR? = null,
        cancelable: Boolean = true
    ): AlertDialog =
        createAlertDialog(ctx, title, message, okPair, cancelPair, cancelable).apply { show() }


    internal fun createAlert(
        ctx: Context,
        title: CharSequence?,
        message: CharSequence?,
        okPair: OK_PAIR?,
        cancelPair: CANCEL_PAIR?,
        cancelable: Boolean
    ): AlertDialog {
        return AlertDialog.Builder(ctx)
            .setMessage(message).apply {
                // The public overloads never pass a null okPair, so only internal callers can drop
                // the positive button.
                if (okPair != null) setPositiveButton(okPair.first, okPair.second)
                if (cancelPair != null) setNegativeButton(cancelPair.first, cancelPair.second)
                if (!title.isNullOrEmpty()) setTitle(title)
                // With false, the back key and outside touches no longer dismiss the dialog.
                setCancelable(cancelable)
            }.create()
    }
}
