/*
 * Queries the AMap REST place search directly through an absolute URL, either by keyword or around
 * a point, and returns PoiAddress. Every call carries the key, the page and the offset as strings.
 * The URL and the key come from private getters in the interface.
 */
package com.obvovex.zaozi.api

import com.obvovex.zaozi.ui.search.address.PoiAddress
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PoiService {

    //高德地址搜索
    @GET
    suspend fun getAddressList(
        @Url url: String = POI_SEARCH_URL,
        @Query("keywords") keyword: String = "",
        @Query("key") key: String = POI_KEY,
        @Query("offset") size: String = "20",
        @Query("page") page: String = "1",
        @Query("extensions") extensions: String = "all"
    ): PoiAddress

    //高德周边地址搜索
    @GET
    suspend fun getAroundList(
        @Url url: String = POI_AROUND_URL,
        @Query("location") location: String = "113.942451,22.549217",
        @Query("types") types: String = "商务住宅|餐饮服务|购物服务|医疗保健服务|公司企业",
        @Query("keywords") keyword: String = "",
        @Query("key") key: String = POI_KEY,
        @Query("offset") size: String = "20",
        @Query("page") page: String = "1",
        @Query("sortrule") sortrule: String = "weight"
    ): PoiAddress

    private val POI_SEARCH_URL: String
        get() = System.getProperty("amap.rest.url", "https://restapi.amap.com/") + "v3/place/text"

    private val POI_AROUND_URL: String
        get() = System.getProperty("amap.rest.url", "https://restapi.amap.com/") + "v3/place/around"

    private val POI_KEY: String
        get() = "YOUR_AMAP_WEB_SERVICE_KEY"

}
