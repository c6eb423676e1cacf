/*
 * Stand-in for the servers the app fetches: the anime site (home, genre listings, search, anime and
 * episode pages), the chapter page, the video search API and the device-info endpoint. One HTTP
 * server on 127.0.0.1 builds its pages from site-data.txt beside this file, computing search and
 * paging from the data. start() also sends every https request of this JVM to it by path and
 * query, whatever the host, so that the app's URLs stay as written.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every path from one lazily created instance whose records are read once in the
 * constructor as pipe-split lines, the first field naming the kind (anime, genre, chapter, video).
 * handle() logs each request, matches the path against its branches in a fixed order, and builds
 * the body from those records. A path that matches no branch, an unknown slug or an episode out of
 * range gets a 404 "Not found". The https handler is installed only once per JVM, guarded by the
 * site.handler property, because URL.setURLStreamHandlerFactory throws an Error on a second call.
 * The site.port property is refreshed on every start().
 */
public class SiteServer {
    public static final int PAGE_SIZE = 4;
    public static final String DATA = "stubs/site/site-data.txt";
    private static SiteServer instance;

    /** Path and query of each request, and the "info" field of each device-info post. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> infoPosts = Collections.synchronizedList(new ArrayList<String>());
    public final HttpServer server;
    private final List<String[]> records = new ArrayList<>();

    public static synchronized SiteServer start() throws IOException {
        if (instance == null) instance = new SiteServer();
        System.setProperty("site.port", String.valueOf(instance.server.getAddress().getPort()));
        if (System.getProperty("site.handler") == null) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // A path that starts with "//" would read as a host name.
                    String file = u.getFile().replaceFirst("^/+", "/");
                    return new URL("http", "127.0.0.1", Integer.getInteger("site.port"), file).openConnection();
                }
            });
            System.setProperty("site.handler", "set");
        }
        return instance;
    }

    private SiteServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) records.add(line.split("\\|"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(path + (rawQuery == null ? "" : "?" + rawQuery));
        Map<String, String> query = parse(rawQuery);
        String body = null;
        String type = "text/html; charset=utf-8";
        Matcher m;
        if (path.equals("/")) {
            body = home();
        } else if ((m = Pattern.compile("/genre/([\\w-]+)").matcher(path)).matches()) {
            String genre = m.group(1);
            body = listing(animes(a -> Arrays.asList(a[3].split(",")).contains(genre)), query.get("page"));
        } else if (path.equals("/search.html")) {
            String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            body = listing(animes(a -> a[2].toLowerCase(Locale.ROOT).contains(keyword)), query.get("page"));
        } else if ((m = Pattern.compile("/category/([\\w-]+)").matcher(path)).matches()) {
            body = animePage(m.group(1));
        } else if ((m = Pattern.compile("/([\\w-]+)-episode-(\\d+)").matcher(path)).matches()) {
            body = episodePage(m.group(1), Integer.parseInt(m.group(2)));
        } else if (path.startsWith("/chapter/")) {
            body = chapterPage();
        } else if (path.equals("/youtube/v3/search")) {
            body = videoSearch(query.getOrDefault("q", ""));
            type = "application/json; charset=utf-8";
        } else if (path.equals("/deviceinfo") && "POST".equals(exchange.getRequestMethod())) {
            String info = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("info");
            infoPosts.add(info);
            body = "received " + info;
            type = "text/plain; charset=utf-8";
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private List<String[]> records(String kind) {
        List<String[]> list = new ArrayList<>();
        for (String[] record : records) if (record[0].equals(kind)) list.add(record);
        return list;
    }

    private List<String[]> animes(java.util.function.Predicate<String[]> filter) {
        List<String[]> list = new ArrayList<>();
        for (String[] anime : records("anime")) if (filter.test(anime)) list.add(anime);
        return list;
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String content) {
        return "<!DOCTYPE html><html><head><title>Site</title></head><body>" + content + "</body></html>";
    }

    private static String image(String[] anime) {
        return "https://gogocdn.net/images/" + anime[1] + ".png";
    }

    private String home() {
        StringBuilder html = new StringBuilder("<div class=\"last_episodes\"><ul class=\"items\">");
        for (String[] a : records("anime")) {
            html.append("<li><div class=\"img\"><a href=\"category/").append(a[1]).append("\"><img src=\"").append(image(a))
                    .append("\"></a></div><p class=\"name\"><a href=\"category/").append(a[1]).append("\">").append(esc(a[2]))
                    .append("</a></p><p class=\"episode\"><a href=\"").append(a[1]).append("-episode-").append(a[5])
                    .append("\">Episode ").append(a[5]).append("</a></p></li>");
        }
        html.append("</ul></div><nav class=\"genre\"><ul>");
        for (String[] g : records("genre")) {
            html.append("<li><a href=\"genre/").append(g[1]).append("\" title=\"").append(esc(g[2])).append("\">")
                    .append(esc(g[2])).append("</a></li>");
        }
        return page(html.append("</ul></nav>").toString());
    }

    private String listing(List<String[]> animes, String pageParam) {
        int page = pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam);
        StringBuilder html = new StringBuilder("<div class=\"last_episodes\"><ul class=\"items\">");
        for (int n = (page - 1) * PAGE_SIZE; n >= 0 && n < Math.min(animes.size(), page * PAGE_SIZE); n++) {
            String[] a = animes.get(n);
            html.append("<li><div class=\"img\"><a href=\"category/").append(a[1]).append("\"><img src=\"").append(image(a))
                    .append("\"></a></div><p class=\"name\"><a href=\"category/").append(a[1]).append("\">").append(esc(a[2]))
                    .append("</a></p><p class=\"released\">Released: ").append(a[4]).append("</p></li>");
        }
        return page(html.append("</ul></div>").toString());
    }

    private String[] anime(String slug) {
        for (String[] a : records("anime")) if (a[1].equals(slug)) return a;
        return null;
    }

    private String animePage(String slug) {
        String[] a = anime(slug);
        if (a == null) return null;
        StringBuilder html = new StringBuilder("<div class=\"anime_info_body_bg\"><img src=\"").append(image(a)).append("\"><h1>")
                .append(esc(a[2])).append("</h1><p class=\"description\">").append(esc(a[6])).append("</p></div><ul id=\"episode_related\">");
        for (int n = Integer.parseInt(a[5]); n >= 1; n--) {
            html.append("<li><a href=\" ").append(slug).append("-episode-").append(n).append("\"><div class=\"name\">Episode ")
                    .append(n).append("</div></a></li>");
        }
        return page(html.append("</ul>").toString());
    }

    private String episodePage(String slug, int episode) {
        String[] a = anime(slug);
        if (a == null || episode < 1 || episode > Integer.parseInt(a[5])) return null;
        String id = slug + "-" + episode;
        return page("<h1>" + esc(a[2]) + " Episode " + episode + "</h1><div class=\"anime_muti_link\"><ul>"
                + "<li><a href=\"#\" data-video=\"https://k-vid.net/streaming.php?id=" + id + "\">Vidstreaming <span>Choose this server</span></a></li>"
                + "<li><a href=\"#\" data-video=\"https://www.mp4upload.com/embed-" + id + ".html\">Mp4upload <span>Choose this server</span></a></li>"
                + "</ul></div>");
    }

    private String chapterPage() {
        StringBuilder html = new StringBuilder("<div id=\"vungdoc\">");
        for (String[] c : records("chapter")) {
            html.append("<img src=\"").append(c[1]).append("\" alt=\"").append(esc(c[2])).append("\" title=\"").append(esc(c[2]))
                    .append("\" class=\"img_content\">");
        }
        return page(html.append("</div>").toString());
    }

    /**
     * This stub ignores key, part, maxResults and every other parameter, and a video matches only
     * if its lowercased title contains every word of q. The reply holds only kind, plus items with
     * id.videoId and snippet.title. The YouTube Data API, by contrast, rejects a request without a
     * valid key and also returns fields such as etag, pageInfo and id.kind.
     */
    private String videoSearch(String q) {
        List<String> words = Arrays.asList(q.toLowerCase(Locale.ROOT).trim().split("\\s+"));
        StringBuilder json = new StringBuilder("{\"kind\":\"youtube#searchListResponse\",\"items\":[");
        String separator = "";
        for (String[] v : records("video")) {
            String title = v[2].toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(title::contains)) {
                json.append(separator).append("{\"id\":{\"videoId\":\"").append(v[1]).append("\"},\"snippet\":{\"title\":\"")
                        .append(v[2].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}}");
                separator = ",";
            }
        }
        return json.append("]}").toString();
    }
}
