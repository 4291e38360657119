/*
 * A plain stand-in for the ad server, not the real one, for the tests and the example. On a
 * loopback port it serves stubs/: "ads" lists the ads of ads.json without those named in ad_ids
 * (all again when none is left), "click" answers [], "download" sends app.apk, a placeholder, and
 * anything else is a file. "asked" keeps each request's path and query.
 * Alone: java stubs/adserver/AdServer.java PORT
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class AdServer {
    static final Pattern ID = Pattern.compile("\"id\": \"([^\"]*)\"");
    final Path root = Paths.get("stubs").toAbsolutePath();
    final HttpServer server;
    public final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    public AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        query = query == null ? "" : query;
        asked.add(path + "?" + query);
        Path file = root.resolve(path.equals("download") ? "app.apk" : path).normalize();
        byte[] body = path.equals("ads") ? ads(query).getBytes(StandardCharsets.UTF_8)
                : path.equals("click") ? "[]".getBytes(StandardCharsets.UTF_8)
                : file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            exchange.getResponseBody().write(body);
        exchange.close();
    }

    String ads(String query) throws IOException {
        Matcher named = Pattern.compile("(^|&)ad_ids=([^&]*)").matcher(query);
        List<String> shown = Arrays.asList(named.find() ? named.group(2).split(";") : new String[0]);
        List<String> all = new ArrayList<>(), left = new ArrayList<>();
        for (String line : Files.readAllLines(root.resolve("ads.json"))) {
            Matcher id = ID.matcher(line);
            if (!id.find())
                continue;
            String ad = line.replaceAll(",\\s*$", "").replace("${base}", url());
            all.add(ad);
            if (!shown.contains(id.group(1)))
                left.add(ad);
        }
        return "[" + String.join(",", left.isEmpty() ? all : left) + "]";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ad server at " + new AdServer(Integer.parseInt(args[0])).url());
    }
}
