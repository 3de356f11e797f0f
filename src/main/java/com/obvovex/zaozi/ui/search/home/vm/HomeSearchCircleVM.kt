/*
 * Runs keyword searches for circles through Api.home.searchCircle in the same two modes as the
 * article search, but maps each raw record into a VCircle before returning it. doSearch sets
 * hasMore and currentPage and returns the mapped list; doPageRequest converts the mapped page to a
 * PageTResult wrapped in an ApiResult. A non-success result becomes TokenException for codes 2010,
 * 2011 and 10000000, and ApiException otherwise.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

class HomeSearchCircleVM(application: Application) : HomeCommonSearchVM<List<VCircle>>(application) {
    override suspend fun doSearch(keyword: String): List<VCircle>? {
        val result = Api.home.searchCircle(keyword = keyword)
        when{
            result.isSuccess()->{
                result as ApiPageResult
                val pageResult = result.data
                // Each record is wrapped as VCircle(it); if data or records is null, circles stays
                // null.
                val circles = pageResult?.records?.map { VCircle(it) }
                // For example, current 3 with pages 3 gives false, so no further page is expected.
                hasMore = (pageResult?.current?:0)< (pageResult?.pages?:0)
                currentPage = pageResult?.current?:1
                // Rebuilds the page from the original data and the mapped circles through
                // PageResult.from, then returns its records; a null data yields null.
                return ApiPageResult.from(result,result.data?.let { PageResult.from(it,circles) }).data?.records
            }
            // token-related error codes
            result.code == 2010||result.code==2011||result.code==10000000->{
                throw TokenException(result.msg)
            }else->{
            throw ApiException(result)
        }
        }
    }

    override suspend fun doPageRequest(
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<List<VCircle>>> {
        val result = Api.home.searchCircle("$pageIndex",pageSize.toString(),keyword)
        when{
            result.isSuccess()->{
                result as ApiPageResult
                val circles = result.data?.records?.map { VCircle(it) }
                // Wraps the mapped page with the original result before converting it to the
                // PageTResult shape that doPageRequest must return.
                val circlePageResult = ApiPageResult.from(result,result.data?.let { PageResult.from(it,circles) })
                val pageResult =
                    circlePageResult.data?.toPageTResult()
                return ApiResult.from(circlePageResult,pageResult)
            }
            // token-related error codes
            result.code == 2010||result.code==2011||result.code==10000000->{
                throw TokenException(result.msg)
            }else->{
            throw ApiException(result)
        }
        }
    }
}
