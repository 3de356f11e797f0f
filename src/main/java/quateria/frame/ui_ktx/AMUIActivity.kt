package quateria.frame.ui_ktx

import quateria.frame.ui.AMActivity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel

import java.lang.reflect.ParameterizedType

/**
 * 带有 UI 事件的 Activity（建议：一个 Activity 持有多个 ViewModel, 且绑定一个 UIViewModel）
 */
abstract class AMUIActivity<VM : AndroidViewModel> : AMActivity() {
    /**
     * Created on first access. onCreate reaches it through initViewModel, so viewModelClass must
     * already return a value by then.
     */
    val viewModel by lazy {
        obtainViewModel(getViewModelClass())
    }

    /**
     * This is null when VM is not an AMUIViewModel. In that case no UI events are wired, and
     * onDestroy and onActivityResult skip it.
     */
    private val uiViewModel
        get() = viewModel as? AMUIViewModel

    /**
     * ViewModel's [Class] instance
     */
    protected abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Override this method for more initializations of your mainUIViewModel
     */
    protected open fun initViewModel() {
        uiViewModel?.let { initUIViewModel(it) }
    }

    /**
     * This method runs when [AMUIEventsImpl.finishEvent] received
     */
    protected open fun onFinishEvent(any: Any?) {
        finish()
    }

    /**
     * This method runs when [AMUIEventsImpl.backPressedEvent] received
     */
    protected open fun onBackPressedEvent(any: Any?) {
        onBackPressed()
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
        Toast.makeText(this, msg, length).show()
    }

    /**
     * This method runs when [AMUIEventsImpl.contextActionEvent] received
     */
    protected open fun onContextActionEvent(event: AMUIEvents.UIContextAction) {
        event.onUIContextAction(this)
    }

    /**
     * Do what ever you want with this [AMUIViewModel] instance. and registering your UI events observers.
     *
     * A recommended usage: this function is used for the regular life-cycle binding of [AMUIViewModel].
     */
    protected open fun initUIViewModel(uiViewModel: AMUIViewModel) {
        this.lifecycle.run {
            // Removing before adding lets a repeated call re-register this observer instead of
            // keeping a second registration.
            removeObserver(uiViewModel)
            addObserver(uiViewModel)
        }

        // Cleaning up previous observers
        uiViewModel.removeUIEventObservers(this)

        // Registering UI event observers
        uiViewModel.uiEvents.run {
            // Observers use the activity as owner, so they receive events only while it is at
            // least started, and are dropped when it is destroyed.
            finishEvent.observe(this@AMUIActivity) {
                onFinishEvent(it)
            }
            backPressedEvent.observe(this@AMUIActivity) {
                onBackPressedEvent(it)
            }
            startActivityEvent.observe(this@AMUIActivity) {
                onStartActivityEvent(it)
            }
            startActivityForResultEvent.observe(this@AMUIActivity) {
                // first is the Intent and second is the request code, as packed by
                // AMUIEventsImpl.startActivityForResult.
                startActivityForResultEvent(it.first, it.second)
            }
            toastEvent.observe(this@AMUIActivity) {
                onToastEvent(it.first, it.second)
            }
            contextActionEvent.observe(this@AMUIActivity) {
                onContextActionEvent(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the lifecycle observer is removed here. The LiveData observers are released by the
        // destroyed owner.
        uiViewModel?.let {
            this.lifecycle.removeObserver(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, and only when the ViewModel is an AMUIViewModel.
        uiViewModel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 暂时不使用自动推断处理，自动推断在有几种情况下无法推断出正确类型
     */
    @Deprecated("暂时不使用自动推断处理，自动推断在有几种情况下无法推断出正确类型")
    protected open fun deduceViewModelClass(): Class<VM>? {
        findParameterizedType(this::class.java)?.apply {
            // Only the first type argument is used. A type variable or a parameterized argument is
            // not a Class, so null is returned.
            if (actualTypeArguments[0] is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return actualTypeArguments[0] as Class<VM>
            }
        }
        return null
    }

    protected open fun findParameterizedType(clazz: Class<*>): ParameterizedType? {
        // Walks up to the direct subclass of AMUIActivity. A raw subclass keeps climbing until the
        // superclass is null, which yields null.
        val superClass = clazz.superclass ?: return null
        if (superClass != AMUIActivity::class.java) {
            return findParameterizedType(superClass)
        }
        val type = clazz.genericSuperclass
        if (type !is ParameterizedType) {
            return findParameterizedType(superClass)
        }
        return type
    }
}
