package com.google.firebase.auth;

/**
 * Stand-in for the signed-in user type of Firebase Authentication, which no registry here serves.
 * FirebaseAuth never signs anyone in, so no instance is ever handed out.
 */
public abstract class FirebaseUser {
}
