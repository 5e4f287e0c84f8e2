/*
 * Stand-in for the app's two backends, which cannot be had here: its seller server and its
 * AI-chat server. A small HTTP server on this machine (127.0.0.1), on the ports of the app's
 * base_url and ai_base_url settings. It keeps users, tokens, OTPs, merchants, statements,
 * balances, provinces, cities, guilds, operators and the FAQ tree, loaded from seed.json beside
 * this file, and computes every answer from that state and the request.
 *
 * No SMS network exists here: the SMS that carries an OTP is written to the log and kept in an
 * outbox (outbox()). The AI server's answers are a plain stand-in for an AI model: the FAQ answer
 * whose words best match the question.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SellerServer {
    /** Merchants this close to a point (km) are "nearby". */
    static final double NEARBY_KM = 3.0;
    static final int LIST_PAGE_SIZE = 15;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> merchants = new CopyOnWriteArrayList<>();
    private final Map<String, List<String>> questions = new ConcurrentHashMap<>();
    private final List<String> outbox = new CopyOnWriteArrayList<>();
    private final HttpServer app;
    private final HttpServer ai;

    public SellerServer(int appPort, int aiPort) throws IOException {
        try (InputStream in = SellerServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("mobileNumber").getAsString(), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement merchant : seed.getAsJsonArray("merchants")) {
            merchants.add(merchant.getAsJsonObject().deepCopy());
        }
        app = HttpServer.create(new InetSocketAddress("127.0.0.1", appPort), 0);
        app.createContext("/", exchange -> serve(exchange, false));
        ai = HttpServer.create(new InetSocketAddress("127.0.0.1", aiPort), 0);
        ai.createContext("/", exchange -> serve(exchange, true));
    }

    /** Starts both servers on the ports of two base URLs such as "http://127.0.0.1:18080/". */
    public static SellerServer start(String baseUrl, String aiBaseUrl) throws IOException {
        SellerServer server = new SellerServer(URI.create(baseUrl).getPort(), URI.create(aiBaseUrl).getPort());
        server.app.start();
        server.ai.start();
        return server;
    }

    public void stop() {
        app.stop(0);
        ai.stop(0);
    }

    /** The SMS texts sent so far, oldest first. */
    public List<String> outbox() {
        return Collections.unmodifiableList(outbox);
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void serve(HttpExchange exchange, boolean aiServer) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            reply = aiServer ? ai(exchange.getRequestMethod(), path, body)
                    : app(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static Reply ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        envelope.addProperty("isError", false);
        envelope.addProperty("message", "OK");
        envelope.addProperty("responseCode", "200");
        return new Reply(200, envelope);
    }

    private static Reply error(int status, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("isError", true);
        envelope.addProperty("message", message);
        envelope.addProperty("responseCode", String.valueOf(status));
        return new Reply(status, envelope);
    }

    private static Matcher match(String regex, String path) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    // ---- the app's server ----------------------------------------------------------------------

    private Reply app(String method, String path, Map<String, String> query, JsonObject body, String authorization) {
        switch (method + " " + path) {
            case "GET ":
                return ok(text("seller server"));
            case "POST users/check":
                return checkUserRegistration(body);
            case "POST otp/send":
                return sendOtp(body);
            case "POST otp/login":
                return loginByOtp(body);
            default:
                break;
        }
        String token = tokenOf(authorization);
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null) {
            return error(401, "Unauthorized");
        }
        Matcher m;
        switch (method + " " + path) {
            case "POST login":
                tokens.remove(token);
                return ok(text(newToken(mobile)));
            case "POST logout": {
                tokens.remove(token);
                JsonObject data = new JsonObject();
                data.addProperty("data", "Logged out");
                return ok(data);
            }
            case "GET profile":
                return ok(profile(users.get(mobile)));
            case "GET otp": {
                JsonObject codes = new JsonObject();
                codes.addProperty("otp8", digits(8));
                codes.addProperty("otp4", digits(4));
                JsonObject data = new JsonObject();
                data.add("otp", codes);
                return ok(data);
            }
            case "GET merchants/my":
                return ok(myMerchants(mobile));
            case "POST merchants":
                return addMerchant(mobile, body);
            case "POST merchants/nearby":
                return new Reply(200, nearby(Double.parseDouble(body.get("latitude").getAsString()),
                        Double.parseDouble(body.get("longitude").getAsString())));
            case "GET balances": {
                JsonArray balances = seed.getAsJsonObject("balances").getAsJsonArray(mobile);
                return ok(balances == null ? new JsonArray() : balances);
            }
            case "GET operators":
                return ok(page(seed.getAsJsonArray("operators"), pageNumber(query)));
            case "GET guilds":
                return ok(page(seed.getAsJsonArray("guilds"), pageNumber(query)));
            case "GET provinces":
                return ok(seed.getAsJsonArray("provinces"));
            default:
                break;
        }
        if ((m = match("GET merchants/([^/]+)", method + " " + path)) != null) {
            JsonObject merchant = merchantBy("code", m.group(1));
            return merchant == null ? error(404, "No such merchant") : new Reply(200, details(merchant));
        }
        if ((m = match("GET statements/detail/([^/]+)", method + " " + path)) != null) {
            JsonArray rows = seed.getAsJsonObject("statementDetails").getAsJsonArray(m.group(1));
            return new Reply(200, rows == null ? new JsonArray() : rows);
        }
        if ((m = match("GET statements/([^/]+)", method + " " + path)) != null) {
            return statements(mobile, m.group(1), Integer.parseInt(query.getOrDefault("page", "0")),
                    Integer.parseInt(query.getOrDefault("size", "15")));
        }
        if ((m = match("GET guilds/([^/]+)/sub", method + " " + path)) != null) {
            JsonArray subGuilds = seed.getAsJsonObject("subGuilds").getAsJsonArray(m.group(1));
            return subGuilds == null ? error(404, "No such guild") : ok(page(subGuilds, pageNumber(query)));
        }
        if ((m = match("GET provinces/([^/]+)/cities", method + " " + path)) != null) {
            JsonArray cities = seed.getAsJsonObject("cities").getAsJsonArray(m.group(1));
            return cities == null ? error(404, "No such province") : ok(cities);
        }
        return error(404, "Not found: " + method + " " + path);
    }

    private static JsonElement text(String text) {
        return new JsonPrimitive(text);
    }

    private static String tokenOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return authorization.substring("Bearer ".length()).trim();
    }

    private String newToken(String mobile) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), mobile);
        return token.toString();
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        code.append(1 + random.nextInt(9));
        while (code.length() < count) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** The same check-digit rule the app applies to national codes. */
    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}") || code.chars().distinct().count() == 1) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (code.charAt(i) - '0') * (10 - i);
        }
        int remainder = sum % 11;
        int check = remainder < 2 ? remainder : 11 - remainder;
        return code.charAt(9) - '0' == check;
    }

    private Reply checkUserRegistration(JsonObject body) {
        String mobile = body.get("mobileNumber").getAsString();
        if (!users.containsKey(mobile)) {
            return ok(text("Not registered"));
        }
        sendSms(mobile, str(body, "imei"));
        return ok(text("Registered: the OTP has been sent"));
    }

    private Reply sendOtp(JsonObject body) {
        String mobile = body.get("mobileNumber").getAsString();
        String nationalCode = body.get("nationalCode").getAsString();
        if (!mobile.matches("09\\d{9}")) {
            return error(400, "Invalid mobile number");
        }
        if (!validNationalCode(nationalCode)) {
            return error(400, "Invalid national code");
        }
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobileNumber", mobile);
            users.put(mobile, user);
        }
        user.addProperty("nationalCode", nationalCode);
        sendSms(mobile, str(body, "imei"));
        return ok(text("OTP sent"));
    }

    /** Makes a fresh 6-digit OTP and "sends" it: the SMS goes to the log and the outbox. */
    private void sendSms(String mobile, String appHash) {
        String code = digits(6);
        otps.put(mobile, code);
        String sms = "<#> کد ورود شما به برنامه پذیرنده:\n" + code + "\n" + appHash;
        outbox.add(sms);
        System.out.println("[seller server] SMS to " + mobile + ": " + sms.replace("\n", " | "));
    }

    private Reply loginByOtp(JsonObject body) {
        String mobile = body.get("mobileNumber").getAsString();
        String expected = otps.get(mobile);
        String given = body.has("activationCode") ? String.format(Locale.ENGLISH, "%06d", body.get("activationCode").getAsInt()) : "";
        if (expected == null || !expected.equals(given)) {
            return error(400, "Wrong or used code");
        }
        otps.remove(mobile);
        return ok(text(newToken(mobile)));
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"nationalCode", "fatherName", "mobileNumber", "birthDay", "city"}) {
            if (user.has(key)) {
                profile.add(key, user.get(key));
            }
        }
        if (user.has("firstName")) {
            profile.addProperty("firstName", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
        }
        return profile;
    }

    private JsonObject merchantBy(String key, String value) {
        for (JsonObject merchant : merchants) {
            if (merchant.has(key) && merchant.get(key).getAsString().equals(value)) {
                return merchant;
            }
        }
        return null;
    }

    private JsonArray myMerchants(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject merchant : merchants) {
            if (merchant.get("owner").getAsString().equals(mobile)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"code", "storeName", "latitude", "longitude"}) {
                    item.add(key, merchant.get(key));
                }
                item.add("isActive", merchant.get("isactive"));
                list.add(item);
            }
        }
        return list;
    }

    private static JsonObject details(JsonObject merchant) {
        JsonObject details = new JsonObject();
        for (String key : new String[]{"name", "businesstitle", "phone", "postalcode", "address", "terminalcode", "isactive", "latitude", "longitude"}) {
            details.add(key, merchant.get(key));
        }
        details.add("storename", merchant.get("storeName"));
        return details;
    }

    private Reply addMerchant(String mobile, JsonObject body) {
        for (String required : new String[]{"storeName", "guildCode", "provinceCode", "cityCode", "latitude", "longitude"}) {
            if (str(body, required).isEmpty()) {
                return error(400, "Missing " + required);
            }
        }
        int nextId = 1;
        int nextCode = 1;
        for (JsonObject merchant : merchants) {
            nextId = Math.max(nextId, merchant.get("id").getAsInt() + 1);
            nextCode = Math.max(nextCode, merchant.get("code").getAsInt() + 1);
        }
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", String.valueOf(nextId));
        merchant.addProperty("code", String.valueOf(nextCode));
        merchant.addProperty("owner", mobile);
        merchant.add("storeName", body.get("storeName"));
        String name = (str(body, "firstName") + " " + str(body, "lastName")).trim();
        merchant.addProperty("name", name);
        merchant.addProperty("businesstitle", str(body, "businessTitle"));
        merchant.addProperty("phone", str(body, "phone"));
        merchant.addProperty("postalcode", str(body, "postalCode"));
        merchant.addProperty("address", str(body, "address"));
        merchant.addProperty("terminalcode", String.format(Locale.ENGLISH, "T%06d", 500 + nextId));
        merchant.addProperty("isactive", false);
        merchant.add("latitude", body.get("latitude"));
        merchant.add("longitude", body.get("longitude"));
        merchant.add("guildCode", body.get("guildCode"));
        merchant.add("cityCode", body.get("cityCode"));
        merchants.add(merchant);
        seed.getAsJsonObject("statements").add(merchant.get("code").getAsString(), new JsonArray());
        return ok(text(merchant.get("code").getAsString()));
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Merchants within NEARBY_KM of the point, nearest first; their id is the merchant code. */
    private JsonArray nearby(double latitude, double longitude) {
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Double> distance = new HashMap<>();
        for (JsonObject merchant : merchants) {
            double km = kilometres(latitude, longitude, merchant.get("latitude").getAsDouble(), merchant.get("longitude").getAsDouble());
            if (km <= NEARBY_KM) {
                found.add(merchant);
                distance.put(merchant, km);
            }
        }
        found.sort(Comparator.comparing(distance::get));
        JsonArray list = new JsonArray();
        for (JsonObject merchant : found) {
            JsonObject item = new JsonObject();
            item.add("id", merchant.get("code"));
            item.add("storename", merchant.get("storeName"));
            item.add("latitude", merchant.get("latitude"));
            item.add("longitude", merchant.get("longitude"));
            list.add(item);
        }
        return list;
    }

    static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Page numbers of the list calls count from 1. */
    private static int pageNumber(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("page", "1"));
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * LIST_PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * LIST_PAGE_SIZE); i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    /** One page of a merchant's statements, newest first, in the shape of a Spring page. */
    private Reply statements(String mobile, String merchantCode, int page, int size) {
        JsonObject merchant = merchantBy("code", merchantCode);
        if (merchant == null) {
            return error(404, "No such merchant");
        }
        if (!merchant.get("owner").getAsString().equals(mobile)) {
            return error(403, "Not your merchant");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement statement : seed.getAsJsonObject("statements").getAsJsonArray(merchantCode)) {
            all.add(statement.getAsJsonObject());
        }
        all.sort(Comparator.comparing((JsonObject s) -> s.get("transactionDate").getAsString()).reversed());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            content.add(all.get(i));
        }
        int totalPages = (all.size() + size - 1) / size;
        // Unlike a serialized Spring Page, neither this object nor the pageable object below gets
        // a sort field.
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("totalPages", totalPages);
        data.addProperty("totalElements", all.size());
        data.addProperty("last", page >= totalPages - 1);
        data.addProperty("size", size);
        data.addProperty("number", page);
        data.addProperty("numberOfElements", content.size());
        data.addProperty("first", page == 0);
        data.addProperty("empty", content.size() == 0);
        JsonObject pageable = new JsonObject();
        pageable.addProperty("pageNumber", page);
        pageable.addProperty("pageSize", size);
        pageable.addProperty("offset", page * size);
        pageable.addProperty("paged", true);
        pageable.addProperty("unpaged", false);
        data.add("pageable", pageable);
        return ok(data);
    }

    // ---- the AI-chat server --------------------------------------------------------------------

    private Reply ai(String method, String path, JsonObject body) {
        Matcher m;
        if ("POST chat/start".equals(method + " " + path)) {
            String conversation = "c" + digits(8);
            questions.put(conversation, new CopyOnWriteArrayList<>());
            JsonObject reply = new JsonObject();
            reply.addProperty("conversation_id", conversation);
            reply.add("chat_list", faqChildren(0));
            return new Reply(200, reply);
        }
        if ((m = match("GET chat/([^/]+)/static/(\\d+)", method + " " + path)) != null) {
            if (!questions.containsKey(m.group(1))) {
                return error(404, "No such conversation");
            }
            int id = Integer.parseInt(m.group(2));
            JsonObject entry = faqEntry(id);
            if (entry == null) {
                return error(404, "No such entry");
            }
            // The entry's children first, then the entry itself.
            JsonArray list = faqChildren(id);
            list.add(entry);
            JsonObject reply = new JsonObject();
            reply.addProperty("conversation_id", m.group(1));
            reply.add("chat_list", list);
            return new Reply(200, reply);
        }
        if ((m = match("POST chat/([^/]+)/questions", method + " " + path)) != null) {
            List<String> asked = questions.get(m.group(1));
            if (asked == null) {
                return error(404, "No such conversation");
            }
            asked.add(body.get("question").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("reference_id", String.valueOf(asked.size() - 1));
            return new Reply(200, reply);
        }
        if ((m = match("GET chat/([^/]+)/answers/(\\d+)", method + " " + path)) != null) {
            List<String> asked = questions.get(m.group(1));
            int reference = Integer.parseInt(m.group(2));
            if (asked == null || reference >= asked.size()) {
                return error(404, "No such question");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("response", bestAnswer(asked.get(reference)));
            return new Reply(200, reply);
        }
        return error(404, "Not found: " + method + " " + path);
    }

    private JsonObject faqEntry(int id) {
        for (JsonElement entry : seed.getAsJsonArray("faq")) {
            if (entry.getAsJsonObject().get("id").getAsInt() == id) {
                return withHasChild(entry.getAsJsonObject());
            }
        }
        return null;
    }

    private JsonArray faqChildren(int parentId) {
        JsonArray children = new JsonArray();
        for (JsonElement entry : seed.getAsJsonArray("faq")) {
            if (entry.getAsJsonObject().get("parent_id").getAsInt() == parentId) {
                children.add(withHasChild(entry.getAsJsonObject()));
            }
        }
        return children;
    }

    private JsonObject withHasChild(JsonObject entry) {
        JsonObject copy = entry.deepCopy();
        copy.addProperty("has_child", hasChild(entry.get("id").getAsInt()));
        return copy;
    }

    private boolean hasChild(int id) {
        for (JsonElement other : seed.getAsJsonArray("faq")) {
            if (other.getAsJsonObject().get("parent_id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The FAQ answer (a leaf) whose words, with its question's, share the most words with the
     * question asked.
     */
    private String bestAnswer(String question) {
        Set<String> asked = words(question);
        String best = null;
        int bestScore = 0;
        for (JsonElement element : seed.getAsJsonArray("faq")) {
            JsonObject entry = element.getAsJsonObject();
            if (hasChild(entry.get("id").getAsInt())) {
                continue;
            }
            Set<String> known = words(entry.get("message").getAsString());
            JsonObject parent = faqEntry(entry.get("parent_id").getAsInt());
            if (parent != null) {
                known.addAll(words(parent.get("message").getAsString()));
            }
            known.retainAll(asked);
            if (known.size() > bestScore) {
                bestScore = known.size();
                best = entry.get("message").getAsString();
            }
        }
        return best != null ? best : "پاسخی برای این سوال پیدا نشد. لطفا با پشتیبانی تماس بگیرید.";
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.split("[\\s\\p{Punct}؟،]+")) {
            if (word.length() > 1) {
                words.add(word);
            }
        }
        return words;
    }
}
