/*
 * Wraps CircleService calls for circles, topics, articles, members and likes in suspend functions.
 * Many list calls map server models into VCircle, VCategory or VStaggerTopic before returning. The
 * rest hand back the service's ApiResult or ApiPageResult unchanged. Every function ending in
 * Async, and a few others, runs its call inside withContext(Dispatchers.IO); functions without
 * withContext run in the caller's context. Most paged topic calls share one failure rule: success
 * returns the mapped page, codes 2010, 2011 or 10000000 raise TokenException with the server
 * message, and any other failure raises ApiException.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.model.CircleInfoWithMemberAModel
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.model.CircleMemberRelationAModel
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.obvovex.zaozi.model.TopicDraftAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton whose only fields are the service reference and a constant, so each call depends only
 * on its arguments and the server, and the object itself needs no call order.
 */
object CircleApi {
    /**
     * Read from Api.circle once, when the object is first initialized. Several Async functions
     * below call Api.circle directly instead, so they read that property on each call.
     */
    private val api: CircleService = Api.circle

    /**
     * Default page size for the paged calls that take one. For example, getUserTopicPage(userId,
     * 3) asks for page 3 with 20 records. getCirclesForSearch has no default, so its caller must
     * pass pageSize.
     */
    const val PAGE_SIZE = 20

    suspend fun getTopicCtgs(): ApiResult<List<CtgAModel>> =
        withContext(Dispatchers.IO) {
            // Returned unchanged, with no mapping and no error-code check, so a failure comes back
            // as a failed ApiResult rather than an exception.
            api.getTopicCtgs()
        }

    suspend fun getTopicCtgItemsByCtgId(cgtId: String): ApiResult<List<TopicCtgItemAModel>> =
        withContext(Dispatchers.IO) {
            // Asks for one page only: index 1, size 50, with cgtId in the first slot and an empty
            // second argument. It then converts the paged response with toApiResult, so items past
            // the first 50 are not returned by this call.
            api.getTopicCtgItems(cgtId, "", 1, 50).toApiResult()
        }

    suspend fun getCircleCtgs(): ApiResult<List<VCategory>> =
        withContext(Dispatchers.IO) {
            // Unlike the topic pages, a failure here is returned to the caller instead of thrown.
            val result = api.getCircleCtgs()
            // On success, null data becomes an empty list, so a successful result always carries a
            // non-null list.
            if (result.isSuccess) {
                // Builds a new success result from the mapped categories, rather than passing the
                // original result to ApiResult.from as getMyCirclesAsync does.
                ApiResult.success(
                    data = result.data?.map { smodel ->
                        VCategory(smodel)
                    } ?: listOf()
                )
            } else {
                // The failed result is passed on with null data; no code is turned into an
                // exception.
                ApiResult.from(result, null)
            }
        }

    suspend fun getCirclesByCtgId(typeId: String, currentPageIndex: Int = 1): ApiPageResult<VCircle> =
        withContext(Dispatchers.IO) {
            // The type id fills the first slot and the keyword slot is empty. getCirclesForSearch
            // uses the reverse arrangement.
            val result = api.getCirclePage(typeId, "", currentPageIndex, PAGE_SIZE)
            if (result.isSuccess) {
                // A null page gives null page data, and a page with null records passes a null
                // list to PageResult.from. Records are mapped one to one into VCircle, in the same
                // order.
                ApiPageResult.from(
                    result,
                    result.data?.let { page ->
                        PageResult.from(
                            page,
                            page.records?.map { smodel -> VCircle(smodel) }
                        )
                    }
                )
            } else {
                // Every failure code ends here, including 2010, 2011 and 10000000, so this
                // function never raises TokenException.
                throw ApiException(result)
            }
        }

    suspend fun getCirclesForSearch(keyword: String, currentPageIndex: Int = 1, pageSize: Int): ApiPageResult<VCircle> =
        withContext(Dispatchers.IO) {
            // The type slot is empty and the keyword fills the second slot. Paging values are
            // forwarded as given.
            val result = api.getCirclePage("", keyword, currentPageIndex, pageSize)
            if (result.isSuccess) {
                ApiPageResult.from(
                    result,
                    result.data?.let { page ->
                        PageResult.from(
                            page,
                            page.records?.map { smodel -> VCircle(smodel) }
                        )
                    }
                )
            } else if (result.code == 2010
                || result.code == 2011
                || result.code == 10000000
            ) {
                // Reached only after isSuccess is false. The three codes raise TokenException
                // carrying just the server message; a successful result is never checked against
                // them.
                throw TokenException(result.msg)
            } else {
                // Any other failure wraps the whole result in ApiException.
                throw ApiException(result)
            }
        }

    suspend fun getMyCirclesAsync(): ApiResult<List<VCircle>> =
        withContext(Dispatchers.IO) {
            val result = api.getMyCircles()
            if (result.isSuccess) {
                // The original result goes to ApiResult.from together with the mapped circles.
                // Null data on success becomes an empty list.
                ApiResult.from(
                    result,
                    result.data?.map { smodel ->
                        VCircle(smodel)
                    } ?: listOf()
                )
            } else {
                // A failed result is returned with null data, not thrown.
                ApiResult.from(result, null)
            }
        }

    // =====================================================================================
    // 获取圈子主页
    // =====================================================================================
    suspend fun getCircleHomepage(circleId: String): ApiResult<CircleHomepageAModel> =
        withContext(Dispatchers.IO) {
            // The detail model is returned raw, with no view-model mapping and no error-code
            // check.
            api.getCircleDetailById(circleId)
        }

    /**
     * Converts a topic page into view models. It passes the original page and the VStaggerTopic
     * list to PageResult.from, then that page and the original result to ApiPageResult.from. It
     * never looks at the result code, so callers invoke it only after isSuccess. Null data yields
     * a null page, and null records yield a null list.
     */
    private fun mapStaggerTopicToVData(result: ApiPageResult<StaggerTopicAModel>): ApiPageResult<VStaggerTopic> {
        // Inside the map, it is the record rather than the page, and result.data is read again
        // rather than taken from the outer lambda.
        return ApiPageResult.from(
            result,
            result.data?.let { PageResult.from(it, result.data?.records?.map { VStaggerTopic(it) }) }
        )
    }

    // =====================================================================================
    // 用户动态
    // =====================================================================================
    suspend fun getUserTopicPage(userId: String, pageIndex: Int = 1, pageSize: Int = PAGE_SIZE): ApiPageResult<VStaggerTopic> {
        // Nothing here moves the call to Dispatchers.IO; getUserTopicPageAsync does the same work
        // on IO.
        val result = api.getUserTopicPage(userId, pageIndex, pageSize)
        if (result.isSuccess) {
            // Only successful results are mapped; the branches below handle failures by code.
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            // Any failure code other than the three above becomes ApiException.
            throw ApiException(result)
        }
    }

    suspend fun getUserTopicPageAsync(userId: String, pageIndex: Int = 1, pageSize: Int = PAGE_SIZE): ApiPageResult<VStaggerTopic> =
        withContext(Dispatchers.IO) {
            // Does the same mapping inline rather than through mapStaggerTopicToVData, and reads
            // the service through Api.circle on each call.
            Api.circle.getUserTopicPage(userId, pageIndex, pageSize).let {
                if (it.isSuccess) {
                    ApiPageResult.from(
                        it,
                        it.data?.let { page ->
                            PageResult.from(
                                page,
                                page.records?.map { smodel -> VStaggerTopic(smodel) }
                            )
                        }
                    )
                } else if (it.code == 2010
                    || it.code == 2011
                    || it.code == 10000000
                ) {
                    // Same code set as getUserTopicPage, so both variants raise identical
                    // exceptions for a given response.
                    throw TokenException(it.msg)
                } else {
                    throw ApiException(it)
                }
            }
    }

    // =====================================================================================
    // 圈子主页动态
    // =====================================================================================
    suspend fun getCircleHomepageTopicPage(
        circleId: String,
        type: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> {
        // type is forwarded as given; no check is made on its value here.
        val result = api.getCircleHomepageTopicPage(circleId, type, pageIndex, pageSize)
        if (result.isSuccess) {
            // Only reached on success, so mapStaggerTopicToVData never sees a failed page.
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            // Codes 2010, 2011 and 10000000 become TokenException. Every other failure falls
            // through to ApiException below.
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }

    suspend fun getCircleHomepageTopicPageAsync(
        circleId: String,
        type: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> = withContext(Dispatchers.IO) {
        // Same call and mapping as getCircleHomepageTopicPage, but on Dispatchers.IO and through
        // Api.circle.
        Api.circle.getCircleHomepageTopicPage(circleId, type, pageIndex, pageSize).let {
            if (it.isSuccess) {
                ApiPageResult.from(
                    it,
                    it.data?.let { page ->
                        PageResult.from(
                            page,
                            page.records?.map { smodel -> VStaggerTopic(smodel) }
                        )
                    }
                )
            } else if (it.code == 2010
                || it.code == 2011
                || it.code == 10000000
            ) {
                throw TokenException(it.msg)
            } else {
                throw ApiException(it)
            }
        }
    }

    // =====================================================================================
    // 话题
    // =====================================================================================
    suspend fun getCircleTopicPage(
        title: String? = null,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> {
        // The service takes the paging values before title, which is the reverse of this
        // function's parameter order. A null title is passed through as null.
        val result = api.getCircleTopicPage(pageIndex, pageSize, title)
        if (result.isSuccess) {
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
    /**
     * IO variant of getCircleTopicPage. It takes the same argument order and applies the same
     * exception rule.
     */
    suspend fun getCircleTopicPageAsync(
        title: String? = null,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> = withContext(Dispatchers.IO) {
        Api.circle.getCircleTopicPage(pageIndex, pageSize, title).let {
            if (it.isSuccess) {
                ApiPageResult.from(
                    it,
                    it.data?.let { page ->
                        PageResult.from(
                            page,
                            page.records?.map { smodel -> VStaggerTopic(smodel) }
                        )
                    }
                )
            } else if (it.code == 2010
                || it.code == 2011
                || it.code == 10000000
            ) {
                throw TokenException(it.msg)
            } else {
                throw ApiException(it)
            }
        }
    }

    // =====================================================================================
    // 子话题页
    // =====================================================================================
    suspend fun getTopicCtgItemTopicPage(
        topicId: String,
        type: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> {
        // topicId and type are forwarded as given, with the same three-way success, TokenException
        // and ApiException handling.
        val result = api.getTopicCtgItemTopicPage(topicId, type, pageIndex, pageSize)
        if (result.isSuccess) {
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
    suspend fun getTopicCtgItemTopicPageAsync(
        topicId: String,
        type: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ):ApiPageResult<VStaggerTopic> = withContext(Dispatchers.IO) {
        // Maps records inline exactly as mapStaggerTopicToVData would, and reads the service
        // through Api.circle.
        val result = Api.circle.getTopicCtgItemTopicPage(topicId, type, pageIndex, pageSize)
        if (result.isSuccess) {
            ApiPageResult.from(
                result,
                result.data?.let { page ->
                    PageResult.from(
                        page,
                        page.records?.map { smodel -> VStaggerTopic(smodel) }
                    )
                }
            )
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }

    // =====================================================================================
    // 发现页
    // =====================================================================================
    suspend fun getDiscoverTopicPage(
        topicTypeId: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> {
        // topicTypeId is forwarded as given; the failure handling matches the other topic pages.
        val result = api.getDiscoverTopicPage(topicTypeId, pageIndex, pageSize)
        if (result.isSuccess) {
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
    suspend fun getDiscoverTopicPageAsync(
        topicTypeId: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> = withContext(Dispatchers.IO){
        // IO variant of getDiscoverTopicPage, with the same exception rule.
        val result = Api.circle.getDiscoverTopicPage(topicTypeId, pageIndex, pageSize)
        if (result.isSuccess) {
            ApiPageResult.from(
                result,
                result.data?.let { page ->
                    PageResult.from(
                        page,
                        page.records?.map { smodel -> VStaggerTopic(smodel) }
                    )
                }
            )
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }

    // =====================================================================================
    // 同城
    // =====================================================================================
    suspend fun getSameCityTopicPage(
        province: String,
        city: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ): ApiPageResult<VStaggerTopic> {
        // province and city are forwarded unchecked; empty values are sent as they are.
        val result = api.getSameCityTopicPage(province, city, pageIndex, pageSize)
        if (result.isSuccess) {
            return mapStaggerTopicToVData(result)
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
    suspend fun getSameCityTopicPageAsync(
        province: String,
        city: String,
        pageIndex: Int = 1,
        pageSize: Int = PAGE_SIZE
    ):ApiPageResult<VStaggerTopic> = withContext(Dispatchers.IO){
        // IO variant of getSameCityTopicPage, with the same mapping and exceptions.
        val result = Api.circle.getSameCityTopicPage(province, city, pageIndex, pageSize)
        if (result.isSuccess) {
            ApiPageResult.from(
                result,
                result.data?.let { page ->
                    PageResult.from(
                        page,
                        page.records?.map { smodel -> VStaggerTopic(smodel) }
                    )
                }
            )
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }

    // =====================================================================================
    // 圈子信息（含成员）
    // =====================================================================================
    suspend fun getCircleInfoWithMember(circleId: String):ApiResult<CircleInfoWithMemberAModel> {
        // Returned as is, so failures stay inside the ApiResult. This version runs in the caller's
        // context.
        return api.getCircleById(circleId)
    }
    suspend fun getCircleInfoWithMemberAsync(circleId: String):ApiResult<CircleInfoWithMemberAModel> = withContext(Dispatchers.IO) {
        // Same call as getCircleInfoWithMember; only the dispatcher differs.
        api.getCircleById(circleId)
    }

    // =====================================================================================
    // 圈子成员关系
    // =====================================================================================
    suspend fun getCircleMemberRelations(circleId: String, pageIndex:Int, pageSize: Int = PAGE_SIZE): ApiPageResult<CircleMemberRelationAModel> {
        // pageIndex has no default here. The service page is returned without mapping or
        // error-code checks.
        return api.getCircleMemberRelationPage(circleId, pageIndex, pageSize)
    }
    suspend fun getCircleMemberRelationPageAsync(
        circleId: String, pageIndex:Int, pageSize: Int = PAGE_SIZE
    ): ApiPageResult<CircleMemberRelationAModel> = withContext(Dispatchers.IO){
        // IO twin of getCircleMemberRelations, despite the different name.
        api.getCircleMemberRelationPage(circleId, pageIndex, pageSize)
    }

    // =====================================================================================
    // 获取圈子成员页
    // =====================================================================================
    suspend fun getCircleMemberPage(circleId: String, pageIndex:Int, pageSize: Int = PAGE_SIZE): ApiPageResult<CircleMemberAModel> {
        // Raw member models are returned, and failures are not turned into exceptions.
        return api.getCircleMemberPage(circleId, pageIndex, pageSize)
    }
    // =====================================================================================
    // 获取圈子成员2
    // =====================================================================================
    suspend fun getCircleMembers2(circleId: String, pageIndex:Int, pageSize: Int = PAGE_SIZE): ApiResult<List<CircleMemberAModel>> {
        // Takes paging arguments but returns a plain list result rather than a page.
        return api.getCircleMembers2(circleId, pageIndex, pageSize)
    }

    // =====================================================================================
    // 设置圈子管理员
    // =====================================================================================
    suspend fun setCircleAdmins(circleId: String, members: List<CircleMemberAModel>?):ApiResult<Any> {
        // The members' userId values are joined with commas. For example, two members with
        // userId "7" and "9" give "7,9". A null list and an empty list both send an empty string.
        val adminIds = members?.joinToString(",") { it.userId } ?: ""
        // The service result is returned as is; no failure code raises an exception here.
        return api.setCircleManager(circleId, adminIds)
    }

    suspend fun setCircleAdminsAsync(circleId: String, members: List<CircleMemberAModel>?):ApiResult<Any> = withContext(Dispatchers.IO) {
        // Joins ids the same way as setCircleAdmins, then calls the service on Dispatchers.IO.
        val adminIds = members?.joinToString(",") { it.userId } ?: ""
        api.setCircleManager(circleId, adminIds)
    }

    // =====================================================================================
    // 获取圈子成员页
    // =====================================================================================
    suspend fun getCircleMemberPageAsync(circleId: String, pageIndex:Int, pageSize: Int = PAGE_SIZE): ApiPageResult<CircleMemberAModel> =
        withContext(Dispatchers.IO) {
            // IO counterpart of getCircleMemberPage, with the same arguments and result.
            api.getCircleMemberPage(circleId, pageIndex, pageSize)
    }

    // =====================================================================================
    // 关注/取消关注圈子
    // =====================================================================================
    suspend fun switchFollowCircle(circleId: String, isFollow: Boolean): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // Following passes a one-entry map keyed "circleId", while unfollowing passes the id
            // alone. Either result is returned without code checks.
            if (isFollow) {
                api.followCircle(mapOf("circleId" to circleId))
            } else {
                api.unfollowCircle(circleId)
            }
    }

    // =====================================================================================
    // 按名称搜索话题子类
    // =====================================================================================
    suspend fun getTopicCtgItemsForSearch(keyword: String): ApiResult<List<TopicCtgItemAModel>> =
        withContext(Dispatchers.IO) {
            // Uses the same single page of 50 as getTopicCtgItemsByCtgId, but with the first slot
            // empty and the keyword in the second.
            api.getTopicCtgItems("", keyword, 1, 50).toApiResult()
        }

    // =====================================================================================
    // 发布话题
    // =====================================================================================
    suspend fun publishingTopic(topic: TopicDraftAModel): ApiResult<Any> {
        // Forwards the draft unchanged in the caller's context and returns the service result as
        // is.
        return api.publishingTopic(topic)
    }

    // =====================================================================================
    // 获取话题内容主页
    // =====================================================================================
    suspend fun getTopicCtgContentHomePageAModelAsync(topicId: String): ApiResult<TopicCtgContentHomePageAModel> =
        withContext(Dispatchers.IO) {
            // The topic home page model is returned raw, with no error-code check.
            api.getCircleTopicById(topicId)
    }

    // =====================================================================================
    // 关注/取消关注话题
    // =====================================================================================
    suspend fun setTopicCtgContentFollowAsync(id:String, isFollow: Boolean): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // The flag only chooses which of two service calls runs; both receive the same id.
            if (isFollow) {
                api.followTopicCtgContent(id)
            } else {
                api.unfollowTopicCtgContent(id)
            }
    }

    // =====================================================================================
    // 点赞/取消点赞话题
    // =====================================================================================
    suspend fun addTopicLike(topicId: String): ApiResult<Any> {
        // Returns the result only on success; every failure throws. A caller that gets a value
        // back therefore knows the service reported success.
        val result = api.addUserLike(topicId)

        if (result.isSuccess) {
            return result
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }
    suspend fun cancelTopicLike(topicId: String): ApiResult<Any> {
        // Mirrors addTopicLike: the same three codes give TokenException and other failures give
        // ApiException.
        val result = api.cancelUserLike(topicId)
        if (result.isSuccess) {
            return result
        } else if (result.code == 2010
            || result.code == 2011
            || result.code == 10000000
        ) {
            throw TokenException(result.msg)
        } else {
            throw ApiException(result)
        }
    }

    suspend fun setTopicLike(topicId: String, isLike: Boolean): ApiResult<Any> {
        // Because both branches throw on failure, any returned value is a success result. For
        // example, isLike = false on a response with code 2011 calls cancelTopicLike, which throws
        // TokenException.
        return if (isLike) addTopicLike(topicId) else cancelTopicLike(topicId)
    }

    suspend fun setTopicLikeAsync(topicId: String, isLike: Boolean): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // Runs the same dispatch on Dispatchers.IO. Exceptions from either branch propagate
            // out of withContext to the caller.
            if (isLike) addTopicLike(topicId) else cancelTopicLike(topicId)
    }


    // =====================================================================================
    // 圈主页——「文章」页
    // =====================================================================================
    suspend fun getCircleOwnerArticlePage(
        circleId:String,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle>{
        // The service already returns VArticle pages, so nothing is mapped or checked here.
        return api.getCircleOwnerArticlePage(circleId, current, size)
    }
    suspend fun getCircleOwnerArticlePageAsync(
        circleId:String,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle> = withContext(Dispatchers.IO){
        // IO variant of getCircleOwnerArticlePage with identical arguments.
        api.getCircleOwnerArticlePage(circleId, current, size)
    }

    // =====================================================================================
    // 圈子文章页
    // =====================================================================================
    suspend fun getCircleArticlePage(
        keyword:String? = null,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle>{
        // A null keyword is passed to the service as null.
        return api.getCircleArticlePage(keyword, current, size)
    }
    suspend fun getCircleArticlePageAsync(
        keyword:String? = null,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle> = withContext(Dispatchers.IO){
        api.getCircleArticlePage(keyword, current, size)
    }



    // =====================================================================================
    // 「用户主页」的「文章」页
    // =====================================================================================
    suspend fun getUserArticlePage(
        userId:String,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle>{
        // User articles come back as VArticle pages without mapping.
        return api.getUserArticlePage(userId, current, size)
    }
    suspend fun getUserArticlePageAsync(
        userId:String,
        current: Int = 1,
        size: Int = PAGE_SIZE
    ): ApiPageResult<VArticle> = withContext(Dispatchers.IO){
        api.getUserArticlePage(userId, current, size)
    }

    // =====================================================================================
    // 我的关注话题
    // =====================================================================================
    suspend fun getUserFollowedTopicPage(current: Int = 1, size: Int = PAGE_SIZE): ApiPageResult<VFollowedTopic> {
        // Followed topics arrive already typed as VFollowedTopic, and failures are not thrown.
        return api.getUserFollowedTopicPage(current, size)
    }

    suspend fun getUserFollowedTopicPageAsync(current: Int = 1, size: Int = PAGE_SIZE): ApiPageResult<VFollowedTopic> =
        withContext(Dispatchers.IO) {
            api.getUserFollowedTopicPage(current, size)
        }

    // =====================================================================================
    // 点赞/取消点赞评论或回复
    // =====================================================================================
    suspend fun switchCommentOrReplyLikeAsync(id: String, contentId:String, type: String): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // Builds a three-entry map: id under "commentId", contentId under "contentId" and type
            // under "laudType". The same call serves both liking and unliking, and its result is
            // returned without error-code checks.
            api.switchCommentOrReplyLike(mapOf("commentId" to id, "contentId" to contentId, "laudType" to type))
        }
}
