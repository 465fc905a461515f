package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
 * serves. Sign-in is a remote service: nobody is ever signed in, and account calls fail at once
 * with an exception saying so.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Always null: no user is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<Void> createUserWithEmailAndPassword(String email, String password) {
        return unavailable();
    }

    public Task<Void> signInWithEmailAndPassword(String email, String password) {
        return unavailable();
    }

    private static Task<Void> unavailable() {
        return Tasks.forException(new Exception("Firebase sign-in is not available in this build"));
    }
}
