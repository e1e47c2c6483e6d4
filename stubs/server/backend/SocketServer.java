/*
 * Stand-in for the app's backend: the socket.io side (Engine.IO 4 / Socket.IO 5 over websocket).
 * A socket is bound to a user by "user_connect" (user_key, app_id) and gets "mine" with the mining
 * state at once, then every second while a session runs and once when it ends; "mining_start"
 * (user_key, app_id) starts a 24 h session and is answered with "mining_start" and "mine".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class SocketServer extends WebSocketServer {
    private static final int PING_INTERVAL = 25000;
    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket-timer");
        t.setDaemon(true);
        return t;
    });

    /** What the server knows about one connection. */
    private static class Client {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        String userKey;
        boolean wasMining;
    }

    SocketServer(InetSocketAddress address, State state) {
        super(address);
        this.state = state;
        setReuseAddr(true);
    }

    void begin() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
                throw new IllegalStateException("socket server did not start", failure);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        timer.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
        timer.scheduleAtFixedRate(() -> broadcast("2"), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    void end() {
        timer.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Client c = new Client();
        conn.setAttachment(c);
        JsonObject open = new JsonObject();
        open.addProperty("sid", c.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        // The pingTimeout advertised here is never enforced in this stub: a client that stops
        // answering the "2" pings stays connected. An Engine.IO 4 server closes a connection that
        // sends no pong within the ping interval plus the ping timeout.
        open.addProperty("pingTimeout", 20000);
        open.addProperty("maxPayload", 1000000);
        conn.send("0" + open);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Client c = conn.getAttachment();
        if (message.equals("2")) {
            conn.send("3");
        } else if (message.startsWith("40")) {
            conn.send("40{\"sid\":\"" + c.sid + "\"}");
        } else if (message.startsWith("41")) {
            c.userKey = null;
        } else if (message.startsWith("42")) {
            int i = 2;
            while (i < message.length() && Character.isDigit(message.charAt(i))) i++;
            JsonArray args = JsonParser.parseString(message.substring(i)).getAsJsonArray();
            String event = args.get(0).getAsString();
            String userKey = args.size() > 1 && !args.get(1).isJsonNull() ? args.get(1).getAsString() : "";
            JsonObject payload;
            synchronized (state) {
                State.User u = state.byKey(userKey);
                if (u == null || !(event.equals("user_connect") || event.equals("mining_start"))) return;
                c.userKey = userKey;
                if (event.equals("mining_start")) state.startMining(u);
                payload = state.miningState(u);
            }
            c.wasMining = payload.get("isMiningStart").getAsBoolean();
            if (event.equals("mining_start")) emit(conn, "mining_start", payload);
            emit(conn, "mine", payload);
        }
    }

    private static void emit(WebSocket conn, String event, JsonObject payload) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(payload);
        if (conn.isOpen()) conn.send("42" + packet);
    }

    /** Pushes the state to every bound socket whose user is mining or has just stopped. */
    private void tick() {
        try {
            for (WebSocket conn : getConnections()) {
                Client c = conn.getAttachment();
                if (c == null || c.userKey == null) continue;
                JsonObject payload;
                synchronized (state) {
                    State.User u = state.byKey(c.userKey);
                    if (u == null) continue;
                    payload = state.miningState(u);
                }
                boolean mining = payload.get("isMiningStart").getAsBoolean();
                if (mining || c.wasMining) emit(conn, "mine", payload);
                c.wasMining = mining;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
        ex.printStackTrace();
    }
}
