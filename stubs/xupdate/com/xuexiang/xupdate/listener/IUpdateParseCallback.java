// Stand-in for XUpdate's IUpdateParseCallback: receives the result of an asynchronous IUpdateParser.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
