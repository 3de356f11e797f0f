package quateria.frame.ui_ktx

import quateria.frame.ui.AMCacheableViewFragment

import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

/**
 * The fragment with UI events common inter-action
 */
abstract class AMUIFragment : AMCacheableViewFragment() {

    /**
     * Set only by registerMainUIViewModel. onDestroy and onActivityResult check isInitialized
     * because a subclass may never call it.
     */
    protected lateinit var uiViewModel: AMUIViewModel

    protected inline fun <reified T : AMUIViewModel> registerMainUIViewModel(): T {
        // AndroidViewModelFactory builds T through its (Application) constructor. The instance is
        // scoped to this fragment, not the activity.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        val ui = ViewModelProvider(this, factory)[T::class.java]
        // Assigned before initUIViewModel so the onDestroy and onActivityResult checks see the
        // same instance that gets bound.
        uiViewModel = ui
        initUIViewModel(ui)
        return ui
    }

    /**
     * This method runs when [AMUIEventsImpl.finishEvent] received
     */
    protected open fun onFinishEvent(any: Any?) {
        // activity is null once the fragment is detached, and then the event is ignored.
        activity?.finish()
    }

    /**
     * This method runs when [AMUIEventsImpl.backPressedEvent] received
     */
    protected open fun onBackPressedEvent(any: Any?) {
        activity?.onBackPressed()
    }

    /**
     * This method runs when [AMUIEventsImpl.startActivityEvent] received
     */
    protected open fun onStartActivityEvent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * This method runs when [AMUIEventsImpl.startActivityForResultEvent] received
     */
    protected open fun startActivityForResultEvent(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /**
     * This method runs when [AMUIEventsImpl.toastEvent] received
     */
    protected open fun onToastEvent(msg: String, length: Int) {
        // requireContext throws if the fragment is not attached when the toast arrives.
        Toast.makeText(requireContext(), msg, length).show()
    }

    /**
     * This method runs when [AMUIEventsImpl.contextActionEvent] received
     */
    protected open fun onContextActionEvent(event: AMUIEvents.UIContextAction) {
        event.onUIContextAction(requireContext())
    }

    /**
     * Do what ever you want with this [AMUIViewModel] instance. and registering your UI events observers.
     *
     * A recommended usage: this function is used for the regular life-cycle binding of [AMUIViewModel].
     */
    protected open fun initUIViewModel(uiViewModel: AMUIViewModel) {
        this.lifecycle.run {
            removeObserver(uiViewModel)
            addObserver(uiViewModel)
        }

        // Cleaning up previous observers
        uiViewModel.removeUIEventObservers(this)

        // Registering UI event observers
        uiViewModel.uiEvents.run {
            // The owner is the fragment rather than its view lifecycle, so events follow the
            // fragment's own start and stop.
            finishEvent.observe(this@AMUIFragment) {
                onFinishEvent(it)
            }
            backPressedEvent.observe(this@AMUIFragment) {
                onBackPressedEvent(it)
            }
            startActivityEvent.observe(this@AMUIFragment) {
                onStartActivityEvent(it)
            }
            startActivityForResultEvent.observe(this@AMUIFragment) {
                startActivityForResultEvent(it.first, it.second)
            }
            toastEvent.observe(this@AMUIFragment) {
                onToastEvent(it.first, it.second)
            }
            contextActionEvent.observe(this@AMUIFragment) {
                onContextActionEvent(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::uiViewModel.isInitialized) {
            this.lifecycle.removeObserver(uiViewModel)
        }
    }

    /**
     * Fragment.onActivityResult is deprecated. Results are still passed on when a UI ViewModel was
     * registered.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::uiViewModel.isInitialized) {
            uiViewModel.onActivityResult(requestCode, resultCode, data)
        }
    }
}
