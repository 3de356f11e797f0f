/*
 * Forwards to getCircleHomepageTopicPage unchanged, so failures are returned, not thrown.
 */
package com.obvovex.zaozi.api

suspend fun CircleApi.getCircleHomepageTopicPageAsync(circleId: String, type: String, pageIndex: Int, pageSize: Int) = getCircleHomepageTopicPage(circleId,type,pageIndex,pageSize)
