/*
 * Holds one row of cached resource metadata: an etag, a timestamp, a file name and the resource
 * URL. Callers build instances through Builder, which turns null strings into empty ones. The
 * no-argument constructor and the package-private fields let the generated DAO in the same package
 * fill rows read from the database directly, and those fields can stay null. The setters change an
 * existing instance in place.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data.room;

import androidx.room.Entity;

import com.avast.android.campaigns.internal.http.metadata.resources.domain.ResourcesMetadata;
import com.avast.android.campaigns.util.Utils;

@Entity
public class ResourceMetadataEntity implements ResourcesMetadata {
    String etag;
    long timestamp;
    String fileName;
    String resourceUrl;

    /**
     * Package-private so only same-package code can create an empty row. Until the fields are set,
     * the strings are null and the timestamp is 0.
     */
    ResourceMetadataEntity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "ResourceMetadata {"
            + "etag=" + etag
            + ", timestamp=" + timestamp
            + ", fileName=" + fileName
            + ", resourceUrl=" + resourceUrl
            + "}";
    }

    @Override
    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getResourceUrl() {
        return resourceUrl;
    }

    public static final class Builder {
        private String etag;
        private long timestamp;
        private String fileName;
        private String resourceUrl;

        /**
         * Every call creates a new entity, so one Builder can be reused. The returned etag,
         * fileName and resourceUrl are never null. Timestamp is copied as-is and stays 0 if
         * withTimestamp was never called.
         */
        public ResourceMetadataEntity build() {
            ResourceMetadataEntity entity = new ResourceMetadataEntity();
            entity.etag = Utils.nullToEmpty(etag);
            entity.timestamp = timestamp;
            entity.fileName = Utils.nullToEmpty(fileName);
            entity.resourceUrl = Utils.nullToEmpty(resourceUrl);
            return entity;
        }

        public Builder withEtag(String val) {
            etag = val;
            return this;
        }

        public Builder withFileName(String val) {
            fileName = val;
            return this;
        }

        public Builder withResourceUrl(String val) {
            resourceUrl = val;
            return this;
        }

        public Builder withTimestamp(long val) {
            timestamp = val;
            return this;
        }
    }
}
