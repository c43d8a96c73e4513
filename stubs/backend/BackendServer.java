/* Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
   answering every endpoint the app calls, from in-memory state and stubs/backend-data.json. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** The backend: each path has a route that reads and changes the in-memory state under this lock. */
public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    private static final String[] PREFIXES = {"oss/", "download/", "d/", "img/banner/"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final int port;
    /** Every request seen, in order. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Path -> msg: that endpoint answers {"code":1,"msg":msg}. */
    public final Map<String, String> errors = new ConcurrentHashMap<>();
    public String latestVersion, latestFore, downUrl, actionSwitch;
    /** The game tabs to answer in place of the data file's, when set. */
    public JsonArray tabs;

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> gated = new HashSet<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Remote IP -> the inviter code of the download page it last visited. */
    private final Map<String, String> visits = new HashMap<>();
    private final List<JsonObject> newAccounts = new ArrayList<>();
    private int nextUser = 10001, nextBet = 1, nextBank = 1;

    /** A request as it came: path without query, body "" for GET, token header or "". */
    public static final class Request {
        public final String method, path, body, token;

        Request(String method, String path, String body, String token) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.token = token;
        }
    }

    private interface Route {
        Object answer(Call call) throws IOException;
    }

    /** What a route gets: the path, the JSON body, the caller's IP and the user of the token (or null). */
    private record Call(String path, JsonObject body, String ip, User user) {
        String tail(String prefix) {
            return path.substring(prefix.length());
        }
    }

    /** An answer sent as is, not wrapped in code/msg/data. */
    private record Raw(String type, byte[] bytes) {
    }

    /** An error answer {"code":code,"msg":msg}; code 404 answers HTTP 404 instead. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        String id, userName, nickName, phone = "", inviterCode, deviceId, agent;
        double balance, turnover;
        final List<Bet> bets = new ArrayList<>(), history = new ArrayList<>();
        final List<JsonObject> accounts = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    private static final class Bet {
        int id, mountId, status;
        double amount;
        boolean favorite;
    }

    public BackendServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/backend-data.json"))).getAsJsonObject();
        latestVersion = text("latestVersion");
        latestFore = text("latestFore");
        actionSwitch = text("actionSwitch");
        register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The requests seen with this path (a snapshot copy). */
    public List<Request> requests(String path) {
        synchronized (requests) {
            return requests.stream().filter(r -> r.path.equals(path)).toList();
        }
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs the token of a known user. */
    private void onUser(String path, Route route) {
        gated.add(path);
        on(path, route);
    }

    private void register() {
        on("oss/", c -> new Raw(JSON, bytes("{\"domains\":[\"" + base() + "\"]}")));
        on("api/ping", c -> new Raw("text/plain", bytes("pong")));
        on("api/init", this::init);
        on("service", c -> html("在线客服", "<p>" + text("serviceText") + "</p>"));
        on("download/", c -> download(c.tail("download/")));
        on("d/", this::downloadPage);
        on("api/inviter/lookup", this::lookup);
        on("api/banner/list", c -> banners());
        on("img/banner/", c -> bannerImage(c.tail("img/banner/")));
        on("api/notice/list", c -> data.get("notices"));
        on("api/game/tabs", c -> tabs != null ? tabs : data.get("tabs"));
        onUser("api/user/info", c -> info(c.user));
        onUser("api/user/balance", c -> c.user.balance);
        on("api/login", this::login);
        on("api/report/new_account", c -> {
            newAccounts.add(c.body);
            return null;
        });
        onUser("api/user/bind_phone", this::bindPhone);
        onUser("api/bet/place", this::place);
        onUser("api/bet/delete", c -> refund(c.user, openBet(c), false));
        onUser("api/bet/status", c -> {
            Bet bet = openBet(c);
            bet.status = integer(c.body, "type");
            return bet;
        });
        onUser("api/bet/favorite", c -> {
            Bet bet = openBet(c);
            bet.favorite = true;
            return bet;
        });
        onUser("api/bet/cancel", c -> refund(c.user, betById(c.user.bets, c), true));
        onUser("api/record/history", c -> c.user.history);
        on("api/record/remove", this::removeRecord);
        onUser("api/bet/page", c -> page(c.user.bets, c.body));
        onUser("api/order/page", this::orders);
        on("api/lottery/results", c -> drawLines(c.body, true));
        on("api/lottery/detail", c -> drawLines(c.body, false));
        on("api/lottery/statistics", this::statistics);
        on("api/lottery/draw", this::nextDraw);
        on("api/lottery/odds", c -> odds(integer(c.body, "lotteryId")));
        onUser("api/account/bind", this::bindAccount);
        onUser("api/account/list", c -> accountList(c.user));
        onUser("api/withdraw", this::withdraw);
        onUser("api/withdraw/records", c -> page(c.user.withdrawals, c.body));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = Objects.requireNonNullElse(exchange.getRequestHeaders().getFirst("token"), "");
            requests.add(new Request(exchange.getRequestMethod(), path, body, token));
            Object out;
            synchronized (this) {
                out = answer(path, body, token, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
            if (out == null) {
                send(exchange, 404, "text/plain", bytes("not found"));
            } else if (out instanceof Raw raw) {
                send(exchange, 200, raw.type, raw.bytes);
            } else {
                send(exchange, 200, JSON, bytes(out.toString()));
            }
        } finally {
            exchange.close();
        }
    }

    /** The answer to a request: a Raw, a JSON object, or null (404) for an unknown path or file. */
    private Object answer(String path, String body, String token, String ip) throws IOException {
        String key = path;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) key = prefix;
        }
        Route route = routes.get(key);
        if (route == null) return null;
        if (errors.containsKey(path)) return reply(1, errors.get(path));
        User user = tokens.get(token);
        if (user == null && gated.contains(key)) return reply(401, "请先登录");
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        try {
            Object result = route.answer(new Call(path, json, ip, user));
            return result instanceof Raw ? result : json("code", 0, "msg", "ok", "data", result);
        } catch (Fail fail) {
            return fail.code == 404 ? null : reply(fail.code, fail.getMessage());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static JsonObject reply(int code, String msg) {
        return json("code", code, "msg", msg);
    }

    /** A JSON object of the key, value pairs. */
    private static JsonObject json(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) json.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return json;
    }

    /** A string of the data file. */
    private String text(String key) {
        return data.get(key).getAsString();
    }

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject json, String key) {
        String value = string(json, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static int integer(JsonObject json, String key) {
        return (int) number(json, key);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String twoDigits(int number) {
        return String.format(Locale.ROOT, "%02d", number);
    }

    /** The page page_num (from 1) of page_size items (10 when unset). */
    private static <T> List<T> page(List<T> all, JsonObject query) {
        int size = integer(query, "page_size") > 0 ? integer(query, "page_size") : 10;
        int from = Math.min(all.size(), (Math.max(1, integer(query, "page_num")) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Raw html(String title, String body) {
        return new Raw(HTML, bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>"));
    }

    // ---- resolver, downloads and the home screen

    /** Whether version a is newer than b, comparing dot-separated numbers. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) return diff > 0;
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private String downUrl() {
        return downUrl != null ? downUrl : base() + "download/app.apk";
    }

    private JsonObject init(Call c) {
        JsonArray codes = data.getAsJsonArray("inviterCodes");
        JsonObject info = json("has_new", newer(latestVersion, string(c.body, "version")),
                "latest_version", latestVersion, "latest_fore", latestFore, "update_text", text("updateText"),
                "down_url", downUrl(), "captchaId", text("captchaId"), "action_switch", actionSwitch,
                "action_sms_switch", data.get("actionSmsSwitch").getAsBoolean(), "product_id", text("productId"),
                "defaultUrl", base(), "defaultOss", base() + "oss/1.json", "defaultCustUrl", base() + "service",
                "dnsId", string(c.body, "dns_id"), "dnsKey", text("dnsKey"));
        for (int i = 0; i < 3; i++) info.addProperty("downloadUrl" + (i + 1), base() + "d/" + codes.get(i).getAsString());
        return info;
    }

    /** The update file: 64 KiB of bytes seeded by its name. */
    private static Raw download(String name) {
        byte[] bytes = new byte[64 * 1024];
        new Random(name.hashCode()).nextBytes(bytes);
        return new Raw("application/vnd.android.package-archive", bytes);
    }

    private Raw downloadPage(Call c) {
        String code = c.tail("d/");
        visits.put(c.ip, code);
        return html("下载应用", "<p>邀请码 " + code + "</p><p><a href=\"" + downUrl() + "\">立即下载</a></p>");
    }

    private JsonObject lookup(Call c) {
        String code = visits.get(c.ip);
        if (code == null) throw fail("no referrer");
        return json("inviter_code", code, "ip", c.ip, "download_page_url", base() + "d/" + code);
    }

    private List<JsonObject> banners() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement banner : data.getAsJsonArray("banners")) {
            list.add(json("cover_img", base() + "img/banner/" + banner.getAsJsonObject().get("id") + ".png"));
        }
        return list;
    }

    /** A solid PNG in the banner's colour; 404 for an unknown banner. */
    private Raw bannerImage(String file) throws IOException {
        for (JsonElement element : data.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (!file.equals(banner.get("id").getAsString() + ".png")) continue;
            BufferedImage image = new BufferedImage(360, 150, BufferedImage.TYPE_INT_RGB);
            var graphics = image.createGraphics();
            graphics.setColor(Color.decode(banner.get("color").getAsString()));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Raw("image/png", out.toByteArray());
        }
        throw new Fail(404, "not found");
    }

    // ---- users

    /** The user's vip level (index of the highest level reached), its integral and the next level's. */
    private JsonObject info(User user) {
        JsonArray levels = data.getAsJsonArray("levels");
        int vip = 0;
        while (vip + 1 < levels.size() && user.turnover >= levels.get(vip + 1).getAsDouble()) vip++;
        return json("id", user.id, "user_name", user.userName, "nick_name", user.nickName, "phone", user.phone,
                "head_img", "", "total_account", money(user.balance), "vip", vip, "level_integral", (int) user.turnover,
                "next_level_integral", levels.get(Math.min(vip + 1, levels.size() - 1)).getAsInt());
    }

    /** Finds or creates the tourist user of (deviceId, agent) and gives it a new token. */
    private JsonObject login(Call c) {
        if ("1".equals(actionSwitch) && string(c.body, "validate").isEmpty()) throw fail("请完成验证");
        String deviceId = string(c.body, "deviceId"), agent = string(c.body, "agent");
        User user = users.stream().filter(u -> u.deviceId.equals(deviceId) && u.agent.equals(agent))
                .findFirst().orElse(null);
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = String.valueOf(nextUser++);
            user.userName = "游客" + user.id;
            user.nickName = text("nickPrefix") + user.id;
            user.deviceId = deviceId;
            user.agent = agent;
            user.inviterCode = string(c.body, "inviter_code");
            user.balance = data.get("startBalance").getAsDouble();
            users.add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject info = info(user);
        info.addProperty("token", token);
        info.addProperty("isNewAccount", created);
        return info;
    }

    private Object bindPhone(Call c) {
        String phone = string(c.body, "phone");
        if (!phone.matches("\\d{11}")) throw fail("手机号格式错误");
        c.user.phone = phone;
        return null;
    }

    // ---- bets and records

    /** The user's open bet on the body's mountId, or null. */
    private static Bet betOn(Call c) {
        int mountId = integer(c.body, "mountId");
        return c.user.bets.stream().filter(b -> b.mountId == mountId).findFirst().orElse(null);
    }

    private static Bet openBet(Call c) {
        Bet bet = betOn(c);
        if (bet == null) throw fail("注单不存在");
        return bet;
    }

    /** The bet in the list whose id the body's room_id names (RoomGuardRequest sets no id). */
    private static Bet betById(List<Bet> list, Call c) {
        int id = integer(c.body, "room_id");
        return list.stream().filter(b -> b.id == id).findFirst().orElseThrow(() -> fail("注单不存在"));
    }

    private Bet place(Call c) {
        int units = integer(c.body, "type");
        if (units > c.user.balance) throw fail("余额不足");
        Bet bet = betOn(c);
        if (bet == null) {
            bet = new Bet();
            bet.id = nextBet++;
            bet.mountId = integer(c.body, "mountId");
            c.user.bets.add(bet);
        }
        bet.amount += units;
        c.user.balance -= units;
        c.user.turnover += units;
        return bet;
    }

    /** Removes an open bet and refunds it, keeping a history record of it when asked. */
    private static Object refund(User user, Bet bet, boolean record) {
        user.bets.remove(bet);
        user.balance += bet.amount;
        if (record) user.history.add(bet);
        return null;
    }

    private Object removeRecord(Call c) {
        if (c.user == null) throw fail("请先登录");
        c.user.history.remove(betById(c.user.history, c));
        return null;
    }

    /** A page of all the user's bets, open and cancelled, by id, each with its state. */
    private List<JsonObject> orders(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (List<Bet> list : List.of(c.user.bets, c.user.history)) {
            for (Bet bet : list) {
                JsonObject order = GSON.toJsonTree(bet).getAsJsonObject();
                order.addProperty("state", list == c.user.bets ? "open" : "cancelled");
                all.add(order);
            }
        }
        all.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        return page(all, c.body);
    }

    // ---- lottery draws, computed from the clock and the data file's schedule

    /** Index of the latest draw: whole intervals since the first draw. */
    private long currentDraw() {
        JsonObject draws = data.getAsJsonObject("draws");
        long first = OffsetDateTime.parse(draws.get("first").getAsString()).toEpochSecond();
        return Math.max(0, (System.currentTimeMillis() / 1000 - first) / (draws.get("minutes").getAsLong() * 60));
    }

    private String issue(long draw) {
        return String.valueOf(data.getAsJsonObject("draws").get("issueBase").getAsLong() + draw);
    }

    /** The 7 distinct numbers 1..49 of a draw, in drawn order, as two digits; the 7th is the special. */
    private static List<String> numbers(int lotteryId, long draw) {
        Random random = new Random(lotteryId * 100000L + draw);
        Set<Integer> picked = new LinkedHashSet<>();
        while (picked.size() < 7) picked.add(1 + random.nextInt(49));
        return picked.stream().map(BackendServer::twoDigits).toList();
    }

    /** The draw indexes of a page of page_size draws (10 when unset), newest first. */
    private List<Long> drawPage(int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        long newest = currentDraw() - (long) (Math.max(1, pageNum) - 1) * size;
        List<Long> list = new ArrayList<>();
        for (long draw = newest; draw > newest - size && draw >= 0; draw--) list.add(draw);
        return list;
    }

    /** The page of draws asked for: numbers joined by commas, or 6 numbers and the special. */
    private List<JsonObject> drawLines(JsonObject query, boolean joined) {
        List<JsonObject> lines = new ArrayList<>();
        for (long draw : drawPage(integer(query, "page_num"), integer(query, "page_size"))) {
            List<String> numbers = numbers(integer(query, "lotteryId"), draw);
            lines.add(joined ? json("issue", issue(draw), "numbers", String.join(",", numbers))
                    : json("issue", issue(draw), "numbers", numbers.subList(0, 6), "special", numbers.get(6)));
        }
        return lines;
    }

    /** How often each number 1..49 came in the last page_size draws. */
    private List<JsonObject> statistics(Call c) {
        int[] counts = new int[50];
        for (long draw : drawPage(1, integer(c.body, "page_size"))) {
            numbers(integer(c.body, "lotteryId"), draw).forEach(n -> counts[Integer.parseInt(n)]++);
        }
        List<JsonObject> list = new ArrayList<>();
        for (int n = 1; n <= 49; n++) {
            list.add(json("number", twoDigits(n), "count", counts[n]));
        }
        return list;
    }

    private List<JsonObject> nextDraw(Call c) {
        JsonObject draws = data.getAsJsonObject("draws");
        long next = currentDraw() + 1;
        OffsetDateTime time = OffsetDateTime.parse(draws.get("first").getAsString())
                .plusMinutes(next * draws.get("minutes").getAsLong());
        return List.of(json("issue", issue(next), "time", time.format(TIME)));
    }

    private JsonElement odds(int lotteryId) {
        JsonElement plays = data.getAsJsonObject("plays").get(String.valueOf(lotteryId));
        return plays != null ? plays : new JsonArray();
    }

    // ---- withdrawal

    private JsonObject bindAccount(Call c) {
        if (string(c.body, "real_name").isEmpty() || string(c.body, "bank_account").isEmpty()) throw fail("请填写完整");
        JsonObject account = new JsonObject();
        for (String key : List.of("bank_account", "bank_code", "bank_name", "real_name", "bank_address")) {
            account.addProperty(key, string(c.body, key));
        }
        account.addProperty("type", integer(c.body, "type"));
        account.addProperty("bank_id", nextBank++);
        c.user.accounts.add(account);
        return account;
    }

    private List<JsonObject> accountList(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject account : user.accounts) {
            JsonObject item = new JsonObject();
            for (String key : List.of("bank_id", "bank_name", "bank_account", "type", "real_name")) {
                item.add(key, account.get(key));
            }
            list.add(item);
        }
        return list;
    }

    private Object withdraw(Call c) {
        int bankId = integer(c.body, "payChannelId");
        JsonObject account = c.user.accounts.stream().filter(a -> a.get("bank_id").getAsInt() == bankId)
                .findFirst().orElseThrow(() -> fail("账户不存在"));
        double amount = number(c.body, "money");
        if (amount <= 0 || amount > c.user.balance) throw fail("余额不足");
        c.user.balance -= amount;
        c.user.withdrawals.add(0, json("time", LocalDateTime.now().format(TIME),
                "account", string(account, "bank_name") + " " + string(account, "bank_account"), "money", money(amount)));
        return null;
    }
}
