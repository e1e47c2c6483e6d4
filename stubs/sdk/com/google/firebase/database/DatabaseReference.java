// Stand-in for firebase-database (not served by any Maven registry): a location in the in-memory
// database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        // Unlike Firebase, the key is neither split at slashes nor checked for forbidden
        // characters; it always becomes one path segment.
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.watch(path, listener);
    }
}
