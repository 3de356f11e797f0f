/*
 * Fixed string and number codes grouped by prefix (identity, gender, banner, report, circle role,
 * reply, collection, content filter, authority, message). Api.AMFactory puts the REPORT_TYPE codes
 * into report models. String values are case-sensitive when compared with ==, and casing differs
 * between groups, for example "mom" against "FEMALE".
 */
package com.obvovex.zaozi.api

object ApiConstants {

    const val TYPE_NO = "no"

    const val TYPE_YES = "yes"

    const val IDENTITY_MOM = "mom"

    const val IDENTITY_DAD = "dad"

    const val IDENTITY_OTHER = "other"

    const val GENDER_UNKNOWN = "UNKNOWN"

    const val GENDER_FEMALE = "FEMALE"

    const val GENDER_MALE = "MALE"

    const val BANNER_INDEX = "index"

    /**
     * The value is "discover", not "search".
     */
    const val BANNER_SEARCH = "discover"

    /**
     * Report type codes overlap collection codes: "1" is an article in both, but "2" is a topic
     * here and a hospital in COLLECTION_TYPE.
     */
    const val REPORT_TYPE_ARTICLE = "1"

    const val REPORT_TYPE_TOPIC = "2"

    /**
     * Upper limit of circle managers, 3.
     */
    const val CIRCLE_MAX_MANAGER_COUNT = 3

    const val CIRCLE_MEMBER_TYPE_ADMIN = "ADMIN"

    const val CIRCLE_MEMBER_TYPE_USER = "USER"

    const val CIRCLE_MEMBER_TYPE_LEADER = "LEADER"

    const val REPLY_TYPE_TO_COMMENT = 1

    const val REPLY_TYPE_TO_REPLY = 2

    /**
     * The collection codes are not in declaration order: article "1", hospital "2", topic "3".
     */
    const val COLLECTION_TYPE_ARTICLE = "1"

    const val COLLECTION_TYPE_TOPIC = "3"

    const val COLLECTION_TYPE_HOSPITAL = "2"

    const val CONTENT_FILTER_TYPE_HOT = "hot"

    const val CONTENT_FILTER_TYPE_NEWEST = "new"

    const val CONTENT_FILTER_TYPE_MARROW = "marrow"

    const val AUTH_PARENT = "PARENTS"

    const val AUTH_EDITABLE = "EDITABLE"

    const val AUTH_VIEWABLE = "VIEWABLE"

    const val AUTH_MANAGE = "MANAGE"

    const val MESSAGE_TYPE_AT = "AT"

    const val MESSAGE_TYPE_REPLY = "REPLY"

    const val MESSAGE_TYPE_COMMENT = "COMMENT"

    const val MESSAGE_TYPE_LAUD = "LAUD"

    /**
     * The value "ADDATTENTION" does not match the constant name, so compare against the constant
     * rather than a literal "FOLLOW".
     */
    const val MESSAGE_TYPE_FOLLOW = "ADDATTENTION"

    const val MESSAGE_TYPE_COLLECT = "COLLECT"

    const val MESSAGE_TYPE_SYSTEM = "SYSTEMMSG"

    const val MESSAGE_TYPE_BROADCAST = "SYSBROADCAST"

    const val MESSAGE_FORM_ARTICLE = "ARTICLE"

    const val MESSAGE_FORM_POST = "POST"

}
