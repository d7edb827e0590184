/*
 * STAND-IN for the OpenList server core, a gomobile binding (openlistlib.Openlistlib) that cannot be
 * had here. It keeps the static entry points the app calls and does the plain part of the work:
 * on start() it writes <data>/config.json with defaults if it is missing, then serves the folder
 * <data>/root read-only over HTTP on the loopback address, on the port scheme.http_port of that
 * config (directories as an HTML listing, files as their bytes). No web UI, accounts or storages.
 */
package openlistlib;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class Openlistlib {
    private static String dataDir;
    private static ServerSocket server;

    public static synchronized void setConfigData(String path) {
        dataDir = path;
    }

    public static synchronized void start() throws Exception {
        if (isRunning("http")) return;
        File dir = new File(dataDir);
        dir.mkdirs();
        File config = new File(dir, "config.json");
        if (!config.exists()) {
            JSONObject scheme = new JSONObject()
                    .put("http_port", 5244)
                    .put("https_port", -1)
                    .put("force_https", false);
            Files.write(config.toPath(), new JSONObject().put("scheme", scheme).toString(2).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        int port = json.getJSONObject("scheme").getInt("http_port");
        File root = new File(dir, "root");
        root.mkdirs();
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = socket;
        Thread acceptor = new Thread(() -> acceptLoop(socket, root), "openlist-http");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * The type is ignored: while the one loopback server is open, any type, "https" too, gives
     * true, whereas the OpenList core answers for the server of the named type.
     */
    public static synchronized boolean isRunning(String type) {
        return server != null && !server.isClosed();
    }

    /**
     * The timeout is ignored: the listening socket closes at once and requests already being
     * served finish on their own threads, whereas the OpenList core waits up to the timeout for
     * its servers to stop.
     */
    public static synchronized void shutdown(long timeoutMillis) {
        if (server == null) return;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        server = null;
    }

    private static String adminPassword;

    /** Keeps the admin password; the stand-in has no accounts that would use it. */
    public static synchronized void setAdminPassword(String password) {
        adminPassword = password;
    }

    /** The address the server can be reached on: it listens on loopback only. */
    public static String getOutboundIPString() {
        // Unlike the OpenList core, which gives the device's address on its outward network
        // interface, this always gives the loopback address.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    private static void acceptLoop(ServerSocket socket, File root) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client, root), "openlist-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket client, File root) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = in.readLine();
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            OutputStream out = c.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                respond(out, "405 Method Not Allowed", "text/plain", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rawPath = parts[1].split("\\?")[0];
            String path = URLDecoder.decode(rawPath, "UTF-8");
            File file = new File(root, path).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.exists()) {
                respond(out, "404 Not Found", "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else if (file.isDirectory()) {
                respond(out, "200 OK", "text/html; charset=utf-8", listing(rawPath, path, file).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                        + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream data = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = data.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static String listing(String rawPath, String path, File dir) throws IOException {
        String base = path.endsWith("/") ? path : path + "/";
        String href = rawPath.endsWith("/") ? rawPath : rawPath + "/";
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(base).append("</title></head><body><h1>").append(base).append("</h1><ul>");
        File[] children = dir.listFiles();
        if (children != null) {
            java.util.Arrays.sort(children);
            for (File child : children) {
                String name = child.getName() + (child.isDirectory() ? "/" : "");
                html.append("<li><a href=\"").append(href).append(URLEncoder.encode(child.getName(), "UTF-8").replace("+", "%20"))
                        .append(child.isDirectory() ? "/" : "").append("\">").append(name).append("</a></li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
