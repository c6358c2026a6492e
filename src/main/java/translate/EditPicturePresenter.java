/*
 * Keeps a source and a target language, swaps them lazily when the swapped flag differs from what
 * was last applied, and posts the Base64 photo with both codes to api/translate/image.
 * initLanguages() must run before any getter or translateImage(), since they all read the pair.
 */
package translate;

import android.util.Base64;

import com.belnorex.base.net.ApiClient;
import com.belnorex.module_translate.model.TranslateLgModel;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import mvp.TranslatePresenter;

/**
 * Holds the photo's two languages and sends the photo with both language codes to the server,
 * which answers the recognised text and its translation.
 */
public class EditPicturePresenter extends TranslatePresenter<EditPictureView> {
    public TranslateLgModel sourceLanguage;
    public TranslateLgModel targetLanguage;
    /** Set when the camera screen had its languages swapped; the two are swapped on next use. */
    public boolean swapped;
    /**
     * Whether the pair currently stands swapped; compared with swapped on each use.
     */
    private boolean swapApplied;

    public void initLanguages() {
        sourceLanguage = new TranslateLgModel("zh", "中文");
        targetLanguage = new TranslateLgModel("en", "英语");
    }

    /**
     * Runs before every read, so a flag change takes effect once. With zh→en and swapped set true,
     * the first call turns the pair to en→zh and later calls leave it; setting swapped back to
     * false swaps it back.
     */
    private void applySwap() {
        if (swapped != swapApplied) {
            TranslateLgModel temp = sourceLanguage;
            sourceLanguage = targetLanguage;
            targetLanguage = temp;
            swapApplied = swapped;
        }
    }

    public String getSourceLanguageName() {
        applySwap();
        return sourceLanguage.getName();
    }

    public String getTargetLanguageName() {
        applySwap();
        return targetLanguage.getName();
    }

    public void translateImage(File file) {
        applySwap();
        Map<String, String> params = new HashMap<>();
        try {
            params.put("image", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            // An unreadable file ends here with an error, and nothing is sent.
            view.showTranslateError();
            return;
        }
        params.put("from", sourceLanguage.getCode());
        params.put("to", targetLanguage.getCode());
        ApiClient.post("api/translate/image", params, JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                view.showResult(data.get("src").getAsString(), data.get("dst").getAsString());
            }

            @Override
            public void onError(String message) {
                view.showTranslateError();
            }
        });
    }
}
