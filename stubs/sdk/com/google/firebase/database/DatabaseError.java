// Stand-in for firebase-database (not served by any Maven registry): a failed read. The in-memory
// database never fails, so none is ever made.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
