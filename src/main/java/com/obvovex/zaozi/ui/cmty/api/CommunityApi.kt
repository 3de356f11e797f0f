/*
 * Declares CommunityApi as an empty class with no members or behavior.
 */
package com.obvovex.zaozi.ui.cmty.api

class CommunityApi
