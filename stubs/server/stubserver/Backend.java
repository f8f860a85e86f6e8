// Part of the stand-in for the app's backend, which can't be had: its in-memory state and the work of each endpoint.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The backend's in-memory state and the work of each endpoint. Every method takes the request's
 * parameters (query, form parts or JSON body, merged into one object) and returns the value for
 * BaseResult's {@code datas}, or throws {@link Fail} with the status and message of a failure.
 */
final class Backend {
    /**
     * The app sends some values under an emptied parameter name. They are read under that same
     * empty name, by the role the app's code gives them: the password in login, register, reset
     * and unregister; the picture URL in changeHeadPic, changeUserInfo and saveTravelWish.
     */
    static final String ROLE_KEY = "";
    static final int PAGE_SIZE = 10;

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) { super(message); this.status = status; }
    }

    // Field names follow the app's beans, so Gson writes what the app reads.
    static final class User {
        long id;
        String createtime, email, headBgPic = "", headPic = "", name, pwd = "", sign = "", userLevel = "1";
        transient String password;
    }

    static final class Travel { int id, type; String name, url, fen, price, details, category; }

    static final class Tab {
        int id, travelType; String name;

        Tab(int id, String name) { this.id = id; this.travelType = id; this.name = name; }
    }

    static final class Step { String step, time, travelmode, traveldes, travelimgpath; }

    static final class Wish { int id, userId; String address, createTime, selbgpic, time; List<Step> steps; }

    static final class Ugc { int id, travelStoreId; long userId; String travelStoreComment, userName; }

    static final class Story {
        int id, travelWishId, userId;
        String address, content, createTime, images;
        User userInfo;
        List<Ugc> fabulous = new ArrayList<>(), comment = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final List<Travel> travels = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    private final List<Wish> wishes = new ArrayList<>();
    private final List<Story> stories = new ArrayList<>();
    private long nextUserId = 1;
    private int nextId = 1;

    Backend(Path dir, String baseUrl) {
        tabs.addAll(Arrays.asList(new Tab(3, "山川"), new Tab(4, "湖泊"), new Tab(5, "古镇")));
        String[][] seed = {
                // type, name, score, price, details, category
                {"1", "景点", "", "", "身边的景点", "icon"},
                {"1", "酒店", "", "", "住宿", "icon"},
                {"1", "美食", "", "", "当地美食", "icon"},
                {"1", "门票", "", "", "景区门票", "icon"},
                {"1", "攻略", "", "", "旅行攻略", "icon"},
                {"2", "湖畔春光", "4.9", "0", "柳树抽芽时沿湖岸漫步。", "banner"},
                {"2", "山间秋色", "4.8", "120", "山脊步道上的红叶与清新空气。", "banner"},
                {"2", "冬日灯会", "4.7", "60", "古镇运河边的花灯。", "banner"},
                {"3", "云峰", "4.8", "190", "花岗岩山峰、松树与日出时的云海。", "山川"},
                {"3", "青岭", "4.6", "80", "轻松的山脊步道，俯瞰整个山谷。", "山川"},
                {"3", "石林步道", "4.5", "110", "林荫小路旁的石灰岩石柱。", "山川"},
                {"4", "镜湖", "4.9", "0", "群山环抱的静湖，最宜乘船观赏。", "湖泊"},
                {"4", "蓝湾", "4.7", "50", "清澈湖水、小岛和环湖骑行道。", "湖泊"},
                {"4", "芦苇荡", "4.4", "30", "湿地栈道，四季皆有飞鸟。", "湖泊"},
                {"5", "水乡古镇", "4.8", "100", "石桥、茶馆与小河上的乌篷船。", "古镇"},
                {"5", "古城墙", "4.6", "54", "黄昏时在古城墙上散步或骑行。", "古镇"},
                {"5", "茶山村", "4.5", "0", "梯田茶园环绕的宁静古村。", "古镇"},
        };
        for (String[] s : seed) {
            Travel t = new Travel();
            t.id = travels.size() + 1;
            t.type = Integer.parseInt(s[0]);
            t.name = s[1]; t.fen = s[2]; t.price = s[3]; t.details = s[4]; t.category = s[5];
            t.url = baseUrl + "files/" + seedImage(dir, "seed-" + t.id + ".png", t.id);
            travels.add(t);
        }
    }

    /** Draws a plain gradient picture so seeded entries have an image Glide can load. */
    private static String seedImage(Path dir, String name, int n) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((n * 0.137f) % 1f, 0.55f, 0.85f);
        g.setPaint(new GradientPaint(0, 0, c, 320, 200, c.darker()));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        try {
            ImageIO.write(img, "png", dir.resolve(name).toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }

    // ---- parameter helpers ----

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject p, String key, long def) {
        try {
            return Long.parseLong(str(p, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String required(JsonObject p, String key, String what) {
        String v = str(p, key).trim();
        if (v.isEmpty()) throw new Fail(400, what + " is required");
        return v;
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** pageIndex counts from 1; without one the whole list is returned. */
    private static <T> List<T> page(List<T> all, JsonObject p) {
        long index = num(p, "pageIndex", 0);
        if (index <= 0) return all;
        int from = (int) Math.min(all.size(), (index - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static <T> List<T> newestFirst(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) if (keep.test(list.get(i))) out.add(list.get(i));
        return out;
    }

    private User user(long id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "user not found");
        return u;
    }

    private User userByEmail(String email) {
        User u = usersByEmail.get(email);
        if (u == null) throw new Fail(404, "account not registered");
        return u;
    }

    private Story story(long id) {
        for (Story s : stories) if (s.id == id) return s;
        throw new Fail(404, "story not found");
    }

    private void checkCode(String email, String code) {
        String expected = pendingCodes.get(email);
        if (expected == null || !expected.equals(code)) throw new Fail(401, "wrong verification code");
    }

    // ---- user ----

    synchronized String lastCode(String email) { return lastCodes.get(email); }

    synchronized Object sendCode(JsonObject p) {
        String email = required(p, "phone", "email");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(email, code);
        lastCodes.put(email, code);
        System.out.println("[mail] to " + email + ": your verification code is " + code);
        return "code sent";
    }

    synchronized Object register(JsonObject p) {
        String email = required(p, "phone", "email");
        String password = required(p, ROLE_KEY, "password");
        if (usersByEmail.containsKey(email)) throw new Fail(409, "account already registered");
        checkCode(email, str(p, "code").trim());
        pendingCodes.remove(email);
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.name = str(p, "name").trim().isEmpty() ? email : str(p, "name").trim();
        u.password = password;
        u.createtime = now();
        users.put(u.id, u);
        usersByEmail.put(email, u);
        return "registered";
    }

    synchronized Object login(JsonObject p) {
        User u = usersByEmail.get(str(p, "phone").trim());
        if (u == null || !u.password.equals(str(p, ROLE_KEY))) throw new Fail(401, "wrong account or password");
        return u;
    }

    synchronized Object resetPwd(JsonObject p) {
        String email = required(p, "phone", "email");
        String password = required(p, ROLE_KEY, "password");
        User u = userByEmail(email);
        checkCode(email, str(p, "code").trim());
        pendingCodes.remove(email);
        u.password = password;
        return "password changed";
    }

    synchronized Object unRegister(JsonObject p) {
        String email = required(p, "phone", "email");
        User u = userByEmail(email);
        checkCode(email, str(p, "code").trim());
        if (!u.password.equals(str(p, ROLE_KEY))) throw new Fail(401, "wrong password");
        pendingCodes.remove(email);
        users.remove(u.id);
        usersByEmail.remove(email);
        stories.removeIf(s -> s.userId == u.id);
        wishes.removeIf(w -> w.userId == u.id);
        return "account removed";
    }

    synchronized Object changeUserInfo(JsonObject p) {
        User u = user(num(p, "userId", 0));
        if (!str(p, "name").trim().isEmpty()) u.name = str(p, "name").trim();
        if (!str(p, ROLE_KEY).trim().isEmpty()) u.headPic = str(p, ROLE_KEY).trim();
        return "saved";
    }

    /** Answers the new head picture's URL: the profile screen stores what comes back. */
    synchronized Object changeHeadPic(JsonObject p) {
        User u = user(num(p, "userId", 0));
        u.headPic = required(p, ROLE_KEY, "picture");
        return u.headPic;
    }

    Object appVersion(JsonObject p) {
        int latest = Integer.getInteger("stub.version", 1);
        return num(p, "versionCode", 0) < latest ? "version " + latest + " is available" : "already the latest version";
    }

    /** The switch path answers a bare SwitchBean from the stub.switch.open / stub.switch.url settings. */
    Map<String, Object> appSwitch() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openFlag", Boolean.getBoolean("stub.switch.open"));
        m.put("url", System.getProperty("stub.switch.url", ""));
        return m;
    }

    // ---- travel ----

    synchronized Object travels(JsonObject p) {
        long type = num(p, "type", 0);
        List<Travel> out = new ArrayList<>();
        for (Travel t : travels) if (t.type == type) out.add(t);
        return page(out, p);
    }

    /** With a type: that type's entries; without: one entry standing for each type. */
    synchronized Object travelTypes(JsonObject p) {
        if (p.has("type")) return travels(p);
        Map<Integer, Travel> first = new LinkedHashMap<>();
        for (Travel t : travels) first.putIfAbsent(t.type, t);
        return new ArrayList<>(first.values());
    }

    synchronized Object homeTabs(JsonObject p) { return tabs; }

    synchronized Object saveTravelWish(JsonObject p) {
        User u = user(num(p, "userId", 0));
        Wish w = new Wish();
        w.id = nextId++;
        w.userId = (int) u.id;
        w.selbgpic = str(p, ROLE_KEY);
        w.address = str(p, "address");
        w.time = str(p, "time");
        w.createTime = now();
        w.steps = new ArrayList<>();
        JsonElement steps = p.get("steps");
        if (steps != null && steps.isJsonArray()) for (JsonElement e : steps.getAsJsonArray()) {
            Step s = gson.fromJson(e, Step.class);
            if (s.step == null) s.step = "";
            if (s.time == null) s.time = "";
            if (s.travelmode == null) s.travelmode = "";
            if (s.traveldes == null) s.traveldes = "";
            if (s.travelimgpath == null) s.travelimgpath = "";
            w.steps.add(s);
        }
        wishes.add(w);
        return "saved";
    }

    synchronized Object userTravelWish(JsonObject p) {
        long userId = num(p, "userId", 0);
        return page(newestFirst(wishes, w -> w.userId == userId), p);
    }

    synchronized Object saveTravelStory(JsonObject p) {
        User u = user(num(p, "userId", 0));
        Story s = new Story();
        s.id = nextId++;
        s.userId = (int) u.id;
        s.userInfo = u;
        s.address = str(p, "address");
        s.content = str(p, "content");
        s.images = str(p, "images");
        s.travelWishId = (int) num(p, "travelWishId", 0);
        s.createTime = now();
        stories.add(s);
        return "published";
    }

    /** userId 0 (or none) lists everyone's stories. */
    synchronized Object stories(JsonObject p) {
        long userId = num(p, "userId", 0);
        return page(newestFirst(stories, s -> userId == 0 || s.userId == userId), p);
    }

    synchronized Object comment(JsonObject p) {
        Story s = story(num(p, "travelId", 0));
        User u = user(num(p, "userId", 0));
        Ugc c = new Ugc();
        c.id = nextId++;
        c.travelStoreId = s.id;
        c.userId = u.id;
        c.userName = u.name;
        c.travelStoreComment = required(p, "comment", "comment");
        s.comment.add(c);
        return "commented";
    }

    /** A like from a user who already likes the story (isFabulous=true) takes it back. */
    synchronized Object fabulous(JsonObject p) {
        Story s = story(num(p, "travelId", 0));
        User u = user(num(p, "userId", 0));
        boolean had = s.fabulous.removeIf(f -> f.userId == u.id);
        if (had || Boolean.parseBoolean(str(p, "isFabulous"))) return "unliked";
        Ugc f = new Ugc();
        f.id = nextId++;
        f.travelStoreId = s.id;
        f.userId = u.id;
        f.userName = u.name;
        f.travelStoreComment = "";
        s.fabulous.add(f);
        return "liked";
    }
}
