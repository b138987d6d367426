// Stand-in for the ServerMods files API, which can't be reached here. Started on 127.0.0.1 with a
// port, a folder and a game version, it lists each file in <folder>/<project id>/ as one release
// of that project, oldest first by modification time, and serves each file's bytes at its
// downloadUrl.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class FilesApi {
    /** Starts it; port 0 takes a free one, which getAddress().getPort() then tells. */
    public static HttpServer start(int port, File folder, String gameVersion) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/files", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query == null ? "" : query.replaceFirst("^projectIds=", "");
            File[] files = new File(folder, id).listFiles(File::isFile);
            JsonArray list = new JsonArray();
            if (files != null) {
                Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                for (File file : files) {
                    JsonObject release = new JsonObject();
                    release.addProperty("name", file.getName().replaceFirst("\\.[^.]*$", ""));
                    release.addProperty("fileName", file.getName());
                    release.addProperty("downloadUrl", base + "/download/" + id + "/" + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20"));
                    // Every file is listed as a release for the one game version given, where the
                    // real API reports each file's own type and version.
                    release.addProperty("releaseType", "release");
                    release.addProperty("gameVersion", gameVersion);
                    list.add(release);
                }
            }
            send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/download/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/download/".length()));
            if (file.isFile()) send(exchange, 200, Files.readAllBytes(file.toPath()));
            else send(exchange, 404, new byte[0]);
        });
        http.start();
        return http;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port, folder, game version. */
    public static void main(String[] args) throws IOException {
        HttpServer http = start(Integer.parseInt(args[0]), new File(args[1]), args[2]);
        System.out.println("Files API on http://127.0.0.1:" + http.getAddress().getPort() + " serving " + args[1]);
    }
}
