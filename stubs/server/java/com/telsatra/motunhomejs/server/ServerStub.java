// Stand-in for the app's server, which can't be had here: a small local HTTP server that speaks the app's protocol.
package com.telsatra.motunhomejs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.telsatra.motunhomejs.server.StubData.Refusal;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Local HTTP stand-in for the app's server (127.0.0.1 only): the JSON API of the design's protocol table,
 * multipart uploads, face comparison, and static images/pages. Each start loads a fresh copy of data.json.
 */
public final class ServerStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_IMAGE = 2 * 1024 * 1024;
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final Path imageDir;
    private final Path uploadDir;
    private final String uploadTag = UUID.randomUUID().toString().substring(0, 8);
    private final AtomicInteger nextUpload = new AtomicInteger(1);

    /** One part of a multipart body. */
    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    private ServerStub(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("motun.server.dir", "stubs/server"));
        Path file = dir.resolve("data.json");
        if (!Files.isRegularFile(file)) {
            throw new IOException("data.json not found in " + dir.toAbsolutePath() + " (set -Dmotun.server.dir)");
        }
        try (Reader in = Files.newBufferedReader(file, UTF_8)) {
            data = new StubData(JsonParser.parseReader(in).getAsJsonObject());
        }
        imageDir = dir.resolve("images");
        uploadDir = Files.createTempDirectory("motun-uploads");
        AtomicInteger threads = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stub-" + threads.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the state of data.json. */
    public static ServerStub start(int port) {
        try {
            return new ServerStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops serving and drops this start's uploads. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // temp folder already gone
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("motun.port", 8089);
        ServerStub stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("ServerStub listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            boolean get = method.equals("GET") || method.equals("HEAD");
            if (get && path.startsWith("images/")) {
                serveImage(ex, path.substring("images/".length()));
            } else if (get && path.startsWith("page/") && path.endsWith(".html")) {
                String html = data.page(path.substring("page/".length(), path.length() - ".html".length()));
                if (html == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
                }
            } else if (path.equals("upload") || path.equals("face/compare") || StubData.PATHS.contains(path)) {
                api(ex, path);
            } else {
                send(ex, 404, "application/json; charset=utf-8", answer(1, "接口不存在", JsonNull.INSTANCE));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<Part> files = new ArrayList<>();
        byte[] out;
        try {
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                for (Part part : parseMultipart(body, type)) {
                    if ("file".equals(part.name)) {
                        files.add(part);
                    } else if (part.name != null) {
                        params.put(part.name, new String(part.bytes, UTF_8));
                    }
                }
            } else {
                parseForm(new String(body, UTF_8), params);
            }
            JsonElement result = path.equals("upload") ? upload(files)
                    : path.equals("face/compare") ? compare(files)
                    : data.call(path, params);
            out = answer(0, "ok", result);
        } catch (Refusal r) {
            out = answer(r.code, r.getMessage(), JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private JsonElement upload(List<Part> files) throws Refusal, IOException {
        checkSizes(files, 1);
        JsonArray names = new JsonArray();
        for (Part part : files) {
            String ext = "";
            if (part.fileName != null && part.fileName.lastIndexOf('.') >= 0) {
                ext = part.fileName.substring(part.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
                ext = ext.matches("\\.[a-z0-9]{1,5}") ? ext : "";
            }
            String name = "up_" + uploadTag + "_" + nextUpload.getAndIncrement() + ext;
            Files.write(uploadDir.resolve(name), part.bytes);
            names.add(name);
        }
        return names;
    }

    private JsonElement compare(List<Part> files) throws Refusal {
        checkSizes(files, 2);
        double[] a = grey16(files.get(0).bytes);
        double[] b = grey16(files.get(1).bytes);
        double diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        double similarity = 100 - (diff / a.length) * 100 / 255;
        return new JsonPrimitive(String.format(Locale.ROOT, "%.2f", similarity));
    }

    private static void checkSizes(List<Part> files, int needed) throws Refusal {
        if (files.size() < needed) {
            throw new Refusal(1, needed == 1 ? "请选择图片" : "请上传两张图片");
        }
        for (Part part : files) {
            if (part.bytes.length > MAX_IMAGE) {
                throw new Refusal(99, "图片过大");
            }
        }
    }

    /** The image scaled to 16x16 grey levels (cell averages, transparency over white). */
    private static double[] grey16(byte[] bytes) throws Refusal {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            img = null;
        }
        if (img == null || img.getWidth() == 0 || img.getHeight() == 0) {
            throw new Refusal(1, "图片无法识别");
        }
        int w = img.getWidth();
        int h = img.getHeight();
        double[] sum = new double[256];
        int[] count = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = img.getRGB(x, y);
                double alpha = (argb >>> 24) / 255.0;
                double lum = 0.299 * ((argb >> 16) & 0xff) + 0.587 * ((argb >> 8) & 0xff) + 0.114 * (argb & 0xff);
                int cell = (y * 16 / h) * 16 + x * 16 / w;
                sum[cell] += alpha * lum + (1 - alpha) * 255;
                count[cell]++;
            }
        }
        for (int i = 0; i < 256; i++) {
            sum[i] = count[i] == 0 ? 255 : sum[i] / count[i];
        }
        return sum;
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        Path file = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
            file = Files.isRegularFile(uploadDir.resolve(name)) ? uploadDir.resolve(name) : imageDir.resolve(name);
        }
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }

    private static byte[] answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o).getBytes(UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(key, value);
            }
        }
    }

    private static List<Part> parseMultipart(byte[] body, String contentType) throws Refusal {
        Matcher m = Pattern.compile("(?i)boundary=(\"([^\"]+)\"|[^;\\s]+)").matcher(contentType);
        if (!m.find()) {
            throw new Refusal(1, "上传格式有误");
        }
        String boundary = m.group(2) != null ? m.group(2) : m.group(1);
        byte[] first = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw new Refusal(1, "上传格式有误");
        }
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headStart = pos + 2; // past the CRLF after the delimiter
            int headEnd = indexOf(body, blank, headStart);
            int end = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (end < 0) {
                throw new Refusal(1, "上传格式有误");
            }
            Part part = new Part();
            for (String line : new String(body, headStart, headEnd - headStart, UTF_8).split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    Matcher name = PART_NAME.matcher(line.substring(line.indexOf(':') + 1));
                    Matcher file = FILE_NAME.matcher(line);
                    part.name = name.find() ? name.group(1) : null;
                    part.fileName = file.find() ? file.group(1) : null;
                }
            }
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, end);
            parts.add(part);
            pos = end + delim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
