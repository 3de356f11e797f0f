package com.zslp.zjb.http.model

/**
 * A failure that handlers drop silently (nothing is shown to the user).
 */
class IgnoreException @JvmOverloads constructor(message: String? = null) : RuntimeException(message)
