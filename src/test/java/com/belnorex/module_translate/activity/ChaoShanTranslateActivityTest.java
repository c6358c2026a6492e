/*
 * Robolectric tests of the Chaoshan dictionary search and its result page. A search opens the
 * result page, which loads the dictionary URL in a WebView and offers a new search. On that page
 * Back steps through the WebView history before closing it.
 */
package com.belnorex.module_translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.belnorex.module_translate.R;
import com.qualedor.fanyi.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ChaoShanTranslateActivityTest extends AppTestCase {
    /**
     * Sends Back as a down and up pair, as a real key press would, then idles so the handling
     * runs.
     */
    private static void pressBack(ChaoShanTranslateResultActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchOpensItsResultPageWhoseSearchTitleComesBackAndBackWalksTheHistory() throws Exception {
        logIn(true);
        ChaoShanTranslateActivity search = Robolectric.buildActivity(ChaoShanTranslateActivity.class).setup().get();
        search.binding.editText.setText("食饭");
        search.binding.searchTextView.performClick();
        Intent intent = awaitStarted();
        assertEquals(ChaoShanTranslateResultActivity.class.getName(), intent.getComponent().getClassName());

        ChaoShanTranslateResultActivity result = Robolectric.buildActivity(ChaoShanTranslateResultActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(result.binding.webView);
        // The page URL is the chaoshan_dic_url pattern with the query filled in.
        assertEquals(String.format(result.getString(R.string.chaoshan_dic_url), "食饭"), web.getLastLoadedUrl());
        assertEquals("“食饭”的搜索结果", result.binding.goHomeTv.getText().toString());
        assertEquals("重新搜索", result.binding.searchTitleTv.getText().toString());
        assertEquals(R.id.mSearchTitleTv, result.binding.searchTitleTv.getId());

        result.binding.searchTitleTv.performClick();
        Intent back = awaitStarted();
        assertEquals(ChaoShanTranslateActivity.class.getName(), back.getComponent().getClassName());
        // Searching again returns to the search screen with CLEAR_TOP, so screens above an
        // existing search screen are cleared.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        web.pushEntryToHistory("https://example.invalid/a");
        web.pushEntryToHistory("https://example.invalid/b");
        // With two history entries, Back goes back once in the WebView and the page stays open.
        pressBack(result);
        assertFalse(result.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
        // Nothing is left to go back to, so this Back closes the page.
        pressBack(result);
        assertTrue(result.isFinishing());
    }

    @Test
    public void anEmptySearchShowsItsTipAndOpensNothing() {
        logIn(true);
        ChaoShanTranslateActivity search = Robolectric.buildActivity(ChaoShanTranslateActivity.class).setup().get();
        search.binding.searchTextView.performClick();
        // An empty query only shows a toast and starts nothing.
        assertEquals("请输入你想要翻译的的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
