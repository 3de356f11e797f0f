/*
 * Forwards to getCircleMemberRelations; unlike the throwing wrappers, failures are simply
 * returned.
 */
package com.obvovex.zaozi.api

suspend fun CircleApi.getCircleMemberRelationPageAsync(circleId: String, pageIndex: Int, pageSize: Int) = getCircleMemberRelations(circleId,pageIndex,pageSize)
