package quateria.core

import android.app.Application
import android.content.Context
import quateria.core.app.AMAppManager
import quateria.core.content.AMStorage
import quateria.core.permission.AMPermission
import quateria.core.permission.AMPermissionImpl

/**
 * Entry point of the library: the application context and the app-wide helpers. [init] must run
 * first, from Application.onCreate. Each member is also reachable as getXxx(), the form some
 * callers write.
 */
object AndMe {

    private lateinit var app: Application
    private lateinit var storage: AMStorage
    private val appManager = AMAppManager()

    /**
     * Calling it again with another Application (a new test, a new process) moves everything to
     * that one and starts an empty activity stack.
     */
    @JvmStatic
    fun init(application: Application) {
        app = application
        storage = AMStorage(application)
        appManager.attach(application)
    }

    val ctx: Context
        @JvmName("ctx") get() = app

    fun getCtx(): Context = app

    val amAppManager: AMAppManager
        @JvmName("amAppManager") get() = appManager

    fun getAmAppManager(): AMAppManager = appManager

    val amPermission: AMPermission
        @JvmName("amPermission") get() = AMPermissionImpl

    fun getAmPermission(): AMPermission = AMPermissionImpl

    val amStorage: AMStorage
        @JvmName("amStorage") get() = storage

    fun getAmStorage(): AMStorage = storage
}
