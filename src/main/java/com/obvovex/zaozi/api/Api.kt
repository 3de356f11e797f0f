/*
 * Holds the server addresses and the one HTTP client from which every Retrofit service interface
 * here is created. client extends AMHttpClient so that Retrofit parses with Core's API Gson, and
 * OkHttp runs TokenInterceptor as a network interceptor. The service properties are built from
 * client when the Api object is first initialized, in declaration order. AMFactory builds report
 * payloads from content models.
 */
package com.obvovex.zaozi.api

import quateria.frame.http.AMHttpClient

import com.obvovex.core.Core
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.ReportInfoAModel
import com.obvovex.zaozi.model.StaggerTopicAModel

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {

    const val BASE_URL = "https://api.kidsapp.example/"
    const val H5_BASE_URL = "http://h5.kidsapp.example/"

    const val H5_DEV_BASE_URL = "http://h5dev.kidsapp.example/"
    const val H5_PRD_BASE_URL = "http://h5.kidsapp.example/"

    const val APP_UPGRADE_URL = BASE_URL + "zm/zaoma-system-api/v1/app/version/queryVersionByAndroid"

    /**
     * Path prefixes carry no leading or trailing slash and are meant to be joined onto a base URL
     * ending in '/'.
     */
    const val CMTY_BASE_URL_PRE = "zm/zaoma-community-api"
    const val COMMENT_BASE_URL_PRE = "zm/zaoma-comment-api"
    const val MESSAGE_BASE_URL_PRE = "zm/zaoma-message-api"
    const val USER_BASE_URL_PRE = "zm/zaoma-user-api"
    const val SYSTEM_BASE_URL_PRE = "zm/zaoma-system-api"

    /**
     * This is a var, but the services below are created from it once, when Api is first loaded.
     * Assigning a new client later does not change them. The server address is the setting
     * zaozi.api.url (a system property), BASE_URL by default.
     */
    var client: AMHttpClient = object : AMHttpClient(System.getProperty("zaozi.api.url", BASE_URL)) {

        override fun setupRetrofit(builder: Retrofit.Builder) {
            // The super call runs first so the base setup stays in place before the Gson converter
            // is added.
            super.setupRetrofit(builder)
            builder.addConverterFactory(GsonConverterFactory.create(Core.getGsonForApi()))
        }

        override fun setupClient(builder: OkHttpClient.Builder) {
            super.setupClient(builder)
            // As a network interceptor it sees only requests that actually go to the network, not
            // responses served from OkHttp's cache.
            builder.addNetworkInterceptor(TokenInterceptor())
        }
    }

    /**
     * Object properties initialize top to bottom, so every service must stay below client.
     * Declared above it, createService would be called on a not yet initialized client.
     */
    val user = client.createService(UserService::class.java)

    val hospital = client.createService(HospitalService::class.java)

    val common = client.createService(CommonService::class.java)

    val circle = client.createService(CircleService::class.java)

    val poi = client.createService(PoiService::class.java)

    val relation = client.createService(RelationService::class.java)

    val baby = client.createService(BabyService::class.java)

    val home = client.createService(HomeService::class.java)

    val psychology = client.createService(PsychologyService::class.java)

    val welfare = client.createService(WelfareService::class.java)

    val message = client.createService(MessageService::class.java)

    object AMFactory {

        fun createArticleReport(data: ArticleAModel): ReportInfoAModel {
            // Reports carry only the content id and type code, and the two leading strings and the
            // last field are left empty or null. For example, an article with id "42" gives ("",
            // "", "42", "1", null).
            return ReportInfoAModel("", "", data.id, ApiConstants.REPORT_TYPE_ARTICLE, null)
        }

        fun createTopicReport(data: StaggerTopicAModel): ReportInfoAModel {
            // Same layout as article reports, with type "2".
            return ReportInfoAModel("", "", data.id, ApiConstants.REPORT_TYPE_TOPIC, null)
        }
    }
}
