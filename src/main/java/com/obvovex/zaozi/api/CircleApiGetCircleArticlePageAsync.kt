/*
 * Turns a failed article page result into a thrown exception; successful results pass through
 * unchanged.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException

suspend fun  CircleApi.getCircleArticlePageAsync(keyword:String,current:Int,size:Int): ApiResultPage<CircleTopic> =
    getCircleArticlePage(keyword,current,size).also { result ->
        if(!result.isSuccess()){
            // Only codes 2010, 2011 and 10000000 raise TokenException; every other failure raises
            // ApiException carrying the whole result.
            if(result.code == 2010||
                result.code == 2011||
                result.code == 10000000){
                /*
                 token错误, 主动抛出错误
                */
                throw TokenException(result.msg)
            }else{
                throw ApiException(result)
            }
        }
    }
