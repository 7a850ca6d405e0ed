// Stands in for the app's backend servers, which cannot be had: the quotes API (php_web_services/api.php),
// the ad configuration (new_adservice/get_swagstatus2020.php), the "more apps" list
// (prank_adservice/getalladsnew.php), the template pictures (random_adservice/get_textonphoto.php) and the
// install count (prank_adservice/updatedownloadcount.php). Seed data: seed.txt and images/ beside this file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Small HTTP server answering every path and method_name the app sends, in the shapes its parsers read.
 * State lives in memory and is reset at each start.
 */
public class StubServer {

    static final String APP_PACKAGE = "com.textonphoto.quotes.photo.maker";
    static final int PAGE_SIZE = 6;

    static class Category {
        String cid, name, type, picture;
    }

    static class Quote {
        boolean image;
        int id, views, baseLikes, downloads;
        String cid, picture, caption, text;
        boolean featured;
        Set<String> likedBy = new HashSet<>();

        int likes() {
            return baseLikes + likedBy.size();
        }
    }

    private final HttpServer http;
    private final File dir;
    private final Map<String, String> app = new LinkedHashMap<>(), adConfig = new LinkedHashMap<>();
    private final List<String[]> moreApps = new ArrayList<>();
    private final List<String> templates = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    private final List<Quote> images = new ArrayList<>(), texts = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, Integer> installs = new HashMap<>();

    private StubServer(int port) throws IOException {
        dir = new File(System.getProperty("stub.dir", "stubs/server"));
        for (String line : Files.readAllLines(new File(dir, "seed.txt").toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] f = line.trim().split("\\s*\\|\\s*");
            switch (f[0]) {
                case "app": app.put(f[1], f[2]); break;
                case "ad": adConfig.put(f[1], f[2]); break;
                case "more": moreApps.add(f); break;
                case "template": templates.add(f[1]); break;
                case "cat":
                    Category c = new Category();
                    c.cid = f[1]; c.name = f[2]; c.type = f[3]; c.picture = f[4];
                    categories.add(c);
                    break;
                case "image":
                case "text":
                    Quote q = new Quote();
                    q.image = f[0].equals("image");
                    q.id = Integer.parseInt(f[1]);
                    q.cid = f[2];
                    int n = q.image ? 5 : 3;
                    q.views = Integer.parseInt(f[n]);
                    q.baseLikes = Integer.parseInt(f[n + 1]);
                    q.downloads = Integer.parseInt(f[n + 2]);
                    if (q.image) {
                        q.picture = f[3]; q.caption = f[4]; q.featured = f[8].equals("1");
                    } else {
                        q.text = f[6];
                    }
                    (q.image ? images : texts).add(q);
                    break;
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The reports received so far (quotes_report). */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + port());
        try {
            if (path.startsWith("/images/")) {
                // A quote's picture is named after the quote ("quote7-green.png"), as saved copies are.
                String name = new File(path).getName();
                File png = new File(new File(dir, "images"), name.substring(name.lastIndexOf('-') + 1));
                if (png.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(png.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            Object reply;
            switch (path) {
                case "/php_web_services/api.php":
                    String data = formValue(contentType, body, "data");
                    String text = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
                    reply = api(parseJson(text), host);
                    break;
                case "/new_adservice/get_swagstatus2020.php":
                    reply = obj("success", 1, "data", List.of(adConfig));
                    break;
                case "/prank_adservice/getalladsnew.php":
                    reply = obj("success", 1, "data", moreApps.stream().map(f -> obj("app_name", f[1],
                            "package_name", f[2], "app_icon", picture(host, f[3], ""), "privacypolicy", f[4],
                            "moreapps", f[5], "admob_inter", f[6], "admob_banner", f[7], "admob_native", f[8],
                            "admob_appid", f[9])).collect(Collectors.toList()));
                    break;
                case "/random_adservice/get_textonphoto.php":
                    reply = obj("data", templates.stream().map(p -> obj("image_path", picture(host, p, "")))
                            .collect(Collectors.toList()));
                    break;
                case "/prank_adservice/updatedownloadcount.php":
                    String pkg = String.valueOf(formValue(contentType, body, "packagename"));
                    installs.merge(pkg, 1, Integer::sum);
                    reply = obj("success", 1, "packagename", pkg, "download_count", String.valueOf(installs.get(pkg)));
                    break;
                default:
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json; charset=utf-8",
                    json(diary(status("0", "Bad request: " + e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(Map<String, String> r, String host) {
        if (!APP_PACKAGE.equals(r.get("package_name"))) {
            return diary(status("-1", "Unauthorized access: this app is not registered"));
        }
        String m = r.getOrDefault("method_name", ""), dev = r.getOrDefault("device_id", "");
        boolean img = m.contains("image");
        List<Quote> pool = img ? images : texts;
        int page = Math.max(1, (int) Double.parseDouble(r.getOrDefault("page", "1")));
        Comparator<Quote> latest = Comparator.comparingInt((Quote q) -> q.id).reversed();
        Comparator<Quote> viewed = Comparator.comparingInt((Quote q) -> q.views).reversed().thenComparing(latest);
        Comparator<Quote> liked = Comparator.comparingInt(Quote::likes).reversed().thenComparing(latest);
        switch (m) {
            case "get_home":
                return obj("QUOTES_DIARY", obj(
                        "featured_image_quotes", items(select(images, q -> q.featured, latest, 1, 99), dev, host),
                        "latest_image_quotes", items(select(images, q -> true, latest, 1, PAGE_SIZE), dev, host),
                        "popular_image_quotes", items(select(images, q -> true, viewed, 1, PAGE_SIZE), dev, host),
                        "top_liked_image_quotes", items(select(images, q -> true, liked, 1, PAGE_SIZE), dev, host),
                        "latest_text_quotes", items(select(texts, q -> true, latest, 1, PAGE_SIZE), dev, host)));
            case "image_quotes_latest":
            case "text_quotes_latest":
                return diary(items(select(pool, q -> true, latest, page, PAGE_SIZE), dev, host));
            case "image_quotes_popular":
            case "text_quotes_popular":
                return diary(items(select(pool, q -> true, viewed, page, PAGE_SIZE), dev, host));
            case "image_quotes_top_likes":
            case "text_quotes_top_likes":
                return diary(items(select(pool, q -> true, liked, page, PAGE_SIZE), dev, host));
            case "get_image_quotes_cat_id":
            case "get_text_quotes_cat_id":
                String cid = r.getOrDefault(img ? "image_quotes_cat_id" : "text_quotes_cat_id", "");
                return diary(items(select(pool, q -> q.cid.equals(cid), latest, page, PAGE_SIZE), dev, host));
            case "search_image_quotes":
            case "search_text_quotes":
                String word = r.getOrDefault(m, "").toLowerCase(Locale.ROOT);
                Predicate<Quote> match = q -> (q.image ? q.caption + " " + categoryName(q.cid) : q.text)
                        .toLowerCase(Locale.ROOT).contains(word);
                return diary(items(select(pool, match, latest, page, PAGE_SIZE), dev, host));
            case "get_image_single_quotes_id":
            case "get_text_single_quotes_id":
                Quote viewedQuote = find(pool, r.get(img ? "image_single_quotes_id" : "text_single_quotes_id"));
                if (viewedQuote == null) return diary(status("0", "Quote not found"));
                viewedQuote.views++;
                return diary(items(List.of(viewedQuote), dev, host));
            case "get_image_like":
            case "get_text_like":
                Quote likedQuote = find(pool, r.get("quote_id"));
                if (likedQuote == null) return diary(status("0", "Quote not found"));
                if ("1".equals(r.get("like"))) likedQuote.likedBy.add(dev); else likedQuote.likedBy.remove(dev);
                boolean now = likedQuote.likedBy.contains(dev);
                return diary(status(now ? "1" : "0", now ? "You liked this quote" : "You unliked this quote"));
            case "get_quotes_download":
                Quote saved = find(images, r.get("quotes_download_id"));
                if (saved == null) saved = find(texts, r.get("quotes_download_id"));
                if (saved == null) return diary(status("0", "Quote not found"));
                saved.downloads++;
                return diary(status("1", "Download counted"));
            case "get_cat_list":
                return diary(categories.stream().map(c -> obj("cid", c.cid, "category_name", c.name,
                        "category_image", picture(host, c.picture, "cid=" + c.cid),
                        "category_image_thumb", picture(host, c.picture, "cid=" + c.cid),
                        "cat_type", c.type)).collect(Collectors.toList()));
            case "get_app_details":
                Map<String, Object> details = new LinkedHashMap<>(app);
                details.put("app_logo", picture(host, app.get("app_logo"), ""));
                return diary(List.of(details));
            case "quotes_report":
                reports.add(r);
                return diary(status("1", "Thank you, your report has been sent"));
            default:
                return diary(status("0", "Unknown method_name: " + m));
        }
    }

    private List<Quote> select(List<Quote> pool, Predicate<Quote> filter, Comparator<Quote> order, int page, int size) {
        return pool.stream().filter(filter).sorted(order).skip((long) (page - 1) * size).limit(size)
                .collect(Collectors.toList());
    }

    private List<Object> items(List<Quote> quotes, String dev, String host) {
        List<Object> list = new ArrayList<>();
        for (Quote q : quotes) {
            Map<String, Object> o = obj("id", String.valueOf(q.id), "cat_id", q.cid, "category_name", categoryName(q.cid));
            if (q.image) {
                o.put("quote_image_b", picture(host, "quote" + q.id + "-" + q.picture, "id=" + q.id));
                o.put("quote_image_s", picture(host, "quote" + q.id + "-" + q.picture, "id=" + q.id));
            } else {
                o.put("quote", q.text);
            }
            o.put("already_like", String.valueOf(q.likedBy.contains(dev)));
            o.put("total_views", String.valueOf(q.views));
            o.put("quotes_likes", String.valueOf(q.likes()));
            o.put("total_download", String.valueOf(q.downloads));
            list.add(o);
        }
        return list;
    }

    private Quote find(List<Quote> pool, String id) {
        return pool.stream().filter(q -> String.valueOf(q.id).equals(id)).findFirst().orElse(null);
    }

    private String categoryName(String cid) {
        return categories.stream().filter(c -> c.cid.equals(cid)).map(c -> c.name).findFirst().orElse("");
    }

    /** An absolute URL of one of the server's pictures, with the size parameter the app rewrites. */
    private static String picture(String host, String file, String query) {
        return host + "/images/" + file + "?" + (query.isEmpty() ? "" : query + "&") + "size=300x300";
    }

    private static Map<String, Object> diary(Object list) {
        return obj("QUOTES_DIARY", list instanceof List ? list : List.of(list));
    }

    private static Map<String, Object> status(String success, String msg) {
        return obj("success", success, "msg", msg);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The named value of a multipart/form-data or form-urlencoded body, or null. */
    static String formValue(String contentType, String body, String name) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                if (start > 0 && part.substring(0, start).contains("name=\"" + name + "\"")) {
                    return new String(part.substring(start + 4, part.lastIndexOf("\r\n"))
                            .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static final Pattern PAIR = Pattern.compile(
            "\"((?:[^\"\\\\]|\\\\.)*+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*+)\"|([^,}\\s]+))");

    /** The keys and values of a flat JSON object of strings, numbers and booleans. */
    static Map<String, String> parseJson(String text) {
        Map<String, String> m = new HashMap<>();
        Matcher p = PAIR.matcher(text);
        while (p.find()) m.put(unescape(p.group(1)), p.group(2) != null ? unescape(p.group(2)) : p.group(3));
        return m;
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                b.append(c);
            } else if ((c = s.charAt(++i)) == 'u') {
                b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
        }
        return b.toString();
    }

    static String json(Object o) {
        if (o instanceof Map) {
            return ((Map<?, ?>) o).entrySet().stream().map(e -> json(String.valueOf(e.getKey())) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        }
        if (o instanceof List) {
            return ((List<?>) o).stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]"));
        }
        if (o instanceof Number) {
            return o.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
