/*
 * Mutable pair of a nullable type string and a nullable id string.
 */
package com.obvovex.zaozi.ui.main.model

data class UriData(var type: String?, var id: String?)
