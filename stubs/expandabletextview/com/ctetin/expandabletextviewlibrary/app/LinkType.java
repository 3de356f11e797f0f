// Stand-in for ExpandableTextView's LinkType: what a matched span in the content is.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** A web address in the text. */
    LINK_TYPE,
    /** An @mention. */
    MENTION_TYPE,
    /** A self-defined link written as [text](url). */
    SELF
}
