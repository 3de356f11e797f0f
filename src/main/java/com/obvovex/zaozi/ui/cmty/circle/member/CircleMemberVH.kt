/*
 * Passes the inflater, layout id and parent straight to ZMViewHolder, adding nothing.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvovex.core.widget.ZMViewHolder

class CircleMemberVH(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?) : ZMViewHolder(inflater, layoutId, parent) {



}
