/*
 * Screen for two-way voice translation: the left record button stands for the source language and
 * the right one for the target, each labelled from the presenter's srcLanguage and dstLanguage. A
 * record tap asks for microphone permission, then passes a VIP check, then opens ResultDialog, and
 * the presenter reports back through onTranslateResult or onTranslateFailed. For a right-side tap
 * the two languages are swapped before the dialog opens and swapped back in those callbacks, with
 * isLeftRecording carrying the side between them. The canClick flag, reset two seconds later by a
 * plain thread, throttles recording, sharing and both language pickers together. The translated
 * text can also be copied, shared, cleared, or saved to and removed from the collection.
 */
package com.belnorex.module_translate.activity;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnorex.base.common.activity.BaseMvpActivity;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.PropertiesUtil;
import com.belnorex.base.utils.TextUtil;
import com.belnorex.base.utils.VipUtil;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.ActivityRecordTranslateBinding;
import com.belnorex.module_translate.model.TranslateLgModel;

import permission.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import collection.CollectionItem;
import collection.CollectionManager;

import dialog.LanguagePickerDialog;
import dialog.ResultDialog;

import mvp.EditPicturePresenter;
import mvp.EditPictureView;

/**
 * Reached through the ARouter path below; the activity is its own EditPictureView, so the
 * presenter's callbacks land in the methods below.
 */
@Route(path = "/translate/record")
public class RecordTranslateActivity extends BaseMvpActivity<ActivityRecordTranslateBinding, EditPictureView, EditPicturePresenter> implements EditPictureView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_record_translate;
    }
    @Override
    public View getToolbar() {
        return binding.mTitleBar;
    }
    @Override
    public void onError(String msg) {

    }

    /**
     * For a right-side recording this undoes the swap made in showResultDialog. isLeftRecording
     * must still hold the value set by the tap that started the recording, or the languages stay
     * swapped.
     */
    @Override
    public void onTranslateResult(String originalText, String translatedText) {
        // Both boxes are overwritten, so a new result replaces the previous pair.
        binding.mResultSrcTv.setText(originalText);
        binding.mResultDstTv.setText(translatedText);
        // Example: with zh as source and en as target, a right tap turns the pair into en to zh
        // for the recording, and here it becomes zh to en again, with all four labels refreshed.
        if (!isLeftRecording){
            //翻译完成后换回语言
            TranslateLgModel translateLgModel = presenter.dstLanguage;
            presenter.dstLanguage = presenter.srcLanguage;
            presenter.srcLanguage = translateLgModel;
            updateLabels();
        }
    }

    @Override
    public void onRecordSaved(String originalText, String translatedText) {

    }

    @Override
    public void onTranslateFailed() {
        // Mirrors the swap-back in onTranslateResult, so a failed right-side attempt also restores
        // the chosen direction before the toast shows.
        if (!isLeftRecording){
            //再交换回去
            TranslateLgModel translateLgModel = presenter.dstLanguage;
            presenter.dstLanguage = presenter.srcLanguage;
            presenter.srcLanguage = translateLgModel;
            updateLabels();
        }
        showToast("翻译失败，请重试");
    }

    @Override
    public void init() {
        // Set first so that the layout's click bindings reach ClickHandler.
        binding.setViewModel(new ClickHandler());
        // Set up here, before any collect or uncollect tap can call save or deleteLast.
        CollectionManager.init(this);
        presenter.init();
        // The list is never cleared, so a second call would append a second copy of every
        // language.
        initLanguages();
        // updateLabels reads the presenter's language names, so it runs after presenter.init.
        updateLabels();

        // The ad container is hidden only when KEY_SHOT_AD is stored as false, and a missing key
        // defaults to true, which keeps it shown.
        if (!PropertiesUtil.getInstance().getBoolean("KEY_SHOT_AD", true)) {
            binding.adContainer.setVisibility(View.GONE);
        }
        //状态栏黑色字体
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content draw under the transparent status bar, and
        // LIGHT_STATUS_BAR switches the bar's icons to dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public EditPicturePresenter createPresenter() {
        return new EditPicturePresenter();
    }

    /**
     * Handed to the binding as its view model; onClick dispatches on the tapped view's id, and the
     * private helpers continue the record flow once the permission request answers.
     */
    public class ClickHandler {
        public void onClick(View view) {
            // Only the presenter's fields and the labels change here; the result text on screen
            // stays as it is.
            if (view.getId() == R.id.mChangeIv) {
                // 交换语言
                TranslateLgModel temp = presenter.dstLanguage;
                presenter.dstLanguage = presenter.srcLanguage;
                presenter.srcLanguage = temp;
                updateLabels();
            } else if (view.getId() == R.id.mRecordLeftTv || view.getId() == R.id.mRecordRightTv) {
                // canClick is shared by record, share and both language pickers, so one tap on any
                // of them blocks all four for about two seconds.
                if (!canClick) return;
                canClick = false;
                // Set before the permission request so that showResultDialog and the result
                // callbacks know which side spoke.
                isLeftRecording = view.getId() == R.id.mRecordLeftTv;
                // 处理录音按钮点击
                PermissionRequest.with(RecordTranslateActivity.this).permission(Manifest.permission.RECORD_AUDIO).request((permissions, isAllGranted) -> checkVipAndShow(permissions, isAllGranted));
                // The gate reopens after the delay no matter what the permission request or dialog
                // does; it does not wait for the translation.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            canClick = true;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }.start();
            } else if (view.getId() == R.id.copy) {
                // Only the translated text is copied, and an empty result is ignored.
                String text = binding.mResultDstTv.getText().toString();
                if (!TextUtil.isEmpty(text)) {
                    AppUtil.copyText(RecordTranslateActivity.this, text);
                }
            } else if (view.getId() == R.id.share) {
                if (!canClick) return;
                canClick = false;
                // Empty text skips the share sheet, but the two-second throttle still applies.
                String text = binding.mResultDstTv.getText().toString();
                if (!TextUtil.isEmpty(text)) {
                    AppUtil.shareTextToSystem(RecordTranslateActivity.this, text);
                }
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            canClick = true;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }.start();
            } else if (view.getId() == R.id.delect_src) {
                //删除原文
                binding.mResultSrcTv.setText("");
                binding.mResultDstTv.setText("");
                // Clearing the result also resets the collect toggle to its not-collected state,
                // with colltionDst shown and collectionDst hidden.
                binding.colltionDst.setVisibility(View.VISIBLE);
                binding.collectionDst.setVisibility(View.GONE);
            } else if (view.getId() == R.id.colltion_dst) {
                //收藏
                String src = binding.mResultSrcTv.getText().toString();
                String dst = binding.mResultDstTv.getText().toString();
                // Only an empty translation is refused; an empty source is still saved.
                if (dst.equals("")){
                    showToast("收藏失败，请检查翻译内容");
                }else {
                    //调用存储
                    CollectionManager.save(new CollectionItem(1,src,dst), AppUtil.getLoginResponse().getUserVo().getUserId());
                    showToast("收藏成功");
                    binding.colltionDst.setVisibility(View.GONE);
                    binding.collectionDst.setVisibility(View.VISIBLE);
                }
            } else if (view.getId() == R.id.collection_dst) {
                //取消收藏
                CollectionManager.deleteLast();
                binding.colltionDst.setVisibility(View.VISIBLE);
                binding.collectionDst.setVisibility(View.GONE);
            } else if (view.getId() == R.id.mDstLgTv) {
                //  语言选择
                if (!canClick) return;
                canClick = false;
                // 用对话框显示语言选项
                new LanguagePickerDialog(RecordTranslateActivity.this, languageList, new LanguagePickerDialog.OnLanguageSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // position is used as an index into languageList, the same list handed to
                        // the dialog.
                        presenter.dstLanguage = languageList.get(position);
                        updateLabels();
                        // A new target resets the collect toggle to not collected, but the result
                        // text shown is not translated again.
                        binding.colltionDst.setVisibility(View.VISIBLE);
                        binding.collectionDst.setVisibility(View.GONE);
                    }
                }).show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            canClick = true;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }.start();
            } else if (view.getId() == R.id.mSrcLgTv) {
                //  语言选择
                if (!canClick) return;
                canClick = false;
                // 用对话框显示语言选项
                new LanguagePickerDialog(RecordTranslateActivity.this, languageList, new LanguagePickerDialog.OnLanguageSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Works like the target picker, but sets srcLanguage, which also renames
                        // the left record button.
                        presenter.srcLanguage = languageList.get(position);
                        updateLabels();
                        binding.colltionDst.setVisibility(View.VISIBLE);
                        binding.collectionDst.setVisibility(View.GONE);
                    }
                }).show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            canClick = true;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }.start();
            }
        }
        private void checkVipAndShow(List<String> permissions, boolean isAllGranted) {
            // Nothing happens unless every requested permission was granted, and the dialog opens
            // only from the VIP check's callback, so in any other case no swap is made.
            if (isAllGranted) VipUtil.getInstance().checkCanUseVipFunction(RecordTranslateActivity.this, () -> {
                showResultDialog();
            });
        }

        // 显示录音翻译弹窗
        private void showResultDialog() {
            // After the swap the left record button shows the former target name, for example en
            // when the pair was zh to en.
            if (!isLeftRecording){
                //右侧录音时先交换语言
                TranslateLgModel translateLgModel = presenter.dstLanguage;
                presenter.dstLanguage = presenter.srcLanguage;
                presenter.srcLanguage = translateLgModel;
                updateLabels();
            }
            // The dialog asks for the source language, the spoken one after the swap above. Retry in
            // the dialog calls presenter.translate with the languages as they stand after the swap.
            new ResultDialog(RecordTranslateActivity.this,presenter.getSrcLanguageName() , () -> retranslate()).show();
        }

        // 重试翻译
        private void retranslate() {
            //调用翻译
            presenter.translate();
        }
    }



    /**
     * True when the left button started the latest recording, and false for the right, in which
     * case the languages stay swapped until a result or failure arrives.
     */
    public boolean isLeftRecording;
    /**
     * Throttle flag for record, share and picker taps; it is set to false on a tap and back to
     * true by a background thread 2000 ms later.
     */
    public boolean canClick = true;



    /**
     * Filled by initLanguages; both pickers show this list and index into it by position.
     */
    public List<TranslateLgModel> languageList = new ArrayList<>();


    /**
     * Appends 45 code and name pairs in a fixed order, and does not clear the list first.
     */
    public final void initLanguages() {
        languageList.add(new TranslateLgModel("zh", "中文"));// 中文
        languageList.add(new TranslateLgModel("en", "英语")); // 英语
        languageList.add(new TranslateLgModel("yue", "粤语"));// 粤语
        languageList.add(new TranslateLgModel("tr", "土耳其语"));// 土耳其
        languageList.add(new TranslateLgModel("jp", "日语"));// 日语
        languageList.add(new TranslateLgModel("kor", "韩语"));// 韩语
        languageList.add(new TranslateLgModel("fra", "法语"));// 法语
        languageList.add(new TranslateLgModel("spa", "西班牙语"));// 西班牙语
        languageList.add(new TranslateLgModel("th", "泰语"));// 泰语
        languageList.add(new TranslateLgModel("ara", "阿拉伯语"));// 阿拉伯语
        languageList.add(new TranslateLgModel("ru", "俄语"));// 俄语
        languageList.add(new TranslateLgModel("pt", "葡萄牙语"));// 葡萄牙语
        languageList.add(new TranslateLgModel("de", "德语"));// 德语
        languageList.add(new TranslateLgModel("it", "意大利语"));// 意大利语
        languageList.add(new TranslateLgModel("el", "希腊语"));// 希腊语
        languageList.add(new TranslateLgModel("nl", "荷兰语"));// 荷兰语
        languageList.add(new TranslateLgModel("pl", "波兰语"));// 波兰语
        languageList.add(new TranslateLgModel("bul", "保加利亚语"));// 保加利亚语
        languageList.add(new TranslateLgModel("id", "印度尼西亚语"));// 印度尼西亚语
        languageList.add(new TranslateLgModel("dan", "丹麦语"));// 丹麦语
        languageList.add(new TranslateLgModel("fin", "芬兰语"));// 芬兰语
        languageList.add(new TranslateLgModel("cs", "捷克语"));// 捷克语
        languageList.add(new TranslateLgModel("rom", "罗马尼亚语"));// 罗马尼亚语
        languageList.add(new TranslateLgModel("heb", "希伯来语"));// 希伯来语
        languageList.add(new TranslateLgModel("swe", "瑞典语"));// 瑞典语
        languageList.add(new TranslateLgModel("hu", "匈牙利语"));// 匈牙利语
        languageList.add(new TranslateLgModel("cat", "加泰罗尼亚语"));// 加泰罗尼亚语
        languageList.add(new TranslateLgModel("vie", "越南语"));// 越南语
        languageList.add(new TranslateLgModel("hi", "印地语"));// 印地语
        languageList.add(new TranslateLgModel("may", "马来语"));// 马来语
        languageList.add(new TranslateLgModel("nor", "挪威语"));// 挪威语
        languageList.add(new TranslateLgModel("ice", "冰岛语"));// 冰岛语
        languageList.add(new TranslateLgModel("fil", "菲律宾语"));// 菲律宾语
        languageList.add(new TranslateLgModel("hkm", "高棉语"));// 高棉语
        languageList.add(new TranslateLgModel("hrv", "克罗地亚语"));// 克罗地亚语
        languageList.add(new TranslateLgModel("lav", "拉脱维亚语"));// 拉脱维亚语
        languageList.add(new TranslateLgModel("ben", "孟加拉语"));// 孟加拉语
        languageList.add(new TranslateLgModel("nep", "尼泊尔语"));// 尼泊尔语
        languageList.add(new TranslateLgModel("afr", "南非荷兰语"));// 南非荷兰语
        languageList.add(new TranslateLgModel("sk", "斯洛伐克语"));// 斯洛伐克语
        languageList.add(new TranslateLgModel("sin", "僧伽罗语"));// 僧伽罗语
        languageList.add(new TranslateLgModel("srp", "塞尔维亚语"));// 塞尔维亚语
        languageList.add(new TranslateLgModel("swa", "坦桑尼亚语"));// 坦桑尼亚语
        languageList.add(new TranslateLgModel("ukr", "乌克兰语"));// 乌克兰语
        languageList.add(new TranslateLgModel("arm", "亚美尼亚语"));// 亚美尼亚语
    }
    /**
     * The left record button always shows the source name and the right one the target, matching
     * the mSrcLgTv and mDstLgTv labels.
     */
    public final void updateLabels() {
        binding.mSrcLgTv.setText(presenter.getSrcLanguageName());
        binding.mRecordLeftTv.setText(presenter.getSrcLanguageName());
        binding.mDstLgTv.setText(presenter.getDstLanguageName());
        binding.mRecordRightTv.setText(presenter.getDstLanguageName());
    }
}
