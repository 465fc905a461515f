package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for a Cloud Firestore document reference (firebase-firestore is served by no registry
 * here). Writes go to the in-memory FirebaseFirestore stand-in, and the returned task is already
 * complete: successful with a null result, or failed if data is not a map of fields.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Document data must be a map"));
        }
        firestore.write(collectionPath, id, (Map<String, Object>) data, options != null && options.merge);
        return Tasks.forResult(null);
    }
}
