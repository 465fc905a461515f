package com.google.firebase.firestore;

/**
 * Stand-in for a Cloud Firestore collection reference (firebase-firestore is served by no registry
 * here). It names a collection of the in-memory FirebaseFirestore stand-in.
 */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }
}
