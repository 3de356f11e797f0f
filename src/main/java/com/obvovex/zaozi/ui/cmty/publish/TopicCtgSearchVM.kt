/*
 * Supplies the search step for topic items to the ZMSearchVM base, which calls doSearch with a
 * keyword. Success returns the response data, which may be null. The three token codes raise
 * TokenException, and any other failure raises ApiException for the caller to handle.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.app.Application

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.support.search.ZMSearchVM
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.TopicCtgItemAModel

class TopicCtgSearchVM(application: Application) : ZMSearchVM<List<TopicCtgItemAModel>>(application) {
    override suspend fun doSearch(keyword: String): List<TopicCtgItemAModel>? {
        val result = CircleApi.getTopicCtgItemsForSearch(keyword)
        if (result.isSuccess) {
            return result.data
        } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
            // these codes mean the login token is no longer valid
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
}
