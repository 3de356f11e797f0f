package quateria.frame.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import quateria.core.statusbar.AMStatusBarImpl

/**
 * Hosts one fragment, named by class in the intent (see [Builder]), in a FrameLayout that fills
 * the screen.
 */
open class AMContainerActivity : AMActivity() {

    companion object {
        private const val EXTRA_FRAGMENT_NAME = "am_container_fragment_name"
        private const val EXTRA_FRAGMENT_ARGUMENT = "am_container_fragment_argument"
        private const val EXTRA_LIGHT_MODE = "am_container_light_mode"
        private const val EXTRA_STATUS_BAR_COLOR = "am_container_status_bar_color"
        private const val EXTRA_TRANSPARENT_BAR = "am_container_transparent_bar"
        private const val EXTRA_SOFT_INPUT_MODE = "am_container_soft_input_mode"

        /**
         * The container's id; fixed so that a recreated activity finds its fragment's place again.
         * It lies below the range of resource ids.
         */
        private const val CONTAINER_ID = 0x00ff0c01

        @JvmStatic
        fun newIntent(ctx: Context, fragmentClass: Class<out Fragment>): Intent =
            Builder(ctx, fragmentClass.name).build()
    }

    class Builder(ctx: Context, fragmentName: String) {
        private val intent = Intent(ctx, AMContainerActivity::class.java)
            .putExtra(EXTRA_FRAGMENT_NAME, fragmentName)

        /**
         * true: dark status bar text and icons.
         */
        fun setLightMode(lightMode: Boolean) = apply { intent.putExtra(EXTRA_LIGHT_MODE, lightMode) }

        fun setStatusBarColor(color: Int) = apply { intent.putExtra(EXTRA_STATUS_BAR_COLOR, color) }

        fun setFragmentArgument(args: Bundle?) = apply { intent.putExtra(EXTRA_FRAGMENT_ARGUMENT, args) }

        /**
         * The fragment's content reaches under a transparent status bar; the status bar colour is
         * then not used.
         */
        fun setTransparentBar() = apply { intent.putExtra(EXTRA_TRANSPARENT_BAR, true) }

        /**
         * One of the WindowManager.LayoutParams.SOFT_INPUT_* values.
         */
        fun setWindowSoftInputMode(mode: Int) = apply { intent.putExtra(EXTRA_SOFT_INPUT_MODE, mode) }

        fun build(): Intent = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(EXTRA_SOFT_INPUT_MODE)) {
            window.setSoftInputMode(intent.getIntExtra(EXTRA_SOFT_INPUT_MODE, 0))
        }
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })

        if (intent.getBooleanExtra(EXTRA_TRANSPARENT_BAR, false)) {
            AMStatusBarImpl.setStatusBarTransparentInFragment(this, null)
        } else if (intent.hasExtra(EXTRA_STATUS_BAR_COLOR)) {
            AMStatusBarImpl.setStatusBarColor(this, intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, 0), 0)
        }
        if (intent.getBooleanExtra(EXTRA_LIGHT_MODE, false)) {
            setStatusBarLightMode()
        }

        // After a recreation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            val name = requireNotNull(intent.getStringExtra(EXTRA_FRAGMENT_NAME)) { "No fragment to host" }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENT)
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commit()
        }
    }
}
