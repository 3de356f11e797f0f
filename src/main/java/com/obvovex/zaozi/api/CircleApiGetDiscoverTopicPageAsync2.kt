/*
 * Delegates a discover topic page request unchanged to CircleApi.getDiscoverTopicPage.
 */
package com.obvovex.zaozi.api

suspend fun circleApiGetDiscoverTopicPageAsync2(topicTypeId: String, pageIndex: Int, pageSize: Int) =
    CircleApi.getDiscoverTopicPage(topicTypeId, pageIndex, pageSize)
