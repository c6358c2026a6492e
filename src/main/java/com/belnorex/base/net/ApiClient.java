/*
 * Each post call makes one blocking HTTP round trip on a worker thread. It then reduces the JSON
 * reply to exactly one callback call, always posted to the main looper. Any exception along the
 * way, whether I/O or parsing, ends up as onNetworkError.
 */
package com.belnorex.base.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import manager.TokenStore;

/**
 * Talks to the app's server: a form POST to baseUrl + path, carrying the stored token, answered
 * by {"code":0,"msg":"","data":{...}}. The request runs on the executor and the callback on the
 * main thread. A code other than 0 is the server's refusal, with its message.
 */
public final class ApiClient {
    /** Set from the server_url setting when the app starts. */
    public static String baseUrl;
    /**
     * A cached pool creates threads as needed, so several requests can run at once and finish in
     * any order.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    public static final Gson GSON = new Gson();

    /**
     * For each post, exactly one of these methods is called, always on the main thread.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String message);

        /** The server could not be reached. */
        default void onNetworkError() {
            onError("网络异常，请检查网络后重试");
        }
    }

    private ApiClient() {
    }

    public static <T> void post(String path, Map<String, String> params, Class<T> type, Callback<T> callback) {
        executor.execute(() -> {
            Runnable result;
            try {
                JsonObject body = JsonParser.parseString(request(path, params)).getAsJsonObject();
                // If the reply has no "code" field, this throws a NullPointerException. The catch
                // below then reports it as a network error.
                if (body.get("code").getAsInt() == 0) {
                    T data = GSON.fromJson(body.get("data"), type);
                    result = () -> callback.onSuccess(data);
                } else {
                    String message = body.get("msg").getAsString();
                    result = () -> callback.onError(message);
                }
            } catch (IOException | RuntimeException e) {
                // Covers refused connections, timeouts, HTTP error statuses (thrown by
                // getInputStream) and replies that are not valid JSON.
                result = callback::onNetworkError;
            }
            // Moving the result to the main looper lets callbacks touch views directly.
            new Handler(Looper.getMainLooper()).post(result);
        });
    }

    private static String request(String path, Map<String, String> params) throws IOException {
        // The token always goes first; a null token is sent as empty. For example, token "a b"
        // with {userId:"7"} gives "token=a+b&userId=7", and the other parameters follow in the
        // map's iteration order.
        StringBuilder form = new StringBuilder("token=").append(encode(TokenStore.token));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.append('&').append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        // The two strings are joined with no separator, so baseUrl must end with '/'.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // The connection gives up after 5 seconds; a stalled read gives up after 15 seconds.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        // Setting doOutput makes HttpURLConnection send the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Treats null as an empty value instead of failing.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
