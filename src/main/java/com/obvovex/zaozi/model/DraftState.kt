/*
 * Lint-checked set of allowed Draft.state integers, kept in source only.
 */
package com.obvovex.zaozi.model

import androidx.annotation.IntDef

@IntDef(DRAFT_STATE_NORMAL, DRAFT_STATE_PENDING, DRAFT_STATE_SENDING, DRAFT_STATE_ERROR, DRAFT_STATE_ERROR_BY_NET)
@Retention(AnnotationRetention.SOURCE)
annotation class DraftState
