package com.google.firebase.storage;

/**
 * Stand-in for a Firebase Storage path (SDK not served): uploads fail, as there is no bucket to take them.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        return new UploadTask(new IllegalStateException("Firebase Storage is not available: " + bytes.length + " bytes to " + path + " not uploaded"));
    }
}
