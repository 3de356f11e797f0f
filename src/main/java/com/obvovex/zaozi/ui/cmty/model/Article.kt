/*
 * Plain data holder for one community post: author, timestamp, title, circle, counters and
 * attached image references.
 */
package com.obvovex.zaozi.ui.cmty.model

import java.util.Date

/**
 * Every field has a default, so an instance can be created with no arguments.
 */
public class Article(var name: String? = null,
                     var avatar: String? = null,
                     var date: Date? = null,
                     var title: String? = null,
                     var circleName: String? = null,
                     var shareCount: Int = 0,
                     var commentCount: Int = 0,
                     var likeCount: Int = 0,
                     var images : List<String>? = null)
