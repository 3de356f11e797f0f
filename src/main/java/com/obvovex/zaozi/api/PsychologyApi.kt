/*
 * Wraps the psychology endpoints in suspend functions that switch to the IO dispatcher and return
 * the service result unchanged. Exceptions from the call reach the caller. The letter list, letter
 * detail and article lists go through Api.psychology, while the banner goes through Api.common.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PsychologyApi {


    //获取信件列表
    suspend fun getLetterList(): ApiResult<List<LetterAModel>> {
        // withContext suspends the caller until the request finishes on an IO thread, then resumes
        // the caller with the result.
        return withContext(Dispatchers.IO) {
            Api.psychology.getLetterList()
        }
    }

    //信件详情
    suspend fun getLetterDetail(letterId: String): ApiResult<LetterAModel.Letter> {
        return withContext(Dispatchers.IO) {
            Api.psychology.getLetterDetail(letterId)
        }
    }

    //获取信件banner列表
    suspend fun getLetterBanner(): ApiResult<List<BannerAModel>> {
        return withContext(Dispatchers.IO) {
            Api.common.getLetterBanner()
        }
    }

    //获取文章热门聚合列表
    suspend fun getLetterArticleHotList(
        currentPage: Int,
        size: Int
    ): ApiPageResult<LetterArticleAModel> {
        // The page number and size pass through unchanged, and the service sends them as pageNo
        // and size.
        return withContext(Dispatchers.IO) {
            Api.psychology.getLetterArticleHotList(currentPage, size)
        }
    }

    //获取文章最新聚合列表
    suspend fun getLetterArticleNewList(
        currentPage: Int,
        size: Int
    ): ApiPageResult<LetterArticleAModel> {
        return withContext(Dispatchers.IO) {
            Api.psychology.getLetterArticleNewList(currentPage, size)
        }
    }
}
