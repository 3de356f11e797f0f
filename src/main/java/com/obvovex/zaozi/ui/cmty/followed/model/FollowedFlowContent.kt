/*
 * Joins the staggered-grid data contract and the action-row contract into one type for
 * followed-feed content.
 */
package com.obvovex.zaozi.ui.cmty.followed.model

import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.vmodel.VNRFTAct

interface FollowedFlowContent : StaggeredData, VNRFTAct {
}
