/*
 * Declares an empty class with no supertype or members.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

class CircleMemberAdapter
