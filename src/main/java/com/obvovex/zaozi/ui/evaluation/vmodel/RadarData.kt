/*
 * Declares an empty class with no fields, members or behavior.
 */
package com.obvovex.zaozi.ui.evaluation.vmodel

class RadarData
