// Stand-in for firebase-auth (not served by any Maven registry): a signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getPhoneNumber();
}
