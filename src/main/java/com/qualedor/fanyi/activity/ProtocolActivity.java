/*
 * Shows a protocol document in a web view. init must inject jumpType from the route first, because
 * both the title, taken from the JumpEnum description, and the URL, taken from ContentParse,
 * depend on it.
 */
package com.qualedor.fanyi.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityProtocolBinding;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.utils.ContentParse;

@Route(path = "/app/protocol_activity")
public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding> {

    /**
     * Filled by ARouter injection from the "jumpType" extra. It stays 0 if the extra is missing.
     */
    @Autowired(name = "jumpType")
    public int jumpType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void init() {
        ARouter.getInstance().inject (this);
        binding.titleBar.setTitle (getTitleText ());
        binding.webView.loadUrl (ContentParse.getProtocolUrl (jumpType));
    }

    /**
     * Falls back to "协议" when jumpType matches no JumpEnum type.
     */
    public final String getTitleText() {
        ContentParse.JumpEnum type = ContentParse.JumpEnum.getType (jumpType);
        if (type != null) {
            return type.getDesc();
        }
        return "协议";
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }
}
