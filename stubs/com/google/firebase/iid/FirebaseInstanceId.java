// Stand-in for Firebase Instance ID, which registers with Google's servers: no registration ever
// completes here, so there is no token.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Null, as before a registration completes. */
    public String getToken() {
        return null;
    }
}
