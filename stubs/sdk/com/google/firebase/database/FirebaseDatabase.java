// Stand-in for firebase-database (not served by any Maven registry): one database kept in memory for
// the life of the process. It keeps what is written and calls value listeners back on the main
// thread with the data as it is then, once when added and again after each change at, above or
// below their location.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Node root = new Node();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String key) {
        return new DatabaseReference(this, Collections.singletonList(key));
    }

    /** Puts value at path (null removes what is there) and tells the listeners concerned. */
    synchronized void write(List<String> path, Object value) {
        Node node = root;
        for (String key : path) {
            node.value = null;
            Node next = node.children.get(key);
            if (next == null) {
                next = new Node();
                node.children.put(key, next);
            }
            node = next;
        }
        node.value = value;
        node.children.clear();
        // Every watch on, above or below the path is called again, even when its data did not
        // change, unlike Firebase, which raises value events only when the data really changes.
        for (Watch watch : watches) {
            if (startsWith(watch.path, path) || startsWith(path, watch.path)) {
                deliver(watch);
            }
        }
    }

    synchronized void watch(List<String> path, ValueEventListener listener) {
        Watch watch = new Watch(path, listener);
        watches.add(watch);
        deliver(watch);
    }

    private void deliver(Watch watch) {
        main.post(() -> {
            DataSnapshot snapshot;
            synchronized (this) {
                Node node = root;
                for (String key : watch.path) {
                    node = node == null ? null : node.children.get(key);
                }
                snapshot = new DataSnapshot(new DatabaseReference(this, watch.path), node);
            }
            watch.listener.onDataChange(snapshot);
        });
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** A location: a value, or children by key. */
    static final class Node {
        Object value;
        final Map<String, Node> children = new LinkedHashMap<>();

        boolean holdsData() {
            if (value != null) {
                return true;
            }
            for (Node child : children.values()) {
                if (child.holdsData()) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class Watch {
        final List<String> path;
        final ValueEventListener listener;

        Watch(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
