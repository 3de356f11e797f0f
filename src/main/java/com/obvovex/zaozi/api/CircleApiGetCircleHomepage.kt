/*
 * Returns the circle detail for circleId straight from the underlying api.
 */
package com.obvovex.zaozi.api

suspend fun CircleApi.getCircleHomepage(circleId: String) =
    api.getCircleDetailById(circleId)
