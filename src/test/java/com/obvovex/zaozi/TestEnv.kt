package com.obvovex.zaozi

import android.Manifest
import android.os.Looper
import com.obvovex.zaozi.api.Api
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendStub

/**
 * The backend stand-in, started once per class loader; the app is pointed at it through its
 * settings zaozi.api.url (before Api is first used) and amap.rest.url (AMap's place search).
 */
object TestEnv {
    val server: BackendStub by lazy {
        BackendStub.start().also {
            System.setProperty("zaozi.api.url", it.url())
            System.setProperty("amap.rest.url", it.url())
            keepNoIdleConnections(Api.client.client)
        }
    }

    /**
     * The stand-in closes each connection after its answer, so the app's client keeps no idle one either:
     * OkHttp 3.14 takes an idle connection whose socket a canceled call closed before its first exchange,
     * fails on it and retries it without end, and the test that waits for that request hangs.
     */
    private fun keepNoIdleConnections(client: OkHttpClient) {
        val pool = ConnectionPool::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(client.connectionPool())
        pool.javaClass.getDeclaredField("maxIdleConnections").apply { isAccessible = true }.setInt(pool, 0)
    }

    /**
     * The device as the host plays it: its user allows what the app asks for.
     */
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Runs the main looper until [done] holds (requests run on background threads meanwhile);
     * false when it didn't within the time.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
