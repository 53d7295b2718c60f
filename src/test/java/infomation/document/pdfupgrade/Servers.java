package infomation.document.pdfupgrade;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * Starts what the app talks to, once for this JVM, on this machine at the ports of the settings
 * that ship with the app: the backend replacement (in this JVM) and the Firebase database server
 * (node), which is stopped by its process id when the JVM exits.
 */
public final class Servers {

    /** A setting that ships with the app, as res/values/settings.xml holds it. */
    public static String setting(String key) throws IOException {
        // The path is relative, so this works only when the JVM's working directory is the project
        // root.
        String settings = new String(Files.readAllBytes(new File("src/main/res/values/settings.xml").toPath()), StandardCharsets.UTF_8);
        // Items are written as <item>key=value</item>; the first match wins, and the value runs up
        // to the next '<'.
        Matcher matcher = Pattern.compile("<item>" + key + "=([^<]*)</item>").matcher(settings);
        if (!matcher.find()) {
            // A key the file does not hold throws, with the key as the message.
            throw new IllegalArgumentException(key);
        }
        return matcher.group(1);
    }

    /** Whether what the Firebase database server holds at a path has an entry of a title's htmlFile. */
    public static boolean firebaseHas(String path, String htmlFile) {
        try {
            // JSON.stringify writes no spaces, so the entry must appear exactly as
            // "htmlFile":"<name>"; a name that JSON escapes would not match.
            return firebaseData(path).contains("\"htmlFile\":\"" + htmlFile + "\"");
        } catch (Exception e) {
            // Wrapped so callers need not declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** What the Firebase database server holds at a path, read by a client of its own (JSON). */
    public static String firebaseData(String path) throws Exception {
        String script = "const firebase = require('firebase/app'); require('firebase/database');"
                + "firebase.initializeApp({databaseURL: '" + setting("recent") + "'});"
                + "firebase.database().ref('" + path + "').once('value')"
                + ".then(s => { console.log(JSON.stringify(s.val())); process.exit(0); });";
        // Run from stubs so that require finds the packages in stubs/node_modules.
        Process node = new ProcessBuilder("node", "-e", script).directory(new File("stubs")).start();
        // Stdout is read to its end before waiting. A script that fails prints nothing there, so
        // the result is then an empty string rather than an exception.
        String out = new String(node.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        node.waitFor();
        return out;
    }

    /**
     * A server of this machine, at url, that answers a POST to PhpFile/<name> with the reply given
     * for name, and with 500 where none is given; it counts the calls to each name.
     */
    public static final class Replies {
        public final String url;
        private final Map<String, Integer> calls = new ConcurrentHashMap<>();

        public Replies(Map<String, String> replies) throws IOException {
            // Port 0 takes any free port; url is built from the port actually bound.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/PhpFile/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring("/PhpFile/".length());
                exchange.getRequestBody().readAllBytes();
                byte[] reply = replies.getOrDefault(name, "").getBytes(StandardCharsets.UTF_8);
                // With HttpServer, a length of -1 sends no body, while 0 would mean a chunked body
                // of unknown length.
                exchange.sendResponseHeaders(replies.containsKey(name) ? 200 : 500, reply.length == 0 ? -1 : reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
                // Counted after the reply is sent, so a client can see the reply before
                // calls(name) shows it.
                calls.merge(name, 1, Integer::sum);
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }

        public int calls(String name) {
            return calls.getOrDefault(name, 0);
        }
    }

    /**
     * Starts both servers once per JVM. It is synchronized so that concurrent callers don't both
     * start them.
     */
    public static synchronized void up() throws Exception {
        // system properties are shared by every Robolectric sandbox of this JVM
        if (System.getProperty("pdfupgrade.servers") != null) {
            return;
        }
        new BackendServer(URI.create(setting("urlPath")).getPort(), new File("stubs/backend-data.json"));
        int port = URI.create(setting("recent")).getPort();
        // The log goes to target/firebase-server.log; if target/ does not exist, start() throws.
        final Process firebase = new ProcessBuilder("node", "node_modules/firebase-server/bin/firebase-server.js", "--port", "" + port,
                "--address", "127.0.0.1", "--name", "127.0.0.1:" + port)
                .directory(new File("stubs")).redirectErrorStream(true).redirectOutput(new File("target/firebase-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                new ProcessBuilder("kill", "" + firebase.pid()).start().waitFor();
            } catch (IOException | InterruptedException e) {
                // destroy() is used only when kill cannot be run or is interrupted.
                firebase.destroy();
            }
        }));
        // Waits at most 20 s for the server to accept a connection.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                // The property is set only once a connection succeeds, so a start that fails lets
                // a later call try again.
                System.setProperty("pdfupgrade.servers", "up");
                return;
            } catch (IOException e) {
                // Gives up early if node has already exited, rather than waiting out the 20 s.
                if (System.currentTimeMillis() > end || !firebase.isAlive()) {
                    throw new IllegalStateException("the Firebase database server did not start: see target/firebase-server.log");
                }
                Thread.sleep(100);
            }
        }
    }
}
