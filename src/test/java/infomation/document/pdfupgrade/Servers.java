package infomation.document.pdfupgrade;

import android.net.Uri;

import java.io.File;
import java.net.Socket;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Starts what the app talks to, on this machine at the ports of the settings that ship with the
 * app: the backend replacement (in this JVM) and the Firebase database server (node).
 */
public final class Servers {
    private BackendServer backend;
    private Process firebase;

    public static String setting(String key) {
        for (String setting : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.settings)) {
            if (setting.startsWith(key + "=")) {
                return setting.substring(key.length() + 1);
            }
        }
        throw new IllegalArgumentException(key);
    }

    public Servers start() throws Exception {
        backend = new BackendServer(Uri.parse(setting("urlPath")).getPort(), new File("stubs/backend-data.json"));
        int port = Uri.parse(setting("recent")).getPort();
        firebase = new ProcessBuilder("node", "node_modules/firebase-server/bin/firebase-server.js", "--port", "" + port,
                "--address", "127.0.0.1", "--name", "127.0.0.1:" + port)
                .directory(new File("stubs")).redirectErrorStream(true).redirectOutput(new File("target/firebase-server.log")).start();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return this;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end || !firebase.isAlive()) {
                    stop();
                    throw new IllegalStateException("the Firebase database server did not start: see target/firebase-server.log");
                }
                Thread.sleep(100);
            }
        }
    }

    public void stop() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        if (firebase != null) {
            new ProcessBuilder("kill", "" + firebase.pid()).start().waitFor();
            firebase.waitFor();
        }
    }
}
