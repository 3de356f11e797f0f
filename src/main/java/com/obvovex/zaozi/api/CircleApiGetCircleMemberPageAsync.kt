/*
 * Forwards to getCircleMemberPage unchanged, so failed results come back without throwing.
 */
package com.obvovex.zaozi.api

suspend fun CircleApi.getCircleMemberPageAsync(circleId: String, pageIndex: Int, pageSize: Int) = getCircleMemberPage(circleId,pageIndex,pageSize)
