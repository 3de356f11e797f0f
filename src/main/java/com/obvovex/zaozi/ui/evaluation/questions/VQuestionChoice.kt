/*
 * One answer option; the question view sets isSelect on click.
 */
package com.obvovex.zaozi.ui.evaluation.questions

data class VQuestionChoice(
    val content: String,
    var isSelect: Boolean = false
)
