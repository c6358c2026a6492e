/*
 * Checks that ProtocolActivity takes its title from the jumpType extra and loads the server's
 * protocol page for that type in its WebView. Each test then fetches that URL from the test server
 * to confirm whether the page exists.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.ContentParse;
import com.qualedor.fanyi.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ProtocolActivityTest extends AppTestCase {
    private ProtocolActivity open(int jumpType) {
        Intent intent = new Intent(app, ProtocolActivity.class).putExtra("jumpType", jumpType);
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static String title(ProtocolActivity activity) {
        // Reads the title from the title bar's second child, so a change in the bar's child order
        // breaks this helper.
        return ((TextView) activity.binding.titleBar.getChildAt(1)).getText().toString();
    }

    private static String loaded(ProtocolActivity activity) {
        return shadowOf(activity.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void eachTypeShowsItsTitleAndTheServersPage() throws Exception {
        for (ContentParse.JumpEnum page : ContentParse.JumpEnum.values()) {
            ProtocolActivity activity = open(page.getType());
            assertEquals(page.getDesc(), title(activity));
            // Each JumpEnum type must load baseUrl plus protocol?type= and the type, and the page
            // served there must carry the description as its h1 heading.
            assertEquals(ApiClient.baseUrl + "protocol?type=" + page.getType(), loaded(activity));
            HttpURLConnection connection = (HttpURLConnection) new URL(loaded(activity)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + page.getDesc() + "</h1>"));
            }
        }
    }

    @Test
    public void anUnknownTypeIsTitledAgreementAndHasNoPage() throws Exception {
        // 99 is outside the enum: the title falls back to the general agreement label, and the
        // server answers 404 for that type.
        ProtocolActivity activity = open(99);
        assertEquals("协议", title(activity));
        assertEquals(404, ((HttpURLConnection) new URL(loaded(activity)).openConnection()).getResponseCode());
    }
}
