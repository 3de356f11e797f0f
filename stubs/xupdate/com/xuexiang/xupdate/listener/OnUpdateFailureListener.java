// Stand-in for XUpdate's OnUpdateFailureListener: told why an update check or download failed.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
