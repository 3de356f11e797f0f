/*
 * Fetches a circle owner's article page, throws on any unsuccessful result and passes success
 * through.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException

suspend fun  CircleApi.getCircleOwnerArticlePageAsync(circleId:String,current:Int,size:Int): ApiResultPage<CircleTopic> =
    getCircleOwnerArticlePage(circleId,current,size).also {
        if(!it.isSuccess()){
            // Token codes 2010, 2011 and 10000000 raise TokenException with the message; others
            // raise ApiException.
            if(it.code == 2010||
                it.code == 2011||
                it.code == 10000000){
                /*
                 token错误, 主动抛出错误
                */
                throw TokenException(it.msg)
            }else{
                throw ApiException(it)
            }
        }
    }
