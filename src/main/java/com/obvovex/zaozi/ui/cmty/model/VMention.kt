package com.obvovex.zaozi.ui.cmty.model

/**
 * A user mentioned with "@name" in a post or comment. The ids and names of a content's mentions
 * travel as the comma-separated remindUserId / remindUserName fields.
 */
open class VMention(open var id: String, open var name: String) {

    /**
     * The text a mention takes in the content, e.g. "@Alice".
     */
    val displayText: String
        get() = "@$name"

    /**
     * The text a mention span covers in an input; a mention counts as kept while this is still in
     * the text.
     */
    val spannedName: String
        get() = "@$name"
}
