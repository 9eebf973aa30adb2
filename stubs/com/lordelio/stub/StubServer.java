/*
 * Stand-in for the app's backend servers: the list/post API, the Vimeo video config, the feedback
 * service, the remote config broadcasts and the log collector. A small JDK HTTP server on 127.0.0.1
 * that answers from a JSON data file (default stubs/data/server-data.json) and records every
 * request it gets, so tests and people can read the uploads back through received(prefix).
 */
package com.lordelio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server: {@link #start(int, File)} it, point the app's base URLs at it, read what it
 * received with {@link #received(String)}, and {@link #stop()} it.
 */
public class StubServer {
    public static final String DEFAULT_DATA_FILE = "stubs/data/server-data.json";
    private static final String PLACEHOLDER_FILE = "stubs/data/placeholder.png";
    private static final int DEFAULT_LIMIT = 10;
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    /** One request the server got: query, form and multipart text fields in params, file parts in files. */
    public static class Request {
        public String method, path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, byte[]> files = new LinkedHashMap<>();
    }

    private final Gson mGson = new Gson();
    private final JsonObject mData;
    private final byte[] mPlaceholder;
    private final List<Request> mReceived = new ArrayList<>();
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private StubServer(int port, File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        }
        File png = new File(PLACEHOLDER_FILE);
        mPlaceholder = png.isFile() ? Files.readAllBytes(png.toPath()) : null;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    public static StubServer start(int port, File dataFile) {
        try {
            return new StubServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static StubServer start(int port) {
        return start(port, new File(DEFAULT_DATA_FILE));
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Every request whose path starts with the prefix, in the order they came. */
    public List<Request> received(String pathPrefix) {
        List<Request> result = new ArrayList<>();
        synchronized (mReceived) {
            for (Request request : mReceived) {
                if (request.path.startsWith(pathPrefix)) {
                    result.add(request);
                }
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            synchronized (mReceived) {
                mReceived.add(request);
            }
            route(exchange, request);
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, Request request) throws IOException {
        String path = request.path;
        if (path.equals("/api/v1/list/available")) {
            JsonObject body = new JsonObject();
            body.add("lists", mData.get("lists"));
            json(exchange, body);
        } else if (path.equals("/api/v1/list/posts")) {
            json(exchange, posts(request.params));
        } else if (path.equals("/api/v1/account/authenticate")) {
            JsonObject body = new JsonObject();
            body.addProperty("auth_token", UUID.randomUUID().toString().replace("-", ""));
            body.addProperty("expires", System.currentTimeMillis() / 1000 + 3600);
            json(exchange, body);
        } else if (path.startsWith("/video/") && path.endsWith("/config")) {
            String id = path.substring("/video/".length(), path.length() - "/config".length());
            JsonObject vimeo = mData.getAsJsonObject("vimeo");
            if (vimeo != null && vimeo.has(id)) {
                json(exchange, vimeoConfig(vimeo.getAsJsonObject(id)));
            } else {
                reply(exchange, 404, "text/plain", new byte[0]);
            }
        } else if (path.equals("/api/v1/feedback/types")) {
            json(exchange, mData.get("feedback_types"));
        } else if (path.equals("/api/v1/feedbacks")) {
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            json(exchange, body);
        } else if (path.equals("/api/v1/broadcasts")) {
            json(exchange, mData.get("broadcasts"));
        } else if (path.startsWith("/log/")) {
            reply(exchange, 200, "text/plain", new byte[0]);
        } else if (path.startsWith("/img/") && mPlaceholder != null) {
            reply(exchange, 200, "image/png", mPlaceholder);
        } else {
            reply(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject posts(Map<String, String> params) {
        JsonObject lists = mData.getAsJsonObject("posts");
        String key = params.get("list_key");
        JsonArray all = lists != null && key != null && lists.has(key) ? lists.getAsJsonArray(key) : new JsonArray();
        int offset = Math.max(0, toInt(params.get("offset"), 0));
        int limit = Math.max(0, toInt(params.get("limit"), DEFAULT_LIMIT));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("posts", page);
        body.addProperty("has_more", offset + limit < all.size());
        return body;
    }

    /**
     * Builds only request.files.progressive with a single entry holding url and height, whereas
     * Vimeo's player config carries several renditions and many more fields.
     */
    private static JsonObject vimeoConfig(JsonObject video) {
        JsonObject file = new JsonObject();
        file.add("url", video.get("url"));
        file.add("height", video.get("height"));
        JsonArray progressive = new JsonArray();
        progressive.add(file);
        JsonObject files = new JsonObject();
        files.add("progressive", progressive);
        JsonObject request = new JsonObject();
        request.add("files", files);
        JsonObject body = new JsonObject();
        body.add("request", request);
        return body;
    }

    private static int toInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void json(HttpExchange exchange, JsonElement body) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", mGson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        parseForm(query == null ? "" : query, request.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(type);
            if (boundary.find()) {
                parseMultipart(body, boundary.group(1), request);
            }
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body at its boundary: text parts into params, file parts into files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter may open the body without the leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        int skip = delimiter.length - 2;
        while (pos >= 0) {
            int start = pos + skip;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, Math.max(start, headersEnd));
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                if (FILENAME.matcher(headers).find()) {
                    String key = name.group(1);
                    for (int n = 2; request.files.containsKey(key); n++) {
                        key = name.group(1) + "#" + n;
                    }
                    request.files.put(key, content);
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
            skip = delimiter.length;
        }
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

    /** Starts the server on port 18080 (or args[0]) with the default data file (or args[1]). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        start(port, data);
        System.out.println("Stub server running at http://127.0.0.1:" + port + "/ (data: " + data + ")");
    }
}
