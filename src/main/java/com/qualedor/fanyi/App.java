package com.qualedor.fanyi;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.PropertiesUtil;

/**
 * Sets the app's parts going: the routes, the stored preferences and the server address.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        PropertiesUtil.init(this);
        ApiClient.baseUrl = getString(R.string.server_url);
    }
}
