// Stands in for the app's config backend (the server behind api.ApiClient): answers the config of
// the package it is asked about, encrypted the way DecryptEncrypt.decryptSafe decrypts.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST /api/config with {"VersionCode","PkgName","AndroidId"}: 200 with the encrypted config JSON
 * of PkgName, 404 for a package it has no config for, 400 for a body without PkgName, 405 for
 * other methods. Configs come from data/config.json (PkgName -> config object) and from put().
 */
public class ConfigServer {

    /** data/config.json, under the directory the "server.data" property names (as the other servers). */
    public static final Path DEFAULT_DATA = Paths.get(System.getProperty("server.data", "stubs/servers/data"), "config.json");

    private static final String KEY = "L1veE4rthM4pK3y!";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public ConfigServer() throws IOException {
        this(DEFAULT_DATA);
    }

    public ConfigServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            JsonObject all = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                configs.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
    }

    /** The config served for a package (null if none); a copy, so callers may change it and put it back. */
    public JsonObject get(String pkgName) {
        JsonObject config = configs.get(pkgName);
        return config == null ? null : config.deepCopy();
    }

    /** Serves this config for the package from now on. */
    public void put(String pkgName, JsonObject config) {
        configs.put(pkgName, config.deepCopy());
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one) and returns the port bound. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/config", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL to give the app's "ApiBaseUrl" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "method not allowed");
                return;
            }
            JsonObject request;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, "bad request");
                return;
            }
            JsonElement pkgName = request.get("PkgName");
            if (pkgName == null || !pkgName.isJsonPrimitive()) {
                send(exchange, 400, "PkgName missing");
                return;
            }
            JsonObject config = configs.get(pkgName.getAsString());
            if (config == null) {
                send(exchange, 404, "no config for " + pkgName.getAsString());
                return;
            }
            send(exchange, 200, encrypt(config.toString()));
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Base64 of a random 16-byte IV followed by the AES/CBC/PKCS5Padding cipher text. */
    String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        ConfigServer configServer = new ConfigServer();
        int port = configServer.start(8700);
        System.out.println("Config server on http://127.0.0.1:" + port + "/");
    }
}
