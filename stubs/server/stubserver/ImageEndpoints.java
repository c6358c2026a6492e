package stubserver;

/**
 * Image translation: the photo (base64 form field "image") and the two language codes ("from",
 * "to") in; the recognised text and its translation out, both from the Recognizer stand-in.
 */
final class ImageEndpoints {
    private ImageEndpoints() {
    }

    static void register(StubServer server) {
        server.post("api/translate/image", params -> {
            String src = Recognizer.readImage(params.getOrDefault("image", ""));
            String dst = Recognizer.translate(src, params.get("from"), params.get("to"));
            return Json.obj("src", src, "dst", dst);
        });
    }
}
