package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The login and VIP endpoints: a code sent to a phone and the phone login, the login of a sign-in
 * service's answer, the VIP plans, and a plan's order (left unpaid: paying is billing's part).
 */
public final class LoginEndpoints {
    /** The last code sent to each phone: the text message the server would send. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The months of plans 1, 2 and 3, and the percentage off each. */
    private static final int[] MONTHS = {1, 3, 12};
    private static final int[] PERCENT_OFF = {0, 10, 30};
    private static final int MONTH_PRICE = 30;
    private static final Random RANDOM = new Random();

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        codes.clear();
        Map<String, Long> signIns = new ConcurrentHashMap<>();
        AtomicInteger orders = new AtomicInteger();
        server.post("api/login/code", params -> {
            String phone = phone(params);
            String old = codes.get(phone);
            String code;
            do {
                code = String.format("%06d", RANDOM.nextInt(1_000_000));
            } while (code.equals(old));
            codes.put(phone, code);
            return Json.obj("phone", phone);
        });
        server.post("api/login/phone", params -> {
            String phone = phone(params);
            if (!params.getOrDefault("code", "").equals(codes.get(phone))) {
                throw new StubServer.Refusal("验证码错误");
            }
            for (StubServer.User user : server.users.values()) {
                if (phone.equals(user.phone)) {
                    return StubServer.login(user);
                }
            }
            StubServer.User user = server.addUser();
            user.phone = phone;
            return StubServer.login(user);
        });
        server.post("api/login/signin", params -> {
            String type = params.getOrDefault("loginType", "");
            String authCode = params.getOrDefault("authCode", "");
            if (!type.matches("[12]") || authCode.isEmpty()) {
                throw new StubServer.Refusal("授权失败，请重试");
            }
            long id = signIns.computeIfAbsent(type + "/" + authCode, key -> server.addUser().id);
            return StubServer.login(server.users.get(id));
        });
        server.post("api/vip/combos", params -> {
            if (!"0".equals(params.get("vipType"))) {
                throw new StubServer.Refusal("没有这种会员");
            }
            List<Object> plans = new ArrayList<>();
            for (int i = 0; i < MONTHS.length; i++) {
                plans.add(Json.raw(Json.obj("id", i + 1, "monthTip", MONTHS[i] + "个月", "rmb", String.valueOf(price(i)))));
            }
            return Json.arr(plans);
        });
        server.post("api/vip/order", params -> {
            StubServer.User user = server.user(params.get("userId"));
            String plan = params.getOrDefault("comboId", "");
            if (!plan.matches("[1-3]")) {
                throw new StubServer.Refusal("请选择会员套餐");
            }
            if (!params.getOrDefault("payType", "").matches("[0-2]")) {
                throw new StubServer.Refusal("请选择支付方式");
            }
            int i = Integer.parseInt(plan) - 1;
            return Json.obj("orderNo", user.id + "-" + plan + "-" + orders.incrementAndGet(), "rmb", price(i), "paid", false);
        });
    }

    private static int price(int plan) {
        return MONTHS[plan] * MONTH_PRICE * (100 - PERCENT_OFF[plan]) / 100;
    }

    /** An 11-digit number starting with 1. */
    private static String phone(Map<String, String> params) throws StubServer.Refusal {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal("请输入正确的手机号");
        }
        return phone;
    }
}
