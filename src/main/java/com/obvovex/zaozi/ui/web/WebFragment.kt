package com.obvovex.zaozi.ui.web

/**
 * Private to this file, so other files may declare their own TAG.
 */
private const val TAG = "WebFragment"
