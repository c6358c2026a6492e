/*
 * Robolectric tests of the typed-text translation screen. They cover picking and swapping
 * languages and translating on the keyboard's Done action. They also cover speaking, copying,
 * saving and clearing the result, and refusing blank input.
 */
package com.belnorex.module_translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;

import com.belnorex.module_translate.databinding.ActivityInputTranslateBinding;
import com.qualedor.fanyi.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import collection.CollectionManager;
import stubserver.StubServer;

public class InputTranslateActivityTest extends AppTestCase {
    @Test
    public void typedTextIsTranslatedBetweenThePickedLanguagesThenSpokenCopiedSavedAndCleared() throws Exception {
        StubServer.User user = logIn(false);
        authorize();
        InputTranslateActivity activity = Robolectric.buildActivity(InputTranslateActivity.class).setup().get();
        ActivityInputTranslateBinding binding = activity.binding;
        binding.targetLangTv.performClick();
        // Picks from the target-language list the tap opened; after the swap the chosen language
        // becomes the source.
        TranslateScreens.pick(4);
        binding.swapButton.performClick();
        assertEquals("日语", binding.sourceLangTv.getText().toString());
        assertEquals("中文", binding.targetLangTv.getText().toString());

        binding.inputEditText.setText("早晨好");
        binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> binding.resultTextView.length() > 0);
        // The answer carries the codes that were sent, so jp→zh shows the swapped pair reached the
        // request.
        assertEquals("[jp→zh] 好晨早", binding.resultTextView.getText().toString());

        binding.speakButton.performClick();
        assertEquals("[jp→zh] 好晨早", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        binding.copyButton.performClick();
        assertEquals("[jp→zh] 好晨早", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        binding.saveTv.performClick();
        // The saved collection holds the typed source text, not the translation.
        assertEquals("早晨好", CollectionManager.getCollections(user.id).get(0).src);
        binding.deleteButton.performClick();
        // Joining both fields checks that delete cleared both the input and the result.
        assertEquals("", binding.inputEditText.getText().toString() + binding.resultTextView.getText());
    }

    @Test
    public void emptyInputIsRefusedAndNothingIsSaved() {
        StubServer.User user = logIn(false);
        InputTranslateActivity activity = Robolectric.buildActivity(InputTranslateActivity.class).setup().get();
        activity.binding.inputEditText.setText("  ");
        // Whitespace-only input counts as empty: a toast, and no loading dialog is ever created.
        activity.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        assertNull(activity.loadingDialog);
        activity.binding.saveTv.performClick();
        // With no translation, saving is refused and the user has no collections.
        assertEquals("收藏失败，请检查翻译内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CollectionManager.getCount(user.id));
    }
}
