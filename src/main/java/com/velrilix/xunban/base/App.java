/*
 * On process start, initializes the utility library and then the IM UI kit, before any screen
 * runs.
 */
package com.velrilix.xunban.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        TUIKit.init(this);
    }
}
