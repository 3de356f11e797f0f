/*
 * Base OkHttp interceptor that adds headers supplied by a subclass to each outgoing request,
 * without adding a key the request already carries with a non-empty value. For every request,
 * intercept first passes the URL to willRequestUrl and then asks getHeaders for a map. It drops
 * keys already present, and it rebuilds the request only if some header is left to add.
 */
package com.obvovex.zaozi.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 功能Url的header相关拦截
 */
abstract class HeadersInterceptor : Interceptor {

    /**
     * 判断包含某个key
     *
     * @param keyStr key
     *
     * @return 判断结果 or false
     */
    private fun contains(headers: Headers?, keyStr: String): Boolean {
        if (headers == null) {
            return false
        }
        if (keyStr.isNotEmpty()) {
            // A header present with an empty value counts as absent, so addHeader later adds the
            // supplied value alongside it.
            val value: String? = headers[keyStr]
            return !value.isNullOrEmpty()
        }
        return false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()

        // Runs before getHeaders, so a subclass can note the URL and choose headers for this
        // request.
        willRequestUrl(url)

        var map = getHeaders()

        val headers = request.headers()
        if (map != null) {
            val filteredMap: MutableMap<String, String> = LinkedHashMap()
            for ((key, value) in map) {
                val containsHeaderKey = contains(headers, key)
                if (!containsHeaderKey) {
                    filteredMap[key] = value
                }
            }
            map = filteredMap
        }
        if (map == null || map.isEmpty()) { //没有需要添加的header，按照原有逻辑执行
            return chain.proceed(request)
        }

        val builder = request.newBuilder()

        //遍历将header进行添加
        for ((key, value) in map) {
            builder.addHeader(key, value)
        }
        //将构造完成后的新的Request进行proceed
        val proceed = chain.proceed(builder.build())
        return proceed
    }

    /**
     * 在这个请求之前做一些处理
     */
    protected open fun willRequestUrl(url: String) {

    }


    /**
     * 获得header
     */
    abstract fun getHeaders(): MutableMap<String, String>?

}
