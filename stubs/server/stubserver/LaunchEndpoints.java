package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;

/** The launch flow's endpoints: a device token, the advert switches, the config, the login refresh. */
final class LaunchEndpoints {
    private LaunchEndpoints() {
    }

    static void register(StubServer server) throws IOException {
        server.image("icon/bank.png", 0xE8A33D);
        server.post("api/token", params -> {
            String device = params.getOrDefault("deviceId", "");
            String token = digest(device + ":" + server.tokens.size());
            server.tokens.put(token, device);
            return Json.obj("token", token);
        });
        server.post("api/advert", params -> Json.obj(
                "switchVo", Json.raw(Json.obj("hasLaunchPage", server.hasLaunchPage, "hasUninstall", server.hasUninstall,
                        "hasVip", server.hasVip)),
                "resourceVo", Json.raw(server.hasUninstall
                        ? Json.obj("uninstallVo", Json.raw(Json.obj("content", server.uninstallText))) : "{}")));
        // Pay types 0 Alipay, 1 WeChat, 2 bank card and 3 a type this app can't use; login types
        // 0 phone, 1 QQ, 2 WeChat and 3 a type this app can't use.
        server.post("api/config", params -> Json.obj("configVo", Json.raw(Json.obj(
                "payTypeModels", Json.raw(Json.arr(Arrays.asList(
                        Json.raw(Json.obj("payType", 0, "title", "支付宝")),
                        Json.raw(Json.obj("payType", 1, "title", "微信")),
                        Json.raw(Json.obj("payType", 2, "title", "银行卡", "homeIcon", server.url() + "icon/bank.png")),
                        Json.raw(Json.obj("payType", 3, "title", "数字人民币"))))),
                "loginTypes", Json.raw(Json.arr(Arrays.asList(0, 1, 2, 3)))))));
        server.post("api/login/refresh", params -> StubServer.login(server.user(params.get("userId"))));
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash, 0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
