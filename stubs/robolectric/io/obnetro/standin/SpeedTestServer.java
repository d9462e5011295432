/*
 * Stand-in for a speed-test server: a local HTTP server on this machine's loopback address that
 * answers HEAD requests at once and sends a body of the given size to GET, so that the engine
 * stand-in can measure response times and download rate here.
 */
package io.obnetro.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class SpeedTestServer implements AutoCloseable {
    private final HttpServer server;

    public SpeedTestServer(int bodyBytes) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, bodyBytes);
                try (OutputStream body = exchange.getResponseBody()) {
                    byte[] chunk = new byte[64 * 1024];
                    for (int left = bodyBytes; left > 0; left -= chunk.length) {
                        body.write(chunk, 0, Math.min(left, chunk.length));
                    }
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The URL to point a speed-test source at. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/download";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
