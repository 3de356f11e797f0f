/*
 * Pairs each special permission (notifications, notification channels, writing system settings,
 * installing unknown packages, drawing overlays) with a check and an intent for the settings page
 * that changes it. The request methods only wrap the listener in a notification or channel spec
 * and hand it to a SpecPermissionFragmentCaller built on the host. Checks and intents keep no
 * state and may be called in any order. Below the API level that introduced a permission, the
 * version-guarded checks answer true and the intents go to the app's details page.
 */
package halo.android.permission

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import halo.android.permission.setting.PermissionSetting
import halo.android.permission.spec.SpecPermissionFragmentCaller
import halo.android.permission.spec.SpecPermissionNotification
import halo.android.permission.spec.SpecPermissionNotificationChannel
import halo.android.permission.spec.SpecialListener

/**
 * 特殊权限入口: the checks and settings-page intents of the special permissions, and their
 * requests. An ...OrThrow check lets an unexpected failure through; its plain form reports it as
 * not granted. An ...OrDefault intent falls back to the app's details page when nothing can open
 * the specific page.
 */
object HaloSpecPermission {

    @JvmStatic
    fun requestNotification(activity: FragmentActivity, listener: SpecialListener) {
        // The activity and fragment forms differ only in the host given to the caller.
        SpecPermissionFragmentCaller(activity).requestSpecialPermission(SpecPermissionNotification(listener))
    }

    @JvmStatic
    fun requestNotification(fragment: Fragment, listener: SpecialListener) {
        SpecPermissionFragmentCaller(fragment).requestSpecialPermission(SpecPermissionNotification(listener))
    }

    @JvmStatic
    fun requestNotificationChanel(activity: FragmentActivity, channelId: String, listener: SpecialListener) {
        SpecPermissionFragmentCaller(activity).requestSpecialPermission(SpecPermissionNotificationChannel(listener, channelId))
    }

    @JvmStatic
    fun requestNotificationChanel(fragment: Fragment, channelId: String, listener: SpecialListener) {
        SpecPermissionFragmentCaller(fragment).requestSpecialPermission(SpecPermissionNotificationChannel(listener, channelId))
    }

    @JvmStatic
    fun areNotificationEnabled(ctx: Context): Boolean {
        // There is no version check or try here, because NotificationManagerCompat handles the
        // older API levels itself.
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled()
    }

    @JvmStatic
    fun areNotificationChannelsEnabled(ctx: Context, channelId: String): Boolean {
        return try {
            // Any Exception, including a failing system-service cast, becomes false, so callers
            // only ever see not granted.
            areNotificationChannelsEnabledOrThrow(ctx, channelId)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Before O there are no channels: true. A channel not created (or an empty id) is not turned
     * off by the user: true.
     */
    @JvmStatic
    fun areNotificationChannelsEnabledOrThrow(ctx: Context, channelId: String): Boolean {
        // Channels came with O, so older versions have nothing a channel could block.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }
        // A null service makes this cast throw, and the plain form catches that.
        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = nm.getNotificationChannel(channelId) ?: return true
        // IMPORTANCE_NONE is the level of a channel the user turned off; any other importance,
        // even a low one, counts as enabled.
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    @JvmStatic
    fun createNotificationSettingIntentOrDefault(ctx: Context): Intent {
        // ACTION_APP_NOTIFICATION_SETTINGS came with O, so older versions go straight to the app
        // details page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return PermissionSetting.obtainSettingIntent(ctx)
        }
        // orDefault resolves the intent first, so a device without a handler still gets a page
        // that opens.
        return orDefault(ctx, Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName))
    }

    @JvmStatic
    fun createNotificationChanelSettingIntentOrDefault(ctx: Context, channelId: String): Intent {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return PermissionSetting.obtainSettingIntent(ctx)
        }
        // The channel page needs both extras: the package and the channel id.
        return orDefault(ctx, Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId))
    }

    @JvmStatic
    fun areWriteSystemSettingEnable(ctx: Context): Boolean {
        return try {
            areWriteSystemSettingEnableOrThrow(ctx)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun areWriteSystemSettingEnableOrThrow(ctx: Context): Boolean {
        // Settings.System.canWrite came with M; short-circuiting keeps it from being called on
        // older versions, which count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(ctx)
    }

    @JvmStatic
    fun createWriteSystemSettingIntentOrDefault(ctx: Context): Intent {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionSetting.obtainSettingIntent(ctx)
        }
        // packageUri makes the page open on this app's entry.
        return orDefault(ctx, Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri(ctx)))
    }

    @JvmStatic
    fun areRequestPackageInstallsEnable(ctx: Context): Boolean {
        // There is no try wrapper: only the version guard keeps canRequestPackageInstalls, added
        // in O, from being called too early.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ctx.packageManager.canRequestPackageInstalls()
    }

    @JvmStatic
    fun createAppUnknownSourceManagerIntentOrDefault(ctx: Context): Intent {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return PermissionSetting.obtainSettingIntent(ctx)
        }
        return orDefault(ctx, Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(ctx)))
    }

    @JvmStatic
    fun areDrawOverlaysEnable(ctx: Context): Boolean {
        return try {
            areDrawOverlaysEnableOrThrow(ctx)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun areDrawOverlaysEnableOrThrow(ctx: Context): Boolean {
        // Same pattern as the write-settings check: canDrawOverlays is only reached from M on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(ctx)
    }

    @JvmStatic
    fun createDrawOverlaysSettingIntentOrDefault(ctx: Context): Intent {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionSetting.obtainSettingIntent(ctx)
        }
        return orDefault(ctx, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(ctx)))
    }

    /**
     * For example, package a.b gives the Uri "package:a.b".
     */
    private fun packageUri(ctx: Context): Uri = Uri.parse("package:" + ctx.packageName)

    private fun orDefault(ctx: Context, intent: Intent): Intent {
        // resolveActivity gives null when no activity handles the intent; only then is the details
        // page used instead.
        return if (intent.resolveActivity(ctx.packageManager) != null) intent else PermissionSetting.obtainSettingIntent(ctx)
    }
}
