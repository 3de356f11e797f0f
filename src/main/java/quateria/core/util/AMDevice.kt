/*
 * Reports whether the active network is connected; false when there is no connectivity service or
 * no active network.
 */
package quateria.core.util

import android.content.Context
import android.net.ConnectivityManager

object AMDevice {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkConnected(ctx: Context): Boolean {
        val cm = ctx.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
