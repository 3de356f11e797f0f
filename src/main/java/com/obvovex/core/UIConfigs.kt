/*
 * Shared UI limits: name and signature lengths, avatar size, compression quality.
 */
package com.obvovex.core

object UIConfigs {
    const val USER_NAME_MAX_LENGTH = 7
    const val USER_PERSONAL_SIGNATURE_MAX_LENGTH = 30

    const val AVATAR_IMAGE_SIZE = 480
    const val IMAGE_COMPRESS_QUALITY = 80
}
