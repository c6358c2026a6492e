/*
 * Takes text to translate into Chaoshan and opens the result page for it. Empty input gets a tip,
 * and any other text passes a VIP check before the page opens with the text under
 * "router_param_translate_content". It also handles BackEvent, bringing this screen back to the
 * top of the task so the result page above it closes.
 */
package com.belnorex.module_translate.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.utils.VipUtil;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.ActivityChaoShanTranslateBinding;

import event.BackEvent;
import event.EventHandler;

/**
 * The result page routes here by this path, so it must not change without updating callers.
 */
@Route(path = "/translate/chaoshan")
public class ChaoShanTranslateActivity extends BaseActivity<ActivityChaoShanTranslateBinding> {

    @Override
    public int getLayoutId() {

        return R.layout.activity_chao_shan_translate;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        super.init();
        binding.searchTextView.setOnClickListener(this::onTranslateClick);
    }

    private void startResultActivity(String content) {
        ARouter.getInstance().build("/translate/chaoshan_result")
                .withString("router_param_translate_content", content)
                .navigation(this);

    }

    private void onTranslateClick(View view) {
        String content = binding.editText.getText().toString();
        // Only a truly empty field is rejected; whitespace-only text still goes on to the VIP
        // check.
        if (content.isEmpty()){
            showTip("请输入你想要翻译的的内容");
            return;
        }
        // The content is captured by the lambda, so the result page gets the text as it was at tap
        // time, and opens only if VIP access is granted.
        VipUtil.getInstance().checkCanUseVipFunction(this, ()-> startResultActivity(content));
    }

    /** The result page's search title posts this: come back here, closing the pages above. */
    @EventHandler
    public void onBackEvent(BackEvent event) {
        // SINGLE_TOP lets the existing instance take the intent instead of a new copy being
        // created once CLEAR_TOP has removed the pages above it.
        startActivity(new Intent(this, ChaoShanTranslateActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
