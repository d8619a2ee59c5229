package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage (SDK not served): there is no bucket, so every upload fails.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
