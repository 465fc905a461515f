package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's SetOptions (firebase-firestore is served by no registry here):
 * whether a write merges into the stored document or replaces it.
 */
public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
