/*
 * Holds two tag lists, the user's own tags and recommended tags, as LiveData. Only read-only
 * LiveData is exposed, while the mutable backing fields stay private to this class.
 */
package com.obvovex.zaozi.ui.cmty.tag

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvovex.core.app.BaseViewModel

class CmtyTagViewModel(application: Application) : BaseViewModel(application) {
    private val _mineTags = MutableLiveData<List<VTag>>()
    val mineTags: LiveData<List<VTag>>
        get() = _mineTags

    private val _tjTags = MutableLiveData<List<VTag>>()
    val tjTags: LiveData<List<VTag>>
        get() = _tjTags
}
