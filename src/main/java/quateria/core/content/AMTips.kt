/*
 * Extension functions that build or show an AlertDialog from a Context, Fragment, View or
 * AMUIViewModel, all handing the real construction to AMTipsNative.createAlertDialog with their
 * own context. Each receiver has a message-only and a title-plus-message variant, and a create
 * form that returns the dialog unshown beside a show form that calls show() before returning it.
 * The JvmName annotation makes Java see these as static methods of class AMTips, with the receiver
 * passed as the first argument.
 */
@file:JvmName("AMTips")

package quateria.core.content

import quateria.frame.ui_ktx.AMUIViewModel
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlin.Pair

/**
 * JvmOverloads gives Java callers extra overloads that drop trailing defaulted parameters, so a
 * Java call can pass just the receiver and message. By default the confirm button gets the literal
 * label with a null listener, no cancel pair is set, and the dialog is cancelable.
 */
@JvmOverloads
fun Context.createAlertDialog(message: CharSequence,
                              okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                              cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                              cancelable: Boolean = true): AlertDialog {
    // The receiver itself is the Context the dialog is built with, so every Context subtype, an
    // Activity included, can call this directly.
    return AMTipsNative.createAlertDialog(this, message, okPair, cancelPair, cancelable)
}

/**
 * Called from Kotlin with two CharSequence arguments, this title-plus-message overload wins, since
 * the message-only one expects a Pair as its second argument.
 */
@JvmOverloads
fun Context.createAlertDialog(title: CharSequence,
                              message: CharSequence,
                              okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                              cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                              cancelable: Boolean = true): AlertDialog {
    return AMTipsNative.createAlertDialog(this, title, message, okPair, cancelPair, cancelable)
}

/**
 * Unlike createAlertDialog, this shows the dialog before returning it, so the caller gets an
 * instance that is already on screen and can keep it to dismiss later.
 */
@JvmOverloads
fun Context.showAlertDialog(message: CharSequence,
                            okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                            cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                            cancelable: Boolean = true): AlertDialog {
    val dialog = AMTipsNative.createAlertDialog(this, message, okPair, cancelPair, cancelable)
    // show() runs after construction, so any listeners or settings applied inside AMTipsNative are
    // already in place before the dialog appears.
    dialog.show()
    return dialog
}

@JvmOverloads
fun Context.showAlertDialog(title: CharSequence,
                            message: CharSequence,
                            okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                            cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                            cancelable: Boolean = true): AlertDialog {
    val dialog = AMTipsNative.createAlertDialog(this, title, message, okPair, cancelPair, cancelable)
    dialog.show()
    return dialog
}

/**
 * Fragment variants take their Context from the fragment rather than from a receiver Context.
 */
@JvmOverloads
fun Fragment.createAlertDialog(message: CharSequence,
                               okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                               cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                               cancelable: Boolean = true): AlertDialog {
    // requireContext() throws IllegalStateException when the fragment is not attached, so calling
    // this before onAttach or after onDetach fails instead of building a dialog.
    return AMTipsNative.createAlertDialog(requireContext(), message, okPair, cancelPair, cancelable)
}

@JvmOverloads
fun Fragment.createAlertDialog(title: CharSequence,
                               message: CharSequence,
                               okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                               cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                               cancelable: Boolean = true): AlertDialog {
    return AMTipsNative.createAlertDialog(requireContext(), title, message, okPair, cancelPair, cancelable)
}

@JvmOverloads
fun Fragment.showAlertDialog(message: CharSequence,
                             okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                             cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                             cancelable: Boolean = true): AlertDialog {
    // As in the Context variant, the dialog is created first and shown only once creation
    // succeeds, and this path also depends on the fragment being attached.
    val dialog = AMTipsNative.createAlertDialog(requireContext(), message, okPair, cancelPair, cancelable)
    dialog.show()
    return dialog
}

@JvmOverloads
fun Fragment.showAlertDialog(title: CharSequence,
                             message: CharSequence,
                             okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                             cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                             cancelable: Boolean = true): AlertDialog {
    val dialog = AMTipsNative.createAlertDialog(requireContext(), title, message, okPair, cancelPair, cancelable)
    dialog.show()
    return dialog
}

@JvmOverloads
fun View.createAlertDialog(message: CharSequence,
                           okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                           cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                           cancelable: Boolean = true): AlertDialog {
    // The dialog uses the View's own context, the one it was inflated with, so it can be opened
    // from a view without passing an Activity around.
    return AMTipsNative.createAlertDialog(context, message, okPair, cancelPair, cancelable)
}

@JvmOverloads
fun View.createAlertDialog(title: CharSequence,
                           message: CharSequence,
                           okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                           cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                           cancelable: Boolean = true): AlertDialog {
    return AMTipsNative.createAlertDialog(context, title, message, okPair, cancelPair, cancelable)
}

@JvmOverloads
fun View.showAlertDialog(message: CharSequence,
                         okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                         cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                         cancelable: Boolean = true): AlertDialog {
    // This shows the dialog the same way as the Context variant, only with the View's context.
    val dialog = AMTipsNative.createAlertDialog(context, message, okPair, cancelPair, cancelable)
    dialog.show()
    return dialog
}

@JvmOverloads
fun View.showAlertDialog(title: CharSequence,
                         message: CharSequence,
                         okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
                         cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
                         cancelable: Boolean = true): AlertDialog {
    val dialog = AMTipsNative.createAlertDialog(context, title, message, okPair, cancelPair, cancelable)
    dialog.show()
    return dialog
}

/**
 * This returns Unit rather than the dialog, so a caller cannot hold or dismiss it. Construction
 * waits until invokeContextAction supplies a Context.
 */
@JvmOverloads
fun AMUIViewModel.showAlert(
    message: CharSequence,
    okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
    cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
    cancelable: Boolean = true
) {
    invokeContextAction {
        // it is the Context handed to the lambda by invokeContextAction, and the dialog is built
        // and shown with it in one step.
        AMTipsNative.createAlertDialog(it, message, okPair, cancelPair, cancelable).show()
    }
}

@JvmOverloads
fun AMUIViewModel.showAlert(
    title: CharSequence,
    message: CharSequence,
    okPair: Pair<CharSequence, DialogInterface.OnClickListener?> = "确定" to null,
    cancelPair: Pair<CharSequence, DialogInterface.OnClickListener?>? = null,
    cancelable: Boolean = true
) {
    // Same flow as the message-only showAlert, but it also passes the title through to
    // AMTipsNative.
    invokeContextAction {
        AMTipsNative.createAlertDialog(it, title, message, okPair, cancelPair, cancelable).show()
    }
}
