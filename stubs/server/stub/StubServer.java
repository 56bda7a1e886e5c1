package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's HTTP
 * server, listening on 127.0.0.1. It answers the services the app calls from a data file (one
 * tab-separated record a line, see stubs/data.tsv) and serves the images that file names from the
 * images folder beside it. Saved work is kept in memory while it runs.
 * Run alone: java stubs/server/stub/StubServer.java PORT [DATA_FILE]
 */
public class StubServer {
    public final HttpServer http;
    public final Path images;
    public final Map<String, List<String[]>> records = new HashMap<>();
    public final Map<String, Set<String>> savedWork = new HashMap<>();

    public StubServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("\t");
            records.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
        }
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The address the app's server setting takes, with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public List<String[]> records(String kind) {
        return records.getOrDefault(kind, new ArrayList<>());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(exchange.getRequestBody());
        String body;
        if (path.endsWith("/service/get_ads")) {
            String[] ads = records("ads").isEmpty() ? null : records("ads").get(0);
            body = ads == null ? "{\"status\":\"0\",\"message\":\"no ads\"}"
                    : "{\"status\":\"1\",\"ads\":{\"banner\":" + quote(ads[1]) + ",\"g_app_id\":" + quote(ads[2])
                    + ",\"more_app_id\":" + quote(ads[3]) + "}}";
        } else if (path.endsWith("/service/more_app_by_id")) {
            List<String> apps = new ArrayList<>();
            for (String[] app : records("app")) {
                if (app[1].equals(form.get("app_id"))) {
                    apps.add("{\"app_id\":" + quote(app[2]) + ",\"application_name\":" + quote(app[3])
                            + ",\"application_link\":" + quote(app[4]) + ",\"icon\":" + quote(app[5]) + "}");
                }
            }
            body = answer(apps, "apps for app_id " + form.get("app_id"),
                    "\"APP_IMAGE\":" + quote(url() + "/static_store/images/apps/") + ",");
        } else if (path.endsWith("/service/get_category")) {
            List<String> categories = new ArrayList<>();
            for (String[] category : records("category")) {
                categories.add("{\"categoryid\":" + quote(category[1]) + ",\"category_name\":" + quote(category[2])
                        + ",\"thumb\":" + quote(category[3]) + "}");
            }
            body = answer(categories, "categories", "");
        } else if (path.endsWith("/service/get_category_image")) {
            Set<String> saved = savedWork.getOrDefault(form.get("device_id"), new HashSet<>());
            List<String> shown = new ArrayList<>();
            for (String[] image : records("image")) {
                if (image[1].equals(form.get("categoryid"))) {
                    shown.add("{\"images\":" + quote(image[2]) + ",\"status\":\"" + (saved.contains(image[2]) ? 1 : 0) + "\"}");
                }
            }
            body = answer(shown, "images of category " + form.get("categoryid"), "");
        } else if (path.endsWith("/service/save_work")) {
            savedWork.computeIfAbsent(form.get("device_id"), k -> new HashSet<>()).add(form.get("image_name"));
            body = "{\"status\":\"1\",\"message\":\"saved\"}";
        } else {
            Path file = images.resolve(path.substring(path.indexOf("/images/") + "/images/".length())).normalize();
            if (path.contains("/images/") && file.startsWith(images) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Status "1" with the entries, or "0" when there are none; fields holds any more, each with its comma. */
    public static String answer(List<String> data, String what, String fields) {
        String status = data.isEmpty() ? "0" : "1";
        String message = data.isEmpty() ? "no " + what : data.size() + " " + what;
        return "{" + fields + "\"status\":\"" + status + "\",\"message\":" + quote(message) + ",\"data\":[" + String.join(",", data) + "]}";
    }

    public static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/data.tsv"));
        System.out.println("Stub server on " + server.url());
    }
}
