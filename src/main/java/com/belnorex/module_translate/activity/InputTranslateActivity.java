/*
 * Runs the text translation screen on an EditPicturePresenter, which holds the source and target
 * languages and reports back through the EditPictureView callbacks. init has to set up the
 * collections store and the presenter before updateLabels reads the presenter's language names.
 * View-model clicks change the presenter's languages directly and then refresh the labels.
 * translate shows loading, which onTranslateResult or onTranslateFailed hides. Copy, speak and
 * save all act on the text already in the result view, and onDestroy shuts down the speech engine
 * made in init.
 */
package com.belnorex.module_translate.activity;

import android.Manifest;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnorex.base.common.activity.BaseMvpActivity;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.TextUtil;
import com.belnorex.base.utils.VipUtil;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.ActivityInputTranslateBinding;
import com.belnorex.module_translate.model.TranslateLgModel;

import java.util.List;
import java.util.Locale;

import collection.CollectionItem;
import collection.CollectionManager;
import dialog.LanguagePickerDialog;
import dialog.ResultDialog;
import mvp.EditPicturePresenter;
import mvp.EditPictureView;
import permission.PermissionRequest;

/**
 * Text translation: the keyboard's action on the input translates it. The mic records speech,
 * which is translated and shown with what was heard.
 */
@Route(path = "/translate/input")
public class InputTranslateActivity extends BaseMvpActivity<ActivityInputTranslateBinding, EditPictureView, EditPicturePresenter> implements EditPictureView {
    public List<TranslateLgModel> languageList;
    private TextToSpeech textToSpeech;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_translate;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public EditPicturePresenter createPresenter() {
        return new EditPicturePresenter();
    }

    @Override
    public void init() {
        binding.setViewModel(new InputTranslateViewModel());
        CollectionManager.init(this);
        presenter.init();
        // the languages the record screen offers
        RecordTranslateActivity recordScreen = new RecordTranslateActivity();
        recordScreen.initLanguages();
        languageList = recordScreen.languageList;
        updateLabels();
        // Any editor action, not one specific IME action id, starts a translation, and returning
        // true consumes it.
        binding.inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            translate();
            return true;
        });
        // The status passed to this listener is not checked.
        textToSpeech = new TextToSpeech(this, status -> {
        });
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    private void translate() {
        String text = binding.inputEditText.getText().toString();
        // Whitespace-only input is refused, but the untrimmed text is what goes to the presenter.
        if (text.trim().isEmpty()) {
            showToast("请输入要翻译的内容");
            return;
        }
        showLoading();
        presenter.translateText(text);
    }

    public final void updateLabels() {
        binding.sourceLangTv.setText(presenter.getSrcLanguageName());
        binding.targetLangTv.setText(presenter.getDstLanguageName());
    }

    @Override
    public void onTranslateResult(String originalText, String translatedText) {
        hideLoading();
        // The input is replaced with the original text the presenter reports, so the input and
        // result that save pairs belong together.
        binding.inputEditText.setText(originalText);
        binding.resultTextView.setText(translatedText);
    }

    @Override
    public void onTranslateFailed() {
        hideLoading();
        showToast("翻译失败，请重试");
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onRecordSaved(String originalText, String translatedText) {
    }

    public class InputTranslateViewModel {
        public void onClick(View view) {
            // Read before the branches for copy, speak and save, which all skip or refuse an empty
            // result.
            String result = binding.resultTextView.getText().toString();
            if (view == binding.backButton) {
                finish();
            } else if (view == binding.swapButton) {
                // Swaps through a temporary so each side keeps a language; the labels are
                // refreshed from the presenter afterwards.
                TranslateLgModel temp = presenter.dstLanguage;
                presenter.dstLanguage = presenter.srcLanguage;
                presenter.srcLanguage = temp;
                updateLabels();
            } else if (view == binding.sourceLangTv || view == binding.targetLangTv) {
                // Captured so the picker's callback knows which side to set; position indexes
                // languageList, the same list the dialog was given.
                boolean source = view == binding.sourceLangTv;
                new LanguagePickerDialog(InputTranslateActivity.this, languageList, new LanguagePickerDialog.OnLanguageSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (source) {
                            presenter.srcLanguage = languageList.get(position);
                        } else {
                            presenter.dstLanguage = languageList.get(position);
                        }
                        updateLabels();
                    }
                }).show();
            } else if (view == binding.copyButton) {
                if (!TextUtil.isEmpty(result)) {
                    AppUtil.copyText(InputTranslateActivity.this, result);
                }
            } else if (view == binding.deleteButton) {
                binding.inputEditText.setText("");
                binding.resultTextView.setText("");
            } else if (view == binding.speakButton) {
                if (!TextUtil.isEmpty(result)) {
                    // The target language's code is read as a BCP 47 tag, so "en" gives an English
                    // locale, and QUEUE_FLUSH drops anything still being spoken.
                    textToSpeech.setLanguage(Locale.forLanguageTag(presenter.dstLanguage.getCode()));
                    textToSpeech.speak(result, TextToSpeech.QUEUE_FLUSH, null, "result");
                }
            } else if (view == binding.micButton) {
                // Recording needs the microphone permission first and then the VIP check; only
                // after both does the dialog open with the source language name, and its result
                // goes to presenter.translate.
                PermissionRequest.with(InputTranslateActivity.this).permission(Manifest.permission.RECORD_AUDIO).request((permissions, isAllGranted) -> {
                    if (isAllGranted) VipUtil.getInstance().checkCanUseVipFunction(InputTranslateActivity.this,
                            () -> new ResultDialog(InputTranslateActivity.this, presenter.getSrcLanguageName(), presenter::translate).show());
                });
            } else if (view == binding.saveTv) {
                if (TextUtil.isEmpty(result)) {
                    showToast("收藏失败，请检查翻译内容");
                } else {
                    // Saved under the logged-in user's id, pairing the current input text with the
                    // result.
                    CollectionManager.save(new CollectionItem(1, binding.inputEditText.getText().toString(), result),
                            AppUtil.getLoginResponse().getUserVo().getUserId());
                    showToast("收藏成功");
                }
            }
        }
    }
}
