/*
 * Supplies same-city topic pages to the staggered refresh and load-more list, keyed by a province
 * and city pair. setScityData reports whether the pair changed, so callers can decide whether to
 * reload; null parts are sent as empty strings.
 */
package com.obvovex.zaozi.ui.cmty.scity

import android.app.Application

import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

internal class ScityIndexViewModel(application: Application) : StaggeredRefreshLoadMoreVM(application) {

    private var mProvince: String? = null
    private var mCity: String? = null

    override val isNested: Boolean
        get() = super.isNested

    /**
     * Returns false when both match the stored pair, for example setting ("A", "B") twice makes
     * the second call return false.
     */
    fun setScityData(provice: String?, city: String?): Boolean {
        if (mProvince == provice && mCity == city) {
            return false
        }
        mProvince = provice
        mCity = city
        return true
    }

    /**
     * A refresh always starts from page 1.
     */
    override suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData> {
        return CircleApi.getSameCityTopicPageAsync(mProvince.orEmpty(), mCity.orEmpty(), 1)
    }

    override suspend fun getLoadMoreRequest(page: Int): ApiPageResult<out StaggeredData> {
        return CircleApi.getSameCityTopicPageAsync(mProvince.orEmpty(), mCity.orEmpty(), page)
    }

}
