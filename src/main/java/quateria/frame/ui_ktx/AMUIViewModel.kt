package quateria.frame.ui_ktx

import quateria.frame.lifecycle.AMViewModel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.LifecycleOwner

/**
 * The [AndroidViewModel] for [AMUIActivity] or [AMUIFragment]
 *
 * could handle UI event like [Activity.finish()], [Activity.startActivity] etc.
 */
abstract class AMUIViewModel private constructor(application: Application, internal val uiEvents: AMUIEventsImpl) : AMViewModel(application), AMUIEvents by uiEvents {
    /**
     * Each instance gets its own AMUIEventsImpl. The private primary constructor makes the
     * delegate and uiEvents the same object.
     */
    constructor(application: Application) :
        this(application, AMUIEventsImpl())

    /**
     * Clears only the given owner's observers. It runs before re-registering so one owner never
     * receives an event twice.
     */
    internal fun removeUIEventObservers(owner: LifecycleOwner) {
        uiEvents.finishEvent.removeObservers(owner)
        uiEvents.backPressedEvent.removeObservers(owner)
        uiEvents.startActivityEvent.removeObservers(owner)
        uiEvents.startActivityForResultEvent.removeObservers(owner)
        uiEvents.toastEvent.removeObservers(owner)
        uiEvents.contextActionEvent.removeObservers(owner)
    }

    /**
     * Like [Activity.onActivityResult], do what you want to it.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // NOOP
    }
}
