package quateria.frame.lifecycle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An AndroidViewModel that observes the lifecycle of the screen it is added to and passes its
 * events to the open onXxx() methods.
 */
abstract class AMViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = onCreate()

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()

    open fun onCreate() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}
}
