// Stand-in for firebase-auth (not served by any Maven registry): nobody is signed in.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user: always null, as no sign-in exists here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
