/*
 * Part of the stand-in of the app's server (see StandIn): the realtime relay. Speaks the lines of
 * app.net.RelayClient: a client sends "SUBSCRIBE <channel>", then receives each message published
 * on that channel as one line of JSON.
 */
package server;

import com.google.gson.JsonElement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Relay {
    private final int port;
    private final Map<String, List<Socket>> channels = new ConcurrentHashMap<>();

    Relay(int port) {
        this.port = port;
    }

    void start() throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket), "relay-client").start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "relay");
        accept.start();
    }

    private void serve(Socket socket) {
        String channel = null;
        try (socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line = reader.readLine();
            if (line == null || !line.startsWith("SUBSCRIBE ")) return;
            channel = line.substring("SUBSCRIBE ".length()).trim();
            channels.computeIfAbsent(channel, key -> new CopyOnWriteArrayList<>()).add(socket);
            System.out.println("RELAY subscribe " + channel);
            // The client sends nothing more; the read ends when it closes.
            while (reader.readLine() != null) {
                // ignored
            }
        } catch (IOException e) {
            // a dropped client
        } finally {
            if (channel != null) channels.getOrDefault(channel, List.of()).remove(socket);
        }
    }

    /** Sends [message] to every client of [channel]; a client that can't be written to is dropped. */
    public void publish(String channel, JsonElement message) {
        byte[] line = (message.toString() + "\n").getBytes(StandardCharsets.UTF_8);
        List<Socket> sockets = channels.getOrDefault(channel, List.of());
        System.out.println("RELAY " + channel + " (" + sockets.size() + ") " + message);
        for (Socket socket : sockets) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (socket) {
                    out.write(line);
                    out.flush();
                }
            } catch (IOException e) {
                sockets.remove(socket);
            }
        }
    }

    /** Whether some client listens on [channel] (a user's room is open). */
    public boolean listening(String channel) {
        return !channels.getOrDefault(channel, List.of()).isEmpty();
    }
}
