// Stand-in for the visitor app's web portal (REST server under /rest/api/).
// It is NOT the real portal server: a small local replacement for development and tests.
// Everything it knows is read from a JSON data file at start and then kept in memory only.
package com.elvofen.touchpoint.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class PortalServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String ROOT = "/rest/api/";
    /** Keys of the app's AppointmentModel; every appointment sent out carries all of them. */
    private static final String[] APPT_KEYS = ("users id user_id visitor_name visitor_mobile company_name company_city "
            + "expected_on created_by created_on last_modified_by last_modified_on downloaded vis_app_id vis_cmp_id "
            + "visitor_idtype visitor_idno visitor_items visitor_image visitor_idproof Visitor_EmailId Duration Checklist "
            + "UDF1 Approval_required Total_levels Current_level Approval_Status einvite appointmentupdate "
            + "service_Appointment_req MobilePhone_Extn access_area address1 address2 Is_Invite GroupVisitors Status "
            + "Meeting_Room einviteuser_id einvitcomments eApprovedStatus edownloadedStatus VisitorAppuser_id location "
            + "employeeappointment BackSideIdProof Prev_visitor_name visitor_address visitor_city Building_Name "
            + "Floor_Name Appointmentno").split(" ");
    private static final Set<String> ROUTES = Set.of("GET authenticate", "GET Config_settings",
            "GET tenantdomain/GetHostCountrycode", "POST register", "POST verify",
            "GET visitor_appointment/GetEinvitePendingApprovalList", "POST einvite", "POST visitor_appointment",
            "GET BlackContacts", "GET appointment/GetAppointemntdata", "GET messages");
    private static final DateTimeFormatter IN_TIME = DateTimeFormatter.ofPattern("y-M-d H:m[:s]");
    private static final DateTimeFormatter OUT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    private final JsonObject data;
    private final List<String> prefixes = new ArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private PortalServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (String k : new String[] {"credentials", "companies", "users", "blocked", "appointments", "messages"})
            if (!data.has(k)) data.add(k, new JsonArray());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (JsonElement c : data.getAsJsonArray("companies")) {   // tenant ServiceUrls "{base}xyz/" are served here too
            String url = str(config(c.getAsJsonObject()), "ServiceUrl");
            if (url.startsWith("{base}") && url.length() > 6) prefixes.add(url.substring(6).replaceAll("^/+", ""));
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public static PortalServer start(int port, Path dataFile) throws IOException {
        return new PortalServer(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + ROOT; }

    public void stop() { http.stop(0); }

    /** The last code "texted" to this mobile number (matched on its last 10 digits), or null. */
    public String lastCode(String mobile) { return codes.get(last10(mobile)); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/portal/portal-data.json");
        PortalServer s = start(port, file);
        System.out.println("Portal stand-in listening at " + s.baseUrl() + " (data: " + file + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            boolean underRoot = path.startsWith(ROOT);
            if (underRoot) {
                path = URLDecoder.decode(path.substring(ROOT.length()), StandardCharsets.UTF_8);
                for (String p : prefixes) if (!p.isEmpty() && path.startsWith(p)) { path = path.substring(p.length()); break; }
                path = path.replaceAll("^/+|/+$", "");
            }
            String route = ex.getRequestMethod() + " " + path;
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] r;
            if (!underRoot || !ROUTES.contains(route))
                r = reply(404, msg("Not found: " + route));
            else synchronized (this) { r = route(route, form(ex.getRequestURI().getRawQuery()), in, ex.getRequestHeaders()); }
            status = (int) r[0];
            body = GSON.toJson((JsonElement) r[1]);
        } catch (RuntimeException e) {
            status = 400;
            body = GSON.toJson(msg("Bad request: " + e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object[] route(String route, Map<String, String> q, String body, Headers h) {
        if (route.equals("GET authenticate")) {
            for (JsonElement c : data.getAsJsonArray("credentials")) {
                String pair = str(c.getAsJsonObject(), "username") + ":" + str(c.getAsJsonObject(), "password");
                String want = "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
                if (want.equals(h.getFirst("Authorization"))) {
                    byte[] b = new byte[24];
                    random.nextBytes(b);
                    String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
                    tokens.add(token);
                    return reply(200, obj("tpak", token));
                }
            }
            return reply(401, msg("Invalid API credentials"));
        }
        if (!tokens.contains(String.valueOf(h.getFirst("tpak")))) return reply(401, msg("Invalid or missing tpak token"));
        switch (route) {
            case "GET Config_settings": {
                JsonArray out = new JsonArray();
                JsonObject c = company(q.get("company_id"));
                if (c != null) {
                    JsonObject cfg = config(c).deepCopy();
                    cfg.addProperty("ServiceUrl", str(cfg, "ServiceUrl").replace("{base}", baseUrl()));
                    out.add(cfg);
                }
                return reply(200, out);
            }
            case "GET tenantdomain/GetHostCountrycode": {
                JsonArray out = new JsonArray();
                JsonObject c = company(q.get("Company_ID"));
                if (c != null) out.add(obj("countrycode", str(c, "countrycode")));
                return reply(200, out);
            }
            case "POST register": {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                String mobile = str(in, "mobile_no");
                if (last10(mobile).isEmpty()) return reply(400, msg("mobile_no is required"));
                if (company(str(in, "company_id")) == null) return reply(400, msg("Unknown company " + str(in, "company_id")));
                JsonObject user = new JsonObject();
                int id = nextId("users");
                user.addProperty("id", id);
                for (String k : new String[] {"company_id", "name", "department", "mobile_no", "email_id", "VisitorPhoto", "AppType"})
                    user.addProperty(k, str(in, k));
                user.addProperty("is_mobile_verified", false);
                data.getAsJsonArray("users").add(user);
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(last10(mobile), code);
                System.out.println("SMS to " + mobile + ": your verification code is " + code);
                JsonObject out = obj("Result", "Registered successfully");
                out.addProperty("id", id);
                return reply(200, out);
            }
            case "POST verify": {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                String mobile = last10(str(in, "mobile_no")), code = codes.get(mobile);
                if (code == null || !code.equals(str(in, "mobile_ver_code")))
                    return reply(200, obj("Exception", "Invalid verification code"));
                for (JsonElement u : data.getAsJsonArray("users"))
                    if (last10(str(u.getAsJsonObject(), "mobile_no")).equals(mobile)) u.getAsJsonObject().addProperty("is_mobile_verified", true);
                return reply(200, obj("Result", "Mobile number verified"));
            }
            case "GET visitor_appointment/GetEinvitePendingApprovalList": {
                JsonArray out = new JsonArray();
                for (JsonObject a : ofUser("appointments", "einviteuser_id", "for_mobile", toInt(q.get("einviteuser_id"))))
                    out.add(appointment(a));
                return reply(200, out);
            }
            case "POST einvite": {
                Map<String, String> f = form(body);
                String visitorMobile = f.getOrDefault("visitor_mobile", "");
                if (last10(visitorMobile).isEmpty()) return reply(400, msg("visitor_mobile is required"));
                JsonObject c = company(f.get("company_code"));
                if (c == null) return reply(400, msg("Unknown company " + f.get("company_code")));
                String expected = LocalDateTime.parse(f.getOrDefault("Appt_time", "").trim(), IN_TIME).format(OUT_TIME);
                JsonObject old = f.containsKey("id") && !f.get("id").isBlank() ? find("appointments", "id", toInt(f.get("id"))) : null;
                if (f.containsKey("id") && !f.get("id").isBlank() && old == null) return reply(404, msg("No appointment " + f.get("id")));
                int id = old != null ? toInt(str(old, "id")) : nextId("appointments");
                int visitorUser = 0;
                for (JsonElement u : data.getAsJsonArray("users"))
                    if (last10(str(u.getAsJsonObject(), "mobile_no")).equals(last10(visitorMobile))) visitorUser = toInt(str(u.getAsJsonObject(), "id"));
                String now = LocalDateTime.now().format(OUT_TIME);
                JsonObject cfg = config(c), a = new JsonObject();
                for (String k : APPT_KEYS) a.add(k, JsonNull.INSTANCE);
                a.addProperty("for_mobile", visitorMobile);
                a.addProperty("id", id);
                a.addProperty("user_id", 0);
                a.addProperty("visitor_name", f.get("Hostname"));
                a.addProperty("visitor_mobile", f.get("Host_mobile_no"));
                a.addProperty("Visitor_EmailId", f.get("Host_email_id"));
                a.addProperty("company_name", f.get("CompanyName"));
                a.addProperty("company_city", f.get("City"));
                a.addProperty("expected_on", expected);
                a.addProperty("created_by", f.get("visitor_name"));
                a.addProperty("created_on", old != null ? str(old, "created_on") : now);
                a.addProperty("last_modified_by", f.get("visitor_name"));
                a.addProperty("last_modified_on", now);
                a.addProperty("downloaded", true);
                a.addProperty("vis_app_id", 0);
                a.addProperty("vis_cmp_id", str(cfg, "company_code"));
                a.addProperty("visitor_image", f.getOrDefault("VisitorPhoto", ""));
                a.addProperty("Duration", f.get("Duration"));
                a.addProperty("Approval_required", "true".equals(str(cfg, "Approval_required")));
                a.addProperty("Total_levels", 0);
                a.addProperty("Current_level", 0);
                a.addProperty("Approval_Status", "Pending");
                a.addProperty("einvite", 1);
                a.addProperty("appointmentupdate", old != null ? 1 : 0);
                a.addProperty("service_Appointment_req", "true".equals(str(cfg, "service_Appointment_required")));
                a.addProperty("MobilePhone_Extn", f.get("MobilePhone_Extn"));
                a.addProperty("Is_Invite", true);
                a.addProperty("GroupVisitors", f.getOrDefault("GroupVisitors", ""));
                a.addProperty("Status", true);
                a.addProperty("einviteuser_id", visitorUser);
                a.addProperty("edownloadedStatus", false);
                a.addProperty("VisitorAppuser_id", visitorUser);
                a.addProperty("location", str(cfg, "location"));
                a.addProperty("employeeappointment", false);
                a.addProperty("Appointmentno", old != null ? str(old, "Appointmentno") : String.format("APT%04d", id));
                JsonArray all = data.getAsJsonArray("appointments");
                if (old != null) all.set(indexOf(all, old), a); else all.add(a);
                return reply(200, obj("Result", old != null ? "Appointment request re-sent successfully" : "Appointment request sent successfully"));
            }
            case "POST visitor_appointment": {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                JsonObject old = find("appointments", "id", toInt(str(in, "id")));
                if (old == null) return reply(404, msg("No appointment " + str(in, "id")));
                JsonObject a = new JsonObject();
                a.add("for_mobile", old.get("for_mobile"));
                for (String k : APPT_KEYS) a.add(k, in.has(k) ? in.get(k) : JsonNull.INSTANCE);
                a.add("id", old.get("id"));
                a.addProperty("last_modified_on", LocalDateTime.now().format(OUT_TIME));
                JsonArray all = data.getAsJsonArray("appointments");
                all.set(indexOf(all, old), a);
                return reply(200, obj("Result", "Appointment created Successfully"));
            }
            case "GET BlackContacts": {
                String vm = last10(q.get("visitormobileno")), ve = q.getOrDefault("visitoremailid", "").trim();
                boolean blocked = false;
                for (JsonElement e : data.getAsJsonArray("blocked")) {
                    JsonObject b = e.getAsJsonObject();
                    blocked |= str(b, "company").equalsIgnoreCase(q.getOrDefault("company_id", "").trim())
                            && !last10(str(b, "host_mobile")).isEmpty() && last10(str(b, "host_mobile")).equals(last10(q.get("hostmobileno")))
                            && ((!vm.isEmpty() && vm.equals(last10(str(b, "visitor_mobile"))))
                                || (!ve.isEmpty() && ve.equalsIgnoreCase(str(b, "visitor_email"))));
                }
                JsonObject out = new JsonObject();
                out.addProperty("Result", blocked);
                return reply(200, out);
            }
            case "GET appointment/GetAppointemntdata": {
                String ref = q.getOrDefault("Appid", "").trim();
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("appointments")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!ref.isEmpty() && (ref.equals(str(a, "id")) || ref.equalsIgnoreCase(str(a, "Appointmentno")))) {
                        JsonObject host = new JsonObject();
                        for (String k : new String[] {"visitor_name", "Visitor_EmailId", "visitor_mobile"}) host.add(k, a.get(k));
                        out.add(host);
                        break;
                    }
                }
                return reply(200, out);
            }
            default: { // GET messages
                int uid = toInt(q.get("user_id"));
                JsonArray out = new JsonArray();
                for (JsonObject m : ofUser("messages", "user_id", "to_mobile", uid)) {
                    JsonObject copy = m.deepCopy();
                    copy.remove("to_mobile");
                    copy.addProperty("user_id", uid);
                    out.add(copy);
                }
                return reply(200, out);
            }
        }
    }

    // ---- helpers ----

    private JsonObject appointment(JsonObject stored) {
        JsonObject out = new JsonObject();
        for (String k : APPT_KEYS) out.add(k, stored.has(k) ? stored.get(k) : JsonNull.INSTANCE);
        return out;
    }

    private JsonObject company(String code) {
        String c = code == null ? "" : code.trim();
        for (JsonElement e : data.getAsJsonArray("companies"))
            if (!c.isEmpty() && str(config(e.getAsJsonObject()), "company_code").equalsIgnoreCase(c)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject config(JsonObject company) {
        return company.has("config") ? company.getAsJsonObject("config") : new JsonObject();
    }

    /** The records of a list that belong to a user: by the user's id, or addressed to the user's mobile. */
    private List<JsonObject> ofUser(String list, String idKey, String mobileKey, int uid) {
        JsonObject user = find("users", "id", uid);
        String mobile = user == null ? "" : last10(str(user, "mobile_no"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((uid > 0 && toInt(str(o, idKey)) == uid) || (!mobile.isEmpty() && mobile.equals(last10(str(o, mobileKey)))))
                out.add(o);
        }
        return out;
    }

    private JsonObject find(String list, String key, int value) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (toInt(str(e.getAsJsonObject(), key)) == value) return e.getAsJsonObject();
        return null;
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(list)) max = Math.max(max, toInt(str(e.getAsJsonObject(), "id")));
        return max + 1;
    }

    private static int indexOf(JsonArray all, JsonObject item) {
        for (int i = 0; i < all.size(); i++) if (all.get(i) == item) return i;
        return -1;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s) {
        try { return Integer.parseInt(s == null ? "" : s.trim()); } catch (NumberFormatException e) { return -1; }
    }

    private static String last10(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject msg(String text) { return obj("message", text); }

    private static Object[] reply(int status, JsonElement body) { return new Object[] {status, body}; }
}
