/*
 * Tightens the standard check with a per-permission probe. A permission counts as granted only if
 * the standard grant and app-op test pass and a BaseCheck chosen for that permission string also
 * passes. The Factory maps each listed dangerous permission to its own check class and sends every
 * other string to NormalCheck along with the permission name.
 */
package halo.android.permission.checker

import android.Manifest
import android.content.Context

import halo.android.permission.checker.strict.BaseCheck
import halo.android.permission.checker.strict.BodySensorCheck
import halo.android.permission.checker.strict.CameraCheck
import halo.android.permission.checker.strict.LocationCheck
import halo.android.permission.checker.strict.NormalCheck
import halo.android.permission.checker.strict.ReadCalendarCheck
import halo.android.permission.checker.strict.ReadCallLogCheck
import halo.android.permission.checker.strict.ReadContactsCheck
import halo.android.permission.checker.strict.ReadExternalStorageCheck
import halo.android.permission.checker.strict.ReadPhoneStateCheck
import halo.android.permission.checker.strict.ReadSMSCheck
import halo.android.permission.checker.strict.RecordAudioCheck
import halo.android.permission.checker.strict.WriteCalendarCheck
import halo.android.permission.checker.strict.WriteCallLogCheck
import halo.android.permission.checker.strict.WriteContactsCheck
import halo.android.permission.checker.strict.WriteExternalStorageCheck

/**
 * Strict checker to check Permission
 */
class StrictChecker : StandardChecker() {

    override fun isPermissionGranted(ctx: Context, permission: String): Boolean {
        // The && short-circuits, so the check object is created and run only when the standard
        // test already returned true.
        return super.isPermissionGranted(ctx, permission) && create(ctx, permission).check()
    }

    companion object Factory {

        /**
         * These are plain string literals rather than Manifest.permission references; the when
         * below matches on string equality, so only the text matters.
         */
        const val READ_CALL_LOG = "android.permission.READ_CALL_LOG"
        const val WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG"
        const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
        const val BODY_SENSORS = "android.permission.BODY_SENSORS"

        @JvmStatic
        fun create(ctx: Context, permission: String): BaseCheck {
            // Each call builds a fresh check object, and nothing is cached between calls. For
            // example, ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION both yield a LocationCheck,
            // while an unlisted string such as INTERNET falls through to NormalCheck.
            when (permission) {
                Manifest.permission.READ_SMS -> return ReadSMSCheck(ctx)
                Manifest.permission.READ_CALENDAR -> return ReadCalendarCheck(ctx)
                READ_CALL_LOG -> return ReadCallLogCheck(ctx)
                Manifest.permission.ACCESS_FINE_LOCATION -> return LocationCheck(ctx)
                BODY_SENSORS -> return BodySensorCheck(ctx)
                READ_EXTERNAL_STORAGE -> return ReadExternalStorageCheck(ctx)
                Manifest.permission.ACCESS_COARSE_LOCATION -> return LocationCheck(ctx)
                Manifest.permission.READ_PHONE_STATE -> return ReadPhoneStateCheck(ctx)
                Manifest.permission.WRITE_CONTACTS -> return WriteContactsCheck(ctx)
                Manifest.permission.CAMERA -> return CameraCheck(ctx)
                Manifest.permission.WRITE_CALENDAR -> return WriteCalendarCheck(ctx)
                WRITE_CALL_LOG -> return WriteCallLogCheck(ctx)
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> return WriteExternalStorageCheck(ctx)
                Manifest.permission.RECORD_AUDIO -> return RecordAudioCheck(ctx)
                Manifest.permission.READ_CONTACTS -> return ReadContactsCheck(ctx)
                else -> return NormalCheck(ctx, permission)
            }
        }
    }
}
