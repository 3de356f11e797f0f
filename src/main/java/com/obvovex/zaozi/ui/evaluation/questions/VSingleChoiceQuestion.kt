/*
 * Question model; choiceOrientation is used directly as a LinearLayout orientation.
 */
package com.obvovex.zaozi.ui.evaluation.questions

data class VSingleChoiceQuestion(
    val stem: String, //题干
    val choiceTag: String?,//题目类型标签
    val choiceOrientation: Int,//题目排版横竖
    val choices: List<VQuestionChoice>
)
