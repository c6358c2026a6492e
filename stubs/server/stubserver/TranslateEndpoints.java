package stubserver;

import java.util.Map;

/**
 * The translation endpoints: a text, or a recording (base64 of 16-bit PCM) heard by the
 * Recognizer stand-in, translated from one language code to another by the same stand-in.
 * Each answers the source text and its translation. The Chaoshan dictionary's search page is
 * a stand-in too: its lookup translated by the same stand-in.
 */
final class TranslateEndpoints {
    private TranslateEndpoints() {
    }

    static void register(StubServer server) {
        server.post("api/translate/text", params -> answer(params.get("text"), params));
        server.post("api/translate/speech", params -> answer(Recognizer.hearSpeech(params.getOrDefault("audio", "")), params));
        // The Chaoshan dictionary's search page, /dic/search/<lookup>: a blank lookup has no page.
        server.get("dic/search", params -> {
            String lookup = params.get("rest").trim();
            if (lookup.isEmpty()) {
                throw new StubServer.Refusal("没有这一页");
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + lookup + "</title></head><body><h1>"
                    + lookup + "</h1><p>" + Recognizer.translate(lookup, "zh", "潮汕话") + "</p></body></html>";
        });
    }

    private static String answer(String src, Map<String, String> params) throws StubServer.Refusal {
        return Json.obj("src", src, "dst", Recognizer.translate(src, params.get("from"), params.get("to")));
    }
}
