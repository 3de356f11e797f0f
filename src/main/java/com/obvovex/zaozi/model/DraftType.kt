/*
 * Limits annotated strings to DRAFT_TYPE_TOPIC, checked by lint.
 */
package com.obvovex.zaozi.model

import androidx.annotation.StringDef

@StringDef(DRAFT_TYPE_TOPIC)
@Retention(AnnotationRetention.SOURCE)
annotation class DraftType
