/*
 * Declares the contract for an object that holds a Context and can launch a multi-permission
 * request or a settings intent, each with its responder.
 */
package halo.android.permission.caller

import android.content.Context
import android.content.Intent

import halo.android.permission.processor.PermissionResponder
import halo.android.permission.setting.SettingResponder

interface PermissionCaller {

    val ctx: Context

    /**
     * one key request multiply permission
     */
    fun requestPermission(responder: PermissionResponder, vararg permissions: String)

    fun requestPermissionSetting(responder: SettingResponder, intent: Intent)

}
