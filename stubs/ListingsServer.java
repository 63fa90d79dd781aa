/*
 * Stand-in for the listings web service (actResultProvider's REQUEST_URL, which can't be reached
 * here). It answers GET /YPWS/YPWS/TEST.aspx?mob=..&word=.. with a JSON array of the providers in
 * providers.tsv: those whose phone contains mob when mob isn't 0, else those whose name contains word.
 * The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 * Run from the project root: java stubs/ListingsServer.java [PORT [DATA]]   (8089, stubs/providers.tsv)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingsServer {
    static final String[] FIELDS = {"Arabic_Name", "Address", "Cat", "Region", "Phone", "map", "logo"};

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        List<String> providers = Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/providers.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/YPWS/YPWS/TEST.aspx", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String mob = query.getOrDefault("mob", "0");
            String word = query.getOrDefault("word", "");
            StringBuilder json = new StringBuilder("[");
            for (String line : providers) {
                String[] values = line.split("\t");
                boolean found = "0".equals(mob) ? values[0].contains(word) : values[4].contains(mob);
                if (found) {
                    json.append(json.length() > 1 ? "," : "").append('{');
                    for (int i = 0; i < FIELDS.length; i++) {
                        json.append(i > 0 ? "," : "").append('"').append(FIELDS[i]).append("\":\"")
                                .append(values[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                    }
                    json.append('}');
                }
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Listings stand-in on 127.0.0.1:" + port);
    }

    static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
