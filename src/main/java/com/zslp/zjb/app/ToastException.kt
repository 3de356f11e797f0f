package com.zslp.zjb.app

/**
 * A failure whose message is meant for the user: handlers show it as a short toast instead of an
 * alert.
 */
class ToastException(message: String) : RuntimeException(message)
