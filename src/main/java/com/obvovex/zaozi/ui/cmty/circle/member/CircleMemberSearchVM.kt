/*
 * Searches a list bound through bindSourceViewModel for member names containing the keyword,
 * ignoring case; it returns null until a list is bound.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import android.app.Application
import com.obvovex.core.support.search.ZMSearchVM

class CircleMemberSearchVM(application: Application) : ZMSearchVM<List<VSectionMember>>(application) {
    private var srouce: List<VSectionMember>? = null
    fun bindSourceViewModel(source: List<VSectionMember>?) {
        srouce = source
    }

    override suspend fun doSearch(keyword: String): List<VSectionMember>? {

        // Entries without a member, and members with no name, never match.
        return srouce?.filter { it.member != null }?.filter { it.member!!.name?.lowercase()?.contains(keyword!!.lowercase()) ?: false }
    }

}
