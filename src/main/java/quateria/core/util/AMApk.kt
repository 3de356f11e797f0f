/*
 * Queries the app's own package and process state through PackageManager and ActivityManager:
 * foreground and service checks, manifest meta-data, version, install times, target SDK and
 * main-process detection. It also looks up installed packages and opens an uninstall prompt.
 * @file:JvmName exposes the top-level functions to Java as static methods of AMApk. Lookups on the
 * own package declare NameNotFoundException instead of catching it, except getAppName, which
 * returns null on any failure.
 */
@file:JvmName("AMApk")

package quateria.core.util

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process

/**
 * 判断当前application是否前台
 */
fun Context.isAppForeground(): Boolean {
    // Only the process whose name equals the package name is checked, so a component in a
    // separately named process does not count. A missing service, missing list or unmatched
    // process yields false.
    val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return activityManager?.runningAppProcesses?.find {
        it.processName == packageName
    }?.let {
        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } ?: false
}

fun Context.isServiceRunning(serviceClass: Class<out Service>) =
    isServiceRunning(serviceClass.name)

fun Context.isServiceRunning(className: String): Boolean {
    val activityManager =
        applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
    // At most 100 running services are fetched, so a match beyond that count reports false. A null
    // or empty list also returns false.
    val services =
        activityManager.getRunningServices(100)?.takeIf { it.isNotEmpty() }
            ?: return false
    return services.any { it.service.className == className }
}

/**
 * 获取app meta数据
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getMetaData(key: String): String? {
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    return info.metaData?.getString(key)
}

/**
 * 获取app version name
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName
}

/**
 * 获取应用名
 */
fun Context.getAppName(): String? {
    try {
        val info = packageManager.getPackageInfo(packageName, 0)
        // The label is resolved as a string resource id. Any failure along the way is printed and
        // turned into null.
        return resources.getString(info.applicationInfo.labelRes)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * 获取app version code
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionCode(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // From Android P the full long version code is read; older releases widen the int versionCode.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getFirstInstallTime(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.firstInstallTime
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getLastUpdateTime(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.lastUpdateTime
}

/**
 * 获取 targetSdkVersion
 *
 * @param ctx    上下文
 * @return targetSdkVersion
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getTargetSdkVersion(ctx: Context): Int {
    return ctx.packageManager.getPackageInfo(ctx.packageName, 0).applicationInfo.targetSdkVersion
}

/**
 * This is false when processName is null, which happens when no running process matches this pid.
 */
fun Context.isMainProcess() = packageName == processName

val Context.processName: String?
    get() {
        // The current pid is matched against the running process list, and the first matching name
        // is returned.
        val pid = Process.myPid()
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.forEach {
            try {
                if (it.pid == pid) {
                    return it.processName
                }
            } catch (_: Exception) {

            }
        }
        return null
    }

fun Context.isApplicationInstall(appPkgName: String): Boolean {
    this.packageManager?.let { packageManager ->
        val pkgInfos = packageManager.getInstalledPackages(0)
        // A null or empty package list returns false. Otherwise the first package whose name
        // equals appPkgName returns true.
        if (pkgInfos == null || pkgInfos.isEmpty()) {
            return false
        }
        for (i in pkgInfos.indices) {
            if (pkgInfos[i].packageName == appPkgName) {
                return true
            }
        }
    }
    return false
}

/**
 * 卸载指定应用
 *
 * @param appPkgName 目标App的包名
 */
fun Context.deleteApplication(appPkgName: String) {
    // ACTION_DELETE with a package: URI asks the system to show its uninstall prompt. The app is
    // removed only if the user confirms.
    startActivity(Intent(Intent.ACTION_DELETE, Uri.fromParts("package", appPkgName, null)))
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getChannelNo(channelKey: String): String? {
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    return info.metaData?.getString(channelKey)
}
