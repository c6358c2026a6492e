/*
 * Collects feedback text and posts it to the server with the logged-in user's id. init sets the
 * title and routes the send button to submit. submit shows a loading state that each callback
 * hides, and a successful send closes the screen.
 */
package com.belnorex.module_mine.activity;

import android.view.View;

import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.TextUtil;
import com.belnorex.module_mine.R;
import com.belnorex.module_mine.databinding.ActivityFeedbackBinding;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/** Feedback: the text is sent to the server; empty text is not sent. */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        binding.titleBar.setTitle("意见反馈");
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is sent as typed, not trimmed; only the emptiness test from TextUtil stops it.
        String content = binding.etContent.getText().toString();
        if (TextUtil.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(AppUtil.getLoginResponse().getUserVo().getUserId()));
        params.put("content", content);
        // Shown before the request and hidden in both callbacks, so an error leaves the screen
        // open with the text intact for another try.
        showLoading();
        ApiClient.post("api/feedback", params, JsonElement.class, new ApiClient.Callback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                hideLoading();
                showToast("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
