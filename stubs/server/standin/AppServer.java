/*
 * Stand-in for the app's server (stubs/, see README "Stand-ins in stubs/"), which can't be had:
 * https://service.example/ (/api/v1/...), http://media.player.example/ (srt.php, tts.php, tts2.php)
 * and http://ise.player.example/ (ise.php) in one plain program on this machine. Not a rebuild:
 * sign-in keeps the registered users in memory and takes each code request's serial as its code;
 * VIP answers unpaid; the speech services answer from Speech. The files that it hands out it
 * serves itself under /files/. Answers are BaseResult envelopes {"code", "msg", "data"} with HTTP
 * 200; code "200" is success, any other code an error with msg for the app to show ("401": token
 * out of date, "404": user removed). The app is pointed at it by -Dlisteningplayer.server=<base URL>.
 * Tests call start(0) and the hooks setPaid, expireToken, removeUser and setLatestVersion.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AppServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ExecutorService pool;
    private static String base;

    private static final class User {
        String id, mobile, password, nickname, avatar = "";
        boolean paid, removed;
    }

    private static final class Blob {
        final byte[] bytes;
        final String type;
        final String srt; // for audio made by tts: subtitles that follow its sentences

        Blob(byte[] bytes, String type, String srt) {
            this.bytes = bytes;
            this.type = type;
            this.srt = srt;
        }
    }

    private static final Map<String, User> users = new HashMap<>();          // by mobile
    private static final Map<String, User> tokens = new HashMap<>();         // by login token
    private static final Set<String> expiredTokens = new HashSet<>();
    private static final Map<String, String> codes = new HashMap<>();         // serial -> mobile
    private static final Map<String, List<Map<String, String>>> pcUploads = new HashMap<>(); // code -> [{file, srt}]
    private static final Map<String, Blob> files = new ConcurrentHashMap<>(); // path under /files/
    private static String latestVersion;
    private static int serial;

    private AppServer() {
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) with no users; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        users.clear();
        tokens.clear();
        expiredTokens.clear();
        codes.clear();
        pcUploads.clear();
        files.clear();
        latestVersion = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", AppServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("App server stand-in at " + url + " - point the app at it with -Dlisteningplayer.server=" + url);
        Thread.currentThread().join();
    }

    // Test hooks: only a test's own call changes these.

    /** The user becomes an orange VIP for a year. */
    public static synchronized void setPaid(String mobile) {
        users.get(mobile).paid = true;
    }

    /** Every token that the user holds now is answered with 401; a new login gets a new one. */
    public static synchronized void expireToken(String mobile) {
        User user = users.get(mobile);
        tokens.forEach((token, u) -> {
            if (u == user) expiredTokens.add(token);
        });
    }

    /** The user is removed: the user's tokens are answered with 404 and the mobile may register anew. */
    public static synchronized void removeUser(String mobile) {
        users.remove(mobile).removed = true;
    }

    /** /api/v1/config offers this version and its APK; unset, it offers the asking app's own version. */
    public static synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    private static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            if (r.path.startsWith("/files/")) {
                Blob blob = files.get(r.path.substring("/files/".length()));
                if (blob == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, blob.type, blob.bytes);
            } else if (r.path.startsWith("/web/")) {
                send(ex, 200, "text/html; charset=utf-8", page(r.path.substring(5), "A page of the app server stand-in."));
            } else if (r.path.equals("/pc")) {
                send(ex, 200, "text/html; charset=utf-8", pcUpload(r));
            } else if (!ENDPOINTS.contains(r.path)) {
                send(ex, 404, "text/plain", ("no such endpoint: " + r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> envelope = new LinkedHashMap<>();
                try {
                    Object data;
                    synchronized (AppServer.class) {
                        data = api(r);
                    }
                    envelope.put("code", "200");
                    envelope.put("msg", "success");
                    envelope.put("data", data);
                } catch (Refusal e) {
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                    envelope.put("data", null);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Set<String> ENDPOINTS = Set.of("/api/v1/token", "/api/v1/mobile", "/api/v1/register",
            "/api/v1/login", "/api/v1/loginSms", "/api/v1/password", "/api/v1/profile", "/api/v1/avatar", "/api/v1/vipInfo",
            "/api/v1/memberRemove", "/api/v1/config", "/api/v1/pcUpload", "/api/v1/pcDownload", "/api/v1/deepRecitation",
            "/srt.php", "/tts.php", "/tts2.php", "/ise.php");

    private static Object api(Request r) {
        switch (r.path) {
            case "/api/v1/token": {
                for (String name : new String[]{"appid", "nonce", "timestamp", "sign"}) r.need(name);
                long now = System.currentTimeMillis() / 1000;
                return map("access_token", random(32), "expires_time", String.valueOf(now + 7200),
                        "refresh_token", random(32), "refresh_expires_time", String.valueOf(now + 30 * 86400));
            }
            case "/api/v1/mobile": {
                String mobile = r.need("mobile"), type = r.need("type");
                if (!mobile.matches("1\\d{10}")) throw new Refusal("400", "手机号格式错误");
                boolean known = users.containsKey(mobile);
                if (type.equals("1") && known) throw new Refusal("400", "该手机号已注册");
                if (!type.equals("1") && !known) throw new Refusal("400", "该手机号未注册");
                String code;
                do code = String.format("%06d", RANDOM.nextInt(1000000)); while (codes.containsKey(code));
                codes.put(code, mobile);
                System.out.println("code for " + mobile + ": " + code);
                return map("captcha", "", "seria_no", code, "captcha_img_url", "");
            }
            case "/api/v1/register": {
                String mobile = r.need("mobile");
                useCode(mobile, r.need("code"), r.need("seria_no"));
                if (users.containsKey(mobile)) throw new Refusal("400", "该手机号已注册");
                User user = new User();
                user.id = String.valueOf(10000 + ++serial);
                user.mobile = mobile;
                user.password = r.need("password");
                user.nickname = "用户" + mobile.substring(mobile.length() - 4);
                users.put(mobile, user);
                return login(user);
            }
            case "/api/v1/login": {
                User user = known(r.need("mobile"));
                if (!user.password.equals(r.need("password"))) throw new Refusal("400", "密码错误");
                return login(user);
            }
            case "/api/v1/loginSms": {
                String mobile = r.need("mobile");
                useCode(mobile, r.need("code"), r.need("seria_no"));
                return login(known(mobile));
            }
            case "/api/v1/password": {
                String mobile = r.need("mobile");
                useCode(mobile, r.need("code"), r.need("seria_no"));
                known(mobile).password = r.need("new_pwd");
                return null;
            }
            case "/api/v1/profile": {
                User user = user(r);
                String mobile = r.fields.get("mobile"), nickname = r.fields.get("nickname");
                if (mobile != null && !mobile.equals(user.mobile)) {
                    if (users.containsKey(mobile)) throw new Refusal("400", "该手机号已注册");
                    users.remove(user.mobile);
                    user.mobile = mobile;
                    users.put(mobile, user);
                }
                if (nickname != null) {
                    if (nickname.isBlank()) throw new Refusal("400", "昵称不能为空");
                    user.nickname = nickname;
                }
                return null;
            }
            case "/api/v1/avatar": {
                User user = user(r);
                Request.Part file = r.file("file");
                user.avatar = put("avatar-" + user.id + extension(file.name, ".jpg"), file.bytes, file.type, null);
                return map("info", user.avatar);
            }
            case "/api/v1/vipInfo": {
                User user = user(r);
                String until = user.paid ? LocalDate.now().plusYears(1).toString() : "";
                return map("orangevip", user.paid, "orangevipExpireDate", until, "cyanvip", false, "cyanvipExpireDate", "");
            }
            case "/api/v1/memberRemove":
                removeUser(user(r).mobile);
                return null;
            case "/api/v1/config":
                return config(r);
            case "/api/v1/pcUpload": {
                user(r);
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                pcUploads.put(code, new ArrayList<>());
                return map("upload_url", base + "pc", "upload_code", code, "download_data", base + "api/v1/pcDownload?code=" + code);
            }
            case "/api/v1/pcDownload": {
                List<Map<String, String>> items = pcUploads.get(r.need("code"));
                if (items == null) throw new Refusal("400", "上传码无效");
                return items;
            }
            case "/api/v1/deepRecitation": {
                String text = r.need("fulltext");
                List<Object> sections = new ArrayList<>();
                for (String paragraph : Speech.split(text, "")) {
                    List<List<String>> sentences = new ArrayList<>();
                    for (String sentence : Speech.sentences(paragraph)) sentences.add(Speech.split(sentence, "，,、：:"));
                    sections.add(map("sentence", paragraph, "recitation", sentences));
                }
                return map("full", text, "sentences", sections);
            }
            case "/srt.php": {
                String lang = r.fields.getOrDefault("lang", "zh");
                if (r.files.containsKey("upfile")) {
                    Request.Part media = r.file("upfile");
                    return put(stem(media.name) + ".srt", srtBytes(Speech.srtOfLength(Speech.duration(media.bytes, false), lang)), "text/plain; charset=utf-8", null);
                }
                String url = r.need("url");
                String path = URI.create(url.replace(" ", "%20")).getPath();
                Blob audio = path == null || !path.startsWith("/files/") ? null : files.get(path.substring(7));
                if (audio == null) throw new Refusal("400", "无法读取音频: " + url);
                String srt = audio.srt != null ? audio.srt : Speech.srtOfLength(Speech.duration(audio.bytes, false), lang);
                return put(stem(path) + ".srt", srtBytes(srt), "text/plain; charset=utf-8", null);
            }
            case "/tts.php":
                return speech(r.need("text"));
            case "/tts2.php": {
                String url = speech(r.need("text"));
                return map("tid", r.need("tid"), "file", url);
            }
            case "/ise.php": {
                Request.Part recording = r.file("upfile");
                return map("total_score", Speech.score(recording.bytes, r.need("uptxt"), r.fields.getOrDefault("lang", "zh")));
            }
            default:
                throw new IllegalStateException(r.path);
        }
    }

    private static void useCode(String mobile, String code, String serialNo) {
        if (!code.equals(serialNo) || !mobile.equals(codes.get(serialNo))) throw new Refusal("400", "验证码错误");
        codes.remove(serialNo);
    }

    private static User known(String mobile) {
        User user = users.get(mobile);
        if (user == null) throw new Refusal("400", "该手机号未注册");
        return user;
    }

    private static Map<String, Object> login(User user) {
        String token = random(32);
        tokens.put(token, user);
        return map("lguser_id", user.id, "lguser_token", token, "lguser_mobile", user.mobile,
                "lguser_nickname", user.nickname, "lguser_avatar", user.avatar);
    }

    /** The user of the request's loginusertoken; 401 for an unknown or expired token, 404 for a removed user. */
    private static User user(Request r) {
        String token = r.headers.getOrDefault("loginusertoken", "");
        User user = tokens.get(token);
        if (user != null && user.removed) throw new Refusal("404", "账号已被删除");
        if (user == null || expiredTokens.contains(token)) throw new Refusal("401", "登录已过期,请重新登录");
        return user;
    }

    private static Map<String, Object> config(Request r) {
        String client = r.headers.getOrDefault("clientversion", "a_0").replaceFirst("^a_", "");
        String version = latestVersion != null ? latestVersion : client;
        String apk = "apk/listeningplayer-" + version + ".apk", apkUrl = base + "files/" + apk;
        files.computeIfAbsent(apk, name -> new Blob(apk(version), "application/vnd.android.package-archive", null));
        Map<String, Object> config = new LinkedHashMap<>();
        for (String name : new String[]{"advertising_img", "advertising_ver", "advertising_web", "android_verson_code",
                "app_download_url", "app_help_url", "bs_android_ver", "bs_android_info", "bs_android_download_url",
                "btn_act_img", "buy_train_img", "buy_train_url", "buy_vip_img", "hot_search", "mac_download_url", "mac_ver",
                "pc_download_url", "pc_ver", "txt_redvip_info", "txt_redvip_title", "url_about", "url_redvip", "url_tabweb",
                "url_bs_bought", "url_bsvip", "url_user", "url_privacy"}) {
            config.put(name, name.contains("url") || name.endsWith("_web") ? base + "web/" + name : "");
        }
        config.put("btn_act_img", map("items", List.of(), "line_each", 0));
        config.put("android_verson_code", version);
        config.put("bs_android_ver", version);
        config.put("app_download_url", apkUrl);
        config.put("bs_android_download_url", apkUrl);
        config.put("bs_android_info", "版本 " + version);
        return config;
    }

    /** Tone audio for the text (see Speech), kept with subtitles that follow its sentences; returns its URL. */
    private static String speech(String text) {
        List<String> sentences = Speech.sentences(text);
        if (sentences.isEmpty()) throw new Refusal("400", "文本为空");
        return put("speech.wav", Speech.tone(sentences), "audio/wav", Speech.srtOfSentences(sentences));
    }

    /** Keeps a file under a folder of its own, so that its name stays as given; returns its URL. */
    private static synchronized String put(String name, byte[] bytes, String type, String srt) {
        String path = (++serial) + "/" + name.replaceAll("[/\\\\?#%&:*\"<>| ]", "_");
        files.put(path, new Blob(bytes, type == null ? "application/octet-stream" : type, srt));
        return base + "files/" + path;
    }

    /** The page where a PC's browser uploads media under an upload code; each file gets subtitles timed from its length. */
    private static byte[] pcUpload(Request r) {
        if (!r.method.equals("POST")) {
            return page("电脑导入", "<form method=post enctype=multipart/form-data>上传码 <input name=code> "
                    + "<input type=file name=file multiple> <input type=submit value=上传></form>");
        }
        synchronized (AppServer.class) {
            List<Map<String, String>> items = pcUploads.get(r.fields.getOrDefault("code", ""));
            if (items == null) return page("电脑导入", "上传码无效");
            for (Request.Part media : r.all) {
                if (media.name.isEmpty()) continue;
                String file = put(media.name, media.bytes, media.type, null);
                String srt = put(stem(media.name) + ".srt", srtBytes(Speech.srtOfLength(Speech.duration(media.bytes, false), "zh")),
                        "text/plain; charset=utf-8", null);
                items.add(Map.of("file", file, "srt", srt));
            }
            return page("电脑导入", "已上传 " + items.size() + " 个文件");
        }
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A zip that stands for the APK of a version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("stand-in package of version " + version).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] srtBytes(String srt) {
        return srt.getBytes(StandardCharsets.UTF_8);
    }

    private static String stem(String name) {
        String last = name.substring(name.lastIndexOf('/') + 1);
        return last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
    }

    private static String extension(String name, String otherwise) {
        return name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : otherwise;
    }

    private static String random(int hexDigits) {
        StringBuilder s = new StringBuilder();
        while (s.length() < hexDigits) s.append(Integer.toHexString(RANDOM.nextInt(16)));
        return s.toString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
        ex.close();
    }

    /** A request's query, JSON, form and multipart fields by name, and its files. */
    private static final class Request {
        static final class Part {
            String field, name, type;
            byte[] bytes;
        }

        final String method, path;
        final Map<String, String> headers = new HashMap<>(), fields = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        final List<Part> all = new ArrayList<>();

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json.getAsJsonObject().entrySet().forEach(e -> {
                    if (!e.getValue().isJsonNull()) fields.put(e.getKey(), e.getValue().getAsString());
                });
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                multipart(body, ("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1));
            }
        }

        String need(String name) {
            String value = fields.get(name);
            if (value == null || value.isEmpty()) throw new Refusal("400", "缺少参数 " + name);
            return value;
        }

        Part file(String field) {
            Part part = files.get(field);
            if (part == null) throw new Refusal("400", "缺少文件 " + field);
            return part;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, byte[] boundary) {
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2; // past the boundary and its CRLF
                int next = indexOf(body, boundary, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                part.field = attribute(head, "name");
                part.name = attribute(head, "filename");
                part.type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                if (part.type.equals(head)) part.type = null;
                part.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // less the CRLF before the boundary
                if (part.name == null) fields.put(part.field, new String(part.bytes, StandardCharsets.UTF_8));
                else {
                    files.put(part.field, part);
                    all.add(part);
                }
                at = next;
            }
        }

        private static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
