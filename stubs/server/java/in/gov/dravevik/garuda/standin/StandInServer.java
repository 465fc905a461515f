package in.gov.dravevik.garuda.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The stand-in for every server the app calls: the booth API, BloNet, ERONET, the GIS building
 * service, the roll search, the NVSP forms API, the field-sync server, transliteration and the plain
 * file downloads (map files, PDFs, photos). It listens on 127.0.0.1 only. Every reply is computed
 * from stubs/server/seed.json and from what the app sent before; nothing is kept on disk.
 *
 * The app reaches it through the "garuda.server" system property (see ServerSetting): a URL
 * https://host/path arrives here as /host/path. Endpoints are told apart by the last segment of the
 * path (their names do not repeat across hosts), files by their extension.
 *
 * Start it with {@link #start(int)} (0 picks a free port); {@link #baseUrl()} is the value for the
 * property. OTPs stand in for SMS: each is written to stdout and kept for {@link #lastOtp()}.
 */
public final class StandInServer {

    static final Path DIR = Paths.get(System.getProperty("garuda.stubs", "stubs/server"));
    /** The 27 facility questions of the AMF/EMF survey (AmfEmfCdac), one task each. */
    static final List<String> AMF_TASKS = Arrays.asList(("IS_ADEQUATE_FURNITURE_AVAILABLE_IN_BUILDING IS_ANY_POLITICAL_PARTY_WITHIN_200MTR_PS_PREMISES "
            + "IS_ANY_RIVER_OR_VALLY_TO_CROSS_TO_REACH_PS IS_BUILDING_DILAPIDATED_OR_DANGEROUS BUILDING_QUALITY IS_DRINKING_WATER_FACILITY_AVAILABLE "
            + "IS_ELECTRICITY_SUPPLY_AVAILABLE_IN_BUILDING IS_HELP_DESK_AVAILABLE IS_POLLINGBOOTH_AREA_IS_GT_20SQM IS_PROPER_LIGHTING_AVAILABLE_IN_BUILDING "
            + "IS_PROPER_ROAD_CONNECTIVITY_AVAILABLE IS_PS_HAS_INTERNET_FACILITY IS_PS_HAS_LANDLINE_TELEPHONE_OR_FAX IS_PS_HAS_MOBILE_CONNECTIVITY "
            + "IS_PS_HAS_PROPER_SIGNAGE_OF_BUILDING_NAME_N_ADDRESS IS_PS_IN_GOV_BUILDING_OR_PREMISIS IS_PS_IN_SCHOOL_OR_COLLEGE_BUILDING "
            + "IS_PS_IN_VULNERABLE_CRITICAL_LOCATION IS_PS_LOCATERD_IN_INSTITUTION_OR_RELIGIOUS_PLACE IS_PS_ON_GROUND_FLOOR IS_PS_SENSITIVE_OR_HYPER_SENSITIVE "
            + "IS_PS_WITHIN_FOREST_OR_SEMIFOREST_AREA IS_PS_WITHIN_INSURGENCY_AFFECTED_AREA IS_RAMP_PROVIDED IS_SEPARATE_DOOR_FOR_ENTRY_N_EXIT "
            + "IS_SHADE_OR_SHELTER_AVAILABLE IS_TOILET_FACILITY_AVAILABLE_IN_BUILDING").split(" "));
    static final List<String> FACILITY_LISTS = Arrays.asList("police_station_info", "bus_stand_info", "fire_station_info", "fuel_pump_info",
            "hospital_info", "parking_info");
    /** The booth endpoints that add or change an entry of each list, in FACILITY_LISTS' order. */
    static final List<String> FACILITY_UPDATES = Arrays.asList("policestationupdate", "busstandupdate", "firestationupdate", "fuelpumpupdate",
            "hospitalupdate", "parkingareaupdate");
    static final List<String> PHOTO_FIELDS = Arrays.asList("PS_FRONT_VIEW_STRING", "BUILDING_FRONT_VIEW_STRING", "KEY_MAP_VIEW_STRING",
            "GOOGLE_MAP_VIEW_STRING", "GOOGLE_SATELLITE_VIEW_STRING", "CAD_VIEW_STRING", "NAZARI_NAKSHA_STRING", "PART_BOUNDRY_MAP_STRING");
    static final long DAY = 24L * 3600 * 1000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static volatile String lastOtp;

    private final HttpServer http;
    private final JsonObject seed;
    private final PrivateKey bleKey, lvKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> passwordChecked = new HashSet<>(), otpChecked = new HashSet<>();
    private final List<JsonObject> officers = new ArrayList<>(), parts = new ArrayList<>(), electors = new ArrayList<>(),
            forms = new ArrayList<>(), buildings = new ArrayList<>(), checklists = new ArrayList<>(), verifications = new ArrayList<>(),
            submissions = new ArrayList<>(), savedForms = new ArrayList<>(), clusterDecisions = new ArrayList<>(),
            notifications = new ArrayList<>();
    private final Set<String> clustersSubmitted = new HashSet<>();
    /** The part each elector, appointed form and building belongs to. */
    private final Map<JsonObject, JsonObject> owner = new IdentityHashMap<>();
    private final Map<String, String> dictionary = new HashMap<>();
    private int sequence = 200000;

    private record Session(String kind, JsonObject officer) { }

    /** Thrown to answer at once with an error status and body. */
    private static final class Reply extends RuntimeException {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private StandInServer(int port) throws Exception {
        seed = JsonParser.parseString(Files.readString(DIR.resolve("seed.json"))).getAsJsonObject();
        bleKey = privateKey("ble.key");
        lvKey = privateKey("lv.key");
        officers.addAll(asObjects(seed.getAsJsonArray("officers").deepCopy()));
        for (JsonObject p : asObjects(seed.getAsJsonArray("parts").deepCopy())) {
            parts.add(p);
            p.add("photos", obj("PS_FRONT_VIEW_STRING", s(seed, "photo"), "BUILDING_FRONT_VIEW_STRING", s(seed, "buildingPhoto")));
            p.add("answeredAt", new JsonObject());
            p.addProperty("facilityDue", date("yyyy-MM-dd", System.currentTimeMillis() + p.get("facilityDueDays").getAsLong() * DAY));
            for (JsonObject e : asObjects(p.getAsJsonArray("electors"))) {
                put(e, "PART_NO", i(p.get("part_no")), "ErollAutoId", electors.size() + 1);
                electors.add(own(e, p));
            }
            for (JsonObject f : asObjects(p.getAsJsonArray("appointedForms"))) {
                f.addProperty("applicantDate", System.currentTimeMillis() - f.get("daysAgo").getAsLong() * DAY);
                forms.add(own(f, p));
            }
            for (JsonObject b : asObjects(p.getAsJsonArray("buildings"))) buildings.add(own(b, p));
            for (String list : new String[]{"electors", "appointedForms", "buildings"}) p.remove(list);
        }
        for (JsonObject n : asObjects(seed.getAsJsonArray("notifications")))
            notifications.add(0, obj("notification_id", notifications.size() + 1, "blo_id", i(n.get("user_id")), "mesage", s(n, "message"),
                    "created_at", date("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() - n.get("daysAgo").getAsLong() * DAY), "marked", 0));
        learnWords();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the "garuda.server" system property, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        // Builds a plain http URL on the loopback address, whereas the real services the app calls
        // are reached through https URLs.
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP any stand-in server sent (the SMS the officer would read). */
    public static String lastOtp() {
        return lastOtp;
    }

    /** The OTP waiting for this mobile number, or null. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    /** The checklist the officer sent for an appointed form (Post*ChecklistDetails), as JSON, or null. */
    public synchronized String checklistOf(String refNo) {
        JsonObject f = find(forms, x -> s(x, "refNo").equals(refNo));
        return f == null || !f.has("checked") ? null : f.get("checked").toString();
    }

    /** The form the app submitted under a reference number (SubmitForm's formJson), as JSON, or null. */
    public synchronized String submissionOf(String refNo) {
        JsonObject x = find(submissions, f -> s(f, "refNo").equals(refNo));
        return x == null ? null : x.get("form").toString();
    }

    /** The PSE/DSE decisions the officer sent for a cluster, as a JSON array. */
    public synchronized String clusterDecisionsOf(String kind, long id) {
        JsonArray out = new JsonArray();
        for (JsonObject d : clusterDecisions) if (d.has(kind + "_ID") && d.get(kind + "_ID").getAsLong() == id) out.add(d);
        return out.toString();
    }

    /** Turns a state's ERONET service on or off, as the state's election office would. */
    public synchronized void setEronetEnabled(String stCode, boolean enabled) {
        state(stCode).addProperty("eronetEnabled", enabled);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening at " + server.baseUrl() + " (run the app with -Dgaruda.server=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private final class Req {
        final HttpExchange ex;
        final String path, name, body;
        final Map<String, String> p = new HashMap<>();
        /** The files of a multipart/form-data body, by part name. */
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getRawPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            byte[] raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = h("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
            if (type != null && type.startsWith("multipart/form-data")) multipart(raw, type.substring(type.indexOf("boundary=") + 9));
        }

        /** Text parts become parameters, parts with a file name become files. */
        void multipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String section : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = section.substring(0, split), content = section.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(m.group(1), bytes);
                else p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        /** The first parameter present among the given names (the app spells some in two casings). */
        String p(String... names) {
            for (String n : names) if (p.get(n) != null) return p.get(n);
            return null;
        }

        String h(String header) {
            return ex.getRequestHeaders().getFirst(header);
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw error(400, "The request body is not JSON");
            }
        }

        String self() {
            return "http://" + h("Host");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object reply;
            synchronized (this) {
                reply = route(r);
            }
            if (reply instanceof byte[] bytes) {
                out = bytes;
                type = r.name.endsWith(".pdf") ? "application/pdf" : r.name.endsWith(".png") ? "image/png" : "application/geo+json";
            } else {
                if (reply instanceof String str) type = (str.startsWith("<html>") ? "text/html" : "text/plain") + "; charset=utf-8";
                out = (reply instanceof String str ? str : GSON.toJson((JsonElement) reply)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply e) {
            code = e.code;
            out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(error(500, "Stand-in server error: " + e).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Req r) throws Exception {
        if (r.name.endsWith(".geojson") || r.name.endsWith(".png") || r.name.endsWith(".pdf")) return file(r);
        switch (r.name) {
            // master lists (the launcher fills the state, district and AC tables from them)
            case "getStateDistAc": return masters();
            // BloNet: login, OTP, password
            case "Login2": return login(r);
            case "SendOTP": return sendOtp(r);
            case "ValidateBLOOTP": return validateOtp(r);
            case "ForgotPassword": return forgotPassword(r);
            // booth API: device registration, OTP and session
            case "mobileverificationNew": return mobileVerification(r);
            case "verifyotpNew": return verifyOtp(r);
            case "resendotpNew": return resendOtp(r);
            // the part's data
            case "GetSectionList": return sections(r);
            case "GetErollElectorList": return roll(r);
            case "GetForm6bList": return form6bList(r);
            case "GetGenderWiseElectorsCount": return genderCount(r);
            case "PostASDMarking": return markAsd(r);
            case "electorverification": return verifyElector(r);
            case "verifiedelectorslist": return verifiedElectors(r);
            // checklists of appointed forms
            case "GetBLOAppointedForms": return appointedForms(r);
            case "GetFormChecklistData": return formDetail(r);
            case "PostForm6ChecklistDetails": case "PostForm6aChecklistDetails": case "PostForm7ChecklistDetails":
            case "PostForm8ChecklistDetails": case "PostForm8aChecklistDetails": return postChecklist(r);
            case "addchecklist": return addChecklist(r);
            case "checklistdetails": return verifiedChecklists(r);
            // dashboard counts
            case "form_count": return formCount(r);
            case "facility_count": return facilityCount(r);
            case "acwiseformcount": return acFormCount(r);
            case "acwiseblolist": return acFacilities(r);
            case "facilityremark": return facilityRemark(r);
            // polling station facilities
            case "pollingbothdetails": return pollingStation(r);
            case "ps_address_update": case "ps_latlong_update": return updatePollingStation(r);
            case "verify_ps_photos": return verifyPhotos(r);
            case "amf_emf_update_change": case "Post_AMFAndEMFDetails": return postAmfEmf(r);
            case "GetAMFAndEMFDetails": return amfEmf(r);
            case "GetPSAddressDetail": return psAddress(r);
            case "Post_PollingStationsAddress": case "Post_PollingStationsLatLong": return postPsAddress(r);
            case "GetPSImages": return psImages(r);
            case "Post_PSImages": return postPsImages(r);
            case "policestationupdate": case "busstandupdate": case "firestationupdate": case "fuelpumpupdate": case "hospitalupdate":
            case "parkingareaupdate": return updateFacility(r);
            // PSE and DSE clusters
            case "GetPSEClusters": case "GetDSEClusters": return clusters(r);
            case "GetPSERecords": case "GetDSERecords": return clusterRecords(r);
            case "PostPSECheckList": case "PostDSECheckList": return postClusterChecklist(r);
            // GIS: buildings and the electors linked to them
            case "building": return newBuilding(r);
            case "part-buildings": return partBuildings(r);
            case "part-electors": return partLinks(r);
            case "epic-object": case "family-object": return link(r);
            case "epic": return delink(r);
            // roll search, NVSP forms API, field sync, transliteration
            case "search": return search(r);
            case "GetToken": return nvspToken(r);
            case "GetElectorDetails": return electorDetails(r);
            case "SearchByName": return searchByName(r);
            case "SubmitForm": return submitForm(r);
            case "GetRevisionYear": case "GetQualifyingDate": return revision(r);
            case "GetERONETStatus": return eronetStatus(r);
            case "save_form_details": return saveFormDetails(r);
            case "filled_forms": return filledForms(r);
            case "GetSuggestions": return transliterate(r);
            // notifications, and the web pages the app shows in a WebView
            case "notificationlist": return notifications(r);
            case "changereadstatus": return readNotification(r);
            case "apps": case "chatbot": return page(r);
            default: throw error(404, "No such endpoint: " + r.path);
        }
    }

    // ---------------------------------------------------------------- login, OTP and sessions

    private JsonObject masters() {
        return obj("states", pick(seed.getAsJsonArray("states"), "state_code", "state_name"),
                "districts", pick(seed.getAsJsonArray("districts"), "state_code", "dist_code", "dist_name"),
                "acs", pick(seed.getAsJsonArray("acs"), "state_code", "dist_code", "ac_code", "ac_name", "st_lang_code"));
    }

    private JsonObject login(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        String mobile, password;
        try {
            mobile = unRsalo(s(body, "USER_ID"));
            password = unRsalo(s(body, "PASSWORD"));
        } catch (Exception e) {
            throw error(400, "The credentials could not be read");
        }
        JsonObject o = officer(mobile);
        if (o == null || !s(o, "password").equals(password) || !at(o, r.p("st_code"), r.p("ac_no"), r.p("part_no")))
            return obj("IsSuccess", false, "IsAuthenticated", false, "IsDisable", false, "Message", "Invalid mobile number or password");
        passwordChecked.add(mobile);
        return cdacUser(o, "Login successful");
    }

    private JsonObject cdacUser(JsonObject o, String message) {
        return obj("IsSuccess", true, "IsAuthenticated", true, "IsDisable", false, "Message", message, "ACCESS_TOKEN", issue("cdac", o),
                "AC_NO", i(o.get("ac_no")), "DIST_NO", i(ac(o).get("dist_code")), "MOBILE_NO", s(o, "mobile"), "NAME", s(o, "name"),
                "PART_NO", i(o.get("part_no")), "ST_CODE", s(o, "st_code"), "UserId", s(o, "user_id"),
                "UserType", i(o.get("role_id")) == 47 ? "SUPERVISOR" : "BLO");
    }

    private JsonObject sendOtp(Req r) {
        JsonObject o = officer(r.p("mobile_no"));
        if (o == null || !at(o, r.p("st_code"), null, r.p("part_no"))) throw error(404, "This mobile number is not registered for the part");
        return obj("IsSuccess", true, "Message", "OTP sent to " + sendOtp(s(o, "mobile"), 5));
    }

    private JsonObject validateOtp(Req r) {
        JsonObject o = officer(r.p("mobile_no"));
        if (o == null || !at(o, r.p("st_code"), null, r.p("part_no"))) throw error(404, "This mobile number is not registered for the part");
        if (!otpMatches(s(o, "mobile"), r.p("otp")))
            return obj("IsSuccess", false, "IsAuthenticated", false, "IsDisable", false, "Message", "Invalid OTP");
        otpChecked.add(s(o, "mobile"));
        return cdacUser(o, "OTP verified");
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject o = officer(s(body, "mobile_no"));
        if (o == null) throw error(404, "This mobile number is not registered");
        if (!otpMatches(s(o, "mobile"), s(body, "otp"))) throw error(400, "Invalid OTP");
        String password = s(body, "new_password");
        if (password == null || password.length() < 4) throw error(400, "The new password is too short");
        o.addProperty("password", password);
        return obj("IsSuccess", true, "Message", "Password changed");
    }

    private JsonObject mobileVerification(Req r) {
        JsonObject o = officer(r.p("mobile_number"));
        if (o == null || !at(o, r.p("state_code"), r.p("ac_no"), r.p("part_no")))
            return obj("success", false, "message", "This mobile number is not registered for the part");
        String mobile = s(o, "mobile");
        if (otpChecked.remove(mobile)) return session(r, o, "Mobile number verified");
        if (!passwordChecked.contains(mobile)) return obj("success", false, "message", "Log in with your password first");
        return obj("success", true, "message", "OTP sent to " + sendOtp(mobile, 6), "user_id", s(o, "user_id"),
                "role_id", s(o, "role_id"), "ps_id", s(part(o).getAsJsonObject("ps"), "id"));
    }

    private JsonObject verifyOtp(Req r) {
        JsonObject o = find(officers, x -> s(x, "user_id").equals(r.p("user_id")));
        if (o == null) return obj("success", false, "message", "Unknown user");
        if (!otpMatches(s(o, "mobile"), r.p("otp"))) return obj("success", false, "message", "Invalid OTP");
        passwordChecked.remove(s(o, "mobile"));
        return session(r, o, "OTP verified");
    }

    private JsonObject resendOtp(Req r) {
        JsonObject o = officer(r.p("mobile_number"));
        if (o == null || !passwordChecked.contains(s(o, "mobile"))) return obj("success", false, "message", "Log in with your password first");
        return obj("success", true, "message", "OTP sent again to " + sendOtp(s(o, "mobile"), 6));
    }

    /** The booth session: token, the officer's details and the part's map files. */
    private JsonObject session(Req r, JsonObject o, String message) {
        JsonObject part = part(o);
        String token = issue("booth", o), files = r.self() + "/gis.example/files/" + s(o, "st_code") + "/" + i(o.get("ac_no")) + "/" + i(o.get("part_no")) + "/";
        return obj("success", true, "message", message, "token", token, "booth_net_token", token, "user_id", s(o, "user_id"),
                "role_id", s(o, "role_id"), "ps_id", s(part.getAsJsonObject("ps"), "id"), "poll_dt", s(seed, "pollDate"),
                "basic_info", userDetail(r, o),
                "geojson", obj("file1", files + "Roads.geojson", "file2", files + "Part_Boundary.geojson", "file3", files + "Buildings.geojson"));
    }

    private JsonObject userDetail(Req r, JsonObject o) {
        JsonObject part = part(o), ps = part.getAsJsonObject("ps"), ac = ac(o), district = district(s(o, "st_code"), s(ac, "dist_code"));
        return obj("name", s(o, "name"), "ps_no", s(ps, "ps_no"), "ac_no", s(o, "ac_no"), "ac_name", s(ac, "ac_name"), "part_no", s(o, "part_no"),
                "st_code", s(o, "st_code"), "state_name", s(state(s(o, "st_code")), "state_name"), "role_id", s(o, "role_id"),
                "ps_address", s(ps, "ps_address"), "ps_name", s(ps, "ps_name_en"), "ps_name_v2", s(ps, "ps_name_v1"), "email", s(o, "email"),
                "mobile_number", s(o, "mobile"), "UserId", s(o, "user_id"), "dist_code", s(ac, "dist_code"), "dist_name", s(district, "dist_name"),
                "designation", s(o, "designation"), "Useraddress", s(part, "village"), "Userphoto", photoUrl(r, part, "officer"),
                "psPhoto", photoUrl(r, part, "front"), "thumbnail", photoUrl(r, part, "front"));
    }

    private String sendOtp(String mobile, int digits) {
        String otp = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        otps.put(mobile, otp);
        lastOtp = otp;
        System.out.println("[stand-in server] SMS to " + mobile + ": your OTP is " + otp);
        return "XXXXXX" + mobile.substring(Math.max(0, mobile.length() - 4));
    }

    private boolean otpMatches(String mobile, String otp) {
        boolean ok = otp != null && otp.equals(otps.get(mobile));
        if (ok) otps.remove(mobile);
        return ok;
    }

    private String issue(String kind, JsonObject officer) {
        String token = new BigInteger(128, random).toString(16);
        sessions.put(token, new Session(kind, officer));
        return token;
    }

    /** The officer of the session whose token the app sent in the header; 401 otherwise. */
    private JsonObject auth(Req r, String header, String... kinds) {
        String token = r.h(header);
        Session s = token == null ? null : sessions.get(token.replaceFirst("^Bearer ", "").trim());
        if (s == null || !Arrays.asList(kinds).contains(s.kind)) throw error(401, "Invalid or expired token");
        return s.officer;
    }

    private JsonObject booth(Req r) {
        return auth(r, "token", "booth");
    }

    private JsonObject cdac(Req r) {
        return auth(r, "access_token", "cdac");
    }

    /** Utils.rsalo backwards: Base64(Base64(RSA(text + "&" + secs)) + "&" + secs), both secs equal and recent. */
    private String unRsalo(String outer) throws Exception {
        String middle = new String(Base64.getMimeDecoder().decode(outer), StandardCharsets.UTF_8);
        String secs = middle.substring(middle.lastIndexOf('&') + 1).trim();
        String plain = rsa(bleKey, middle.substring(0, middle.lastIndexOf('&')));
        int amp = plain.lastIndexOf('&');
        if (!plain.substring(amp + 1).equals(secs) || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(secs)) > 600)
            throw new SecurityException("stale or altered credentials");
        return plain.substring(0, amp);
    }

    private static String rsa(PrivateKey key, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static PrivateKey privateKey(String file) throws Exception {
        String pem = Files.readString(DIR.resolve("keys").resolve(file)).replaceAll("-----[A-Z ]+-----|\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
    }

    // ---------------------------------------------------------------- the roll

    private JsonArray sections(Req r) {
        cdac(r);
        boolean vernacular = "true".equals(r.p("IsVernacular"));
        JsonArray out = new JsonArray();
        for (JsonElement e : partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO")).getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            out.add(obj("SECTION_NO", i(sec.get("SECTION_NO")), "SECTION_NAME", s(sec, vernacular ? "SECTION_NAME_V1" : "SECTION_NAME")));
        }
        return out;
    }

    private JsonArray roll(Req r) {
        cdac(r);
        JsonObject part = partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no"));
        JsonArray out = new JsonArray();
        for (JsonObject e : electorsOf(part)) out.add(rollRow(e));
        return out;
    }

    /** An elector as GetErollElectorList gives it (ElectorsList). */
    private JsonObject rollRow(JsonObject e) {
        JsonObject part = partOf(e), section = section(part, e), row = e.deepCopy();
        row.remove("disability");
        row.remove("ErollAutoId");
        String house = s(e, "C_HOUSE_NO");
        for (String[] f : new String[][]{{"STATE_CODE", s(part, "st_code")}, {"DISTRICT_CODE", s(acOf(part), "dist_code")}, {"AC_NO", s(part, "ac_no")},
                {"C_HOUSE_NO_V1", house}, {"C_STREET_AREA", s(section, "SECTION_NAME")}, {"C_STREET_AREA_V1", s(section, "SECTION_NAME_V1")},
                {"C_VILLAGE", s(part, "village")}, {"C_VILLAGE_V1", s(part, "village_v1")}, {"C_POST_OFFICE", s(part, "post_office")},
                {"C_POST_OFFICE_V1", s(part, "post_office_v1")}, {"C_PIN_CODE", s(part, "pin_code")},
                {"ADDRESS", house + ", " + s(section, "SECTION_NAME") + ", " + s(part, "village")},
                {"ADDRESS_V1", house + ", " + s(section, "SECTION_NAME_V1") + ", " + s(part, "village_v1")},
                {"PwdStatus", e.has("disability") ? "Y" : "N"}, {"ASD_MARKING", e.has("ASD_MARKING") ? s(e, "ASD_MARKING") : ""},
                {"PHOTO", s(seed, "photo")}})
            row.addProperty(f[0], f[1]);
        row.addProperty("IS_FORM6B_FILLED", e.has("IS_FORM6B_FILLED") && e.get("IS_FORM6B_FILLED").getAsBoolean());
        return row;
    }

    private JsonArray form6bList(Req r) {
        cdac(r);
        JsonArray out = new JsonArray();
        for (JsonObject e : electorsOf(partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO"))))
            if (rollRow(e).get("IS_FORM6B_FILLED").getAsBoolean())
                out.add(obj("EPIC_NO", s(e, "EPIC_NO"), "SLNO_INPART", i(e.get("SLNO_INPART")), "AC_NO", i(partOf(e).get("ac_no")),
                        "PART_NO", i(e.get("PART_NO")), "FMNAME_EN", s(e, "FM_NAME_EN"), "LASTNAME_EN", s(e, "LASTNAME_EN"),
                        "ST_CODE", s(partOf(e), "st_code")));
        return out;
    }

    private JsonObject genderCount(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject part = partAt(first(body, "ST_CODE", "st_code"), first(body, "AC_NO", "ac_no"), first(body, "PART_NO", "part_no"));
        JsonObject counts = counts(part);
        return obj("ST_CODE", s(part, "st_code"), "DIST_NO", i(acOf(part).get("dist_code")), "AC_NO", i(part.get("ac_no")), "PART_NO", i(part.get("part_no")),
                "MALES_COUNT", counts.get("male"), "FEMALES_COUNT", counts.get("female"), "THIRD_GENDER_COUNT", counts.get("third_gender"),
                "TOTAL_ELECTORS_COUNT", counts.get("total"), "IS_VISUALLY_IMPAIRED_COUNT", counts.get("visual"),
                "IS_SPEECH_HEARING_DISABLED_COUNT", counts.get("speech"), "IS_LOCOMOTOR_DISABLED_COUNT", counts.get("locomotor"));
    }

    private JsonObject counts(JsonObject part) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (String k : new String[]{"male", "female", "third_gender", "pwd", "visual", "speech", "locomotor", "total"}) n.put(k, 0);
        for (JsonObject e : electorsOf(part)) {
            String g = s(e, "GENDER").toLowerCase();
            n.merge(g.equals("m") ? "male" : g.equals("f") ? "female" : "third_gender", 1, Integer::sum);
            n.merge("total", 1, Integer::sum);
            if (e.has("disability")) {
                n.merge("pwd", 1, Integer::sum);
                n.merge(s(e, "disability"), 1, Integer::sum);
            }
        }
        JsonObject o = new JsonObject();
        n.forEach(o::addProperty);
        return o;
    }

    private JsonObject markAsd(Req r) {
        cdac(r);
        JsonObject part = partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO"));
        JsonObject e = find(electorsOf(part), x -> s(x, "SLNO_INPART").equals(r.p("SLNO_PART")));
        if (e == null) throw error(404, "No elector with serial number " + r.p("SLNO_PART") + " in this part");
        if (blank(r.p("ASD_MARKING"))) throw error(400, "Choose the ASD category");
        e.addProperty("ASD_MARKING", r.p("ASD_MARKING"));
        return obj("IsSuccess", true, "IsAuthenticated", true, "Message", "ASD marking " + r.p("ASD_MARKING") + " saved for serial number " + r.p("SLNO_PART"));
    }

    private JsonObject verifyElector(Req r) {
        booth(r);
        if (elector(r.p("epic_no")) == null) return obj("code", 404, "success", false, "message", "EPIC number not found in the roll");
        JsonObject v = new JsonObject();
        for (String k : new String[]{"epic_no", "name", "name_v1", "f_or_husband_name", "father_husband_name_v1", "age", "gender", "state", "district",
                "assembly_constituency", "address", "address_v1", "part", "section", "serial_no"})
            v.addProperty(k, r.p(k));
        v.addProperty("blo_id", r.p("blo_id"));
        verifications.removeIf(x -> s(x, "blo_id").equals(r.p("blo_id")) && s(x, "epic_no").equals(r.p("epic_no")));
        verifications.add(v);
        return obj("code", 200, "success", true, "message", "Elector verified");
    }

    private JsonObject verifiedElectors(Req r) {
        booth(r);
        JsonArray out = new JsonArray();
        for (JsonObject v : verifications)
            if (s(v, "blo_id").equals(r.p("blo_id"))) out.add(v);
        return obj("code", 200, "success", true, "message", out.size() + " verified electors", "result", out);
    }

    // ---------------------------------------------------------------- checklists of appointed forms

    private JsonArray appointedForms(Req r) {
        cdac(r);
        JsonObject part = partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no"));
        JsonArray out = new JsonArray();
        for (JsonObject f : forms) {
            if (owner.get(f) != part || f.has("checked")) continue;
            JsonObject d = detail(f);
            out.add(obj("formType", s(f, "formType"), "FormReferenceNo", s(f, "refNo"), "RefNo", s(f, "refNo"), "FORM8_SUBTYPE", s(f, "form8SubType"),
                    "ApplicantName", (s(d, "ApplicantName") + " " + s(d, "ApplicantLastName")).trim(),
                    "ApplicantName_V1", (s(d, "ApplicantNameV") + " " + s(d, "ApplicantLastNameV")).trim(),
                    "ApplicantDate", date("yyyy-MM-dd'T'HH:mm:ss.SSS", f.get("applicantDate").getAsLong()),
                    "FORM_SUBMISSION_DATE", date("yyyy-MM-dd'T'HH:mm:ss.SSS", f.get("applicantDate").getAsLong()), "FORM_STATUS", "Pending",
                    "Gender", s(d, "ApplicantGender"), "Age", d.has("ApplicantAge") ? i(d.get("ApplicantAge")) : null,
                    "RLN_Name", s(d, "ApplicantRelativeName"), "RLN_Type", s(d, "ApplicantRelativeType"), "Address", s(d, "ApplicantAddress"),
                    "AcNo", i(part.get("ac_no")), "PartNo", i(part.get("part_no")), "StateCode", s(part, "st_code"),
                    "Section_No", d.has("ApplicantSection") ? i(d.get("ApplicantSection")) : null, "EpicNo", s(d, "ApplicantEPIC")));
        }
        return out;
    }

    private JsonObject formDetail(Req r) {
        cdac(r);
        JsonObject f = find(forms, x -> s(x, "refNo").equalsIgnoreCase(r.p("refNo")));
        if (f == null || (r.p("formType") != null && !s(f, "formType").equalsIgnoreCase(r.p("formType"))))
            throw error(404, "No form with reference number " + r.p("refNo"));
        return detail(f);
    }

    /** The form as GetFormChecklistData gives it (ChecklistDetail): the seed's entries plus what the roll and the part tell. */
    private JsonObject detail(JsonObject f) {
        JsonObject d = f.getAsJsonObject("detail").deepCopy(), part = owner.get(f);
        JsonObject ac = acOf(part), state = state(s(part, "st_code"));
        String photo = s(seed, "photo");
        put(d, "FormType", s(f, "formType"), "RefNo", s(f, "refNo"), "ApplicantState", s(part, "st_code") + " - " + s(state, "state_name"),
                "ApplicantDistrict", s(district(s(part, "st_code"), s(ac, "dist_code")), "dist_name"), "ApplicantAC", i(part.get("ac_no")),
                "ApplicantACName", s(ac, "ac_name"), "ApplicantPartNo", i(part.get("part_no")), "ApplicantPartName", s(part, "part_name"),
                "ApplicantVillage", s(part, "village"), "ApplicantVillageV", s(part, "village_v1"), "ApplicantPost", s(part, "post_office"),
                "ApplicantPostV", s(part, "post_office_v1"), "ApplicantPinCode", s(part, "pin_code"), "ApplicantTehsil", s(part, "village"),
                "ApplicantTehsilV", s(part, "village_v1"), "APPLICATION_DATE", date("dd-MM-yyyy", f.get("applicantDate").getAsLong()),
                "ApplicantAddress", (s(d, "ApplicantHouseNo") + ", " + s(d, "ApplicantStreetArea") + ", " + s(part, "village")).replace("null, ", ""),
                "Applicant_Photo", photo, "Applicant_DOB_Document", photo, "Applicant_Address_Document", photo, "Age_Declaration_Document", photo,
                "applicant_passport_Document", photo, "MODE_OF_SUBMISSIONS", "ONLINE", "IsOffline", false);
        // dates of birth as the checklist screens read them (yyyy-MM-dd'T'HH:mm:ss); the seed keeps dd-MM-yyyy
        for (String k : new String[]{"ApplicantDOB", "CorrectedDOB"})
            if (s(d, k) != null && s(d, k).matches("\\d\\d-\\d\\d-\\d{4}"))
                d.addProperty(k, s(d, k).substring(6) + "-" + s(d, k).substring(3, 5) + "-" + s(d, k).substring(0, 2) + "T00:00:00");
        for (String who : new String[]{"Applicant", "Objected"}) {
            JsonObject e = elector(s(d, who.equals("Applicant") ? "ApplicantEPIC" : "ObjectedEPIC"));
            put(d, who + "_ERollRecordExists", e != null);
            if (e == null) continue;
            JsonObject row = rollRow(e);
            put(d, who + "_ERollName", (s(e, "FM_NAME_EN") + " " + s(e, "LASTNAME_EN")).trim(), who + "_ERollName_V1", (s(e, "FM_NAME_V1") + " " + s(e, "LASTNAME_V1")).trim(),
                    who + "_ERollRLNName", (s(e, "RLN_FM_NM_EN") + " " + s(e, "RLN_L_NM_EN")).trim(),
                    who + "_ERollRLNName_V1", (s(e, "RLN_FM_NM_V1") + " " + s(e, "RLN_L_NM_V1")).trim(), who + "_ERollRLNType", s(e, "RLN_TYPE"),
                    who + "_ERollGender", s(e, "GENDER").toUpperCase(), who + "_ERollDOB", s(e, "DOB"), who + "_Photo", photo,
                    who + "_ERollAge", who.equals("Objected") ? i(e.get("AGE")) : s(e, "AGE"));
            if (who.equals("Objected"))
                put(d, "ObjectedName", (s(e, "FM_NAME_EN") + " " + s(e, "LASTNAME_EN")).trim(), "ObjectedRLNName", (s(e, "RLN_FM_NM_EN") + " " + s(e, "RLN_L_NM_EN")).trim(),
                        "ObjectedRLNType", s(e, "RLN_TYPE"), "ObjectedGender", s(e, "GENDER").toUpperCase(), "ObjectedHouseNo", s(e, "C_HOUSE_NO"),
                        "ObjectedStreetArea", s(row, "C_STREET_AREA"), "ObjectedVillage", s(row, "C_VILLAGE"), "ObjectedPost", s(row, "C_POST_OFFICE"),
                        "ObjectedPinCode", s(row, "C_PIN_CODE"), "ObjectedPart", s(e, "PART_NO"), "ObjectedSlNoInPart", s(e, "SLNO_INPART"),
                        "ObjectedAddress", s(row, "ADDRESS"), "ObjectedDistrict", s(d, "ApplicantDistrict"), "ObjectedTehsil", s(row, "C_VILLAGE"),
                        "Objected_Photo", photo);
            else
                put(d, "ApplicantSrNoInPart", s(e, "SLNO_INPART"), "applicant_ERollEPICNo", s(e, "EPIC_NO"), "Applicant_ERollHouseNo", s(e, "C_HOUSE_NO"), "Applicant_ERollHouseNo_V", s(e, "C_HOUSE_NO"),
                        "Applicant_ERollStreetArea", s(row, "C_STREET_AREA"), "Applicant_ERollStreetAreaV", s(row, "C_STREET_AREA_V1"),
                        "Applicant_ERollVillage", s(row, "C_VILLAGE"), "Applicant_ERollVillageV", s(row, "C_VILLAGE_V1"),
                        "Applicant_ERollPost", s(row, "C_POST_OFFICE"), "Applicant_ERollPostV", s(row, "C_POST_OFFICE_V1"),
                        "Applicant_ERollPinCode", s(row, "C_PIN_CODE"), "Applicant_ERollPhoto", photo);
        }
        return d;
    }

    private JsonObject postChecklist(Req r) {
        JsonObject o = cdac(r), body = r.json().getAsJsonObject();
        String ref = s(body, "RefNO"), type = "form" + r.name.substring(8, r.name.indexOf("Checklist"));
        JsonObject f = find(forms, x -> s(x, "refNo").equalsIgnoreCase(ref));
        if (f == null || !s(f, "formType").equalsIgnoreCase(type) || owner.get(f) != partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")))
            throw new Reply(404, obj("IsSuccess", false, "IsDisable", false, "Message", "No " + type + " with reference number " + ref + " in this part"));
        if (f.has("checked")) throw new Reply(409, obj("IsSuccess", false, "IsDisable", true, "Message", "The checklist of " + ref + " was already submitted"));
        body.addProperty("checkedBy", s(o, "user_id"));
        body.addProperty("checkedAt", System.currentTimeMillis());
        f.add("checked", body);
        return obj("IsSuccess", true, "IsDisable", false, "Message", "Checklist of " + ref + " submitted");
    }

    private JsonObject addChecklist(Req r) {
        JsonObject o = booth(r);
        JsonObject d;
        try {
            d = JsonParser.parseString(s(r.json().getAsJsonObject(), "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw error(400, "The checklist could not be read");
        }
        d.addProperty("updated_at", date("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
        d.addProperty("blo_id", s(o, "user_id"));
        checklists.removeIf(x -> s(x, "blo_id").equals(s(o, "user_id")) && String.valueOf(s(x, "RefNo")).equals(s(d, "RefNo")));
        checklists.add(d);
        return obj("code", 200, "success", true, "message", "Checklist saved");
    }

    private JsonObject verifiedChecklists(Req r) {
        booth(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : checklists)
            if (s(c, "blo_id").equals(r.p("blo_id"))) out.add(c);
        return obj("code", 200, "success", true, "result", out);
    }

    // ---------------------------------------------------------------- dashboard counts

    private JsonObject formCount(Req r) {
        JsonObject o = booth(r), part = partAt(s(o, "st_code"), s(o, "ac_no"), r.p("part_no"));
        // checklist_count: the BLO's checklists (as checklistdetails lists them); RecentChecklist_form_count: those of the last 7 days
        long checked = checklists.stream().filter(c -> s(c, "blo_id").equals(r.p("blo_id"))).count();
        long filed = submissions.stream().filter(x -> inPart(x, part)).count();
        long recent = checklists.stream().filter(c -> s(c, "blo_id").equals(r.p("blo_id")) && ageDays(s(c, "updated_at")) < 7).count();
        return obj("code", 200, "success", true, "result", obj("checklist_count", checked, "new_form_count", filed, "RecentChecklist_form_count", recent));
    }

    private JsonObject facilityCount(Req r) {
        JsonObject o = booth(r), blo = find(officers, x -> s(x, "user_id").equals(r.p("blo_id")));
        JsonObject t = tasks(part(blo == null ? o : blo));
        t.addProperty("blo_id", r.p("blo_id"));
        return obj("success", "true", "result", t);
    }

    /** The facility tasks of a part: one per AMF/EMF question, and where each stands. */
    private JsonObject tasks(JsonObject part) {
        JsonObject amf = part.getAsJsonObject("amfEmf"), at = part.getAsJsonObject("answeredAt");
        Set<String> approved = names(part, "amfApproved"), reverify = names(part, "amfReverify");
        int answered = 0, done = 0, ok = 0, recent = 0;
        for (String task : AMF_TASKS) {
            if (!amf.has(task) || amf.get(task).isJsonNull()) continue;
            answered++;
            if (reverify.contains(task)) continue;
            done++;
            if (approved.contains(task)) ok++;
            if (at.has(task) && System.currentTimeMillis() - at.get(task).getAsLong() < 7 * DAY) recent++;
        }
        int pending = AMF_TASKS.size() - answered;
        int overdue = date("yyyy-MM-dd", System.currentTimeMillis()).compareTo(String.valueOf(s(part, "facilityDue"))) > 0 ? pending : 0;
        return obj("total_count", AMF_TASKS.size(), "completed_tasks", done, "pending_tasks", pending, "approved_tasks", ok,
                "pending_for_approval_tasks", done - ok, "reverification_required", answered - done, "New_verification_request", pending,
                "Overdue_verification", overdue, "overdue_tasks", overdue, "Recent_completed_verification", recent);
    }

    private JsonObject acFormCount(Req r) {
        booth(r);
        List<JsonObject> acParts = partsOf(r.p("state_code"), r.p("ac_no"));
        Set<String> checkedRefs = new HashSet<>();
        for (JsonObject f : forms) if (f.has("checked")) checkedRefs.add(s(f, "refNo"));
        for (JsonObject c : checklists) checkedRefs.add(s(c, "RefNo"));
        long filed = 0, filedChecked = 0, appointed = 0, checked = 0, verifiedPs = 0;
        for (JsonObject part : acParts) {
            for (JsonObject x : submissions)
                if (inPart(x, part)) {
                    filed++;
                    if (checkedRefs.contains(s(x, "refNo"))) filedChecked++;
                }
            for (JsonObject f : forms)
                if (owner.get(f) == part) {
                    appointed++;
                    if (f.has("checked")) checked++;
                }
            JsonObject t = tasks(part);
            if (t.get("pending_tasks").getAsInt() == 0 && t.get("reverification_required").getAsInt() == 0) verifiedPs++;
        }
        return obj("code", 200, "success", true, "result", obj("new_form_count", filed, "Verified_new_form_count", filedChecked,
                "checklist_count", appointed, "Verified_Checklist", checked, "Total_PS", acParts.size(), "Verified_PS", String.valueOf(verifiedPs)));
    }

    private JsonObject acFacilities(Req r) {
        booth(r);
        JsonArray out = new JsonArray();
        for (JsonObject part : partsOf(r.p("state_code"), r.p("ac_no"))) {
            JsonObject t = tasks(part), blo = find(officers, x -> i(x.get("role_id")) == 33 && part(x) == part);
            out.add(obj("ps_name", s(part.getAsJsonObject("ps"), "ps_name_en"), "ac_name", s(acOf(part), "ac_name"),
                    "full_name", blo == null ? "" : s(blo, "name"), "Pending", s(t, "pending_tasks"), "Approved", s(t, "approved_tasks"),
                    "reverification", s(t, "reverification_required"), "Completed", s(t, "completed_tasks"), "Overdue", s(t, "overdue_tasks"),
                    "Pending_for_Approval", s(t, "pending_for_approval_tasks"), "supervisor_remark", s(part, "supervisor_remark")));
        }
        return obj("code", 200, "success", true, "result", out);
    }

    private JsonObject facilityRemark(Req r) {
        JsonObject o = booth(r);
        JsonObject part = find(parts, p -> at(p, s(o, "st_code"), s(o, "ac_no"), r.p("part_no")));
        if (part == null) return obj("code", 404, "success", false, "message", "No part " + r.p("part_no") + " in this constituency");
        if (blank(r.p("remark"))) return obj("code", 400, "success", false, "message", "Enter a remark");
        part.addProperty("supervisor_remark", r.p("remark"));
        return obj("code", 200, "success", true, "message", "Remark saved for part " + r.p("part_no"));
    }

    // ---------------------------------------------------------------- polling station facilities

    private JsonObject pollingStation(Req r) {
        JsonObject o = booth(r), part = part(o), ps = part.getAsJsonObject("ps").deepCopy();
        put(ps, "part_no", i(part.get("part_no")), "part_name", s(part, "part_name"), "photo_name", photoUrl(r, part, "front"),
                "thumb", photoUrl(r, part, "front"));
        JsonArray photos = new JsonArray(), amfList = new JsonArray();
        for (String kind : new String[]{"front", "building"})
            if (!blank(s(part.getAsJsonObject("photos"), kind.equals("front") ? "PS_FRONT_VIEW_STRING" : "BUILDING_FRONT_VIEW_STRING")))
                photos.add(obj("id", photos.size() + 1, "ps_id", ps.get("id"), "photo_name", photoUrl(r, part, kind), "thumbnail", photoUrl(r, part, kind),
                        "status", part.has("photosVerified") ? 1 : 0, "img_type", kind, "latitude", s(ps, "lattitude"), "longitude", s(ps, "longitude")));
        JsonObject amf = part.getAsJsonObject("amfEmf");
        for (String task : AMF_TASKS)
            if (amf.has(task))
                amfList.add(obj("id", AMF_TASKS.indexOf(task) + 1, "field_name", task, "title", task.replace('_', ' ').toLowerCase(),
                        "status", s(amf, task), "approved_status", names(part, "amfApproved").contains(task) ? "1" : "0",
                        "reverfication_status", names(part, "amfReverify").contains(task) ? "1" : "0", "updated_at", s(amf, "LAST_UPDATED_ON")));
        JsonObject result = obj("Polling_Station", arr(ps), "basic_info", userDetail(r, o), "ps_photos", photos,
                "electors_info", arr(counts(part)), "amf_emf_list", amfList);
        for (String list : FACILITY_LISTS) {
            JsonArray items = new JsonArray();
            JsonObject facilities = part.getAsJsonObject("facilities");
            if (facilities.has(list))
                for (JsonElement e : facilities.getAsJsonArray(list)) {
                    JsonObject f = e.getAsJsonObject().deepCopy();
                    put(f, "ps_id", ps.get("id"), "photo_name", photoUrl(r, part, list), "thumbnail", photoUrl(r, part, list));
                    items.add(f);
                }
            result.add(list, items);
        }
        return obj("code", 200, "success", true, "message", "Polling station details", "result", result);
    }

    private JsonObject updatePollingStation(Req r) {
        JsonObject o = booth(r);
        JsonObject part = find(parts, p -> s(p.getAsJsonObject("ps"), "id").equals(r.p("id")));
        if (part == null || !at(part, s(o, "st_code"), s(o, "ac_no"), null))
            return obj("code", 404, "success", false, "message", "No polling station " + r.p("id"));
        JsonObject ps = part.getAsJsonObject("ps");
        if (r.name.equals("ps_address_update")) {
            if (blank(r.p("ps_address"))) return obj("code", 400, "success", false, "message", "Enter the address");
            put(ps, "ps_address", r.p("ps_address"), "ps_address_v1", r.p("ps_address_v1"));
        } else {
            if (!coordinates(r.p("lattitude"), r.p("longitude"))) return obj("code", 400, "success", false, "message", "Invalid location");
            put(ps, "lattitude", r.p("lattitude"), "longitude", r.p("longitude"));
        }
        return obj("code", 200, "success", true, "message", "Polling station updated");
    }

    /**
     * The facility-type endpoints: without an id a new entry joins the list of the endpoint's kind,
     * otherwise the entry with that id changes; an image sent becomes the entry's photo.
     */
    private JsonObject updateFacility(Req r) {
        JsonObject part = part(booth(r)), facilities = part.getAsJsonObject("facilities");
        String list = FACILITY_LISTS.get(FACILITY_UPDATES.indexOf(r.name));
        if (!facilities.has(list)) facilities.add(list, new JsonArray());
        JsonArray items = facilities.getAsJsonArray(list);
        JsonObject f = blank(r.p("id")) ? null : find(asObjects(items), x -> s(x, "id").equals(r.p("id").trim()));
        if (!blank(r.p("id")) && f == null) return obj("code", 404, "success", false, "message", "No facility " + r.p("id"));
        if (blank(r.p("address"))) return obj("code", 400, "success", false, "message", "Enter the address");
        if (!coordinates(r.p("latitude"), r.p("longitude"))) return obj("code", 400, "success", false, "message", "Invalid location");
        if (f == null) {
            f = obj("id", ++sequence);
            items.add(f);
        }
        put(f, "name", r.p("station_name", "bus_stand_name", "fire_station_name", "fuel_pump_name", "hospital_name"), "address", r.p("address"),
                "contact_name", r.p("officer_name", "contact_name"), "contact_number", r.p("contact_number"), "latitude", r.p("latitude"),
                "longitude", r.p("longitude"));
        for (String key : new String[]{"timings", "fuel_types", "emergency_services"}) if (r.p(key) != null) f.addProperty(key, r.p(key));
        if (r.files.containsKey("image")) f.addProperty("photo", Base64.getEncoder().encodeToString(r.files.get("image")));
        return obj("code", 200, "success", true, "message", "Facility saved");
    }

    private JsonObject verifyPhotos(Req r) {
        JsonObject part = part(booth(r));
        part.addProperty("photosVerified", true);
        return obj("code", 200, "success", true, "message", "Photos sent for verification");
    }

    private JsonObject amfEmf(Req r) {
        cdac(r);
        return partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")).getAsJsonObject("amfEmf");
    }

    private JsonObject postAmfEmf(Req r) {
        JsonObject o = r.name.startsWith("Post_") ? cdac(r) : booth(r);
        JsonObject part = r.p("part_no") == null ? part(o) : partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no"));
        JsonObject diff = r.json().getAsJsonObject(), amf = part.getAsJsonObject("amfEmf");
        int changed = 0;
        for (String task : AMF_TASKS)
            if (diff.has(task) && !diff.get(task).isJsonNull()) {
                amf.add(task, diff.get(task));
                part.getAsJsonObject("answeredAt").addProperty(task, System.currentTimeMillis());
                for (String list : new String[]{"amfApproved", "amfReverify"})
                    if (part.has(list)) part.getAsJsonArray(list).remove(new JsonPrimitive(task));
                changed++;
            }
        if (changed > 0) amf.addProperty("LAST_UPDATED_ON", date("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis()));
        return obj("code", 200, "success", true, "IsSuccess", true, "message", changed + " facility answers saved",
                "Message", changed + " facility answers saved");
    }

    private JsonObject psAddress(Req r) {
        cdac(r);
        JsonObject ps = partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")).getAsJsonObject("ps");
        return obj("Address_eng", s(ps, "ps_address"), "Address_V1", s(ps, "ps_address_v1"), "Latitude", s(ps, "lattitude"), "Longitude", s(ps, "longitude"));
    }

    private JsonObject postPsAddress(Req r) {
        cdac(r);
        JsonObject body = r.json().getAsJsonObject();
        if (r.name.endsWith("Address")) {
            JsonObject ps = partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")).getAsJsonObject("ps");
            if (blank(s(body, "Address_eng"))) throw error(400, "Enter the address");
            put(ps, "ps_address", s(body, "Address_eng"), "ps_address_v1", s(body, "Address_V1"));
            return obj("IsSuccess", true, "Message", "Polling station address updated");
        }
        JsonObject ps = partAt(r.p("st_code"), r.p("ac_no"), s(body, "PS_NO")).getAsJsonObject("ps");
        if (!coordinates(s(body, "Latitude"), s(body, "Longitude"))) throw error(400, "Invalid location");
        put(ps, "lattitude", s(body, "Latitude"), "longitude", s(body, "Longitude"));
        return obj("IsSuccess", true, "Message", "Polling station location updated");
    }

    private JsonObject psImages(Req r) {
        cdac(r);
        return partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")).getAsJsonObject("photos");
    }

    private JsonObject postPsImages(Req r) {
        cdac(r);
        JsonObject part = partAt(r.p("st_code"), r.p("ac_no"), r.p("part_no")), body = r.json().getAsJsonObject();
        int n = 0;
        for (String field : PHOTO_FIELDS)
            if (!blank(s(body, field))) {
                try {
                    Base64.getMimeDecoder().decode(s(body, field));
                } catch (IllegalArgumentException e) {
                    throw new Reply(400, obj("IsSuccess", false, "status", 400, "Message", "The photo is not Base64"));
                }
                part.getAsJsonObject("photos").addProperty(field, s(body, field));
                n++;
            }
        if (n == 0) throw new Reply(400, obj("IsSuccess", false, "status", 400, "Message", "No photo was sent"));
        part.remove("photosVerified");
        return obj("IsSuccess", true, "status", 200, "Message", "Photo uploaded");
    }

    // ---------------------------------------------------------------- notifications and web pages

    /** The officer's notifications (seed), newest first, "marked" 1 once the app has said it was read. */
    private JsonObject notifications(Req r) {
        booth(r);
        JsonArray out = new JsonArray();
        for (JsonObject n : notifications)
            if (s(n, "blo_id").equals(r.p("blo_id"))) out.add(n);
        return obj("code", 200, "success", true, "result", out);
    }

    private JsonObject readNotification(Req r) {
        booth(r);
        JsonObject n = find(notifications, x -> s(x, "notification_id").equals(r.p("notification_id")) && s(x, "blo_id").equals(r.p("blo_id")));
        if (n == null) throw error(404, "No notification " + r.p("notification_id") + " for this officer");
        n.addProperty("marked", Integer.parseInt(r.p("read_status")));
        return obj("code", 200, "success", true, "message", "Read status updated");
    }

    /** The ECI apps page (seed "eciApps"), or the chat bot's help topics (seed "chatBot") matching the question ?q=. */
    private String page(Req r) {
        boolean apps = r.name.equals("apps");
        String q = r.p("q") == null ? "" : r.p("q").toLowerCase();
        StringBuilder html = new StringBuilder("<html><body><h3>").append(apps ? "ECI apps" : "Chat bot").append("</h3><ul>");
        for (JsonObject o : asObjects(seed.getAsJsonArray(apps ? "eciApps" : "chatBot")))
            if ((s(o, "title") + " " + s(o, "text")).toLowerCase().contains(q))
                html.append("<li><b>").append(s(o, "title")).append("</b>: ").append(s(o, "text")).append("</li>");
        if (!apps) html.append("</ul><form><input name=\"q\" value=\"").append(q).append("\"><input type=\"submit\" value=\"Ask\"></form>");
        return html.append(apps ? "</ul>" : "").append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- PSE and DSE clusters

    private JsonArray clusters(Req r) {
        cdac(r);
        String kind = r.name.substring(3, 6);
        JsonObject part = partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO"));
        JsonArray out = new JsonArray();
        for (JsonElement c : seed.getAsJsonObject("clusters").getAsJsonArray(kind)) {
            long id = c.getAsJsonObject().get("id").getAsLong();
            if (clusterElectors(kind, id).stream().anyMatch(e -> partOf(e) == part))
                out.add(obj("PSE_ID", kind.equals("PSE") ? id : 0, "DSE_ID", kind.equals("DSE") ? id : 0, "AC_NO", s(part, "ac_no"),
                        "PART_NO", s(part, "part_no"), "IS_SUBMITTED", clustersSubmitted.contains(kind + id + key(part)), "STATUS", true));
        }
        return out;
    }

    private JsonObject clusterRecords(Req r) {
        cdac(r);
        String kind = r.name.substring(3, 6);
        JsonObject part = partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO"));
        long id = Long.parseLong(r.p(kind + "_ID"));
        List<JsonObject> members = clusterElectors(kind, id);
        if (members.stream().noneMatch(e -> partOf(e) == part)) throw error(404, "No " + kind + " cluster " + id + " for this part");
        JsonArray records = new JsonArray();
        for (JsonObject e : members) {
            JsonObject p = partOf(e), row = rollRow(e);
            records.add(obj("ST_CODE", s(p, "st_code"), "AC_NO", i(p.get("ac_no")), "PART_NO", i(p.get("part_no")), "PSE_ID", kind.equals("PSE") ? id : 0,
                    "DSE_ID", kind.equals("DSE") ? id : 0, "SLNINPAART", i(e.get("SLNO_INPART")), "EPIC_NO", s(e, "EPIC_NO"),
                    "NAME", (s(e, "FM_NAME_EN") + " " + s(e, "LASTNAME_EN")).trim(), "AGE", i(e.get("AGE")), "GENDER", s(e, "GENDER").toUpperCase(),
                    "PHOTO", s(seed, "photo"), "STATE_NAME", s(state(s(p, "st_code")), "state_name"), "AC_NAME", s(acOf(p), "ac_name"),
                    "RLN_NAME", (s(e, "RLN_FM_NM_EN") + " " + s(e, "RLN_L_NM_EN")).trim(), "RLN_TYPE", s(e, "RLN_TYPE"), "ADDRESS", s(row, "ADDRESS"),
                    "DOB", s(e, "DOB"), "SECTION_NO", i(e.get("SECTION_NO")), "SOLR_ID", s(e, "EPIC_NO"), "ErollAutoId", e.get("ErollAutoId"),
                    "IS_DELETED", false));
        }
        return obj(kind + "RecordList", records, "STATE_NAME", s(state(s(part, "st_code")), "state_name"), "AC_NAME", s(acOf(part), "ac_name"),
                "DIST_NAME", s(district(s(part, "st_code"), s(acOf(part), "dist_code")), "dist_name"),
                "IS_SUBMITTED", clustersSubmitted.contains(kind + id + key(part)));
    }

    private JsonObject postClusterChecklist(Req r) {
        JsonObject o = cdac(r);
        String kind = r.name.substring(4, 7);
        JsonObject part = partAt(r.p("ST_CODE"), r.p("AC_NO"), r.p("PART_NO"));
        JsonArray body = r.json().getAsJsonArray();
        if (body.size() == 0) return obj("IsSuccess", false, "IsDisable", false, "Message", "Nothing to submit");
        long id = body.get(0).getAsJsonObject().get(kind + "_ID").getAsLong();
        Set<String> members = new HashSet<>();
        for (JsonObject e : clusterElectors(kind, id)) members.add(s(e, "EPIC_NO"));
        if (clustersSubmitted.contains(kind + id + key(part)))
            return obj("IsSuccess", false, "IsDisable", true, "Message", "The " + kind + " checklist of cluster " + id + " was already submitted");
        for (JsonElement e : body) {
            JsonObject d = e.getAsJsonObject();
            if (!members.contains(s(d, "EPIC_NO")) || blank(s(d, kind + "_FV_STATUS")))
                return obj("IsSuccess", false, "IsDisable", false, "Message", "Every record of cluster " + id + " needs a status");
        }
        for (JsonElement e : body) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("submittedBy", s(o, "user_id"));
            clusterDecisions.add(d);
        }
        clustersSubmitted.add(kind + id + key(part));
        return obj("IsSuccess", true, "IsDisable", false, "Message", kind + " checklist of cluster " + id + " submitted");
    }

    private List<JsonObject> clusterElectors(String kind, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonObject("clusters").getAsJsonArray(kind))
            if (c.getAsJsonObject().get("id").getAsLong() == id)
                for (JsonElement epic : c.getAsJsonObject().getAsJsonArray("epics")) out.add(elector(epic.getAsString()));
        return out;
    }

    // ---------------------------------------------------------------- GIS: buildings and linked electors

    private JsonObject newBuilding(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject part = find(parts, p -> at(p, s(body, "state"), s(body, "assembly_constituency"), s(body, "part")));
        if (part == null) return gisError("Unknown part " + s(body, "part"));
        if (!coordinates(s(body, "latitude"), s(body, "longitude"))) return gisError("Invalid location");
        int next = 1;
        for (JsonObject b : buildings) if (owner.get(b) == part) next++;
        String id = String.format("B%s%03d%03d%04d", s(part, "st_code"), i(part.get("ac_no")), i(part.get("part_no")), next);
        buildings.add(own(obj("building_id", id, "latitude", body.get("latitude"), "longitude", body.get("longitude"),
                "address", "", "generated", true, "blo_id", s(body, "blo_id"), "links", new JsonArray()), part));
        return obj("ok", true, "response", obj("building_id", id));
    }

    private JsonObject partBuildings(Req r) {
        JsonObject part = partAt(r.p("state"), r.p("assembly_constituency"), r.p("part"));
        JsonArray out = new JsonArray();
        for (JsonObject b : buildings)
            if (owner.get(b) == part && b.has("generated"))
                out.add(obj("building_id", s(b, "building_id"), "latitude", b.get("latitude"), "longitude", b.get("longitude")));
        return obj("ok", true, "response", obj("buildings", out));
    }

    private JsonObject partLinks(Req r) {
        JsonObject part = partAt(r.p("state"), r.p("assembly_constituency"), r.p("part"));
        JsonArray out = new JsonArray();
        for (JsonObject b : buildings) {
            if (owner.get(b) != part || b.getAsJsonArray("links").size() == 0) continue;
            JsonArray objs = new JsonArray();
            for (JsonElement l : b.getAsJsonArray("links")) {
                JsonObject link = l.getAsJsonObject(), parent = linkObject(s(link, "parent"));
                JsonArray family = new JsonArray();
                for (JsonElement f : link.getAsJsonArray("family")) family.add(linkObject(f.getAsString()));
                parent.add("family_epic_objs", family);
                objs.add(obj("floor_no", i(link.get("floor_no")), "unit_no", s(link, "unit_no"), "parent_epic_obj", parent));
            }
            out.add(obj("building_id", s(b, "building_id"), "state", s(part, "st_code"), "assembly_constituency", s(part, "ac_no"),
                    "address", s(b, "address"), "epic_objs", objs));
        }
        return obj("ok", true, "response", obj("electorList", out));
    }

    private JsonObject linkObject(String epic) {
        JsonObject e = elector(epic);
        JsonObject blo = find(officers, o -> i(o.get("role_id")) == 33 && part(o) == partOf(e));
        return obj("epic_no", epic, "part", i(e.get("PART_NO")), "section", i(e.get("SECTION_NO")), "serial_no", s(e, "SLNO_INPART"),
                "name", (s(e, "FM_NAME_EN") + " " + s(e, "LASTNAME_EN")).trim(), "father_husband_name", (s(e, "RLN_FM_NM_EN") + " " + s(e, "RLN_L_NM_EN")).trim(),
                "age", i(e.get("AGE")), "gender", s(e, "GENDER"), "blo_id", blo == null ? "" : s(blo, "user_id"));
    }

    private JsonObject link(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject b = find(buildings, x -> s(x, "building_id").equals(s(body, "building_id")));
        if (b == null) return gisError("Unknown building " + s(body, "building_id"));
        boolean family = r.name.equals("family-object");
        String epic = s(body.getAsJsonObject(family ? "family_epic_obj" : "parent_epic_obj"), "epic_no");
        if (elector(epic) == null) return gisError("EPIC number " + epic + " is not in the roll");
        JsonObject parentLink = family ? find(links(b), l -> s(l, "parent").equals(s(body, "parent_epic"))) : null;
        if (family && parentLink == null) return gisError("EPIC number " + s(body, "parent_epic") + " is not linked to this building");
        for (JsonObject other : buildings)
            if (find(links(other), l -> s(l, "parent").equals(epic) && l.getAsJsonArray("family").size() > 0) != null)
                return gisError("Delink the family members of " + epic + " first");
        unlink(epic);
        if (family) parentLink.getAsJsonArray("family").add(epic);
        else b.getAsJsonArray("links").add(obj("floor_no", i(body.get("floor_no")), "unit_no", s(body, "unit_no"), "parent", epic, "family", new JsonArray()));
        if (!blank(s(body, "address"))) b.addProperty("address", s(body, "address"));
        return obj("ok", true, "response", obj("building_id", s(b, "building_id"), "epic_no", epic));
    }

    private JsonObject delink(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject b = find(buildings, x -> s(x, "building_id").equals(s(body, "building_id")));
        JsonObject l = b == null ? null : find(links(b), x -> s(x, "parent").equals(s(body, "parent_epic_no")));
        if (l == null) return gisError("EPIC number " + s(body, "parent_epic_no") + " is not linked to this building");
        String family = s(body, "family_epic_no");
        if (blank(family)) {
            if (l.getAsJsonArray("family").size() > 0) return gisError("Delink the family members of " + s(body, "parent_epic_no") + " first");
            b.getAsJsonArray("links").remove(l);
        } else if (!l.getAsJsonArray("family").remove(new JsonPrimitive(family))) {
            return gisError("EPIC number " + family + " is not linked under " + s(body, "parent_epic_no"));
        }
        return obj("ok", true, "response", obj("building_id", s(b, "building_id")));
    }

    /** Removes any earlier link of this EPIC: an elector lives in one place. */
    private void unlink(String epic) {
        for (JsonObject b : buildings) {
            JsonArray kept = new JsonArray();
            for (JsonObject l : links(b)) {
                l.getAsJsonArray("family").remove(new JsonPrimitive(epic));
                if (!s(l, "parent").equals(epic)) kept.add(l);
            }
            b.add("links", kept);
        }
    }

    private static List<JsonObject> links(JsonObject building) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement l : building.getAsJsonArray("links")) out.add(l.getAsJsonObject());
        return out;
    }

    private static JsonObject gisError(String reason) {
        return obj("ok", false, "error", obj("reason", reason));
    }

    private JsonObject own(JsonObject x, JsonObject part) {
        owner.put(x, part);
        return x;
    }

    // ---------------------------------------------------------------- roll search and the NVSP forms API

    private JsonObject search(Req r) {
        boolean byEpic = "epic".equals(r.p("search_type"));
        String key = byEpic ? String.valueOf(r.p("epic_no")).trim().toUpperCase() : String.valueOf(r.p("name")).trim();
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-512").digest((key + s(seed, "officialSearchKey")).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String passKey = r.p("passKey");
        if (passKey == null || !passKey.matches("[0-9a-fA-F]+") || !new BigInteger(passKey, 16).equals(new BigInteger(1, hash)))
            throw error(401, "Invalid pass key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : electors) {
            JsonObject part = partOf(e), doc = doc(e);
            boolean match = byEpic ? s(e, "EPIC_NO").equalsIgnoreCase(key)
                    : contains(s(doc, "name"), key) && contains(s(doc, "rln_name"), r.p("rln_name"))
                    && (blank(r.p("age")) || r.p("age").trim().equals(s(e, "AGE"))) && (blank(r.p("gender")) || s(e, "GENDER").equalsIgnoreCase(r.p("gender")))
                    && (blank(r.p("st_code")) || s(part, "st_code").equals(r.p("st_code")))
                    && (blank(r.p("district_code")) || s(acOf(part), "dist_code").equals(r.p("district_code")))
                    && (blank(r.p("ac_no")) || s(part, "ac_no").equals(r.p("ac_no")));
            if (match) found.add(doc);
        }
        int page = Math.max(1, r.p("page_no") == null ? 1 : i(new JsonPrimitive(r.p("page_no")))), size = 10;
        JsonArray docs = new JsonArray();
        for (int n = (page - 1) * size; n < Math.min(found.size(), page * size); n++) docs.add(found.get(n));
        return obj("response", obj("numFound", found.size(), "start", (page - 1) * size, "docs", docs));
    }

    /** An elector as the roll search gives it. */
    private JsonObject doc(JsonObject e) {
        JsonObject part = partOf(e), ac = acOf(part), st = state(s(part, "st_code")), ps = part.getAsJsonObject("ps");
        JsonObject district = district(s(part, "st_code"), s(ac, "dist_code")), row = rollRow(e);
        String name = (s(e, "FM_NAME_EN") + " " + s(e, "LASTNAME_EN")).trim(), nameV1 = (s(e, "FM_NAME_V1") + " " + s(e, "LASTNAME_V1")).trim();
        return obj("id", s(e, "EPIC_NO"), "epic_no", s(e, "EPIC_NO"), "name", name, "name_v1", nameV1, "name_v2", "", "name_v3", "",
                "rln_type", s(e, "RLN_TYPE"), "rln_name", (s(e, "RLN_FM_NM_EN") + " " + s(e, "RLN_L_NM_EN")).trim(),
                "rln_name_v1", (s(e, "RLN_FM_NM_V1") + " " + s(e, "RLN_L_NM_V1")).trim(), "rln_name_v2", "", "rln_name_v3", "",
                "age", i(e.get("AGE")), "gender", s(e, "GENDER").toUpperCase(), "dob", s(e, "DOB"), "house_no", s(e, "C_HOUSE_NO"),
                "st_code", s(part, "st_code"), "state", s(st, "state_name"), "district_code", s(ac, "dist_code"), "district", s(district, "dist_name"),
                "dist_name_v1", s(district, "dist_name_v1"), "district_v1", s(district, "dist_name_v1"), "ac_no", s(part, "ac_no"),
                "ac_name", s(ac, "ac_name"), "ac_name_v1", s(ac, "ac_name_v1"), "ac_v1", s(ac, "ac_name_v1"), "pc_no", s(ac, "pc_no"),
                "pc_name", s(ac, "pc_name"), "pc_name_v1", s(ac, "pc_name_v1"), "pcname_v1", s(ac, "pc_name_v1"), "part_no", s(part, "part_no"),
                "part_name", s(part, "part_name"), "part_name_v1", s(part, "part_name_v1"), "part_v1", s(part, "part_name_v1"),
                "section_no", s(e, "SECTION_NO"), "slno_inpart", s(e, "SLNO_INPART"), "ps_no", s(ps, "ps_no"), "ps_name", s(ps, "ps_name_en"),
                "ps_name_v1", s(ps, "ps_name_v1"), "ps_lat_long", s(ps, "lattitude") + "," + s(ps, "longitude"), "status", "N",
                "mob_no", s(e, "MOBILE_NO"), "email_id", "", "district_code_v1", null, "last_update", date("yyyy-MM-dd", System.currentTimeMillis()),
                "address", s(row, "ADDRESS"));
    }

    private JsonObject nvspToken(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        String given;
        try {
            given = rsa(lvKey, s(body, "UserName")) + "/" + rsa(lvKey, s(body, "Password"));
        } catch (Exception e) {
            throw error(400, "The credentials could not be read");
        }
        if (!given.equals(s(seed, "nvspCredentials"))) throw error(401, "Invalid user name or password");
        return obj("token", issue("nvsp", null));
    }

    private JsonObject electorDetails(Req r) {
        auth(r, "Authorization", "cdac", "nvsp");
        JsonObject e = elector(r.p("epic_no"));
        if (e == null || !s(partOf(e), "st_code").equals(r.p("st_code")) || (!blank(r.p("ac_no")) && !s(partOf(e), "ac_no").equals(r.p("ac_no"))))
            throw error(404, "No elector with EPIC number " + r.p("epic_no"));
        JsonObject part = partOf(e), ac = acOf(part), row = rollRow(e);
        return obj("st_code", s(part, "st_code"), "st_name", s(state(s(part, "st_code")), "state_name"), "dist_no", i(ac.get("dist_code")),
                "dist_name", s(district(s(part, "st_code"), s(ac, "dist_code")), "dist_name"), "ac_no", i(part.get("ac_no")), "ac_name", s(ac, "ac_name"),
                "part_no", i(part.get("part_no")), "part_name", s(part, "part_name"), "section_no", i(e.get("SECTION_NO")), "slno_inpart", i(e.get("SLNO_INPART")),
                "FM_NAME_EN", s(e, "FM_NAME_EN"), "LASTNAME_EN", s(e, "LASTNAME_EN"), "FM_NAME_V1", s(e, "FM_NAME_V1"), "LASTNAME_V1", s(e, "LASTNAME_V1"),
                "RLN_FM_NM_EN", s(e, "RLN_FM_NM_EN"), "RLN_LASTNAME_EN", s(e, "RLN_L_NM_EN"), "RLN_FM_NM_EN_V1", s(e, "RLN_FM_NM_V1"),
                "RLN_LASTNAME_V1", s(e, "RLN_L_NM_V1"), "age", i(e.get("AGE")), "DOB", s(e, "DOB"), "gender", s(e, "GENDER").toUpperCase(),
                "rln_type", s(e, "RLN_TYPE"), "epic_no", s(e, "EPIC_NO"), "C_HOUSE_NO", s(row, "C_HOUSE_NO"), "C_STREET_AREA", s(row, "C_STREET_AREA"),
                "C_VILLAGE", s(row, "C_VILLAGE"), "C_POST_OFFICE", s(row, "C_POST_OFFICE"), "C_PIN_CODE", s(row, "C_PIN_CODE"),
                "C_HOUSE_NO_V1", s(row, "C_HOUSE_NO_V1"), "C_STREET_AREA_V1", s(row, "C_STREET_AREA_V1"), "C_VILLAGE_V1", s(row, "C_VILLAGE_V1"),
                "C_POST_OFFICE_V1", s(row, "C_POST_OFFICE_V1"), "C_DIST_NO", i(ac.get("dist_code")), "C_STATE_NAME", s(state(s(part, "st_code")), "state_name"),
                "mobileno", s(e, "MOBILE_NO"));
    }

    /** Pending applications (the appointed forms and the forms filed here) found by applicant name and surname. */
    private JsonObject searchByName(Req r) {
        auth(r, "Authorization", "cdac", "nvsp");
        JsonArray result = new JsonArray();
        for (JsonObject f : forms) {
            JsonObject d = f.getAsJsonObject("detail"), part = owner.get(f);
            addReference(result, r, part, s(f, "refNo"), d, "ApplicantName", "ApplicantLastName", "ApplicantRelativeName", "ApplicantRelativeLastName",
                    "ApplicantGender", date("dd-MM-yyyy", f.get("applicantDate").getAsLong()));
        }
        for (JsonObject x : submissions)
            addReference(result, r, partAt(s(x, "StateCode"), s(x, "AcNo"), s(x, "PartNo")), s(x, "refNo"), x.getAsJsonObject("form"),
                    firstKey(x.getAsJsonObject("form"), "APPLICANT_FMNAME_EN", "FMNAME_EN"), firstKey(x.getAsJsonObject("form"), "APPLICANT_LASTNAME_EN", "LASTNAME_EN"),
                    "RLN_FMNAME_EN", "RLN_LASTNAME_EN", "GENDER", s(x, "submittedOn"));
        return obj("Status", result.size() > 0, "Message", result.size() > 0 ? result.size() + " applications found" : "No application found", "Result", result);
    }

    private void addReference(JsonArray out, Req r, JsonObject part, String ref, JsonObject d, String first, String last, String rlnFirst, String rlnLast,
                              String gender, String on) {
        if (part == null || !contains(s(d, first), r.p("name")) || !contains(s(d, last), r.p("surname")) || blank(r.p("name") + r.p("surname"))
                || !s(part, "st_code").equals(r.p("st_code")) || (!blank(r.p("ac_no")) && !s(part, "ac_no").equals(r.p("ac_no")))) return;
        String dob = s(d, d.has("DOB") ? "DOB" : "ApplicantDOB");
        int age = d.has("ApplicantAge") ? i(d.get("ApplicantAge")) : dob != null && dob.matches(".*\\d{4}.*")
                ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(dob.replaceAll(".*?(\\d{4}).*", "$1")) : 0;
        out.add(obj("REFERENCE_NO", ref, "FM_NAME", s(d, first), "LASTNAME", s(d, last), "RLN_FM_NAME", s(d, rlnFirst), "RLN_LASTNAME", s(d, rlnLast),
                "GENDER", s(d, gender), "AGE", age, "STATE_CODE", s(part, "st_code"), "AC_NO", s(part, "ac_no"), "PART_NO", s(part, "part_no"),
                "SLNO_INPART", "", "FORM_SUBMITTED_ON", on));
    }

    private JsonObject submitForm(Req r) {
        JsonObject o = auth(r, "Authorization", "cdac", "nvsp"), body = r.json().getAsJsonObject();
        String type = String.valueOf(s(body, "formType"));
        JsonElement raw = body.get("formJson");
        JsonObject form;
        try {
            form = JsonParser.parseString(raw.getAsString()).getAsJsonObject(); // the form's JSON as a string, as the app sends it
        } catch (RuntimeException e) {
            throw new Reply(400, obj("success", false, "msg", "The form could not be read", "errorMessage", "The form could not be read"));
        }
        if (!type.toLowerCase().startsWith("form")) throw new Reply(400, obj("success", false, "msg", "Unknown form type", "errorMessage", "Unknown form type"));
        String st = first(body, "StateCode", null), ac = first(body, "AcNo", null), partNo = first(body, "PartNo", null);
        if (st == null) st = first(form, "ST_CODE", "StateCode");
        if (ac == null) ac = first(form, "AC_NO", "AcNo");
        if (partNo == null) partNo = first(form, "PART_NO", "PartNo");
        if (o != null && st == null) st = s(o, "st_code");
        if (o != null && ac == null) ac = s(o, "ac_no");
        if (o != null && partNo == null) partNo = s(o, "part_no");
        String ref = "F" + type.substring(4).toUpperCase() + "-" + st + ac + "-" + (++sequence);
        submissions.add(obj("refNo", ref, "formType", type, "StateCode", st, "AcNo", ac, "PartNo", partNo, "form", form,
                "submittedOn", date("dd-MM-yyyy", System.currentTimeMillis())));
        boolean linked = false;
        if (type.equalsIgnoreCase("form6B")) {
            JsonObject e = elector(first(form, "APPLICANT_EPIC_NO", "EPIC_NO"));
            if (e != null) e.addProperty("IS_FORM6B_FILLED", true);
            linked = String.valueOf(s(form, "AADHAAR_NO")).matches("\\d{12}");
        }
        return obj("success", true, "refno", ref, "msg", "Form submitted with reference number " + ref, "LinkingStatus", linked);
    }

    private JsonObject revision(Req r) {
        auth(r, "Authorization", "nvsp");
        if (state(r.p("st_code")) == null) throw error(404, "Unknown state " + r.p("st_code"));
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR), quarter = c.get(Calendar.MONTH) / 3 + 1; // qualifying dates: 1 Jan, 1 Apr, 1 Jul, 1 Oct
        String qualifying = quarter == 4 ? "01-01-" + (year + 1) : String.format("01-%02d-%d", quarter * 3 + 1, year);
        return obj("RevisionYear", String.valueOf(year + 1), "RevisionDate", "01-01-" + (year + 1), "QualifyingDate", qualifying);
    }

    private JsonObject eronetStatus(Req r) {
        auth(r, "Authorization", "nvsp");
        JsonObject st = state(r.p("st_code"));
        boolean on = st != null && st.get("eronetEnabled").getAsBoolean();
        return obj("enabled", on, "message", on ? "ERONET is available" : "ERONET is not available for state " + r.p("st_code"));
    }

    private JsonObject saveFormDetails(Req r) {
        JsonObject o = booth(r), body = r.json().getAsJsonObject();
        if (blank(s(body, "RefNo")) || blank(s(body, "form_type")))
            throw new Reply(400, obj("success", false, "code", 400, "message", "RefNo and form_type are required"));
        body.addProperty("user_id", s(o, "user_id"));
        if (!body.has("PART_NO")) body.addProperty("PART_NO", s(o, "part_no"));
        savedForms.add(body);
        return obj("success", true, "code", 200, "message", "Form details saved");
    }

    private JsonObject filledForms(Req r) {
        JsonObject o = booth(r);
        int count = r.p("count") == null ? Integer.MAX_VALUE : i(new JsonPrimitive(r.p("count")));
        JsonArray out = new JsonArray();
        for (int n = savedForms.size() - 1; n >= 0 && out.size() < count; n--) {
            JsonObject saved = savedForms.get(n), row = new JsonObject();
            if (!s(saved, "user_id").equals(s(o, "user_id"))) continue;
            for (String k : new String[]{"PART_NO", "form_type", "RefNo", "localId", "form_id", "form_mode", "ST_CODE", "AC_NO", "FNAME_EN", "LASTNAME_EN",
                    "DISTRICT_NO", "SERIAL_NO", "EMAIL_ID", "MOBILE_NO", "EPIC_NO"})
                if (saved.has(k) && !saved.get(k).isJsonNull()) row.addProperty(k, saved.get(k).getAsString());
            out.add(row);
        }
        return obj("success", true, "code", 200, "status", 200, "message", out.size() + " forms", "result", out);
    }

    // ---------------------------------------------------------------- transliteration and files

    /** Regional spelling of each word, learned from the seed's pairs of English and regional names. */
    private String transliterate(Req r) {
        String text = r.p("itext");
        if (blank(text)) throw error(400, "Nothing to transliterate");
        List<String> out = new ArrayList<>();
        // Only words learned from the seed's paired names are converted. Any other word comes back
        // unchanged, whereas a real transliteration service also converts words it has not seen
        // before.
        for (String word : text.trim().split("\\s+")) out.add(dictionary.getOrDefault(word.toLowerCase().replaceAll("[,.]", ""), word) + "^" + word);
        return String.join(";", out);
    }

    private void learnWords() {
        List<String[]> pairs = new ArrayList<>();
        for (JsonObject e : electors)
            for (String k : new String[]{"FM_NAME", "LASTNAME", "RLN_FM_NM", "RLN_L_NM"}) pairs.add(new String[]{s(e, k + "_EN"), s(e, k + "_V1")});
        for (JsonObject p : parts) {
            for (JsonElement sec : p.getAsJsonArray("sections"))
                pairs.add(new String[]{s(sec.getAsJsonObject(), "SECTION_NAME"), s(sec.getAsJsonObject(), "SECTION_NAME_V1")});
            for (String k : new String[]{"village", "post_office", "part_name"}) pairs.add(new String[]{s(p, k), s(p, k + "_v1")});
            JsonObject ps = p.getAsJsonObject("ps");
            pairs.add(new String[]{s(ps, "ps_name_en"), s(ps, "ps_name_v1")});
            pairs.add(new String[]{s(ps, "ps_address"), s(ps, "ps_address_v1")});
        }
        for (JsonElement a : seed.getAsJsonArray("acs")) pairs.add(new String[]{s(a.getAsJsonObject(), "ac_name"), s(a.getAsJsonObject(), "ac_name_v1")});
        for (JsonElement d : seed.getAsJsonArray("districts"))
            pairs.add(new String[]{s(d.getAsJsonObject(), "dist_name"), s(d.getAsJsonObject(), "dist_name_v1")});
        for (String[] pair : pairs) {
            if (blank(pair[0]) || blank(pair[1])) continue;
            String[] en = pair[0].replaceAll("[,.]", "").trim().split("\\s+"), v1 = pair[1].replaceAll("[,.]", "").trim().split("\\s+");
            if (en.length == v1.length) for (int n = 0; n < en.length; n++) dictionary.put(en[n].toLowerCase(), v1[n]);
        }
    }

    private byte[] file(Req r) {
        String[] seg = r.path.split("/");
        if (r.name.endsWith(".pdf")) return pdf(r.name.replace(".pdf", "").replace('_', ' '));
        JsonObject part = seg.length >= 4 ? find(parts, p -> at(p, seg[seg.length - 4], seg[seg.length - 3], seg[seg.length - 2])) : null;
        if (part == null) throw error(404, "No such file: " + r.path);
        if (r.name.endsWith(".png")) {
            JsonObject photos = part.getAsJsonObject("photos");
            String photo = r.name.equals("front.png") ? s(photos, "PS_FRONT_VIEW_STRING") : r.name.equals("building.png") ? s(photos, "BUILDING_FRONT_VIEW_STRING") : facilityPhoto(part, r.name);
            return Base64.getMimeDecoder().decode(blank(photo) ? s(seed, "photo") : photo);
        }
        JsonArray features = new JsonArray();
        switch (r.name) {
            case "Roads.geojson":
                for (JsonElement road : part.getAsJsonArray("roads"))
                    features.add(feature("LineString", road.getAsJsonObject().get("coordinates"), obj("name", s(road.getAsJsonObject(), "name"))));
                break;
            case "Part_Boundary.geojson":
                features.add(feature("Polygon", arr(part.get("boundary")), obj("part_no", i(part.get("part_no")), "name", s(part, "part_name"))));
                break;
            case "Buildings.geojson":
                for (JsonObject b : buildings) {
                    if (owner.get(b) != part || b.has("generated")) continue;
                    double lat = b.get("latitude").getAsDouble(), lng = b.get("longitude").getAsDouble(), d = 0.00008;
                    JsonArray ring = new JsonArray();
                    for (double[] c : new double[][]{{-d, -d}, {d, -d}, {d, d}, {-d, d}, {-d, -d}}) ring.add(arr(new JsonPrimitive(Math.round((lng + c[0]) * 1e6) / 1e6), new JsonPrimitive(Math.round((lat + c[1]) * 1e6) / 1e6)));
                    features.add(feature("Polygon", arr(ring), obj("building_id", s(b, "building_id"), "latitude", lat, "longitude", lng, "address", s(b, "address"))));
                }
                break;
            default:
                throw error(404, "No such file: " + r.path);
        }
        return GSON.toJson(obj("type", "FeatureCollection", "features", features)).getBytes(StandardCharsets.UTF_8);
    }

    /** The photo of the first entry of the facility list a file name like police_station_info.png names, or null. */
    private static String facilityPhoto(JsonObject part, String file) {
        JsonArray items = part.getAsJsonObject("facilities").getAsJsonArray(file.replace(".png", ""));
        return items == null || items.isEmpty() ? null : s(items.get(0).getAsJsonObject(), "photo");
    }

    private static JsonObject feature(String type, JsonElement coordinates, JsonObject properties) {
        return obj("type", "Feature", "properties", properties, "geometry", obj("type", type, "coordinates", coordinates));
    }

    /** A one-page PDF whose page shows the title. */
    static byte[] pdf(String title) {
        // The PDF holds one page showing only the title. A real download of that document holds
        // its actual content.
        String text = "BT /F1 18 Tf 60 740 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(b.length());
            b.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private String photoUrl(Req r, JsonObject part, String name) {
        return r.self() + "/booth.example/files/" + s(part, "st_code") + "/" + i(part.get("ac_no")) + "/" + i(part.get("part_no")) + "/" + name + ".png";
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject officer(String mobile) {
        return find(officers, o -> s(o, "mobile").equals(mobile));
    }

    private JsonObject elector(String epic) {
        return epic == null ? null : find(electors, e -> s(e, "EPIC_NO").equalsIgnoreCase(epic.trim()));
    }

    private List<JsonObject> electorsOf(JsonObject part) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : electors) if (partOf(e) == part) out.add(e);
        return out;
    }

    /** The part at these codes (a null code matches any); 404 when there is none. */
    private JsonObject partAt(String st, String ac, String part) {
        JsonObject p = find(parts, x -> at(x, st, ac, part));
        if (p == null) throw error(404, "No part " + part + " in constituency " + ac + " of " + st);
        return p;
    }

    private List<JsonObject> partsOf(String st, String ac) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : parts) if (at(p, st, ac, null)) out.add(p);
        return out;
    }

    private JsonObject part(JsonObject officer) {
        return partAt(s(officer, "st_code"), s(officer, "ac_no"), s(officer, "part_no"));
    }

    private JsonObject partOf(JsonObject elector) {
        return owner.get(elector);
    }

    private JsonObject section(JsonObject part, JsonObject elector) {
        return find(asObjects(part.getAsJsonArray("sections")), x -> i(x.get("SECTION_NO")) == i(elector.get("SECTION_NO")));
    }

    private boolean inPart(JsonObject submission, JsonObject part) {
        return at(part, s(submission, "StateCode"), s(submission, "AcNo"), s(submission, "PartNo"));
    }

    private JsonObject ac(JsonObject officer) {
        return acOf(part(officer));
    }

    private JsonObject acOf(JsonObject part) {
        return find(asObjects(seed.getAsJsonArray("acs")), a -> s(a, "state_code").equals(s(part, "st_code")) && i(a.get("ac_code")) == i(part.get("ac_no")));
    }

    private JsonObject state(String code) {
        return find(asObjects(seed.getAsJsonArray("states")), x -> s(x, "state_code").equals(code));
    }

    private JsonObject district(String st, String code) {
        return find(asObjects(seed.getAsJsonArray("districts")), x -> s(x, "state_code").equals(st) && s(x, "dist_code").equals(code));
    }

    /** Whether x (an officer or a part) is at these codes; a null code matches anything. */
    private static boolean at(JsonObject x, String st, String ac, String part) {
        return (st == null || st.equals(s(x, "st_code"))) && (ac == null || i(new JsonPrimitive(ac)) == i(x.get("ac_no")))
                && (part == null || i(new JsonPrimitive(part)) == i(x.get("part_no")));
    }

    private static String key(JsonObject part) {
        return s(part, "st_code") + "/" + s(part, "ac_no") + "/" + s(part, "part_no");
    }

    private static Set<String> names(JsonObject part, String list) {
        Set<String> out = new HashSet<>();
        if (part.has(list)) for (JsonElement e : part.getAsJsonArray(list)) out.add(e.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    static Reply error(int code, String message) {
        return new Reply(code, obj("success", false, "code", code, "message", message, "Message", message, "errorMessage", message));
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (t != null && test.test(t)) return t;
        return null;
    }

    static List<JsonObject> asObjects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    static String first(JsonObject o, String a, String b) {
        return s(o, a) != null ? s(o, a) : b == null ? null : s(o, b);
    }

    static String firstKey(JsonObject o, String a, String b) {
        return o.has(a) ? a : b;
    }

    /** An int from a number or a numeric string; -1 otherwise. */
    static int i(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? -1 : (int) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    static boolean contains(String value, String wanted) {
        return blank(wanted) || (value != null && value.toLowerCase().contains(wanted.trim().toLowerCase()));
    }

    static boolean coordinates(String lat, String lng) {
        try {
            return Math.abs(Double.parseDouble(lat)) <= 90 && Math.abs(Double.parseDouble(lng)) <= 180;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String date(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static long ageDays(String stamp) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp).getTime()) / DAY;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    static String decode(String v) {
        return URLDecoder.decode(v, StandardCharsets.UTF_8);
    }

    static JsonArray pick(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = new JsonObject();
            for (String k : keys) row.add(k, e.getAsJsonObject().get(k));
            out.add(row);
        }
        return out;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject obj(Object... keyValues) {
        return put(new JsonObject(), keyValues);
    }

    static JsonObject put(JsonObject o, Object... keyValues) {
        for (int n = 0; n < keyValues.length; n += 2) {
            Object v = keyValues[n + 1];
            o.add((String) keyValues[n], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof Number num ? new JsonPrimitive(num)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
