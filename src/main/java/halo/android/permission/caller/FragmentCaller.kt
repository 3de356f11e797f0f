package halo.android.permission.caller

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import halo.android.permission.processor.PermissionResponder
import halo.android.permission.setting.SettingResponder
import halo.android.permission.spec.SpecPermission
import halo.android.permission.spec.SpecialListener

/**
 * Sends requests through a headless fragment added to fm; the fragment receives the results and
 * hands them to the responders.
 */
open class FragmentCaller(override val ctx: Context, private val fm: FragmentManager) : PermissionCaller {

    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.childFragmentManager)

    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)

    /**
     * The fragment already in fm is reused, so requests from one host share it.
     */
    protected val callerFragment: CallerFragment by lazy {
        fm.findFragmentByTag(TAG) as? CallerFragment ?: CallerFragment().also {
            fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
        }
    }

    override fun requestPermission(responder: PermissionResponder, vararg permissions: String) {
        callerFragment.requestPermission(responder, permissions)
    }

    override fun requestPermissionSetting(responder: SettingResponder, intent: Intent) {
        callerFragment.requestPermissionSetting(responder, intent)
    }

    /**
     * Headless fragment; each request gets its own request code, mapped to its responder until the
     * result comes.
     */
    class CallerFragment : Fragment() {

        private var nextCode = 1
        private val permissionResponders = HashMap<Int, PermissionResponder>()
        private val settingResponders = HashMap<Int, SettingResponder>()

        fun requestPermission(responder: PermissionResponder, permissions: Array<out String>) {
            val code = nextCode++
            permissionResponders[code] = responder
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(*permissions), code)
        }

        fun requestPermissionSetting(responder: SettingResponder, intent: Intent) {
            val code = nextCode++
            settingResponders[code] = responder
            @Suppress("DEPRECATION")
            startActivityForResult(intent, code)
        }

        /**
         * Granted already: grant at once. Else the listener's rationale step leads to the settings
         * page, and the permission is checked again when the page returns.
         */
        fun requestSpecialPermission(spec: SpecPermission) {
            if (spec.isGrand(requireContext())) {
                spec.notifyGrand()
                return
            }
            spec.listener.showRationalView(object : SpecialListener.Process {
                override fun onSpecialNext() {
                    requestPermissionSetting(object : SettingResponder {
                        override fun onSettingResponderResult(resultCode: Int, data: Intent?) {
                            // When the state cannot be read, the user's visit to the page is
                            // trusted as a grant.
                            val grand = try {
                                spec.isGrandOrThrow(requireContext())
                            } catch (e: Exception) {
                                true
                            }
                            if (grand) spec.notifyGrand() else spec.notifyDeny()
                        }
                    }, spec.createSettingIntent(requireContext()))
                }

                override fun onSpecialCancel() {
                    spec.notifyDeny()
                }
            })
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            permissionResponders.remove(requestCode)?.onPermissionResponderResult(permissions, grantResults)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            settingResponders.remove(requestCode)?.onSettingResponderResult(resultCode, data)
        }
    }

    companion object {
        private const val TAG = "halo.android.permission.caller.FragmentCaller"
    }
}
