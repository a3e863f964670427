// Stand-in for the app's two servers, which can't be had here: the app catalog (rkr/apps.php,
// rkr/view.php) and the crash log (error.php). On the JDK alone: it answers every GET with the
// catalog file, and records and prints every form posted to it.
// Run on its own: java stubs/server/StandInServer.java PORT [catalog.json]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    /** Each form posted, its fields by name, with the path it was posted to under "path". */
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StandInServer(int port, Path catalog) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] reply;
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = new LinkedHashMap<>();
                form.put("path", exchange.getRequestURI().getPath());
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    String[] field = pair.split("=", 2);
                    form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
                }
                forms.add(form);
                System.out.println("stand-in server got " + form);
                reply = "1".getBytes(StandardCharsets.UTF_8);
            } else {
                reply = Files.readAllBytes(catalog);
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path catalog = Paths.get(args.length > 1 ? args[1] : "stubs/server/catalog.json");
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), catalog);
        System.out.println("stand-in server on http://localhost:" + server.port() + "/, catalog " + catalog);
    }
}
