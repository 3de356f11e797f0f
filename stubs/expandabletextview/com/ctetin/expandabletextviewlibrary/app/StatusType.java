// Stand-in for ExpandableTextView's StatusType: whether long content is shown in full or collapsed.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
