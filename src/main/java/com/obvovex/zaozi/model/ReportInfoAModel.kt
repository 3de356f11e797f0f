/*
 * Report data; reportId, reportType and url default to null when omitted.
 */
package com.obvovex.zaozi.model

data class ReportInfoAModel(
    var reportReason: String?,
    val reportContent: String?,
    var reportId: String? = null,
    var reportType: String? = null,
    val url: String? = null
)
