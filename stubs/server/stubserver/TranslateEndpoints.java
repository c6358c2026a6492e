package stubserver;

import java.util.Map;

/**
 * The translation endpoints: a text, or a recording (base64 of 16-bit PCM) heard by the
 * Recognizer stand-in, translated from one language code to another by the same stand-in.
 * Each answers the source text and its translation.
 */
final class TranslateEndpoints {
    private TranslateEndpoints() {
    }

    static void register(StubServer server) {
        server.post("api/translate/text", params -> answer(params.get("text"), params));
        server.post("api/translate/speech", params -> answer(Recognizer.hearSpeech(params.getOrDefault("audio", "")), params));
    }

    private static String answer(String src, Map<String, String> params) throws StubServer.Refusal {
        return Json.obj("src", src, "dst", Recognizer.translate(src, params.get("from"), params.get("to")));
    }
}
