package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic
import com.obvovex.zaozi.ui.home.model.ButtonGroupAModel
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Home 页面相关接口
 */
object HomeApi {

    // 获取按钮组
    suspend fun getButtonGroup(): ApiResult<List<ButtonGroupAModel>> {
        // The request runs on the IO dispatcher, and the suspending caller resumes with the
        // ApiResult unchanged.
        return withContext(Dispatchers.IO) {
            Api.home.getButtonGroup()
        }
    }

    // 获取 Banner 数据
    suspend fun getBanner(): ApiResult<List<BannerAModel>> {
        return withContext(Dispatchers.IO) {
            // Both banner getters call the same endpoint and differ only in the key they pass,
            // "index" here.
            Api.common.getBanner("index")
        }
    }

    // 获取搜索 Banner 数据
    suspend fun getSearchBanner(): ApiResult<List<BannerAModel>> {
        return withContext(Dispatchers.IO) {
            // This is the same banner request as getBanner, with the key "discover" instead of
            // "index".
            Api.common.getBanner("discover")
        }
    }

    // 获取今日文章数据
    suspend fun getArticleToday(): ApiResult<List<ArticleAModel>> {
        return withContext(Dispatchers.IO) {
            Api.home.getArticleToday()
        }
    }

    // 获取其他搜索数据
    suspend fun getOtherSearch(): ApiResult<List<OtherSearchAModel>> {
        return withContext(Dispatchers.IO) {
            Api.home.getOtherSearch()
        }
    }

    // 搜索文章
    suspend fun searchPost(
        current: String,
        size: String,
        keyword: String
    ): ApiPageResult<VStaggerTopic> {
        // The result is checked here rather than returned raw, so callers get either mapped data
        // or an exception.
        val result = Api.home.searchPost(current, size, keyword)
        return if (result.isSuccess) {
            mapStaggerTopicToVData(result)
        } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
            // token 验证失败
            throw TokenException(result.msg)
        } else {
            // Any failure code other than the three token codes above lands here, and the whole
            // result is carried in the exception.
            throw ApiException(result)
        }
    }

    // ApiPageResult<StaggerTopicAModel> 转 ApiPageResult<VStaggerTopic>
    private fun mapStaggerTopicToVData(result: ApiPageResult<StaggerTopicAModel>)
            : ApiPageResult<VStaggerTopic> {
        // Null data leaves the page null, and null records give a null list. Otherwise each record
        // is wrapped one to one, so 10 records become 10 VStaggerTopic items.
        val pageResult = result.data?.let { it ->
            PageResult.from(it, it.records?.map { VStaggerTopic(it) })
        }
        // The outer result is rebuilt around the mapped page so its type matches the VStaggerTopic
        // signature.
        return ApiPageResult.from(result, pageResult)
    }

}
