// A plain stand-in for the game's score server, the one behind
// https://scores.example/AppService/RegScore.php, which cannot be reached from here. It is not
// that server: it only does what the game needs of it. It takes the game's multipart/form-data
// POST on /AppService/RegScore.php with the fields DeviceName, PlayerName, Score, Level and Date,
// keeps each record in memory, and answers 200 with every record kept, best score first, one a
// line:
//     PlayerName  Score  Level  Date
//
// Start (after `mvn -q compile`):  java -cp target/classes scoreserver.ScoreServer [port]
//   port: default 8087, bound to 127.0.0.1 only.
// Plain JDK only (com.sun.net.httpserver).
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScoreServer {

    public static final String PATH = "/AppService/RegScore.php";

    /** The records kept, each as its text fields. */
    private final List<Map<String, String>> records = new ArrayList<>();

    private void handle(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // each part: its headers (with name="..."), a blank line, the value
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split(boundary)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name < 0 || value < 0) continue;
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    part.substring(value + 4, part.length() - 2));
        }
        StringBuilder list = new StringBuilder();
        synchronized (records) {
            records.add(fields);
            records.sort((a, b) -> Long.compare(Long.parseLong(b.get("Score")), Long.parseLong(a.get("Score"))));
            for (Map<String, String> r : records) {
                list.append(r.get("PlayerName")).append("  ").append(r.get("Score")).append("  ")
                        .append(r.get("Level")).append("  ").append(r.get("Date")).append('\n');
            }
        }
        System.out.println("kept: " + fields);
        byte[] out = list.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, new ScoreServer()::handle);
        server.start();
        System.out.println("Score server stand-in on http://127.0.0.1:" + port + PATH);
    }
}
