/*
 * Shows a web dictionary lookup for the text passed from the input screen. init injects
 * translateContent, sets up the WebView with JavaScript and DOM storage, loads the
 * chaoshan_dic_url string formatted with that text, and shows the query in the title. Tapping the
 * search title posts a BackEvent that the input screen handles. The back key first steps back
 * through the WebView's own history.
 */
package com.belnorex.module_translate.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.ActivityChaoShanTranslateReusltBinding;

import bus.MessageBus;

import event.BackEvent;

@Route(path = "/translate/chaoshan_result")
public class ChaoShanTranslateResultActivity extends BaseActivity<ActivityChaoShanTranslateReusltBinding> {
    /**
     * Stays null until ARouter.inject runs in init, or if the caller passed no value.
     */
    @Autowired(name = "router_param_translate_content")
    public String translateContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chao_shan_translate_reuslt;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        super.init();
        // Must run before the URL and title are built below; otherwise translateContent is still
        // null and gets formatted into both.
        ARouter.getInstance().inject(this);
        // With a WebViewClient set, links load inside this WebView rather than being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);

        settings.setDomStorageEnabled(true);
        // The text fills the format slot in chaoshan_dic_url, so that string resource needs
        // exactly one %s.
        binding.webView.loadUrl(String.format(getString(R.string.chaoshan_dic_url), translateContent));
        binding.goHomeTv.setText(String.format("“%s”的搜索结果", translateContent));

        binding.searchTitleTv.setOnClickListener(this::onBackClick);
    }

    public void onBackClick(View view) {
        // This page only posts the event; the input screen that receives it closes this page by
        // clearing the task above itself.
        MessageBus.getInstance().post(new BackEvent());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is checked; while the WebView has history, back goes
        // to the previous web page instead of leaving the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
