/*
 * Delegates a titled topic page request unchanged to CircleApi.getCircleTopicPage.
 */
package com.obvovex.zaozi.api

suspend fun circleApiGetCircleTopicPageAsync(title: String, pageIndex: Int, pageSize: Int) =
    CircleApi.getCircleTopicPage(title, pageIndex, pageSize)
