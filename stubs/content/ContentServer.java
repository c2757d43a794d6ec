/*
 * Stand-in for the app's content hosts: the JSON server behind https://storage.example/ (home
 * data, family categories, layer frames) and the Firebase Storage bucket. It serves the files of
 * a data folder (stubs/data):
 * - GET or POST /path: the file's bytes; a folder gives its index.json. In JSON files the host
 *   https://storage.example/ is replaced by the address the request came to.
 * - GET /folder/?list: {"prefixes":[sub-folder names],"items":[file names]}, sorted by name.
 * - 404 for anything that is not there.
 */
package content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** The one setting: the base URL the app's content is read from. */
    public static final String SETTING = "content.url";
    static final String HOST = "https://storage.example/";

    private final File root;

    private ContentServer(File root) {
        this.root = root;
    }

    /** Starts a server on port (0: a free one) on the loopback address; returns its base URL. */
    public static String start(File root, int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        ContentServer content = new ContentServer(root.getCanonicalFile());
        server.createContext("/", content::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts the server over root once in this process and points the setting at it. */
    public static synchronized String serve(String root) throws IOException {
        String url = System.getProperty(SETTING);
        if (url == null) {
            url = start(new File(root), 0);
            System.setProperty(SETTING, url);
        }
        return url;
    }

    /** java content.ContentServer [data folder] [port] */
    public static void main(String[] args) throws IOException {
        String url = start(new File(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Content server at " + url + " (run the app with -D" + SETTING + "=" + url + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.toPath().startsWith(root.toPath());
            String query = exchange.getRequestURI().getQuery();
            if (inside && file.isDirectory() && "list".equals(query)) {
                send(exchange, 200, "application/json", listing(file).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (inside && file.isDirectory()) {
                file = new File(file, "index.json");
            }
            if (!inside || !file.isFile()) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = "application/octet-stream";
            // JSON bodies are rewritten so that HOST links point back to this server, and the type
            // comes only from the file extension; a Firebase Storage bucket serves the stored
            // bytes unchanged, with their stored content type.
            if (file.getName().endsWith(".json")) {
                String self = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                body = new String(body, StandardCharsets.UTF_8).replace(HOST, self).getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (file.getName().endsWith(".png")) {
                type = "image/png";
            } else if (file.getName().endsWith(".gif")) {
                type = "image/gif";
            }
            send(exchange, 200, type, body);
        } finally {
            exchange.close();
        }
    }

    private static String listing(File dir) {
        File[] files = dir.listFiles(f -> !f.getName().startsWith("."));
        Arrays.sort(files);
        StringBuilder prefixes = new StringBuilder();
        StringBuilder items = new StringBuilder();
        for (File f : files) {
            StringBuilder to = f.isDirectory() ? prefixes : items;
            to.append(to.length() == 0 ? "\"" : ",\"")
                    .append(f.getName().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return "{\"prefixes\":[" + prefixes + "],\"items\":[" + items + "]}";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
