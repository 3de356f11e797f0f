/*
 * Declares one property through which implementers expose a SharedPreferences instance.
 */
package quateria.core.content

import android.content.SharedPreferences

interface AMSharePrefProvider {

    val pref: SharedPreferences

}
