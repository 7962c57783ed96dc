/*
 * Stand-in for the app's backend, not the real server: a small in-memory test double written
 * from the calls the app makes. It serves all four host names (they map to 127.0.0.1).
 */
package com.aldanor.ddhy.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final String JSON = "application/json;charset=UTF-8";
    /** Endpoints whose response class is a BaseResp (has a success flag). */
    private static final String BASE_RESP = " currentDetail logout modifyCurrent modifypwd forget uploadPhoto uploadHeadPhoto"
            + " uploadOtherPhoto findBidList findConfirmList findFinishList ";
    /** Endpoints answered as ResponseT: {model:{msg}}. */
    private static final String WRAPPED = " regist getValidateCode isMobileRegisted ";
    /** Endpoints that need no session. */
    private static final String PUBLIC = " getAppVersion queryCity queryCityVersion isMobileRegisted getValidateCode getForgetCode"
            + " regist forget login approve acceptBid ";
    private static final String[] FIDS = {"cardNoZmFid", "cardNoFmFid", "transportLicenseFid", "businessLicenseFid",
            "taxRegistrationFid", "organizationCodeFid"};
    private static final String[] PLACES = {"loadProId", "loadCityId", "loadCountyId", "unloadProId", "unloadCityId",
            "unloadCountyId"};
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final int port;
    private final JsonObject cities;
    private final List<JsonObject> cargos = new ArrayList<>();
    private final List<JsonObject> bids = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<Long>> cards = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> lastUse = new HashMap<>();
    private final Map<Long, byte[]> images = new HashMap<>();
    private long nextAnnexId = System.currentTimeMillis();
    private long nextUserId = 1;
    private long nextBidId = 1;
    private String appVersion = System.getProperty("stubserver.version", "1.0");
    private byte[] apk = new byte[0];

    public StubServer(int port) {
        this.port = port;
        cities = read("cities.json");
        for (JsonElement c : read("cargos.json").getAsJsonArray("cargos")) {
            cargos.add(c.getAsJsonObject());
        }
    }

    public void start() throws IOException {
        // The address the hosts file gives the app's host names (127.0.0.1 in stubs/hosts).
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("app-server.example"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** A registered user (the password as the app sends it, Base64), as a shipper's back office would add one. */
    public synchronized void addUser(String mobilePhone, String password, String userType, String authStatus) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextUserId++);
        u.addProperty("username", mobilePhone);
        u.addProperty("mobilePhone", mobilePhone);
        u.addProperty("authStatus", authStatus);
        u.addProperty("userType", userType);
        users.put(mobilePhone, u);
        passwords.put(mobilePhone, password);
        cards.put(mobilePhone, new ArrayList<>());
    }

    /** The last verification code sent to this phone and not yet used, or null. */
    public synchronized String lastCode(String mobilePhone) {
        return codes.get(mobilePhone);
    }

    /** Ends every session of this user: its next call answers needLogin. */
    public synchronized void expireSessions(String mobilePhone) {
        sessions.values().removeIf(mobilePhone::equals);
    }

    public synchronized void setAppVersion(String versionName) {
        appVersion = versionName;
    }

    public synchronized void setApk(byte[] bytes) {
        apk = bytes;
    }

    /** The reviewer's decision on a user's documents: E0403 (approved) or E0404 (rejected). */
    public synchronized String approve(String mobilePhone, String authStatus) {
        JsonObject user = users.get(mobilePhone);
        if (user == null) {
            return "用户不存在";
        }
        if (!"E0403".equals(authStatus) && !"E0404".equals(authStatus)) {
            return "status must be E0403 or E0404";
        }
        user.addProperty("authStatus", authStatus);
        return "success";
    }

    /** The shipper publishes an open copy of a cargo under a new id; returns that id. */
    public synchronized long copyCargo(long cargoId) {
        JsonObject c = find(cargos, cargoId).deepCopy();
        c.addProperty("id", cargos.get(cargos.size() - 1).get("id").getAsLong() + 1);
        c.addProperty("infoStatus", "OPEN");
        cargos.add(c);
        return c.get("id").getAsLong();
    }

    /** The shipper accepts a bid: the bid waits for the carrier's confirmation, the cargo closes. */
    public synchronized String acceptBid(long bidId) {
        JsonObject bid = find(bids, bidId);
        if (bid == null || !"BIDDING".equals(s(bid, "bidStatus"))) {
            return "报价不存在或已处理";
        }
        JsonObject cargo = find(cargos, bid.get("cargoInfoId").getAsLong());
        cargo.addProperty("infoStatus", "DEAL");
        cargo.addProperty("infoStatusName", "已成交");
        status(bid, "CONFIRM", "待确认");
        return "success";
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/app/img/") || path.equals("/app/download/app.apk")) {
            byte[] data = path.startsWith("/app/img/") ? images.get(Long.valueOf(name)) : apk;
            send(ex, data == null ? 404 : 200, path.startsWith("/app/img/") ? "image/jpeg"
                    : "application/vnd.android.package-archive", data == null ? new byte[0] : data);
            return;
        }
        JsonObject r = new JsonObject();
        String m;
        try {
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            String sid = session(ex);
            m = sid == null && !PUBLIC.contains(" " + name + " ") ? "needLogin" : answer(name, q, sid, body.toByteArray(), ex, r);
        } catch (Exception e) {
            r = new JsonObject();
            m = "请求参数错误: " + e.getMessage();
        }
        if (m != null) {
            r.addProperty("msg", m);
        }
        if (BASE_RESP.contains(" " + name + " ") && !r.has("success")) {
            r.addProperty("success", "success".equals(m));
        }
        if (WRAPPED.contains(" " + name + " ")) {
            JsonObject w = new JsonObject();
            w.add("model", r);
            r = w;
        }
        send(ex, 200, JSON, gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    /** Fills r and returns its msg (null for the responses that have none). */
    private String answer(String name, Map<String, List<String>> q, String sid, byte[] body, HttpExchange ex, JsonObject r) {
        String phone = sid == null ? null : sessions.get(sid);
        JsonObject user = phone == null ? null : users.get(phone);
        String mp = p(q, "mobilePhone");
        switch (name) {
            case "getAppVersion":
                r.addProperty("android", appVersion);
                return null;
            case "queryCity":
                r.add("proList", cities.get("proList"));
                return null;
            case "queryCityVersion":
                r.add("version", cities.get("version"));
                return null;
            case "isMobileRegisted":
                return users.containsKey(mp) ? "该手机号已注册" : "success";
            case "getValidateCode":
                return sendCode(mp);
            case "getForgetCode":
                return users.containsKey(mp) ? sendCode(mp) : "该手机号未注册";
            case "regist":
                if (users.containsKey(mp)) {
                    return "该手机号已注册";
                }
                if (!useCode(mp, p(q, "validateCode"))) {
                    return "验证码错误";
                }
                if (p(q, "password").isEmpty()) {
                    return "密码不能为空";
                }
                addUser(mp, p(q, "password"), "E2101", "E0401");
                return "success";
            case "login":
                if (!users.containsKey(mp)) {
                    return "用户不存在";
                }
                if (!passwords.get(mp).equals(p(q, "password"))) {
                    return "密码错误";
                }
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                sessions.put(id, mp);
                lastUse.put(id, System.currentTimeMillis());
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                r.addProperty("JSESSIONID", id);
                r.addProperty("jsessionid", id);
                r.add("user", users.get(mp));
                return "success";
            case "logout":
                sessions.remove(sid);
                return "success";
            case "modifypwd":
                if (!passwords.get(phone).equals(p(q, "password"))) {
                    return "原密码错误";
                }
                if (p(q, "newpassword").isEmpty()) {
                    return "新密码不能为空";
                }
                passwords.put(phone, p(q, "newpassword"));
                return "success";
            case "forget":
                if (!users.containsKey(mp)) {
                    return "该手机号未注册";
                }
                if (!useCode(mp, p(q, "validateCode"))) {
                    return "验证码错误";
                }
                if (p(q, "password").isEmpty()) {
                    return "密码不能为空";
                }
                passwords.put(mp, p(q, "password"));
                return "success";
            case "currentDetail":
                r.add("user", user);
                JsonArray list = new JsonArray();
                for (Long c : cards.get(phone)) {
                    JsonObject card = new JsonObject();
                    card.addProperty("cardfileid", c);
                    list.add(card);
                }
                r.add("cards", list);
                return "success";
            case "modifyCurrent":
                List<String> given = new ArrayList<>(q.getOrDefault("cardIds", new ArrayList<>()));
                List<Long> ids = new ArrayList<>();
                for (String v : given) {
                    if (!v.isEmpty()) {
                        ids.add(Long.valueOf(v));
                    }
                }
                for (String k : FIDS) {
                    given.add(p(q, k));
                }
                for (String v : given) {
                    if (!v.isEmpty() && !images.containsKey(Long.valueOf(v))) {
                        return "图片不存在: " + v;
                    }
                }
                for (String k : new String[] {"realName", "cardNo", "userType", "companyName"}) {
                    user.addProperty(k, p(q, k));
                }
                for (String k : FIDS) {
                    user.addProperty(k, p(q, k).isEmpty() ? null : Long.valueOf(p(q, k)));
                }
                cards.put(phone, ids);
                user.addProperty("authStatus", "E0402");
                return "success";
            case "uploadPhoto":
            case "uploadHeadPhoto":
            case "uploadOtherPhoto":
                Map<String, byte[]> parts = multipart(ex, body);
                if (parts.get("file") == null || parts.get("file").length == 0) {
                    return "没有上传文件";
                }
                long annexId = nextAnnexId++;
                images.put(annexId, parts.get("file"));
                if (parts.containsKey("oldcardid")) {
                    List<Long> held = cards.get(phone);
                    int i = held.indexOf(Long.valueOf(new String(parts.get("oldcardid"), StandardCharsets.UTF_8)));
                    if (i >= 0) {
                        held.set(i, annexId);
                    }
                }
                JsonObject annex = new JsonObject();
                annex.addProperty("id", annexId);
                r.add("annex", annex);
                return "success";
            case "getCargoInfo":
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : cargos) {
                    boolean match = "OPEN".equals(s(c, "infoStatus"));
                    for (String k : PLACES) {
                        String v = p(q, "cargoInfo." + k);
                        match &= v.isEmpty() || v.equals(s(c, k));
                    }
                    if (match) {
                        hits.add(c);
                    }
                }
                JsonArray rows = new JsonArray();
                for (JsonObject c : page(hits, q)) {
                    rows.add(cargo(c));
                }
                r.add("list", rows);
                return rows.size() == 0 ? "暂无数据" : "success";
            case "getCargoInfoDetail":
            case "getUserBidInfo":
                JsonObject cargo = find(cargos, Long.parseLong(p(q, "id")));
                if (cargo == null) {
                    return "货源不存在";
                }
                r.add("cargoInfo", cargo(cargo));
                if (name.equals("getUserBidInfo")) {
                    r.add("bid", userBid(user, cargo));
                }
                return "success";
            case "addBidInfo":
                cargo = find(cargos, Long.parseLong(p(q, "cargoInfoId")));
                if (cargo == null) {
                    return "货源不存在";
                }
                if (!"E0403".equals(s(user, "authStatus"))) {
                    return "用户未通过认证";
                }
                if (!"OPEN".equals(s(cargo, "infoStatus"))) {
                    return "该货源已停止报价";
                }
                BigDecimal price = new BigDecimal(p(q, "bidPrice"));
                boolean invoice = "YES".equals(p(q, "provideInvoice"));
                int rate = invoice ? Integer.parseInt(p(q, "invoiceRate")) : 0;
                JsonObject bid = userBid(user, cargo);
                if (bid == null) {
                    bid = new JsonObject();
                    bid.addProperty("id", nextBidId++);
                    bid.add("cargoInfoId", cargo.get("id"));
                    bid.add("bidUserId", user.get("id"));
                    bid.add("cargoInfoUserId", cargo.get("infoUserId"));
                    bid.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    status(bid, "BIDDING", "竞价中");
                    bids.add(bid);
                } else if (!"BIDDING".equals(s(bid, "bidStatus"))) {
                    return "报价已被接受,不能修改";
                }
                bid.addProperty("bidPrice", price);
                bid.addProperty("provideInvoice", invoice ? "YES" : "NO");
                bid.addProperty("invoiceRate", rate);
                bid.addProperty("expiredTime", p(q, "expiredTime"));
                bid.addProperty("remark", p(q, "remark"));
                return "success";
            case "findBidList":
            case "findConfirmList":
            case "findFinishList":
                String st = name.equals("findBidList") ? "BIDDING" : name.equals("findConfirmList") ? "CONFIRM" : "FINISHED";
                List<JsonObject> mine = new ArrayList<>();
                for (int i = bids.size() - 1; i >= 0; i--) {
                    if (own(user, bids.get(i)) && st.equals(s(bids.get(i), "bidStatus"))) {
                        mine.add(bids.get(i));
                    }
                }
                rows = new JsonArray();
                for (JsonObject b : page(mine, q)) {
                    rows.add(bid(b));
                }
                r.add("list", rows);
                r.addProperty("success", true);
                return rows.size() == 0 ? "暂无数据" : "success";
            case "getBidDetail":
            case "confirmBid":
                bid = find(bids, Long.parseLong(p(q, "id")));
                if (bid == null || !own(user, bid)) {
                    return "报价不存在";
                }
                if (name.equals("getBidDetail")) {
                    r.add("bid", bid(bid));
                    return "success";
                }
                if (!"CONFIRM".equals(s(bid, "bidStatus"))) {
                    return "该报价不能确认";
                }
                if (p(q, "vehicleNo").isEmpty() || p(q, "driverName").isEmpty() || p(q, "driverPhone").isEmpty()) {
                    return "请填写车牌号、司机姓名和电话";
                }
                for (String k : new String[] {"vehicleNo", "driverName", "driverPhone"}) {
                    bid.addProperty(k, p(q, k));
                }
                status(bid, "FINISHED", "已完成");
                return "success";
            case "approve":
                return approve(mp, p(q, "status"));
            case "acceptBid":
                return acceptBid(Long.parseLong(p(q, "bidId")));
            default:
                return "没有这个接口: " + name;
        }
    }

    private String sendCode(String mobilePhone) {
        if (!mobilePhone.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobilePhone, code);
        System.out.println("[stubserver] SMS to " + mobilePhone + ": " + code);
        return "success";
    }

    private boolean useCode(String mobilePhone, String code) {
        return !code.isEmpty() && codes.remove(mobilePhone, code);
    }

    /** The session id of a valid JSESSIONID cookie, or null. */
    private String session(HttpExchange ex) {
        Matcher m = Pattern.compile("JSESSIONID=([^;,\\s\\]]+)").matcher(String.valueOf(ex.getRequestHeaders().get("Cookie")));
        long now = System.currentTimeMillis();
        while (m.find()) {
            String id = m.group(1);
            if (sessions.containsKey(id) && now - lastUse.get(id) <= SESSION_TIMEOUT) {
                lastUse.put(id, now);
                return id;
            }
        }
        return null;
    }

    private JsonObject userBid(JsonObject user, JsonObject cargo) {
        for (JsonObject b : bids) {
            if (own(user, b) && b.get("cargoInfoId").equals(cargo.get("id"))) {
                return b;
            }
        }
        return null;
    }

    private static boolean own(JsonObject user, JsonObject bid) {
        return bid.get("bidUserId").equals(user.get("id"));
    }

    private JsonObject cargo(JsonObject c) {
        JsonObject o = c.deepCopy();
        int n = 0;
        for (JsonObject b : bids) {
            n += b.get("cargoInfoId").equals(c.get("id")) ? 1 : 0;
        }
        o.addProperty("bidcount", n);
        return o;
    }

    private JsonObject bid(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.add("cargoInfo", cargo(find(cargos, b.get("cargoInfoId").getAsLong())));
        return o;
    }

    private static void status(JsonObject bid, String status, String statusName) {
        bid.addProperty("bidStatus", status);
        bid.addProperty("bidStatusName", statusName);
    }

    private static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> page(List<JsonObject> list, Map<String, List<String>> q) {
        int size = Integer.parseInt(p(q, "pageSize"));
        int from = Math.min(list.size(), Math.max(0, Integer.parseInt(p(q, "pageNum")) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String p(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null ? "" : v.get(0);
    }

    /** Percent-decodes as UTF-8 but keeps '+' as sent (Base64 passwords). */
    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            q.computeIfAbsent(decode(k), x -> new ArrayList<>()).add(decode(v));
        }
        return q;
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (h >= 0 && n.find() && n.start() < h) {
                parts.put(n.group(1), part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    private static JsonObject read(String file) {
        return JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/" + file),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
