/*
 * Supplies HeadersInterceptor with a single map holding a TOKEN header.
 */
package com.obvovex.zaozi.api

import com.obvovex.zaozi.data.AppData

/**
 * 给接口请求加入header
 */
class TokenInterceptor : HeadersInterceptor() {
    val KEY = "TOKEN"
    val _headers : MutableMap<String, String> = mutableMapOf(KEY to  "")
        get() {
            // Each read copies AppData.token into the same shared map when it has changed, so
            // later reads see the current token.
            if (field[KEY] != AppData.token) field[KEY] = AppData.token
            println("headers = ${field.keys}")
            return field
        }

    override fun getHeaders(): MutableMap<String, String> {
        return _headers
    }
}
