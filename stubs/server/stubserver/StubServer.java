package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which can't be had: a small working replacement, JDK only, on
 * 127.0.0.1. It keeps its state in memory and computes every answer from the request. Each
 * request is a form POST to /api/...; each answer is {"code":0,"msg":"","data":...}, or a code
 * of 1 with the refusal's message. Every endpoint but the token one needs a token it gave out.
 * Run it alone with: java stubserver.StubServer [port] (the app's server_url names 8086).
 */
public class StubServer {
    /** An endpoint: the request's form fields in, the answer's data (JSON) out. */
    public interface Endpoint {
        String handle(Map<String, String> params) throws Refusal;
    }

    /** The server refuses the request with this message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A user the server knows. */
    public static class User {
        public final long id;
        public String phone;
        public boolean vip;
        public String vipEndTime;

        User(long id) {
            this.id = id;
        }
    }

    /** Tokens given out, with the device each was given to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    /** The advert switches, and the text of the uninstall shortcut. */
    public volatile boolean hasLaunchPage, hasUninstall, hasVip;
    public volatile String uninstallText = "卸载前请先看看会员福利";
    /** The feedback texts received. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private long nextUserId = 10001;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        LaunchEndpoints.register(this);
        LoginEndpoints.register(this);
        TranslateEndpoints.register(this);
        MineEndpoints.register(this);
        ImageEndpoints.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("server stand-in on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void post(String path, Endpoint endpoint) {
        endpoints.put("/" + path, endpoint);
    }

    /**
     * A page: GET /path?query answered as HTML, with no token asked (a WebView loads it); a refusal
     * is a 404. What follows the path in the address comes as the parameter "rest".
     */
    public void get(String path, Endpoint page) {
        http.createContext("/" + path, exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            try {
                Map<String, String> params = form(new ByteArrayInputStream((query == null ? "" : query).getBytes(StandardCharsets.UTF_8)));
                params.put("rest", exchange.getRequestURI().getPath().substring(path.length() + 1).replaceFirst("^/", ""));
                byte[] body = page.handle(params).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Refusal refusal) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
    }

    /** A plain placeholder image: GET /path answers a small PNG of one colour. */
    public void image(String path, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        http.createContext("/" + path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
    }

    /** A new user. */
    public synchronized User addUser() {
        User user = new User(nextUserId++);
        users.put(user.id, user);
        return user;
    }

    public User user(String id) throws Refusal {
        User user = id == null || !id.matches("\\d+") ? null : users.get(Long.parseLong(id));
        if (user == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return user;
    }

    /** A login as the app stores it. */
    public static String login(User user) {
        return Json.obj("userVo", Json.raw(Json.obj("userId", user.id, "vip", user.vip, "vipEndTime", user.vipEndTime)));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> params = form(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (!path.equals("/api/token") && !tokens.containsKey(params.getOrDefault("token", ""))) {
                throw new Refusal("未授权的设备");
            }
            answer = Json.obj("code", 0, "msg", "", "data", Json.raw(endpoint.handle(params)));
        } catch (Refusal refusal) {
            answer = Json.obj("code", 1, "msg", refusal.getMessage(), "data", Json.raw("null"));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
