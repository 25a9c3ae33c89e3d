// Stand-in for the app maker's content server, which the app reaches at the fixed addresses
// http://203.0.113.10/ and http://203.0.113.1/ (lists of photo frames, stickers, backgrounds and font
// packs; their images; filter overlays; effect thumbnails; font-pack zips). It runs on 127.0.0.1 as the
// JVM's HTTP proxy, so requests arrive with absolute URLs; the host is ignored and the path is served
// from the content folder (stubs/content, or the folder in system property "contentserver.root").
// Each list is built from that folder; each font-pack zip holds one font file of this machine
// (from /usr/share/fonts, or the folder in system property "contentserver.fonts").
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {
    private static final String FRAMES = "App/PhotoEditor/PhotoFrames";
    private static final String STICKERS = "App/PhotoEditor/Stickers";
    private static final String BACKGROUNDS = "App/PhotoEditor/Background";
    private static final String FONTS = "App/PhotoEditor/Fonts";
    private static final int FONT_PACKS = 2;

    private static HttpServer server;
    private static ExecutorService executor;

    private final File root;
    /** Font-pack zips by file name, built at start. */
    private final Map<String, byte[]> fontZips = new TreeMap<>();
    private final Gson gson = new Gson();

    private ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        buildFontZips(new File(System.getProperty("contentserver.fonts", "/usr/share/fonts")));
    }

    /**
     * Starts the server on 127.0.0.1 on a free port (once; later calls return the same port) and
     * points the JVM's http.proxyHost/http.proxyPort at it.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            File folder = new File(System.getProperty("contentserver.root", "stubs/content"));
            if (!folder.isDirectory()) {
                throw new IOException("content folder not found: " + folder.getAbsolutePath());
            }
            ContentServer content = new ContentServer(folder);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", content::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "ContentServer");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.start();
            server = http;
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Stops the server and clears the proxy settings. */
    public static synchronized void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Runs the server until the process ends and prints its proxy address. */
    public static void main(String[] args) throws Exception {
        int port = start();
        System.out.println("ContentServer: proxy http://127.0.0.1:" + port + " serving " + new File(System.getProperty("contentserver.root", "stubs/content")).getAbsolutePath());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path == null ? "" : path.replaceAll("^/+", "");
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".php")) {
                Object data = list(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
                if (data == null) {
                    send(exchange, 404, "text/plain", ("no list at " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("data", data);
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith(FONTS + "/ZIP/") && fontZips.containsKey(path.substring(FONTS.length() + 5))) {
                send(exchange, 200, "application/zip", fontZips.get(path.substring(FONTS.length() + 5)));
            } else {
                File file = new File(root, path).getCanonicalFile();
                if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** The list a ".php" path in this folder answers with, or null. */
    private Object list(String folder) throws IOException {
        switch (folder) {
            case FRAMES:
                return map("listPhotoFrames", frames());
            case STICKERS:
                return map("listSticker", stickers());
            case BACKGROUNDS:
                return backgrounds();
            case FONTS:
                return map("fontPacks", fontPacks());
            default:
                return null;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<File> dirs(File parent, String except) {
        File[] files = parent.listFiles(f -> f.isDirectory() && !f.getName().equals(except));
        return files == null ? new ArrayList<>() : Arrays.stream(files).sorted().collect(Collectors.toList());
    }

    private static List<String> names(File dir, String regex) {
        Pattern pattern = Pattern.compile(regex);
        String[] names = dir.list((d, name) -> pattern.matcher(name).matches());
        return names == null ? new ArrayList<>() : Arrays.stream(names).sorted().collect(Collectors.toList());
    }

    /** One entry a category folder holding frame<i>.png; name and collage defines from its category.json. */
    private List<Map<String, Object>> frames() throws IOException {
        File base = new File(root, FRAMES);
        File icons = new File(base, "Category_Icon");
        List<Map<String, Object>> list = new ArrayList<>();
        for (File dir : dirs(base, "Category_Icon")) {
            Map<String, Object> frame = new LinkedHashMap<>();
            File info = new File(dir, "category.json");
            if (info.isFile()) {
                try (Reader reader = Files.newBufferedReader(info.toPath(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : gson.fromJson(reader, JsonObject.class).entrySet()) {
                        frame.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            frame.putIfAbsent("name", dir.getName());
            frame.put("folder", dir.getName());
            frame.put("totalImage", names(dir, "frame\\d+\\.png").size());
            if (new File(icons, dir.getName() + "_cover.png").isFile()) frame.put("cover", dir.getName() + "_cover.png");
            if (new File(icons, dir.getName() + "_icon.png").isFile()) frame.put("icon", dir.getName() + "_icon.png");
            list.add(frame);
        }
        return list;
    }

    /** One entry a category folder holding image_<i>.png, with its tab icon from Sticker_Icon/<folder>.png. */
    private List<Map<String, Object>> stickers() {
        File base = new File(root, STICKERS);
        List<Map<String, Object>> list = new ArrayList<>();
        for (File dir : dirs(base, "Sticker_Icon")) {
            Map<String, Object> sticker = map("name", dir.getName(), "folder", dir.getName(),
                    "totalImage", names(dir, "image_\\d+\\.png").size());
            if (new File(base, "Sticker_Icon/" + dir.getName() + ".png").isFile()) sticker.put("icon", dir.getName() + ".png");
            list.add(sticker);
        }
        return list;
    }

    /** The images of Background/Photo, each with a thumbnail of the same name in Background/Thumb. */
    private Map<String, Object> backgrounds() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : names(new File(root, BACKGROUNDS + "/Photo"), ".+\\.(jpg|png)")) {
            list.add(map("fileName", name));
        }
        return map("rootFolder", BACKGROUNDS + "/Photo/", "thumbFolder", BACKGROUNDS + "/Thumb/", "listBackground", list);
    }

    private List<Map<String, Object>> fontPacks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, byte[]> zip : fontZips.entrySet()) {
            String name = zip.getKey().substring(0, zip.getKey().length() - 4);
            list.add(map("nameZip", name, "md5Code", md5(zip.getValue()), "totalFonts", 1));
        }
        return list;
    }

    /** A zip for each of the first fonts found, holding that font file alone (fixed entry time, so the MD5 is stable). */
    private void buildFontZips(File fontDir) throws IOException {
        if (!fontDir.isDirectory()) {
            return;
        }
        List<Path> fonts;
        try (Stream<Path> walk = Files.walk(fontDir.toPath())) {
            // Regular faces (no "-Bold" etc. in the name) first, shortest names first.
            fonts = walk.filter(p -> p.toString().toLowerCase().endsWith(".ttf"))
                    .sorted(Comparator.comparing((Path p) -> p.getFileName().toString().contains("-"))
                            .thenComparing(p -> p.getFileName().toString().length()).thenComparing(Path::toString))
                    .limit(FONT_PACKS).collect(Collectors.toList());
        }
        for (Path font : fonts) {
            String fileName = font.getFileName().toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry(fileName);
                entry.setTime(0L);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(font));
                zip.closeEntry();
            }
            fontZips.put(fileName.substring(0, fileName.length() - 4) + ".zip", bytes.toByteArray());
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
