// Stand-in for firebase-database (not served by any Maven registry): the data at a location as it
// was when the snapshot was taken.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    /**
     * Unlike Firebase's DataSnapshot, this one has no value or key; only its children and its
     * reference can be read.
     */
    private final DatabaseReference ref;
    private final List<DataSnapshot> children = new ArrayList<>();

    DataSnapshot(DatabaseReference ref, FirebaseDatabase.Node node) {
        this.ref = ref;
        if (node != null) {
            for (Map.Entry<String, FirebaseDatabase.Node> child : node.children.entrySet()) {
                if (child.getValue().holdsData()) {
                    children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
                }
            }
        }
    }

    public long getChildrenCount() {
        return children.size();
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
