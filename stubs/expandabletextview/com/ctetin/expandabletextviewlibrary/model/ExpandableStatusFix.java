// Stand-in for ExpandableTextView's ExpandableStatusFix: keeps a view's expand state outside the
// view (e.g. on a list item's model, so a recycled view shows its item's state).
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
