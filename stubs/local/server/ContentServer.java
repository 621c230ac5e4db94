// A small local content server on 127.0.0.1 (a plain stand-in for the app's content hosts) that
// serves files and listings from a data folder; the start class and the tests start it and set
// Hosts.base to url().
//
// Data folder (in the repo: src/test/resources/server/):
//   Material_library/public/V1/PhotoPlus/getGroupStickers.json   sticker group list (data[].conf[])
//   stickers/<name>/data.zip        a group's stickers 1.data .. N.data (data_size = the zip's length)
//   stickers/<name>/icon.png, banner.png, thumbs/<i>.png   group icon, banner, preview images
//   Material_library/public/V1/PhotoPlus/getGroupTemplate.json  template group list (data[].conf[].material)
//   templets/<uniqid>/image.png, icon.png                 a template's foreground image and icon
//   callflash/pphoto_huawei.json    the version config that LaunchActivity checks once a day
// A request for /p (GET or POST, query ignored) is answered with the file <data>/p, else
// <data>/p.json; a folder is answered with a JSON array of its entry names; anything else is 404.
// In .json files every https://<host>.example is replaced by this server's URL, as a host lists
// its own addresses.
package local.server;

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

public class ContentServer {
    private final File root;
    private final HttpServer server;

    /** Starts serving root on a free port of 127.0.0.1. */
    public ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path).getCanonicalFile();
        if (!file.exists()) {
            file = new File(root, path + ".json").getCanonicalFile();
        }
        byte[] body;
        String type = "application/octet-stream";
        int code = 200;
        if (!file.exists() || !file.toPath().startsWith(root.toPath())) {
            code = 404;
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else if (file.isDirectory()) {
            String[] names = file.list();
            Arrays.sort(names);
            StringBuilder json = new StringBuilder("[");
            for (String name : names) {
                json.append(json.length() > 1 ? "," : "").append('"').append(name).append('"');
            }
            body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (file.getName().endsWith(".json")) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replaceAll("https?://[^/\"]+\\.example(?=[/\"])", url()).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".png")) {
                type = "image/png";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
