// Stand-in for Umeng share's WXCallbackActivity: the activity WeChat calls back into; with no
// WeChat there is nothing to receive, so it just finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
