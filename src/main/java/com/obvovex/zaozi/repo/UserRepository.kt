/*
 * Holds one mutable token string shared process-wide through a singleton object.
 */
package com.obvovex.zaozi.repo

object UserRepository {
    var token = ""
}
