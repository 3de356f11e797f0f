/*
 * Declares an empty PublishScene class with no members.
 */
package com.obvovex.zaozi.ui.cmty.publish

class PublishScene
