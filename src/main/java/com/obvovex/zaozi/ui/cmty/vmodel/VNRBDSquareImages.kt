/*
 * Lets a list cell show up to three square images, with each slot pairing a visibility Int and an
 * image string.
 */
package com.obvovex.zaozi.ui.cmty.vmodel

/**
 * @program: VNRBDSquareImages
 *
 * @description: RecyclerView的1-3张图片
 *
 */
interface VNRBDSquareImages {
    val nrBDSquareImage1Visibility: Int
    val nrBDSquareImage1: String?
    val nrBDSquareImage2Visibility: Int
    val nrBDSquareImage2: String?
    val nrBDSquareImage3Visibility: Int
    val nrBDSquareImage3: String?
}
