package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
 * serves. Firestore is a remote database: documents are kept in memory for the life of the
 * process, one map of fields per document, grouped by collection, and writes complete at once.
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Collection path to document id to the document's fields. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Replaces the document with a copy of data, or with merge deep-merges data into it: nested
     * maps are merged key by key and every other value overwrites the stored one.
     */
    synchronized void write(String collectionPath, String documentId, Map<String, Object> data,
                            boolean merge) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new HashMap<>();
            collections.put(collectionPath, documents);
        }
        Map<String, Object> fields = documents.get(documentId);
        if (fields == null || !merge) {
            fields = new HashMap<>();
            documents.put(documentId, fields);
        }
        mergeInto(fields, data);
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<?, ?> source) {
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                Object current = target.get(key);
                Map<String, Object> nested = current instanceof Map
                        ? (Map<String, Object>) current : new HashMap<String, Object>();
                mergeInto(nested, (Map<?, ?>) value);
                target.put(key, nested);
            } else {
                target.put(key, value);
            }
        }
    }
}
