/*
 * Stand-in for the company update server: a local HTTPS server for updates.company.example on port
 * 443 of the address that the name resolves to here (the hosts file that build/update-server.sh
 * writes, given to the JVM as jdk.net.hosts.file), with that script's TLS key. It serves
 * /latest.json, a schema 2 manifest for android-arm64 whose size and sha256 are computed from the
 * APK that it serves at /update.apk, the script's update.apk. The manifest can be replaced.
 */
package io.obnetro.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateServer implements AutoCloseable {
    public static final String HOST = "updates.company.example";
    /** Where build/update-server.sh wrote its files (a system property that the build sets). */
    public static final File DIR = new File(System.getProperty("obnetro.update.dir", "target/update-server"));
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final byte[] apk;
    private volatile String manifest;

    public UpdateServer() throws Exception {
        apk = Files.readAllBytes(new File(DIR, "update.apk").toPath());
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk));
        manifest = "{\"schema_version\": 2, \"platforms\": {\"android-arm64\": {\"platform\": \"android-arm64\","
                + " \"version\": \"1.0.1\", \"version_code\": 2, \"application_id\": \"com.example.vpnclient\","
                + " \"download_url\": \"https://" + HOST + "/update.apk\", \"size\": " + apk.length + ","
                + " \"sha256\": \"" + sha256 + "\", \"release_notes\": \"Served by the local update server.\"}}}";

        KeyStore keys = keyStore("server");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/latest.json", exchange -> send(exchange, manifest.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/update.apk", exchange -> send(exchange, apk));
        server.start();
    }

    /** One of the key stores that build/update-server.sh made, e.g. "signer" or "server". */
    static KeyStore keyStore(String name) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, name + ".p12"))) {
            keys.load(in, PASSWORD);
        }
        return keys;
    }

    /** The manifest now served. */
    public String manifest() {
        return manifest;
    }

    /** Serves another manifest from now on. */
    public void manifest(String json) {
        manifest = json;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
