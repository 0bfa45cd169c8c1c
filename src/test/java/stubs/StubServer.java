/*
 * Keeps the stub backend process for the JVM and shares its URL with every Robolectric class
 * loader through a system property, guarded by an interned lock string. baseUrl and fresh both go
 * through start. start takes a free loopback port, launches python3 with its output sent to a
 * per-port log in the temp directory, and polls until the root answers 200. mailLink reads the log
 * of whichever port the base URL names.
 */
package stubs;

import app.network.BaseUrls;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

/**
 * Starts the stub server (stubs/server.py, a stand-in for the app's backend for local runs and
 * tests) once per JVM and points the app at it: the base URL goes into the system property
 * {@link BaseUrls#PROPERTY}, which the API definitions read in place of the fixed https hosts.
 */
public final class StubServer {
    /** A string literal is interned JVM-wide, so Robolectric's class loaders share this lock. */
    private static final String LOCK = "goatchat.stub.server.lock";

    /** Kept reachable so the pipe to the server's stdin stays open while the JVM lives. */
    private static Process process;

    private StubServer() {
    }

    /**
     * The running stub's base URL, e.g. "http://127.0.0.1:40123/". The first call in a JVM starts
     * the server; later calls (from any class loader) reuse the URL in that property while it
     * answers.
     */
    public static String baseUrl() {
        // The check and the start both happen under LOCK, so two tests racing in one JVM start one
        // server, not two.
        synchronized (LOCK) {
            String url = System.getProperty(BaseUrls.PROPERTY);
            // A URL already in the property, whether from an earlier test or set when the JVM
            // started, is reused only while its root still answers 200.
            if (url != null && answers(url)) {
                return url;
            }
            url = start();
            System.setProperty(BaseUrls.PROPERTY, url);
            return url;
        }
    }

    /** A new stub holding only the seed's data (nobody signed in yet); the app is pointed at it from now on. */
    public static String fresh() {
        synchronized (LOCK) {
            // fresh always starts a new process. Earlier ones keep running until their shutdown
            // hooks run.
            String url = start();
            System.setProperty(BaseUrls.PROPERTY, url);
            return url;
        }
    }

    private static String start() {
        File script = findScript();
        int port;
        // Binding port 0 lets the system choose a free port. The socket is closed again so python3
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("no free port for the stub server", e);
        }
        // One log per port keeps each stub's output apart, so mailLink can find the right log from
        // the URL's port.
        File log = logOf(port);
        Process started;
        try {
            // The server stops by itself when its stdin closes, that is when this JVM ends.
            started = new ProcessBuilder("python3", script.getPath(), "--port", String.valueOf(port), "--exit-on-stdin-eof")
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run python3 " + script, e);
        }
        process = started;
        // A hook is added for each started process, so every stub ever started is destroyed when
        // the JVM shuts down normally.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy, "stub-server-stop"));
        String url = "http://127.0.0.1:" + port + "/";
        // The poll sleeps 100 ms between tries, which gives about 200 tries in 20 seconds. Each
        // try can block for up to 500 ms to connect plus 2 s to read.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!answers(url)) {
            // If the process has already died, start fails at once and points at the log instead
            // of waiting out the deadline.
            if (!started.isAlive()) {
                throw new IllegalStateException("the stub server exited; see " + log);
            }
            if (System.currentTimeMillis() > deadline) {
                started.destroy();
                throw new IllegalStateException("the stub server did not answer on " + url + "; see " + log);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before failing, so the caller still sees the
                // interrupt.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("interrupted while waiting for the stub server", e);
            }
        }
        return url;
    }

    /** Points the app at a port on this machine where nothing listens, so every request fails; baseUrl() holds the stub's URL to point it back. */
    public static void unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(BaseUrls.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** The link in the last activation mail the running stub sent to email (the stub writes its mails to its log). */
    public static String mailLink(String email) throws IOException {
        String mail = "stub mail to " + email + ": confirm with ";
        String link = null;
        // The whole log is read on each call. Calling baseUrl here may start a stub when the
        // current URL does not answer.
        for (String line : Files.readAllLines(logOf(new URL(baseUrl()).getPort()).toPath())) {
            if (line.startsWith(mail)) {
                link = line.substring(mail.length());
            }
        }
        return link;
    }

    private static File logOf(int port) {
        return new File(System.getProperty("java.io.tmpdir"), "goatchat-stub-" + port + ".log");
    }

    /** stubs/server.py in the working directory (the project root under Maven) or a folder above it. */
    private static File findScript() {
        // The search starts at user.dir and climbs parent by parent until getParentFile returns
        // null above the filesystem root.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File script = new File(dir, "stubs/server.py");
            if (script.isFile()) {
                return script;
            }
        }
        throw new IllegalStateException("stubs/server.py not found above " + System.getProperty("user.dir"));
    }

    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(500);
            connection.setReadTimeout(2000);
            try {
                // Only status 200 counts. Any other status, a refused connection or a timeout
                // means "not answering".
                return connection.getResponseCode() == 200;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
