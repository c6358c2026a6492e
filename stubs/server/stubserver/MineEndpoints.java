package stubserver;

import java.util.Map;

/** The home and settings endpoints: cancelling an account, feedback, and the agreement pages. */
final class MineEndpoints {
    /** The agreement pages by type, as the app numbers them. */
    private static final Map<String, String> PAGES = Map.of("3", "服务协议", "4", "隐私政策", "5", "个人信息收集清单",
            "6", "第三方SDK清单", "7", "未成年人个人信息保护规则");

    private MineEndpoints() {
    }

    static void register(StubServer server) {
        server.post("api/account/cancel", params -> {
            StubServer.User user = server.user(params.get("userId"));
            server.users.remove(user.id);
            return Json.obj("userId", user.id);
        });
        server.post("api/feedback", params -> {
            String content = params.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.Refusal("反馈内容不能为空");
            }
            server.feedback.add(content);
            return Json.obj("count", server.feedback.size());
        });
        server.get("protocol", params -> {
            String title = PAGES.get(params.getOrDefault("type", ""));
            if (title == null) {
                throw new StubServer.Refusal("没有这一页");
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>《" + title + "》全文</p></body></html>";
        });
    }
}
