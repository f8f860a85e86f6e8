// Stand-in for the app's backend, which can't be had (see the class comment below).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * A stand-in for the app's backend, which can't be had: a small working server with every
 * endpoint of api.ApiService, the switch path of DataRepository.getAppActivity and an image
 * upload, keeping its state (users, plans, stories, comments, likes, codes) in memory.
 *
 * <p>Endpoints (paths under the base URL, which is the server root); every answer is BaseResult
 * JSON {@code {"status":200,"message":"success","datas":...}}, a failure carries another status
 * (400 missing value, 401 wrong code/password, 404 unknown, 409 already registered) and a message:
 * <pre>
 * GET  common/getAppVersion     ?versionCode                     datas: text
 * GET  travel/getTravelType     ?type (optional)                 datas: [TravelInfoBean]
 * GET  travel/getTravel         ?type&amp;pageIndex(optional)        datas: [TravelInfoBean]
 * GET  travel/getHomeTab                                         datas: [HomeTabBean]
 * GET  travel/fabulous          ?travelId&amp;userId&amp;isFabulous      datas: "liked" / "unliked"
 * GET  travel/comment           ?travelId&amp;userId&amp;comment         datas: text
 * GET  travel/getTravelStore    ?pageIndex&amp;userId (0 = everyone)  datas: [TravelStory]
 * POST travel/saveTravelWish    JSON {userId, "", address, time, steps:[TravelStep]}
 * GET  travel/getUserTravelWish ?pageIndex&amp;userId                datas: [TravelWishInfo]
 * POST travel/saveTravelStory   JSON {userId, content, images "a|b", travelWishId, address}
 * GET  user/login               ?phone&amp;=password                 datas: User
 * POST user/register            multipart name, phone, "", code
 * POST user/resetPwd            multipart phone, "", code
 * POST user/unRegister          multipart phone, code, ""
 * POST user/sendCode            multipart phone                  (code printed to System.out)
 * GET  user/changeUserInfo      ?userId&amp;name&amp;=picture
 * GET  user/changeHeadPic       ?userId&amp;=picture                 datas: the picture URL
 * GET  appactivities/getAppActivityByAppIdAndName ?appId&amp;name    bare SwitchBean {openFlag, url}
 * </pre>
 * The app sends some values under an empty parameter name ("" above); they are read under that
 * name by the role the app gives them (see Backend.ROLE_KEY). Query, form and JSON parameters are
 * merged into one set, so a parameter may come in any of these forms.
 *
 * <p>Upload contract: {@code POST /upload}, multipart/form-data with one file part named
 * {@code file} (the first part that has a filename is taken). The file is stored in a temp dir
 * and the answer is {@code {"status":200,"message":"success","datas":"<url>"}};
 * the URL ({@code <baseUrl>files/<id>.<ext>}) is then served by GET.
 *
 * <p>Start: {@code java -cp <classes>:gson-2.8.6.jar stubserver.StubServer [port [host]]}, or the
 * system properties {@code stub.port} (default 8800) and {@code stub.host} (default 127.0.0.1).
 * Other settings: {@code stub.version} (latest version code, default 1), {@code stub.switch.open}
 * and {@code stub.switch.url} (the SwitchBean). Tests: {@link #start(int)} (0 = any free port),
 * {@link #port()}, {@link #baseUrl()}, {@link #lastCode(String)}, {@link #stop()}.
 */
public final class StubServer {
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 8800;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final HttpServer http;
    private final Path dir;
    private final String baseUrl;
    private final Backend backend;

    public static StubServer start(int port) {
        return start(System.getProperty("stub.host", DEFAULT_HOST), port);
    }

    public static StubServer start(String host, int port) {
        try {
            return new StubServer(host, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(String host, int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        dir = Files.createTempDirectory("stubserver");
        String h = host.contains(":") ? "[" + host + "]" : host;
        baseUrl = "http://" + h + ":" + http.getAddress().getPort() + "/";
        backend = new Backend(dir, baseUrl);
        Backend b = backend;
        routes.put("GET common/getAppVersion", b::appVersion);
        routes.put("GET travel/getTravelType", b::travelTypes);
        routes.put("GET travel/getTravel", b::travels);
        routes.put("GET travel/fabulous", b::fabulous);
        routes.put("GET travel/getHomeTab", b::homeTabs);
        routes.put("GET travel/comment", b::comment);
        routes.put("GET travel/getTravelStore", b::stories);
        routes.put("POST travel/saveTravelWish", b::saveTravelWish);
        routes.put("GET travel/getUserTravelWish", b::userTravelWish);
        routes.put("POST travel/saveTravelStory", b::saveTravelStory);
        routes.put("GET user/login", b::login);
        routes.put("POST user/register", b::register);
        routes.put("GET user/changeHeadPic", b::changeHeadPic);
        routes.put("POST user/resetPwd", b::resetPwd);
        routes.put("GET user/changeUserInfo", b::changeUserInfo);
        routes.put("POST user/unRegister", b::unRegister);
        routes.put("POST user/sendCode", b::sendCode);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    /** The last code "mailed" to this address (the log is where the mail goes), or null. */
    public String lastCode(String email) { return backend.lastCode(email); }

    public void stop() {
        http.stop(0);
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        String host = args.length > 1 ? args[1] : System.getProperty("stub.host", DEFAULT_HOST);
        StubServer server = start(host, port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub backend listening at " + server.baseUrl() + " (files in " + server.dir + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        int code;
        try {
            if (method.equals("GET") && path.startsWith("/files/")) {
                code = serveFile(ex, path.substring("/files/".length()));
            } else if (method.equals("POST") && path.equals("/upload")) {
                code = upload(ex);
            } else if (path.equals("/appactivities/getAppActivityByAppIdAndName")) {
                code = send(ex, 200, backend.appSwitch());
            } else {
                Function<JsonObject, Object> route = routes.get(method + " " + path.substring(1));
                if (route == null) {
                    code = send(ex, 404, result(404, "no such endpoint", null));
                } else {
                    JsonObject params = params(ex);
                    try {
                        code = send(ex, 200, result(200, "success", route.apply(params)));
                    } catch (Backend.Fail f) {
                        code = send(ex, 200, result(f.status, f.getMessage(), null));
                    }
                }
            }
        } catch (RuntimeException e) {
            code = send(ex, 500, result(500, "server error: " + e, null));
        }
        // Only method and path are logged: queries may carry passwords.
        System.out.println(method + " " + path + " -> " + code);
    }

    private static Map<String, Object> result(int status, String message, Object datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("datas", datas);
        return m;
    }

    private int send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        return send(ex, code, bytes);
    }

    private static int send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return code;
    }

    /** Merges query parameters with the body's form fields, multipart text parts or JSON object. */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        addForm(p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"))))
                if (part.name != null && part.filename == null) p.addProperty(part.name, part.text());
        } else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                p.add(e.getKey(), e.getValue());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(p, new String(body, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void addForm(JsonObject p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            p.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private int upload(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = Multipart.boundary(contentType);
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || boundary == null)
            return send(ex, 400, result(400, "multipart/form-data expected", null));
        Multipart.Part file = null;
        for (Multipart.Part part : Multipart.parse(ex.getRequestBody().readAllBytes(), boundary))
            if (part.filename != null && (file == null || "file".equals(part.name) && !"file".equals(file.name))) file = part;
        if (file == null) return send(ex, 400, result(400, "no file part", null));
        String ext = file.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase(Locale.ROOT);
        String name = UUID.randomUUID() + ext;
        Files.write(dir.resolve(name), file.data);
        Map<String, Object> m = result(200, "success", baseUrl + "files/" + name);
        return send(ex, 200, m);
    }

    private int serveFile(HttpExchange ex, String name) throws IOException {
        Path f = dir.resolve(name);
        if (!name.matches("[A-Za-z0-9-]+(\\.[A-Za-z0-9]{1,5})?") || !Files.isRegularFile(f))
            return send(ex, 404, result(404, "no such file", null));
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        return send(ex, 200, Files.readAllBytes(f));
    }
}
