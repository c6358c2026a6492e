package mvp;

import android.content.Context;
import android.util.Base64;

import com.belnorex.base.common.presenter.BasePresenter;
import com.belnorex.base.net.ApiClient;
import com.belnorex.module_translate.model.TranslateLgModel;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import dialog.ResultDialog;
import dialog.TranslateResult;

/**
 * Holds the language pair of a translate screen and asks the server for translations from the
 * source language to the target one.
 */
public class EditPicturePresenter extends BasePresenter<EditPictureView> {
    public TranslateLgModel srcLanguage;
    public TranslateLgModel dstLanguage;

    /** Chinese to English. */
    public void init() {
        srcLanguage = new TranslateLgModel("zh", "中文");
        dstLanguage = new TranslateLgModel("en", "英语");
    }

    public String getSrcLanguageName() {
        return srcLanguage.getName();
    }

    public String getDstLanguageName() {
        return dstLanguage.getName();
    }

    /** Sends the recording ResultDialog saved; the view gets what was heard and its translation. */
    public void translate() {
        byte[] audio;
        try {
            // the view is a screen
            audio = Files.readAllBytes(ResultDialog.recordFile((Context) view).toPath());
        } catch (IOException e) {
            view.onTranslateFailed();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
        request("api/translate/speech", params);
    }

    public void translateText(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        request("api/translate/text", params);
    }

    private void request(String path, Map<String, String> params) {
        params.put("from", srcLanguage.getCode());
        params.put("to", dstLanguage.getCode());
        ApiClient.post(path, params, TranslateResult.class, new ApiClient.Callback<TranslateResult>() {
            @Override
            public void onSuccess(TranslateResult data) {
                view.onTranslateResult(data.src, data.dst);
            }

            @Override
            public void onError(String message) {
                view.onTranslateFailed();
            }
        });
    }
}
