/*
 * String helpers: regex checks for version numbers, URLs and mobile numbers, lookup of a file
 * extension and its MIME type, and MD5 hex hashing.
 */
@file:JvmName("StringsKm")
@file:JvmMultifileClass

package pritaria.text

import android.webkit.MimeTypeMap
import java.security.MessageDigest

/**
 * 判断版本号
 */
fun String.isVersionNumber(content: String): Boolean {
    // The content argument must match in full, so "1.2.3" passes and "1.2a" fails.
    return Regex("[\\d.]+").matches(content)
}

/**
 * 判断是url网页
 */
fun String?.isUrl(): Boolean {
    // The scheme is optional, and the host needs at least one dotted label before a letters-only
    // top-level domain.
    return when (this) {
        null -> false
        else -> Regex("^(http://|https://)?" +//协议
                "((?:[A-Za-z0-9]+-[A-Za-z0-9]+|[A-Za-z0-9]+)\\.)+" +
                "([A-Za-z]+)" +//域名
                "[/\\?\\:]?.*$", RegexOption.IGNORE_CASE).matches(this)
    }
}

/**
 * 检查手机号
 */
fun String?.isMobileNumber(): Boolean {
    // The number must be 11 digits, starting with 1 and then a digit from 3 to 8.
    return this?.let { Regex("^[1][345678][0-9]{9}$").matches(it) } ?: false
}

// 获得MimeType
@JvmOverloads
fun String.getMimeType(defValue: String = "file/*") =
        getExtension().takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                ?.takeIf { it.isNotEmpty() } ?: defValue

// 获得文件扩展名（不含点），没有时为空
fun String.getExtension(): String = substringAfterLast('/').substringAfterLast('.', "")

/**
 * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
 */
fun String.toMd5(): String =
        MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
