/*
 * Holds fixed route names as string constants, each under an uppercase key.
 */
package com.obvovex.zaozi.ui.home

object BtnGroupRoute {
    const val HOSPITAL_DOCTOR = "Hospital_Doctor"
    const val CIRCLE = "Circle"
    const val WELFARE = "Welfare"
    const val AUTISM = "Autism"
    const val PSYCHOLOGY = "Psychology"
}
