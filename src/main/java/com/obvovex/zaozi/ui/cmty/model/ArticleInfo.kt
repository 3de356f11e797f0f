/*
 * Declares an empty class with no members, state or behavior.
 */
package com.obvovex.zaozi.ui.cmty.model

class ArticleInfo {
}
