/*
 * Thrown by checkOrThrow for token-related failure codes.
 */
package com.obvovex.core.http

class TokenException(message: String?) : RuntimeException(message)
