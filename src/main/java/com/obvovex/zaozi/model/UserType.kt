/*
 * Pairs each user role with its fixed string value.
 */
package com.obvovex.zaozi.model

enum class UserType(val value: String) {
    Normal("ORDINARY_USERS"),
    Doctor("DOCTOR"),
    Manager("ADMIN"),
    SuperManager("SUPER_ADMIN"),
}
