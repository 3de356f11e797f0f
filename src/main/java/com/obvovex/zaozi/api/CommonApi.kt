/*
 * Wraps the remote common service for image uploads and for adding or removing collections of
 * hospitals, articles and topics. An upload runs from uploadPicAsync through uploadPic to
 * uploadImageContent, which builds a multipart part whose MIME type is guessed from the file name.
 * Collection calls return the result only on success. Otherwise they throw TokenException for
 * codes 2010, 2011 and 10000000 and ApiException for any other code, so callers must catch rather
 * than check isSuccess.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.ImageContentAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection

object CommonApi {
    /**
     * Moves the whole upload onto Dispatchers.IO, so file reading and request building stay off
     * the caller's thread; uploadPic itself does not switch dispatchers.
     */
    suspend fun uploadPicAsync(path: String): ApiResult<String> = withContext(Dispatchers.IO) {
        uploadPic(path)
    }
    suspend fun uploadPic(path: String): ApiResult<String> {
        val result = uploadImageContent(path)
        // Keeps the upload's status fields but swaps the payload for the returned image URL, which
        // is null when the server sent no data.
        return ApiResult.from(result, result.data?.url)
    }

    suspend fun uploadImageContent(path: String): ApiResult<ImageContentAModel> {

        val file = File(path)
        val fileName = file.name

        // 创建一个MultipartBody.Part实例
        val fileBody = createMultipartBodyPart("multipartFile", fileName, file)

        // The service result is returned as is; unlike the collection calls, a failure code is not
        // turned into an exception here.
        val result = Api.common.uploadPicFile(fileBody)
        return result
    }

    /**
     * 创建一个MultipartBody.Part实例
     *
     * @param name Part的key
     * @param fileName 文件名
     * @param content 文件内容
     */
    fun createMultipartBodyPart(
            name: String,
            fileName: String,
            content: File
    ): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
                name,
                fileName,
                RequestBody.create(MediaType.parse(getGuessMimeType(fileName)), content)
        )
    }

    /**
     * 根据文件路径获取文件的MIME类型
     *
     * @param path 文件路径
     *
     * @return 文件的MIME类型
     */
    private fun getGuessMimeType(path: String): String {
        val factTypeMap = URLConnection.getFileNameMap()
        val contentType = factTypeMap.getContentTypeFor(path)
        // A name whose extension the JDK table does not know, such as one with no extension at
        // all, falls back to the generic binary type.
        return contentType ?: "application/octet-stream"
    }


    suspend fun addCollection(collectionId: String, type: String): ApiResult<Any> {
        val params = HashMap<String, String>()
        params["collectionId"] = collectionId
        params["type"] = type
        val apiResult = Api.common.addCollection(params)
        return when {
            apiResult.isSuccess -> apiResult
            apiResult.code == 2010 || apiResult.code == 2011 || apiResult.code == 10000000 -> throw TokenException(apiResult.msg)
            else -> throw ApiException(apiResult)
        }
    }

    suspend fun cancelCollection(collectionId: String, type: String): ApiResult<Any> {
        val apiResult = Api.common.cancelCollection(collectionId, type)
        return when {
            apiResult.isSuccess -> apiResult
            apiResult.code == 2010 || apiResult.code == 2011 || apiResult.code == 10000000 -> throw TokenException(apiResult.msg)
            else -> throw ApiException(apiResult)
        }
    }

    private suspend fun setCollection(id: String, type: String, isCollection: Boolean): ApiResult<Boolean> {
        val result = if (isCollection) addCollection(id, type) else cancelCollection(id, type)
        return when {
            // On success the payload becomes the requested state, so setArticleCollection(id,
            // true) yields data true after an add.
            result.isSuccess -> ApiResult.from(result, isCollection)
            result.code == 2010 || result.code == 2011 || result.code == 10000000 -> throw TokenException(result.msg)
            else -> throw ApiException(result)
        }
    }

    /**
     * The type value sent to the collection endpoints is 2 for hospitals, 1 for articles and 3 for
     * topics.
     */
    suspend fun setHospitalCollection(id: String, isCollection: Boolean): ApiResult<Boolean> = setCollection(id, "2", isCollection)

    suspend fun setArticleCollection(id: String, isCollection: Boolean): ApiResult<Boolean> = setCollection(id, "1", isCollection)

    suspend fun setTopicCollection(id: String, isCollection: Boolean): ApiResult<Boolean> = setCollection(id, "3", isCollection)

}
