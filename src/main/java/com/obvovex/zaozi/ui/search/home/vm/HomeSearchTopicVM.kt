/*
 * Runs topic searches for the home search screen via Api.home.searchTopic and stores the results
 * in the search state of the HomeCommonSearchVM base class. doSearch handles the first query with
 * the server's default paging. doPageRequest fetches a given page index and size for paged
 * loading. Both record the keywords to highlight, and on failure throw either a TokenException or,
 * for any other code, an ApiException built from the whole result.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel

class HomeSearchTopicVM(application: Application) : HomeCommonSearchVM<List<SearchTopicAModel>>(application) {

    override suspend fun doSearch(keyword: String): List<SearchTopicAModel>? {
        Api.home.searchTopic(keyword = keyword).let {
            if (it.isSuccess) {
                heightLightKeywords = it.data?.keywords
                // Elvis binds tighter than <, so this reads (current ?: 0) < (pages ?: 0): page 1
                // of 3 gives true, page 3 of 3 gives false, and missing data gives 0 < 0, false.
                hasMore = it.data?.current ?: 0 < it.data?.pages ?: 0
                // With no current page in the response, paging resumes as if page 1 had been
                // loaded.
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

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<SearchTopicAModel>>> {
        // Page number and size are sent as strings, the form searchTopic takes.
        Api.home.searchTopic(pageIndex.toString(), pageSize.toString(), keyword).let {
            if (it.isSuccess) {
                val pageTResult = it.data?.toPageTResult()
                heightLightKeywords = it.data?.keywords
                return ApiResult.from(it, pageTResult)
            }

            // These codes signal a token problem rather than a general API error
            if (it.code == 2010 || it.code == 2011 || it.code == 10000000) {
                throw TokenException(it.msg)
            }

            throw ApiException(it)
        }
    }


}
