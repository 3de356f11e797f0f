package com.obvovex.zaozi.ui.hospital.model

/**
 * A hospital (agency). distance is in km from the position sent with the request; honorImg is a
 * comma-separated list of image URLs; agencyDepVOS and userCollection come with the detail only.
 */
data class Hospital(
    var id: String,
    var name: String?,
    var desc: String?,
    var address: String?,
    var phone: String?,
    var coverPic: String?,
    var agencyLevel: String?,
    var agencyNature: String?,
    var province: String?,
    var city: String?,
    var latitude: Double?,
    var longitude: Double?,
    var distance: Double,
    var honorImg: String?,
    var userCollection: Boolean?,
    var agencyDepVOS: List<Department>?
)
