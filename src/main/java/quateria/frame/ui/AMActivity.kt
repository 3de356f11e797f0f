package quateria.frame.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import quateria.core.statusbar.AMStatusBarImpl

/**
 * Base activity: view models, status bar styling, and back presses offered first to the
 * registered [AMBackPressedObserver]s (its fragments).
 */
abstract class AMActivity : AppCompatActivity(), AMBackPressedDispatcher {

    private val backPressedObservers = mutableListOf<AMBackPressedObserver>()

    /**
     * A ViewModel scoped to this activity.
     */
    fun <T : ViewModel> obtainViewModel(clazz: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(clazz)

    /**
     * Dark status bar text and icons.
     */
    fun setStatusBarLightMode() = AMStatusBarImpl.setStatusBarLightMode(this)

    /**
     * Light status bar text and icons.
     */
    fun setStatusBarDarkMode() = AMStatusBarImpl.setStatusBarDarkMode(this)

    /**
     * Full-screen content under a transparent status bar.
     */
    fun setStatusBarTransparent() = AMStatusBarImpl.setStatusBarTransparent(this, null)

    /**
     * Full-screen content under a translucent status bar, for content held by fragments.
     */
    fun setStatusBarTranslucentInFragment() = AMStatusBarImpl.setStatusBarTranslucentInFragment(this, null)

    override fun addBackPressedObserver(observer: AMBackPressedObserver?) {
        if (observer != null && observer !in backPressedObservers) backPressedObservers.add(observer)
    }

    override fun removeBackPressedObserver(observer: AMBackPressedObserver?) {
        backPressedObservers.remove(observer)
    }

    /**
     * The most recently registered observer is asked first; the first one that intercepts ends it.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        for (observer in backPressedObservers.asReversed().toList()) {
            if (observer.onBackPressedIntercept(this)) return
        }
        super.onBackPressed()
    }
}
