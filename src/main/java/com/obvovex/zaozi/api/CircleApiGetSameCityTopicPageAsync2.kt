/*
 * Delegates a same-city topic page request unchanged to CircleApi.getSameCityTopicPage.
 */
package com.obvovex.zaozi.api

suspend fun circleApiGetSameCityTopicPageAsync2(province: String, city: String, pageIndex: Int, pageSize: Int) =
    CircleApi.getSameCityTopicPage(province, city, pageIndex, pageSize)
