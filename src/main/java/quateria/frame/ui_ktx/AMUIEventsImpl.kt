/*
 * Turns AMUIEvents calls into values on one-shot observable events. AMUIViewModel delegates
 * AMUIEvents to one instance, and AMUIActivity and AMUIFragment observe each event in
 * initUIViewModel and route it to their matching handler, so view-model code can finish, navigate
 * or toast without a Context.
 */
package quateria.frame.ui_ktx

import quateria.frame.lifecycle.SingleEvent
import quateria.frame.lifecycle.SingleLiveEvent

import android.content.Context
import android.content.Intent


class AMUIEventsImpl : AMUIEvents {
    internal val finishEvent = SingleEvent()
    internal val backPressedEvent = SingleEvent()
    internal val startActivityEvent = SingleLiveEvent<Intent>()
    /**
     * Holds the intent and request code as first and second, which the screens' observers unpack
     * in that order.
     */
    internal val startActivityForResultEvent = SingleLiveEvent<Pair<Intent, Int>>()
    internal val toastEvent = SingleLiveEvent<Pair<String, Int>>()
    /**
     * This is a SingleLiveEvent, so a newly registered observer does not receive the last action set
     * here again.
     */
    internal val contextActionEvent = SingleLiveEvent<AMUIEvents.UIContextAction>()

    override fun finish() {
        finishEvent.call()
    }

    override fun onBackPressed() {
        backPressedEvent.call()
    }

    override fun startActivity(intent: Intent) {
        startActivityEvent.value = intent
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResultEvent.value = Pair(intent, requestCode)
    }

    override fun toast(msg: String, length: Int) {
        toastEvent.value = Pair(msg, length)
    }

    override fun invokeContextAction(ctxAction: AMUIEvents.UIContextAction) {
        contextActionEvent.value = ctxAction
    }

    override fun invokeContextAction(action: (Context) -> Unit) {
        // Wraps the lambda so both overloads reach the screen through contextActionEvent, which
        // runs it with the Activity or the Fragment's context.
        invokeContextAction(AMUIEvents.UIContextAction { action(it) })
    }
}
