package com.evvavio.tensports.livetensports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Serves stubs/server on 127.0.0.1:8000, as the README's python server does. */
public final class TestServer {
    public static final String BASE = "http://127.0.0.1:8000/";

    public static void start() throws IOException {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
            server.createContext("/", exchange -> {
                Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
                boolean found = Files.isRegularFile(file);
                byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        } catch (BindException alreadyServing) {
            // An earlier test, or the README's server, serves the folder already.
        }
    }

    /** A URL on this machine where nothing listens. */
    public static String refused() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/config.json";
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
