// A plain stand-in for the game's score server, the one behind
// https://scores.example/AppService/RegScore.php, which cannot be reached from here. It is not
// that server: it only does what the game needs of it. It takes POST /AppService/RegScore.php as
// multipart/form-data with the fields DeviceName, PlayerName, Score, Level and Date, keeps each
// record, and answers 200 (text/plain, UTF-8) with every record kept, best score first (equal
// scores in the order they came), one a line:
//     PlayerName  Score  Level  Date
// (the four values separated by two spaces). A request without a numeric Score, or that is not
// multipart/form-data, answers 400; another method answers 405; another path 404.
//
// Start (after `mvn -q compile`):  java -cp target/classes scoreserver.ScoreServer [port] [file]
//   port: default 8087, bound to 127.0.0.1 only.
//   file: optional; records are loaded from it at start and appended to it (one tab-separated
//         record a line). Without it the records live in memory only.
// Plain JDK only (com.sun.net.httpserver).
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ScoreServer {

    public static final String PATH = "/AppService/RegScore.php";
    private static final int MAX_BODY = 1 << 20;

    /** One registered score. */
    static final class Record {
        final String device, player, score, level, date;
        final BigDecimal value;

        Record(String device, String player, String score, String level, String date) {
            this.device = clean(device);
            this.player = clean(player);
            this.score = clean(score);
            this.level = clean(level);
            this.date = clean(date);
            this.value = new BigDecimal(this.score);
        }

        String line() {
            return player + "  " + score + "  " + level + "  " + date;
        }

        String fileLine() {
            return String.join("\t", device, player, score, level, date);
        }

        private static String clean(String s) {
            return s == null ? "" : s.replaceAll("[\\t\\r\\n]+", " ").trim();
        }
    }

    private final List<Record> records = new ArrayList<>();
    private final Path file;
    private HttpServer server;

    public ScoreServer(Path file) throws IOException {
        this.file = file;
        if (file != null && Files.exists(file)) {
            for (String l : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String[] f = l.split("\t", -1);
                if (f.length < 5) continue;
                try {
                    records.add(new Record(f[0], f[1], f[2], f[3], f[4]));
                } catch (NumberFormatException ignored) {
                    // a damaged line is skipped
                }
            }
        }
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!PATH.equals(ex.getRequestURI().getPath())) {
                reply(ex, 404, "Not found: " + ex.getRequestURI().getPath());
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                reply(ex, 405, "Only POST");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = boundaryOf(type);
            if (boundary == null) {
                reply(ex, 400, "Expected multipart/form-data with a boundary");
                return;
            }
            byte[] body = readBody(ex.getRequestBody());
            if (body == null) {
                reply(ex, 413, "Request too large");
                return;
            }
            Map<String, String> f = parseMultipart(body, boundary);
            if (f == null) {
                reply(ex, 400, "Malformed multipart body");
                return;
            }
            String score = f.get("Score");
            if (score == null || score.trim().isEmpty()) {
                reply(ex, 400, "Missing Score");
                return;
            }
            Record r;
            try {
                r = new Record(f.get("DeviceName"), f.get("PlayerName"), score, f.get("Level"), f.get("Date"));
            } catch (NumberFormatException e) {
                reply(ex, 400, "Score is not a number: " + score.trim());
                return;
            }
            String list;
            synchronized (records) {
                records.add(r);
                if (file != null) {
                    Files.write(file, (r.fileLine() + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                list = listing();
            }
            System.out.println("kept: " + r.line() + "  (" + r.device + ")");
            reply(ex, 200, list);
        } catch (RuntimeException e) {
            reply(ex, 500, "Server error: " + e);
        }
    }

    /** The records, best score first; equal scores keep their arrival order (stable sort). */
    private String listing() {
        List<Record> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparing((Record r) -> r.value).reversed());
        StringBuilder sb = new StringBuilder();
        for (Record r : sorted) sb.append(r.line()).append('\n');
        return sb.toString();
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        if (!text.endsWith("\n")) text += "\n";
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) return null;
        }
        return out.toByteArray();
    }

    private static String boundaryOf(String contentType) {
        if (contentType == null) return null;
        String[] parts = contentType.split(";");
        if (!parts[0].trim().equalsIgnoreCase("multipart/form-data")) return null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.regionMatches(true, 0, "boundary=", 0, 9)) {
                String b = p.substring(9).trim();
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b.isEmpty() ? null : b;
            }
        }
        return null;
    }

    /** Parses the text fields of a multipart/form-data body; file parts are skipped. Null if malformed. */
    static Map<String, String> parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes 1:1 to chars, so positions match the bytes; values are decoded as UTF-8.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        Map<String, String> fields = new LinkedHashMap<>();
        int pos = s.indexOf(delim);
        if (pos < 0) return null;
        while (true) {
            pos += delim.length();
            if (s.startsWith("--", pos)) return fields; // closing delimiter
            if (s.startsWith("\r\n", pos)) pos += 2;
            else if (s.startsWith("\n", pos)) pos += 1;
            else return null;
            int next = s.indexOf(delim, pos);
            if (next < 0) return null;
            String part = s.substring(pos, next);
            // the CRLF before the delimiter belongs to the delimiter
            if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
            else if (part.endsWith("\n")) part = part.substring(0, part.length() - 1);
            int sep = part.indexOf("\r\n\r\n");
            int sepLen = 4;
            if (sep < 0) { sep = part.indexOf("\n\n"); sepLen = 2; }
            if (sep < 0) return null;
            String headers = part.substring(0, sep);
            String value = part.substring(sep + sepLen);
            String name = null;
            boolean isFile = false;
            for (String h : headers.split("\r?\n")) {
                int c = h.indexOf(':');
                if (c < 0 || !h.substring(0, c).trim().equalsIgnoreCase("Content-Disposition")) continue;
                for (String attr : h.substring(c + 1).split(";")) {
                    String a = attr.trim();
                    if (a.startsWith("name=")) name = unquote(a.substring(5));
                    else if (a.startsWith("filename=")) isFile = true;
                }
            }
            if (name != null && !isFile) {
                fields.put(new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String unquote(String v) {
        v = v.trim();
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
        return v;
    }

    public static void main(String[] args) throws IOException {
        int port = 8087;
        if (args.length > 0) {
            try {
                port = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                System.err.println("usage: java -cp target/classes scoreserver.ScoreServer [port] [records-file]");
                System.exit(2);
            }
        }
        Path file = args.length > 1 ? Paths.get(args[1]) : null;
        ScoreServer s = new ScoreServer(file);
        int p = s.start(port);
        System.out.println("Score server stand-in on http://127.0.0.1:" + p + PATH
                + (file != null ? "  (records in " + file.toAbsolutePath() + ")" : "  (records in memory)"));
    }
}
