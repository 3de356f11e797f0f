/*
 * Runs keyword searches for articles through Api.home.searchArticle, overriding
 * HomeCommonSearchVM's doSearch for a single result list and doPageRequest for a chosen page. Both
 * store the response's keywords in heightLightKeywords, and doSearch also sets hasMore and
 * currentPage. A non-success result becomes TokenException for codes 2010, 2011 and 10000000, and
 * ApiException for any other code.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle

class HomeSearchArticleVM(application: Application) : HomeCommonSearchVM<List<VArticle>>(application) {
    override suspend fun doSearch(keyword: String): List<VArticle> {
        val result = Api.home.searchArticle(keyword = keyword)
        when{
            result.isSuccess()->{
                result as ApiPageResult
                val pageResult = result.data
                heightLightKeywords = pageResult?.keywords
                // With current 2 and pages 5, more pages remain; with missing data both sides
                // default to 0, so 0 < 0 gives false.
                hasMore = (pageResult?.current?:0)< (pageResult?.pages?:0)
                currentPage = pageResult?.current?:1
                // On success this requires both data and its records to be non-null.
                return pageResult!!.records!!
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
    ): ApiResult<PageTResult<List<VArticle>>> {
        // Page index and size are sent to the API as strings.
        val result = Api.home.searchArticle("$pageIndex","$pageSize",keyword)
        when{
            result.isSuccess()->{
                result as ApiPageResult
                val pageResult = result.data?.toPageTResult()
                heightLightKeywords = result.data?.keywords
                // Hands back the converted page together with the original result.
                return ApiResult.from(result,pageResult)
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
