/*
 * Shows one translation result. initViews reads the source text, target text and title from the
 * intent. It adjusts which buttons are visible by title, fills the texts and attaches the
 * listeners. Copy and share act on the target text, and share is debounced by clickable with
 * ClickResetThread. Collect saves the pair for the current user and swaps the collect buttons.
 * Uncollect removes the last saved entry and swaps them back.
 */
package com.qualedor.fanyi.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityPhotoTranslateBinding;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.TextUtil;

import collection.CollectionItem;
import collection.CollectionManager;

import manager.ActivityStack;

public class PhotoTranslateActivity extends BaseActivity<ActivityPhotoTranslateBinding> {
    public String sourceText, targetText;
    public String title;
    /**
     * Cleared by onShareClick and set back to true by ClickResetThread through setClickable after
     * 2000 ms.
     */
    public boolean clickable = true;

    private void onCopyClick(View v) {
        String toCopy = binding.tvTarget.getText ().toString();
        // Empty target text is not copied.
        if (!TextUtil.isEmpty(toCopy)) {
            AppUtil.copyText (this, toCopy);
        }
    }

    private void onCloseClick(View v) {
        finish ();
    }

    private void onShareClick(View v) {
        if (clickable) {
            clickable = false;
            String toShare = binding.tvTarget.getText().toString();
            if (!TextUtil.isEmpty(toShare)) {
                AppUtil.shareTextToSystem (this, toShare);
            }
            // Starts the reset even when nothing was shared, so the share button is always usable
            // again 2000 ms later.
            new ClickResetThread(PhotoTranslateActivity.this).start();
        }
    }

    /**
     * Static so ClickResetThread can write the flag; it returns the value it set.
     */
    public static boolean setClickable(PhotoTranslateActivity act, boolean value) {
        act.clickable = value;
        return value;
    }

    private void onBackClick(View v) {
        finish ();
    }

    /**
     * Closes every activity before opening the main route, so the home screen starts with a fresh
     * stack.
     */
    private void onHomeClick(View v) {
        ActivityStack.finishAll();
        ARouter.getInstance().build("/app/main").navigation(PhotoTranslateActivity.this);
    }

    private void onFavoriteClick(View v) {
        String src = binding.tvSource.getText ().toString ();
        String dst = binding.tvTarget.getText ().toString ();
        // Only an empty target blocks saving; the source text may be empty.
        if (dst.equals ("")) {
            showMessage ("收藏失败，请检查翻译内容");
        } else {
            // The pair is stored under the current user's id, which must be set in the saved login
            // response.
            CollectionManager.save(new CollectionItem(1, src, dst),
                    AppUtil.getLoginResponse().getUserVo().getUserId());
            showMessage ("收藏成功");
            binding.btnCollect.setVisibility (View.GONE);
            binding.btnUncollect.setVisibility (View.VISIBLE);
        }
    }

    private void onUnfavoriteClick(View v) {
        // Undo calls CollectionManager.deleteLast rather than removing the shown pair by its
        // content, then swaps the buttons back.
        CollectionManager.deleteLast();
        binding.btnCollect.setVisibility(View.VISIBLE);
        binding.btnUncollect.setVisibility(View.GONE);
    }

    @Override
    public View getToolbar() {
        return binding.toolbar;
    }

    public final void initViews() {
        // Initialised here, before any collect or uncollect click can use the manager.
        CollectionManager.init(this);
        // 接收界面跳转传参：翻译的原输入文本，翻译后的文本，标题，图片地址
        Intent intent = getIntent();
        if (intent != null) {
            sourceText = intent.getStringExtra ("src");
            targetText = intent.getStringExtra ("dst");
            title = intent.getStringExtra ("title");
            intent.getStringExtra ("path_photo");
        }
        // 按标题调整按钮显示
        if (title.equals("收藏夹")) {
            binding.btnCollect.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.GONE);
            binding.btnClose.setVisibility(View.VISIBLE);
        }

        if (title.equals("照片翻译结果")) {
            binding.btnBack.setVisibility(View.GONE);
            binding.btnClose.setVisibility(View.VISIBLE);
        }

        binding.tvTitle.setText (title);
        binding.tvSource.setText (sourceText);
        binding.tvTarget.setText (targetText);

        binding.btnCopy.setOnClickListener(this::onCopyClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnBack.setOnClickListener(this::onBackClick);

        binding.btnHome.setOnClickListener(this::onHomeClick);
        binding.btnCollect.setOnClickListener(this::onFavoriteClick);
        binding.btnUncollect.setOnClickListener(this::onUnfavoriteClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_translate;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init ();
        initViews ();
    }

}
