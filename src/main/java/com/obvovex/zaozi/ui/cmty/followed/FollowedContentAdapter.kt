/*
 * Multi-type list adapter for the followed feed. Each FollowedIndexData item reports its own view
 * type, and onCreateDefViewHolder maps that type to a content, recommend, section-title or
 * no-followed holder. bindBaseViewModel must run before onTopicDeleteEvent, because the deletion
 * uses the view model's coroutine scope. Child clicks go to the base handling first and then to
 * the shared FollowedActHelper.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.support.UISupport
import kotlinx.coroutines.launch

class FollowedContentAdapter(data: MutableList<FollowedIndexData>? = null) : ZMAdapter<FollowedIndexData, ZMViewHolder>(
    0, data
) {
    /**
     * Left unset until bindBaseViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: BaseViewModel

    fun bindBaseViewModel(vm: BaseViewModel) {
        mViewModel = vm
        actHelper.bind(this, vm)
    }

    fun onTopicDeleteEvent(id: String) {
        // An empty id is ignored here, so it can never match any item's id.
        if (id.isEmpty()) return

        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        mViewModel.viewModelScope.launch {
            try {
                // Removes every matching topic item, including duplicates; items that are not
                // delegates are always kept.
                val removed = data.removeAll { item ->
                    val delegate = item as? FollowedIndexDataDelegate<*> ?: return@removeAll false
                    val real = delegate.real
                    real is VFollowedTopic && real.id == id
                }
                if (removed) {
                    // A full refresh is used because the removed items may sit at several
                    // scattered positions.
                    notifyDataSetChanged()
                }
            } catch (ex: Exception) {
                // A failure is only printed; the list keeps whatever state it had.
                ex.printStackTrace()
            }
        }
    }


    val actHelper = FollowedActHelper()
    override fun setOnItemChildClick(v: View, position: Int) {
        // The base click handling runs first, then the action helper gets the same view and
        // position.
        super.setOnItemChildClick(v, position)
        actHelper.onClick(v, position)
    }

    override fun getDefItemViewType(position: Int): Int {
        // Each item decides its own type; this value is what onCreateDefViewHolder receives as
        // viewType.
        return data[position].itemViewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ZMViewHolder {
        // The types must match each item's itemViewType; any other value gets the unsupported
        // holder instead of failing.
        return when (viewType) {
            FollowedIndexData.ITEM_VIEW_TYPE_CONTENT -> FollowedContentVH(inflater, parent)
            FollowedIndexData.ITEM_VIEW_TYPE_NONE_FOLLOWED -> ZMViewHolder(inflater, R.layout.cmty_followed_index_nofollowed, parent)
            FollowedIndexData.ITEM_VIEW_TYPE_RECOMMEND -> FollowRecommendVH(inflater, parent)
            FollowedIndexData.ITEM_VIEW_TYPE_SECTION_TITLE -> SectionTitleVH(inflater, parent)
            else -> UISupport.Factory.createUnsupportViewHolder(context)
        }
    }
}
