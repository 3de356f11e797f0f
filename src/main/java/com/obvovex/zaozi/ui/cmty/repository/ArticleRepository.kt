/*
 * Holds one ArticleService client built from the shared Api client.
 */
package com.obvovex.zaozi.ui.cmty.repository

import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.cmty.api.ArticleService

object ArticleRepository {

    val api = Api.client.createService(ArticleService::class.java)

}
