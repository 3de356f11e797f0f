/*
 * Runs user searches for the home search screen via Api.home.searchUser, in the same pattern as
 * the topic search. doSearch returns the first page of OtherUserAModel records and updates the
 * base class's paging flags. doPageRequest converts a requested page into a PageTResult wrapped
 * back into an ApiResult. Both save the keywords to highlight, and on failure throw either a
 * TokenException or an ApiException.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.model.OtherUserAModel

class HomeSearchUserVM(application: Application) : HomeCommonSearchVM<List<OtherUserAModel>>(application)  {
    override suspend fun doSearch(keyword: String): List<OtherUserAModel>? {
        Api.home.searchUser(keyword = keyword).let {
            if (it.isSuccess) {
                heightLightKeywords = it.data?.keywords
                // Compares (current ?: 0) with (pages ?: 0), so more pages exist only while the
                // current page is below the total, for example 2 of 5.
                hasMore = it.data?.current ?: 0 < it.data?.pages ?: 0
                // Defaults to 1 when the response carries no current page.
                currentPage = it.data?.current ?: 1

                return it.data?.records!!
            }

            // These codes signal a token problem rather than a general API error
            if (it.code == 2010 || it.code == 2011 || it.code == 10000000) {
                throw TokenException(it.msg)
            }

            throw ApiException(it)
        }
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<OtherUserAModel>>> {
        Api.home.searchUser(pageIndex.toString(), pageSize.toString(), keyword).let {
            if (it.isSuccess) {
                // Highlight keywords are refreshed on every page, not only on the first search.
                heightLightKeywords = it.data?.keywords

                return ApiResult.from(it, it.data?.toPageTResult())
            }

            // These codes signal a token problem rather than a general API error
            if (it.code == 2010 || it.code == 2011 || it.code == 10000000) {
                throw TokenException(it.msg)
            }

            // Any failure code outside the token set ends up here.
            throw ApiException(it)
        }
    }
}
