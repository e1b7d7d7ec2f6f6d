/*
 * Stands in for the app's backend server, which is not part of this project: the JSON API under
 * http://<host>/apm-web/m/mobile/ (every AdverApi endpoint), the web editor pages the WebView loads
 * (viewModelAndroid, editProgramAndroid, viewModel, editProgram), the agreement page, template and
 * uploaded images, the app download, and the UDP pushes the backend sends to the app on port 9999.
 * All state is held in memory; reset() brings back the demo data set. For tests and manual runs only.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * In-memory stand-in of the backend. Start it with {@link #start()}; host and port come from the
 * system properties standin.host (default 127.0.0.1) and standin.port (default 80).
 */
public class StandInServer {

    public static final String DEMO_USER = "demo";
    public static final String DEMO_PASSWORD = "demo123";
    public static final String DEMO_USER_ID = "10001";
    /** Demo screens bound to the demo user: one on line, one off line. */
    public static final String ONLINE_TEID = "TE0001";
    public static final String OFFLINE_TEID = "TE0002";
    /** Screens nobody owns yet (on line); any other teid can be added as well. */
    public static final List<String> FREE_TEIDS = Collections.unmodifiableList(Arrays.asList("TE1001", "TE1002", "TE1003"));

    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        String[] m = {"1001", "parameter missing or invalid", "1002", "unknown user id",
                "2001", "account not registered", "2002", "wrong password", "2003", "account already registered",
                "2004", "wrong verification code", "2005", "verification code not sent",
                "3001", "screen already bound", "3002", "screen name already used", "3003", "screen off line",
                "3004", "program not on this screen", "3005", "screen is changing orientation",
                "3006", "screen is restarting", "3007", "screen is shut down", "3008", "screen is updating",
                "3009", "screen already has the newest version", "3010", "screen not in the user's list",
                "4001", "message not found", "4002", "message is empty", "5001", "template not found",
                "5002", "program not found", "5003", "template not bought", "6001", "screen not found",
                "6002", "send process not found"};
        for (int i = 0; i < m.length; i += 2) {
            MESSAGES.put(Integer.parseInt(m[i]), m[i + 1]);
        }
    }

    private static StandInServer instance;

    private final String host;
    private final int port;
    private final HttpServer http;
    private final ScheduledExecutorService timer;
    private final DatagramSocket udp;
    private final InetSocketAddress udpTarget;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final Map<String, byte[]> pngCache = new HashMap<>();

    // ---- state (guarded by this) ----
    private int generation;
    private int nextId;
    private long busyMillis = 3000;
    private String appVersion;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Screen> screens = new LinkedHashMap<>();
    private final Map<String, Template> templates = new LinkedHashMap<>();
    private final Map<String, Program> programs = new LinkedHashMap<>();
    private final List<Proc> procs = new ArrayList<>();
    private final List<String[]> vocations = new ArrayList<>();
    private final List<String[]> holidays = new ArrayList<>();
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final List<String> comments = new ArrayList<>();
    /** Uploaded files by name, served under /apm-web/static/upload/. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Per upload group: "cover" or "ed_id/index" → path of the uploaded image. */
    private final Map<String, Map<String, String>> groups = new HashMap<>();

    static class User {
        String id, username, password, name, office = "", phone = "", address = "", longitude = "", latitude = "";
        String vocationId = "", iconPath = "";
        boolean loggedIn;
        final Set<String> marks = new LinkedHashSet<>(), buys = new LinkedHashSet<>();
    }

    static class Screen {
        String teid, owner, name = "", des = "", type = "", updateTime = "";
        int ret;
        boolean online = true, closed, playing = true;
        int busy;
        String beginTime = "08:00", endTime = "22:00", version = "1.0.3", topVersion = "1.0.3";
        int timeWork = 1;
        double total = 8.0;
        final List<String> programs = new ArrayList<>();
        String current;
        final List<Msg> messages = new ArrayList<>();
    }

    static class Msg {
        String mid, content;
        int position;
    }

    static class Template {
        String id, name, des, vocationId, holidayId, price;
        int ret, pay;
    }

    static class Program {
        String id, name, owner, modelId = "", groupId = "", adArea = "", time;
        int ret, canEdit = 1;
    }

    static class Proc {
        String programId, teid, time;
        int state, percent;
    }

    /** A JSON object under construction; put returns this so fields can be chained. */
    static class M extends LinkedHashMap<String, Object> {
        @Override
        public M put(String key, Object value) {
            super.put(key, value);
            return this;
        }

        M err(int code) {
            super.put("errorCode", code);
            super.put("result", "failed");
            super.put("msg", MESSAGES.containsKey(code) ? MESSAGES.get(code) : "error");
            return this;
        }
    }

    static M ok() {
        return new M().put("errorCode", 0).put("result", "succeed").put("msg", "");
    }

    /** One HTTP request: merged query/form parameters, an uploaded file if any, and the Host header. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String host;

        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private StandInServer(String host, int port) throws IOException {
        this.host = host;
        this.udp = new DatagramSocket();
        this.udpTarget = new InetSocketAddress(System.getProperty("standin.udpHost", "127.0.0.1"),
                Integer.getInteger("standin.udpPort", 9999));
        this.timer = Executors.newSingleThreadScheduledExecutor(daemon("standin-timer"));
        reset();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        this.http.setExecutor(Executors.newCachedThreadPool(daemon("standin-http")));
        this.http.createContext("/", this::serve);
        this.http.start();
        this.port = http.getAddress().getPort();
    }

    private static ThreadFactory daemon(final String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** Starts the server once per JVM; later calls return the running instance. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer(System.getProperty("standin.host", "127.0.0.1"),
                        Integer.getInteger("standin.port", 80));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start: " + e, e);
            }
        }
        return instance;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            timer.shutdownNow();
            udp.close();
            if (instance == this) instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println("stand-in server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ======================= test hooks =======================

    public String baseUrl() {
        return "http://" + host + ":" + port + "/apm-web/";
    }

    public int port() {
        return port;
    }

    /** Turns a screen on or off line; pushes typeCode 5 (on line) or 6 (off line). Power-on clears a shut-down. */
    public synchronized void setScreenOnline(String teid, boolean online) {
        Screen s = screens.get(teid);
        if (s == null) throw new IllegalArgumentException("no screen " + teid);
        s.online = online;
        if (online) s.closed = false;
        push(online ? 5 : 6, teid);
    }

    /** The verification or reset code last sent to this phone number / e-mail address, or null. */
    public synchronized String lastCodeSentTo(String account) {
        return lastCodes.get(account);
    }

    /** How long restart, orientation change and update keep a screen busy (default 3000 ms). */
    public synchronized void setBusyMillis(long millis) {
        busyMillis = millis;
    }

    /** The app version getVersion reports (default "1.1", newer than the app's 1.0). */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** Takes a template out of the store, so later calls about it answer 5001. */
    public synchronized void removeTemplate(String modelId) {
        templates.remove(modelId);
    }

    public synchronized String userIdOf(String username) {
        User u = byName(username);
        return u == null ? null : u.id;
    }

    public synchronized int userCount() {
        return users.size();
    }

    public synchronized List<String> screenTeids(String userId) {
        List<String> l = new ArrayList<>();
        for (Screen s : screens.values()) {
            if (userId.equals(s.owner)) l.add(s.teid);
        }
        return l;
    }

    public synchronized List<String> programsOn(String teid) {
        Screen s = screens.get(teid);
        return s == null ? Collections.<String>emptyList() : new ArrayList<>(s.programs);
    }

    public synchronized int messageCount(String teid) {
        Screen s = screens.get(teid);
        return s == null ? 0 : s.messages.size();
    }

    public synchronized int programCount() {
        return programs.size();
    }

    public synchronized int processCount() {
        return procs.size();
    }

    public synchronized List<String> comments() {
        return new ArrayList<>(comments);
    }

    // ======================= state =======================

    /** Back to the demo data set. Pending busy timers of the old state are dropped. */
    public synchronized void reset() {
        generation++;
        nextId = 20001;
        busyMillis = Long.getLong("standin.busyMillis", 3000L);
        appVersion = "1.1";
        users.clear();
        screens.clear();
        templates.clear();
        programs.clear();
        procs.clear();
        vocations.clear();
        holidays.clear();
        registerCodes.clear();
        resetCodes.clear();
        lastCodes.clear();
        verified.clear();
        comments.clear();
        files.clear();
        groups.clear();

        vocations.add(new String[]{"1", "Catering", "vocation.Catering"});
        vocations.add(new String[]{"2", "Retail", "vocation.Retail"});
        vocations.add(new String[]{"3", "Beauty", "vocation.Beauty"});
        holidays.add(new String[]{"1", "New Year", "holiday.New Year"});
        holidays.add(new String[]{"2", "Spring Festival", "holiday.Spring Festival"});

        template("1001", "Summer Sale", "Everything half price", 0, "1", "1", 0, "0");
        template("1002", "Opening Hours", "Open every day 8:00 - 22:00", 1, "1", "0", 0, "0");
        template("1003", "New Menu", "Try our new dishes", 0, "2", "2", 0, "0");
        template("1004", "Weekly Offer", "This week only", 1, "2", "1", 0, "0");
        template("1005", "Premium Banner", "Animated premium banner", 0, "1", "2", 1, "9.90");
        template("1006", "Premium Poster", "Premium poster for shop windows", 1, "2", "0", 1, "4.90");
        // Beauty alone holds more than two pages (page size 20), so the store pages on to page 3.
        for (int i = 1; i <= 45; i++) {
            template(String.valueOf(1006 + i), "Beauty Offer " + i, "Beauty offer", 0, "3", "0", 0, "0");
        }

        User u = new User();
        u.id = DEMO_USER_ID;
        u.username = DEMO_USER;
        u.password = DEMO_PASSWORD;
        u.name = DEMO_USER;
        u.office = "Demo Shop";
        u.phone = "13800000000";
        u.address = "1-Demo-Street";
        u.vocationId = "1";
        u.iconPath = "/apm-web/static/img/icon_" + u.id + ".png";
        u.marks.add("1001");
        u.buys.add("1006");
        users.put(u.id, u);

        Program p1 = program("Welcome", "1001", u.id);
        Program p2 = program("Menu", "1003", u.id);
        p2.canEdit = 0;
        Program p3 = program("Hours", "1002", u.id);

        Screen s1 = screen(ONLINE_TEID, u.id, "Front Window", 0, true);
        s1.version = "1.0.2";
        s1.programs.add(p1.id);
        s1.programs.add(p2.id);
        s1.current = p1.id;
        Msg msg = new Msg();
        msg.mid = "1";
        msg.content = "Welcome%20to%20our%20shop";
        s1.messages.add(msg);
        Screen s2 = screen(OFFLINE_TEID, u.id, "Counter", 1, false);
        s2.programs.add(p3.id);
        s2.current = p3.id;
        for (String teid : FREE_TEIDS) {
            screen(teid, null, "", 0, true);
        }
        Proc done = new Proc();
        done.programId = p1.id;
        done.teid = ONLINE_TEID;
        done.time = p1.time;
        done.state = 2;
        done.percent = 100;
        procs.add(done);
    }

    private void template(String id, String name, String des, int ret, String voc, String hol, int pay, String price) {
        Template t = new Template();
        t.id = id;
        t.name = name;
        t.des = des;
        t.ret = ret;
        t.vocationId = voc;
        t.holidayId = hol;
        t.pay = pay;
        t.price = price;
        templates.put(id, t);
    }

    private Program program(String name, String modelId, String owner) {
        Program p = new Program();
        p.id = String.valueOf(nextId++);
        p.name = name;
        p.owner = owner;
        p.modelId = modelId;
        Template t = templates.get(modelId);
        p.ret = t == null ? 0 : t.ret;
        p.time = now();
        programs.put(p.id, p);
        return p;
    }

    private Screen screen(String teid, String owner, String name, int ret, boolean online) {
        Screen s = new Screen();
        s.teid = teid;
        s.owner = owner;
        s.name = name;
        s.ret = ret;
        s.online = online;
        s.updateTime = String.valueOf(System.currentTimeMillis());
        screens.put(teid, s);
        return s;
    }

    private String now() {
        return dateFormat.format(new Date());
    }

    private User byName(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) return u;
        }
        return null;
    }

    private Screen own(User u, String teid) {
        Screen s = screens.get(teid);
        return s != null && u != null && u.id.equals(s.owner) ? s : null;
    }

    /** 0 when the screen can take commands, else 3003 (off line), 3007 (shut down) or its busy code. */
    private static int check(Screen s) {
        return !s.online ? 3003 : s.closed ? 3007 : s.busy;
    }

    /** 6001 for a screen that is not the user's, else {@link #check}. */
    private static int gate(Screen s) {
        return s == null ? 6001 : check(s);
    }

    /** List status: 0 off line or shut down, 1 playing, 2 playback stopped, 3 no program. */
    private static int status(Screen s) {
        return !s.online || s.closed ? 0 : !s.playing ? 2 : s.current == null ? 3 : 1;
    }

    private String free(Screen s) {
        return String.format(Locale.US, "%.1f", Math.max(0, s.total - 0.3 * s.programs.size()));
    }

    /** Marks the screen busy with code, and after busyMillis runs done and pushes pushType. */
    private void busy(final Screen s, final int code, final Runnable done, final int pushType) {
        s.busy = code;
        final int gen = generation;
        timer.schedule(() -> {
            synchronized (StandInServer.this) {
                if (gen == generation && s.busy == code) {
                    s.busy = 0;
                    done.run();
                    push(pushType, s.teid);
                }
            }
        }, busyMillis, TimeUnit.MILLISECONDS);
    }

    private void push(int typeCode, String teid) {
        pushJson(new M().put("typeCode", typeCode).put("teid", teid));
    }

    /** Sends one datagram to the app's listener (its buffer takes 300 bytes). */
    private void pushJson(M m) {
        byte[] b = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        try {
            udp.send(new DatagramPacket(b, Math.min(b.length, 300), udpTarget));
        } catch (IOException ignored) {
            // nobody listening is fine
        }
    }

    // ======================= HTTP =======================

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            String path = ex.getRequestURI().getPath();
            String rest = path.startsWith("/apm-web/") ? path.substring(9) : path.substring(1);
            if (rest.startsWith("m/mobile/")) {
                String name = rest.substring(9);
                if (name.equals("agreement.html")) {
                    send(ex, 200, "text/html; charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
                } else if (name.startsWith("viewModel") || name.startsWith("editProgram")) {
                    String html;
                    synchronized (this) {
                        html = name.startsWith("viewModel") ? modelPage(r) : programPage(r);
                    }
                    send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                            (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                } else {
                    M m;
                    synchronized (this) {
                        m = api(name, r);
                    }
                    byte[] b = (m == null ? "{\"errorCode\":404,\"result\":\"failed\",\"msg\":\"no such endpoint\"}"
                            : gson.toJson(m)).getBytes(StandardCharsets.UTF_8);
                    send(ex, m == null ? 404 : 200, "application/json; charset=utf-8", b);
                }
            } else if (rest.startsWith("static/img/") && rest.endsWith(".png")) {
                send(ex, 200, "image/png", png(rest.substring(11, rest.length() - 4)));
            } else if (rest.startsWith("static/upload/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(rest.substring(14));
                }
                send(ex, b == null ? 404 : 200, rest.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
            } else if (rest.startsWith("download/") && rest.endsWith(".apk")) {
                // The body is 64 KiB of zero bytes headed by a text tag that names the requested
                // path, so it cannot be installed. A real APK is a ZIP archive, and the Android
                // package installer rejects a file that does not open as one.
                byte[] b = new byte[64 * 1024];
                byte[] tag = ("stand-in app package " + rest).getBytes(StandardCharsets.UTF_8);
                System.arraycopy(tag, 0, b, 0, tag.length);
                send(ex, 200, "application/vnd.android.package-archive", b);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            if (type.contains("x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), r.p);
            } else if (type.contains("multipart/")) {
                r.file = multipartFile(body, type);
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The content of the part carrying a filename (else the largest part) of a multipart body. */
    static byte[] multipartFile(byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return null;
        String boundary = type.substring(bi + 9).replace("\"", "");
        if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] best = null;
        boolean bestNamed = false;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
                int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                boolean named = head.contains("filename=");
                if (best == null || (named && !bestNamed) || (named == bestNamed && content.length > best.length)) {
                    best = content;
                    bestNamed = named;
                }
            }
            pos = next;
        }
        return best;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Absolute URL of a server path, as the client addressed this server. */
    private String abs(Req r, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http") || path.startsWith("file:")) return path == null ? "" : path;
        return "http://" + (r.host != null ? r.host : host + ":" + port) + path;
    }

    /** A solid-colour PNG; names ending in 'v' are portrait. The colour follows from the name. */
    private byte[] png(String name) throws IOException {
        synchronized (pngCache) {
            byte[] b = pngCache.get(name);
            if (b == null) {
                boolean portrait = name.endsWith("v");
                BufferedImage img = new BufferedImage(portrait ? 180 : 320, portrait ? 320 : 180, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        img.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                b = out.toByteArray();
                pngCache.put(name, b);
            }
            return b;
        }
    }

    private String storeUpload(String name, byte[] data) {
        files.put(name, data);
        return "/apm-web/static/upload/" + name;
    }

    // ======================= API =======================

    private M api(String name, Req r) {
        User u = users.get(r.s("userId"));
        switch (name) {
            // ---------- account ----------
            case "login": {
                M m = ok().put("userId", "");
                User l = byName(r.s("username"));
                if (l == null) return m.err(2001);
                if (!l.password.equals(r.s("password"))) return m.err(2002);
                l.loggedIn = true;
                return m.put("userId", l.id);
            }
            case "logout":
                if (u == null) return ok().err(1002);
                u.loggedIn = false;
                return ok();
            case "sendRegisterVerificationCode": {
                String account = !r.s("mobilePhone").isEmpty() ? r.s("mobilePhone") : r.s("emailAddress");
                if (account.isEmpty()) return ok().err(1001);
                if (byName(account) != null) return ok().err(2003);
                registerCodes.put(account, code(account));
                return ok();
            }
            case "checkVerificationCode": {
                String code = registerCodes.get(r.s("username"));
                if (code == null) return ok().err(2005);
                if (!code.equals(r.s("vcode"))) return ok().err(2004);
                registerCodes.remove(r.s("username"));
                verified.add(r.s("username"));
                return ok();
            }
            case "register": {
                M m = ok().put("userId", "");
                String account = r.s("username");
                if (account.isEmpty() || r.s("password").isEmpty()) return m.err(1001);
                if (byName(account) != null) return m.err(2003);
                if (!verified.remove(account)) return m.err(2004);
                User n = new User();
                n.id = String.valueOf(nextId++);
                n.username = n.name = account;
                n.password = r.s("password");
                n.office = r.s("office");
                n.vocationId = r.s("hangye_id");
                n.phone = r.s("phone");
                n.address = r.s("address");
                users.put(n.id, n);
                return m.put("userId", n.id);
            }
            case "getVcodeForReset":
                if (byName(r.s("username")) == null) return ok().err(2001);
                resetCodes.put(r.s("username"), code(r.s("username")));
                return ok();
            case "resetPassword": {
                User l = byName(r.s("username"));
                String code = resetCodes.get(r.s("username"));
                if (l == null) return ok().err(2001);
                if (code == null) return ok().err(2005);
                if (!code.equals(r.s("vcode"))) return ok().err(2004);
                if (r.s("password").isEmpty()) return ok().err(1001);
                resetCodes.remove(r.s("username"));
                l.password = r.s("password");
                return ok();
            }
            case "getVocationList": {
                List<M> l = new ArrayList<>();
                for (String[] v : vocations) {
                    l.add(new M().put("name", v[1]).put("language_key", v[2]).put("vocationId", v[0]));
                }
                return ok().put("count", l.size()).put("vocationList", l);
            }
            case "getHolidayList": {
                List<M> l = new ArrayList<>();
                for (String[] h : holidays) {
                    l.add(new M().put("holidayId", h[0]).put("language_key", h[2]).put("name", h[1]));
                }
                return ok().put("count", l.size()).put("holidayList", l);
            }
            case "getUserMsg": {
                M user = new M().put("name", "").put("address", "").put("office_name", "").put("phone", "")
                        .put("vocation", "").put("vocation_id", "");
                if (u == null) return ok().put("user", user).err(1002);
                user.put("name", u.name).put("address", u.address).put("office_name", u.office).put("phone", u.phone)
                        .put("vocation", vocationName(u.vocationId)).put("vocation_id", u.vocationId);
                return ok().put("user", user);
            }
            case "getUserIcon":
                return u == null ? ok().put("iconUrl", "").err(1002) : ok().put("iconUrl", abs(r, u.iconPath));
            case "setUserIcon":
                if (u == null) return ok().put("iconUrl", "").err(1002);
                if (r.file == null || r.file.length == 0) return ok().put("iconUrl", "").err(1001);
                u.iconPath = storeUpload("icon_" + u.id + "_" + (nextId++) + ".png", r.file);
                return ok().put("iconUrl", abs(r, u.iconPath));
            case "getVersion":
                return ok().put("version", appVersion).put("url", abs(r, "/apm-web/download/app-" + appVersion + ".apk"));
            case "setOffice":
            case "setphone":
            case "setAddress":
            case "setVocation":
            case "setComment":
                return profile(name, u, r);

            // ---------- screens ----------
            case "getScreenList": {
                List<M> l = new ArrayList<>();
                if (u == null) return ok().put("count", 0).put("terminals", l).err(1002);
                for (Screen s : screens.values()) {
                    if (u.id.equals(s.owner)) {
                        l.add(new M().put("name", s.name).put("updateTime", s.updateTime).put("ret", s.ret)
                                .put("status", status(s)).put("count", s.messages.size()).put("teid", s.teid));
                    }
                }
                return ok().put("count", l.size()).put("terminals", l);
            }
            case "getScreenState": {
                M m = ok().put("state", "").put("ret", "");
                Screen s = own(u, r.s("teid"));
                return s == null ? m.err(3010) : m.put("state", status(s)).put("ret", s.ret);
            }
            case "addScreen": {
                String teid = r.s("teid");
                if (u == null) return ok().err(1002);
                if (teid.isEmpty()) return ok().err(1001);
                Screen s = screens.get(teid);
                if (s != null && s.owner != null) return ok().err(3001);
                String screenName = r.s("name").isEmpty() ? teid : r.s("name");
                if (nameTaken(u, screenName, teid)) return ok().err(3002);
                if (s == null) s = screen(teid, null, "", 0, true);
                s.owner = u.id;
                s.name = screenName;
                s.des = r.s("des");
                s.type = r.s("type");
                s.updateTime = String.valueOf(System.currentTimeMillis());
                push(3, teid);
                return ok();
            }
            case "getCurrentProgram": {
                M m = ok().put("img", "").put("length", "").put("programname", "").put("name", "").put("canEidt", "").put("ret", "");
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return m.err(gate(s));
                Program p = programs.get(s.current);
                if (p != null) {
                    m.put("img", abs(r, programImg(p))).put("length", "1").put("programname", p.id).put("name", p.name)
                            .put("canEidt", String.valueOf(p.canEdit)).put("ret", String.valueOf(p.ret));
                }
                return m;
            }
            case "getScreenMsg": {
                M m = ok().put("name", "").put("ret", "").put("teid", r.s("teid")).put("size", "").put("version", "")
                        .put("topVersion", "").put("beginTime", "").put("endTime", "").put("state", "").put("timeWork", "");
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return m.err(gate(s));
                return m.put("name", s.name).put("ret", String.valueOf(s.ret)).put("size", free(s)).put("version", s.version)
                        .put("topVersion", s.topVersion).put("beginTime", s.beginTime).put("endTime", s.endTime)
                        .put("state", s.playing ? "1" : "2").put("timeWork", String.valueOf(s.timeWork));
            }
            case "getScreenVersion": {
                Screen s = own(u, r.s("teid"));
                return s == null ? ok().put("version", "").err(6001) : ok().put("version", s.topVersion);
            }
            case "setScreenName":
            case "setScreenRet":
            case "setScreenWorkTime":
            case "setScreenState":
            case "updateTerminalVersion":
            case "cleanScreen":
            case "shoutDownScreen":
            case "restartScreen":
            case "deleteScreen":
                return screenCommand(name, u, r);

            // ---------- programs and news on a screen ----------
            case "getProgramListFromDB": {
                List<M> l = new ArrayList<>();
                M m = ok().put("count", 0).put("programList", l);
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return m.err(gate(s));
                for (String id : s.programs) {
                    Program p = programs.get(id);
                    l.add(new M().put("img", abs(r, programImg(p))).put("length", "1").put("programname", p.id)
                            .put("name", p.name).put("canEidt", p.canEdit).put("ret", String.valueOf(p.ret))
                            .put("current", id.equals(s.current) ? "1" : "0"));
                }
                return m.put("count", l.size());
            }
            case "deleteProgram": {
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return ok().err(gate(s));
                if (!s.programs.remove(r.s("program_name"))) return ok().err(3004);
                if (r.s("program_name").equals(s.current)) s.current = s.programs.isEmpty() ? null : s.programs.get(0);
                push(1, s.teid);
                return ok();
            }
            case "getMessageList": {
                List<M> l = new ArrayList<>();
                M m = ok().put("count", 0).put("teid", r.s("teid")).put("messageList", l);
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return m.err(gate(s));
                for (Msg msg : s.messages) {
                    l.add(new M().put("mid", msg.mid).put("content", msg.content).put("position", msg.position));
                }
                return m.put("count", l.size());
            }
            case "sendMessage": {
                Screen s = own(u, r.s("teid"));
                if (s == null) return ok().err(6001);
                if (r.s("content").isEmpty()) return ok().err(4002);
                if (check(s) != 0) return ok().err(check(s));
                Msg msg = new Msg();
                msg.mid = String.valueOf(nextId++);
                msg.content = r.s("content");
                msg.position = r.i("position", 0);
                s.messages.add(msg);
                return ok();
            }
            case "deleteMessage": {
                Screen s = own(u, r.s("teid"));
                if (gate(s) != 0) return ok().err(gate(s));
                for (Iterator<Msg> it = s.messages.iterator(); it.hasNext(); ) {
                    if (it.next().mid.equals(r.s("mid"))) {
                        it.remove();
                        return ok();
                    }
                }
                return ok().err(4001);
            }

            // ---------- templates ----------
            case "getModels":
            case "getMarkModels":
            case "getBuyModels": {
                List<M> l = new ArrayList<>();
                M m = ok().put("count", 0).put("models", l);
                if (u == null) return m.err(1002);
                String voc = r.s("vocation_id"), hol = r.s("holiday_id");
                int ret = r.i("ret", -1);
                List<Template> all = new ArrayList<>();
                for (Template t : templates.values()) {
                    boolean in = name.equals("getMarkModels") ? u.marks.contains(t.id)
                            : name.equals("getBuyModels") ? u.buys.contains(t.id)
                            : (voc.isEmpty() || voc.equals("-1") || voc.equals(t.vocationId))
                            && (hol.isEmpty() || hol.equals("-1") || hol.equals(t.holidayId))
                            && (ret == -1 || ret == t.ret);
                    if (in) all.add(t);
                }
                int index = Math.max(0, r.i("index", 0)), size = r.i("pageSize", 20);
                for (int i = index; i < all.size() && i < index + Math.max(size, 0); i++) {
                    Template t = all.get(i);
                    l.add(new M().put("modelId", t.id).put("price", t.price).put("des", t.des).put("img", abs(r, templateImg(t, 0)))
                            .put("name", t.name).put("pay", t.pay).put("ret", t.ret).put("isBuy", u.buys.contains(t.id))
                            .put("isMark", u.marks.contains(t.id)));
                }
                return m.put("count", l.size());
            }
            case "collectModel":
                if (u == null) return ok().err(1002);
                if (!templates.containsKey(r.s("modelId"))) return ok().err(5001);
                if (r.s("collect").equals("1")) {
                    u.marks.add(r.s("modelId"));
                } else {
                    u.marks.remove(r.s("modelId"));
                }
                return ok();

            // ---------- program upload, sending, processes ----------
            case "uplaodAdarea":
                return uploadAdArea(u, r);
            case "uploadProgramImg":
            case "uploadImg": {
                if (u == null) return ok().err(1002);
                if (r.file == null || r.file.length == 0 || r.s("groupId").isEmpty()) return ok().err(1001);
                String gid = r.s("groupId").replaceAll("[^A-Za-z0-9_-]", "_");
                Map<String, String> g = groups.get(gid);
                if (g == null) groups.put(gid, g = new HashMap<>());
                if (name.equals("uploadProgramImg")) {
                    g.put("cover", storeUpload(gid + "_cover_" + (nextId++) + ".jpg", r.file));
                } else {
                    String key = r.s("ed_id") + "/" + r.s("index");
                    g.put(key, storeUpload(gid + "_" + key.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + (nextId++) + ".png", r.file));
                }
                return ok();
            }
            case "sendProgram":
            case "resendProgram":
            case "checkProgram":
            case "deleteProcess":
                return processCommand(name, u, r);
            case "getProcessAll": {
                List<M> l = new ArrayList<>();
                if (u == null) return ok().put("count", 0).put("programList", l).err(1002);
                List<String> order = new ArrayList<>();
                for (int i = procs.size() - 1; i >= 0; i--) {
                    Program p = programs.get(procs.get(i).programId);
                    if (p != null && u.id.equals(p.owner) && !order.contains(p.id)) order.add(p.id);
                }
                for (String id : order) {
                    l.add(processGroup(programs.get(id), r));
                }
                return ok().put("count", l.size()).put("programList", l);
            }
            case "getProcessByProgramId": {
                Program p = programs.get(r.s("programId"));
                if (u == null || p == null || !u.id.equals(p.owner)) {
                    return ok().put("program_name", "").put("name", "").put("time", "").put("count", 0).put("imgurl", "")
                            .put("processList", new ArrayList<M>()).err(u == null ? 1002 : 5002);
                }
                M m = ok();
                m.putAll(processGroup(p, r));
                return m;
            }
            default:
                return null;
        }
    }

    private String code(String account) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        lastCodes.put(account, code);
        return code;
    }

    private String vocationName(String id) {
        for (String[] v : vocations) {
            if (v[0].equals(id)) return v[1];
        }
        return "";
    }

    private boolean nameTaken(User u, String screenName, String teid) {
        for (Screen s : screens.values()) {
            if (u.id.equals(s.owner) && !s.teid.equals(teid) && s.name.equals(screenName)) return true;
        }
        return false;
    }

    private M profile(String name, User u, Req r) {
        if (u == null) return ok().err(1002);
        switch (name) {
            case "setOffice":
                if (r.s("officeName").isEmpty()) return ok().err(1001);
                u.office = r.s("officeName");
                break;
            case "setphone":
                u.phone = r.s("phone");
                break;
            case "setAddress":
                u.address = r.s("address");
                u.longitude = r.s("longitude");
                u.latitude = r.s("latitude");
                break;
            case "setVocation":
                if (vocationName(r.s("vocation_id")).isEmpty()) return ok().err(1001);
                u.vocationId = r.s("vocation_id");
                break;
            default: // setComment
                if (r.s("content").isEmpty()) return ok().err(1001);
                comments.add(r.s("content") + " | " + r.s("phone") + " | " + u.id);
                break;
        }
        return ok();
    }

    private M screenCommand(String name, User u, Req r) {
        final Screen s = own(u, r.s("teid"));
        M m = name.equals("cleanScreen") ? ok().put("freeStorage", "") : name.equals("setScreenState") ? ok().put("state", "") : ok();
        if (s == null) return m.err(6001);
        if (name.equals("deleteScreen")) {
            s.owner = null;
            s.name = "";
            s.programs.clear();
            s.current = null;
            s.messages.clear();
            for (Iterator<Proc> it = procs.iterator(); it.hasNext(); ) {
                if (it.next().teid.equals(s.teid)) it.remove();
            }
            push(3, s.teid);
            return m;
        }
        if (check(s) != 0) return m.err(check(s));
        switch (name) {
            case "setScreenName":
                if (r.s("name").isEmpty()) return m.err(1001);
                if (nameTaken(u, r.s("name"), s.teid)) return m.err(3002);
                s.name = r.s("name");
                s.updateTime = String.valueOf(System.currentTimeMillis());
                push(2, s.teid);
                return m;
            case "setScreenRet": {
                final int ret = r.i("ret", -1);
                if (ret != 0 && ret != 1) return m.err(1001);
                busy(s, 3005, () -> s.ret = ret, 2);
                return m;
            }
            case "setScreenWorkTime":
                if (!r.s("beginTime").matches("\\d{1,2}:\\d{2}(:\\d{2})?") || !r.s("endTime").matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return m.err(1001);
                s.beginTime = r.s("beginTime");
                s.endTime = r.s("endTime");
                s.timeWork = r.i("timeWork", 1) == 2 ? 2 : 1;
                push(2, s.teid);
                return m;
            case "setScreenState": {
                int state = r.i("state", 0);
                if (state != 1 && state != 2) return m.err(1001);
                s.playing = state == 1;
                push(2, s.teid);
                return m.put("state", state);
            }
            case "updateTerminalVersion":
                if (s.version.equals(s.topVersion)) return m.err(3009);
                busy(s, 3008, () -> s.version = s.topVersion, 2);
                return m;
            case "cleanScreen":
                s.programs.clear();
                s.current = null;
                push(1, s.teid);
                return m.put("freeStorage", free(s));
            case "shoutDownScreen":
                s.closed = true;
                push(2, s.teid);
                return m;
            default: // restartScreen
                busy(s, 3006, () -> { }, 5);
                return m;
        }
    }

    private M uploadAdArea(User u, Req r) {
        M m = ok().put("programId", "");
        if (u == null) return m.err(1002);
        if (r.s("adArea").isEmpty()) return m.err(1001);
        Program p;
        if (!r.s("program_id").isEmpty()) {
            p = programs.get(r.s("program_id"));
            if (p == null || !u.id.equals(p.owner)) return m.err(5002);
        } else {
            Template t = templates.get(r.s("modelId"));
            if (t == null) return m.err(5001);
            if (t.pay == 1 && !u.buys.contains(t.id)) return m.err(5003);
            p = program(t.name, t.id, u.id);
        }
        if (!r.s("name").isEmpty()) p.name = r.s("name");
        p.adArea = r.s("adArea");
        p.groupId = r.s("groupId").replaceAll("[^A-Za-z0-9_-]", "_");
        p.time = now();
        return m.put("programId", p.id);
    }

    private M processCommand(String name, User u, Req r) {
        if (u == null) return ok().err(1002);
        String programId = name.equals("sendProgram") || name.equals("checkProgram") ? r.s("programId") : r.s("programName");
        Program p = programs.get(programId);
        Screen s = own(u, r.s("teid"));
        Proc proc = null;
        for (Proc x : procs) {
            if (x.programId.equals(programId) && x.teid.equals(r.s("teid"))) proc = x;
        }
        switch (name) {
            case "checkProgram":
                return proc != null || (s != null && s.programs.contains(programId)) ? ok() : ok().err(6002);
            case "deleteProcess":
                if (proc == null) return ok().err(6002);
                procs.remove(proc);
                if (r.s("type").equals("1") && s != null && s.programs.remove(programId)) {
                    if (programId.equals(s.current)) s.current = s.programs.isEmpty() ? null : s.programs.get(0);
                    push(1, s.teid);
                }
                return ok();
            default: // sendProgram (new or restarted process), resendProgram (restart); it waits while the screen is off line
                if (p == null || !u.id.equals(p.owner)) return ok().err(5002);
                if (s == null) return ok().err(6001);
                if (proc == null && name.equals("resendProgram")) return ok().err(6002);
                if (proc == null) {
                    proc = new Proc();
                    proc.programId = p.id;
                    proc.teid = s.teid;
                    procs.add(proc);
                } else {
                    procs.remove(proc);
                    procs.add(proc);
                }
                proc.time = now();
                proc.state = 0;
                proc.percent = 0;
                return ok();
        }
    }

    /**
     * One program with its send processes. Every query moves each unfinished process on a step:
     * 0 waiting (screen off line or busy) → 1 sending, +25 % per query → 2 done (the program is
     * installed and becomes current); a screen lost during sending fails the process (3).
     */
    private M processGroup(Program p, Req r) {
        List<M> l = new ArrayList<>();
        String time = p.time;
        for (Proc x : procs) {
            if (!x.programId.equals(p.id)) continue;
            Screen s = screens.get(x.teid);
            if (x.state == 0 || x.state == 1) {
                int before = x.state * 1000 + x.percent;
                if (s == null || !p.owner.equals(s.owner)) {
                    x.state = 3;
                } else if (check(s) != 0) {
                    x.state = x.state == 1 ? 3 : 0;
                } else {
                    x.state = 1;
                    x.percent = Math.min(100, x.percent + 25);
                    if (x.percent == 100) {
                        x.state = 2;
                        if (!s.programs.contains(p.id)) s.programs.add(p.id);
                        s.current = p.id;
                        push(1, s.teid);
                    }
                }
                if (before != x.state * 1000 + x.percent) {
                    pushJson(new M().put("typeCode", 7).put("teid", x.teid)
                            .put("name", p.name.length() > 40 ? p.name.substring(0, 40) : p.name)
                            .put("program_name", p.id).put("percent", x.percent).put("state", x.state));
                }
            }
            time = x.time;
            l.add(new M().put("screenName", s == null ? x.teid : s.name).put("teid", x.teid)
                    .put("state", String.valueOf(x.state)).put("percent", String.valueOf(x.percent)));
        }
        return new M().put("program_name", p.id).put("name", p.name).put("time", time).put("count", l.size())
                .put("imgurl", abs(r, programImg(p))).put("processList", l);
    }

    private static String templateImg(Template t, int index) {
        return "/apm-web/static/img/m" + t.id + "_" + index + (t.ret == 1 ? "v" : "h") + ".png";
    }

    private String programImg(Program p) {
        Map<String, String> g = groups.get(p.groupId);
        if (g != null && g.containsKey("cover")) return g.get("cover");
        Template t = templates.get(p.modelId);
        return t != null ? templateImg(t, 0) : "/apm-web/static/img/p" + p.id + (p.ret == 1 ? "v" : "h") + ".png";
    }

    // ======================= web editor pages =======================

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static M text(String id, String text, String color, int size, boolean strong) {
        return new M().put("ed_id", id).put("ed_text", enc(text)).put("ed_color", color).put("ed_size", String.valueOf(size))
                .put("ed_strong", strong ? "1" : "0").put("ed_opacity", "1").put("ed_shadow", "0");
    }

    /** Texts and image areas of a template: title, description and one image area with two pictures. */
    private Map<String, Object> templateContent(Template t, Req r) {
        List<M> texts = new ArrayList<>();
        texts.add(text("t1", t.name, "rgb(255,255,255)", 48, true));
        texts.add(text("t2", t.des, "rgb(255,236,150)", 28, false));
        List<M> imgs = new ArrayList<>();
        imgs.add(new M().put("ed_id", "i1").put("clickCount", "0")
                .put("urls", new ArrayList<>(Arrays.asList(abs(r, templateImg(t, 1)), abs(r, templateImg(t, 2))))));
        return new M().put("texts", texts).put("imgs", imgs);
    }

    private String modelPage(Req r) {
        Template t = templates.get(r.s("model_id"));
        if (t == null) return null;
        Map<String, Object> page = templateContent(t, r);
        page.put("groupId", "");
        page.put("ret", t.ret);
        return page(t.name, page);
    }

    /** A sent program: its saved ad area, with the pictures replaced by the ones uploaded for its group. */
    @SuppressWarnings("unchecked")
    private String programPage(Req r) {
        Program p = programs.get(r.s("program_id"));
        if (p == null) return null;
        Map<String, Object> page = null;
        try {
            page = gson.fromJson(p.adArea, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (RuntimeException ignored) {
            // not the page's own format: start from the template
        }
        Template t = templates.get(p.modelId);
        if (page == null || !(page.get("texts") instanceof List) || !(page.get("imgs") instanceof List)) {
            page = t != null ? templateContent(t, r) : new M().put("texts", new ArrayList<>()).put("imgs", new ArrayList<>());
        }
        Map<String, String> g = groups.get(p.groupId);
        for (Object o : (List<Object>) page.get("imgs")) {
            Map<String, Object> area = (Map<String, Object>) o;
            Object urls = area.get("urls");
            if (!(urls instanceof List)) continue;
            List<Object> list = (List<Object>) urls;
            for (int i = 0; i < list.size(); i++) {
                String up = g == null ? null : g.get(area.get("ed_id") + "/" + i);
                if (up != null) list.set(i, abs(r, up));
            }
        }
        page.put("groupId", p.groupId);
        page.put("ret", p.ret);
        return page(p.name, page);
    }

    private String page(String title, Map<String, Object> data) {
        return PAGE.replace("%TITLE%", title.replace("&", "&amp;").replace("<", "&lt;"))
                .replace("%DATA%", gson.toJson(data));
    }

    /**
     * The editor page. It defines EDIT_PROGRAM (called by the app) and calls the JsToAndroid bridge:
     * toLocalImg {data:[{id,index,url,coverUrl}]} once loaded, editText (JsTextModel) and editImg
     * {ed_id,urls:[{url,index}],img_cover,width,height,clickCount} in edit mode, getHTML {adArea,groupId}
     * and uploadImg {data:[{ed_id,index,url,clickCount}]} on androidSend(), shotEnd after stopBeforeSend(),
     * and setGroupId(groupId) after androidNewGroupId().
     */
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>%TITLE%</title>\n"
            + "<style>\n"
            + "html,body{margin:0;height:100%;overflow:hidden;font-family:sans-serif}\n"
            + "#stage{position:relative;width:100vw;height:100vh;background:#20324a}\n"
            + ".ed{position:absolute;left:5%;right:5%;text-align:center;white-space:pre-wrap}\n"
            + ".imgs{position:absolute;left:10%;right:10%;bottom:6%;top:42%}\n"
            + ".imgs img{width:100%;height:100%;object-fit:cover;display:none}\n"
            + ".imgs img.on{display:block}\n"
            + ".edit .ed,.edit .imgs{outline:2px dashed #ffd400}\n"
            + "</style></head>\n<body><div id=\"stage\"></div>\n<script>\n"
            + "var PAGE = %DATA%;\n"
            + "var EDIT_PROGRAM = (function () {\n"
            + "  var stage = document.getElementById('stage'), editing = false, timer = null, shown = 0;\n"
            + "  function call(fn, arg) {\n"
            + "    var b = window.JsToAndroid;\n"
            + "    if (b && b[fn]) { b[fn](typeof arg === 'string' ? arg : JSON.stringify(arg)); }\n"
            + "  }\n"
            + "  function dec(s) { try { return decodeURIComponent(String(s).replace(/\\+/g, ' ')); } catch (e) { return s; } }\n"
            + "  function find(list, id) { for (var i = 0; i < list.length; i++) { if (list[i].ed_id == id) return list[i]; } return null; }\n"
            + "  function newGroupId() { return 'g' + new Date().getTime() + Math.floor(Math.random() * 1000000); }\n"
            + "  function render() {\n"
            + "    stage.innerHTML = '';\n"
            + "    stage.className = editing ? 'edit' : '';\n"
            + "    PAGE.texts.forEach(function (t, i) {\n"
            + "      var el = document.createElement('div');\n"
            + "      el.className = 'ed'; el.id = t.ed_id; el.textContent = dec(t.ed_text);\n"
            + "      el.style.top = (6 + i * 16) + '%'; el.style.color = t.ed_color;\n"
            + "      el.style.fontSize = (parseInt(t.ed_size, 10) || 24) + 'px';\n"
            + "      el.style.fontWeight = t.ed_strong == '1' ? 'bold' : 'normal';\n"
            + "      el.style.opacity = t.ed_opacity || 1;\n"
            + "      el.style.textShadow = t.ed_shadow == '1' ? '2px 2px 4px #000' : 'none';\n"
            + "      el.onclick = function () { if (editing) call('editText', t); };\n"
            + "      stage.appendChild(el);\n"
            + "    });\n"
            + "    PAGE.imgs.forEach(function (a) {\n"
            + "      var box = document.createElement('div');\n"
            + "      box.className = 'imgs'; box.id = a.ed_id;\n"
            + "      a.urls.forEach(function (u, j) {\n"
            + "        var img = document.createElement('img');\n"
            + "        img.src = u; if (j == shown % a.urls.length) img.className = 'on';\n"
            + "        box.appendChild(img);\n"
            + "      });\n"
            + "      box.onclick = function () {\n"
            + "        if (!editing) return;\n"
            + "        var urls = a.urls.map(function (u, j) { return {url: u, index: String(j)}; });\n"
            + "        call('editImg', {ed_id: a.ed_id, urls: urls, img_cover: '', width: box.offsetWidth,\n"
            + "          height: box.offsetHeight, clickCount: a.clickCount});\n"
            + "      };\n"
            + "      stage.appendChild(box);\n"
            + "    });\n"
            + "  }\n"
            + "  function stopTimer() { if (timer) { clearInterval(timer); timer = null; } shown = 0; }\n"
            + "  var api = {\n"
            + "    preview: function () {\n"
            + "      editing = false; stopTimer(); render();\n"
            + "      timer = setInterval(function () { shown++; render(); }, 3000);\n"
            + "    },\n"
            + "    stopPreview: function () { editing = true; stopTimer(); render(); },\n"
            + "    stopBeforeSend: function () {\n"
            + "      editing = false; stopTimer(); render();\n"
            + "      setTimeout(function () { call('shotEnd', {groupId: PAGE.groupId}); }, 300);\n"
            + "    },\n"
            + "    androidSend: function () {\n"
            + "      call('getHTML', {adArea: JSON.stringify({texts: PAGE.texts, imgs: PAGE.imgs}), groupId: PAGE.groupId});\n"
            + "      var data = [];\n"
            + "      PAGE.imgs.forEach(function (a) {\n"
            + "        a.urls.forEach(function (u, j) { data.push({ed_id: a.ed_id, index: String(j), url: u, clickCount: a.clickCount}); });\n"
            + "      });\n"
            + "      call('uploadImg', {data: data});\n"
            + "    },\n"
            + "    ed_callbackfun: function (json) {\n"
            + "      var t = JSON.parse(json), old = find(PAGE.texts, t.ed_id);\n"
            + "      if (old) { for (var k in t) { if (t[k] !== null && t[k] !== undefined) old[k] = t[k]; } render(); }\n"
            + "    },\n"
            + "    img_callbackfun: function (json) {\n"
            + "      // The app sends the edited list one picture at a time, starting again at index 0.\n"
            + "      var b = JSON.parse(json), a = find(PAGE.imgs, b.ed_id), u = String(b.url);\n"
            + "      if (!a) return;\n"
            + "      if (!/^(file|http|content):/.test(u)) u = 'file://' + u;\n"
            + "      if (b.img_index == 0) a.urls = [];\n"
            + "      a.urls[b.img_index] = u;\n"
            + "      if (b.clickCount !== undefined && b.clickCount !== null) a.clickCount = b.clickCount;\n"
            + "      a.urls = a.urls.filter(function (x) { return !!x; });\n"
            + "      render();\n"
            + "    },\n"
            + "    androidNewGroupId: function (json) { PAGE.groupId = newGroupId(); call('setGroupId', PAGE.groupId); },\n"
            + "    toLocalImg: function (json) {\n"
            + "      var o = JSON.parse(json), a = find(PAGE.imgs, o.id), j = parseInt(o.index, 10);\n"
            + "      if (a && j >= 0 && j < a.urls.length) { a.urls[j] = o.url; render(); }\n"
            + "    }\n"
            + "  };\n"
            + "  if (!PAGE.groupId) PAGE.groupId = newGroupId();\n"
            + "  render();\n"
            + "  var local = [];\n"
            + "  PAGE.imgs.forEach(function (a) {\n"
            + "    a.urls.forEach(function (u, j) { if (/^http/.test(u)) local.push({id: a.ed_id, index: String(j), url: u, coverUrl: ''}); });\n"
            + "  });\n"
            + "  call('toLocalImg', {data: local});\n"
            + "  return api;\n"
            + "})();\n"
            + "function toLocalImg(json) { EDIT_PROGRAM.toLocalImg(json); }\n"
            + "</script></body></html>\n";

    private static final String AGREEMENT = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>User agreement</title></head>\n"
            + "<body style=\"font-family:sans-serif;padding:12px\"><h2>User agreement</h2>\n"
            + "<p>This is the agreement page of the stand-in server. By registering you agree that the screens you "
            + "bind to your account show the programs and messages you send to them.</p>\n"
            + "<p>Your account data (shop name, phone, address, industry) is used only to run the service.</p>\n"
            + "</body></html>\n";
}
