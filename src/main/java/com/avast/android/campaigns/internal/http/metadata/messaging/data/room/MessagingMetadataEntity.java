/*
 * Holds one messaging metadata record in the shape the DAO reads and writes. The DAO's insert
 * adapter reads its fields and getters, and its query code fills a new instance through the
 * setters. Instances come either from that read path, which stores values exactly as read, nulls
 * included, or from Builder, which passes every string through Utils.nullToEmpty before assigning
 * it. The no-argument constructor is package-private, so code outside this package must go through
 * builder().
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data.room;

import androidx.room.Entity;

import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata;
import com.avast.android.campaigns.util.Utils;

@Entity
public class MessagingMetadataEntity implements MessagingMetadata {
	/**
	 * Package-private so the DAO's binders can read etag, fileName, campaign, contentId and
	 * encodedResourceFilenames directly; they read the other fields through getters.
	 */
	String etag;
	/**
	 * Primitive, so it is never null and defaults to 0.
	 */
	long timestamp;
	String fileName;
	String category;
	String contentId;
	String campaign;
	String ipmTest;
	String messagingId;
	String encodedResourceFilenames;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		// Prints every field, etag and resource filenames included; an unset string shows as null.
		return "MessagingMetadata {" +
            "category=" + this.category +
            ", campaign=" + this.campaign +
            ", messagingId=" + this.messagingId +
            ", contentId=" + this.contentId +
            ", etag=" + this.etag +
            ", timestamp=" + this.timestamp +
            ", fileName=" + this.fileName +
            ", ipmTest=" + this.ipmTest +
            ", encodedResourceFilenames=" + this.encodedResourceFilenames +
            "}";
	}

	@Override
	public long getTimestamp() {
		return this.timestamp;
	}

	@Override
	public String getEncodedResourceFilenames() {
        return this.encodedResourceFilenames;
    }

	@Override
	public String getEtag() {
        return this.etag;
    }

	@Override
	public String getIpmTest() {
        return this.ipmTest;
    }

	public void setEtag(String etag) {
        this.etag = etag;
    }

	@Override
	public String getCampaign() {
        return this.campaign;
    }

	@Override
	public String getCategory() {
        return this.category;
    }

	public void setFileName(String fileName) {
        this.fileName = fileName;
    }

	public void setIpmTest(String ipmTest) {
        this.ipmTest = ipmTest;
    }

	@Override
	public String getContentId() {
        return this.contentId;
    }

	@Override
	public String getFileName() {
        return this.fileName;
    }

	@Override
	public String getMessagingId() {
        return this.messagingId;
    }

	public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

	public void setCategory(String category) {
        this.category = category;
    }

	public void setContentId(String contentId) {
        this.contentId = contentId;
    }

	public void setEncodedResourceFilenames(String encodedResourceFilenames) {
        this.encodedResourceFilenames = encodedResourceFilenames;
    }

	public void setMessagingId(String messagingId) {
        this.messagingId = messagingId;
    }

	public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Package-private: only the DAO, Builder and other code in this package can create an entity
     * this way.
     */
    MessagingMetadataEntity() {
	}

	/**
	 * Collects values through chained setters that each return this. build() copies them into a
	 * new entity, so one builder can produce several independent entities.
	 */
	public final static class Builder {
		private String category;
		private String campaign;
		private String contentId;
		private String etag;
		private String messagingId;
		private String ipmTest;
		private String encodedResourceFilenames;

		/**
		 * Stays 0 when setTimestamp is never called, and build() copies it unchanged.
		 */
		private long timestamp;
        private String fileName;

		public Builder setCategory(String category) {
			this.category = category;
			return this;
		}

		public Builder setCampaign(String campaign) {
			this.campaign = campaign;
			return this;
		}

		public Builder setContentId(String contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setEtag(String etag) {
			this.etag = etag;
			return this;
		}

		public Builder setTimestamp(long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder setFileName(String fileName) {
			this.fileName = fileName;
			return this;
		}

		public Builder setIpmTest(String ipmTest) {
			this.ipmTest = ipmTest;
			return this;
		}

		public Builder setMessagingId(String messagingId) {
			this.messagingId = messagingId;
			return this;
		}

		public Builder setEncodedResourceFilenames(String encodedFilenames) {
			this.encodedResourceFilenames = encodedFilenames;
			return this;
		}

		/**
		 * Every string goes through Utils.nullToEmpty and timestamp is copied as is. Example: a
		 * builder given only setCategory("x") yields category "x", timestamp 0, and the other
		 * strings as nullToEmpty returns them for null.
		 */
		public MessagingMetadataEntity build() {
			final MessagingMetadataEntity messagingMetadata = new MessagingMetadataEntity();
			messagingMetadata.etag = Utils.nullToEmpty(etag);
			messagingMetadata.timestamp = timestamp;
			messagingMetadata.fileName = Utils.nullToEmpty(fileName);
			messagingMetadata.category = Utils.nullToEmpty(category);
			messagingMetadata.campaign = Utils.nullToEmpty(campaign);
			messagingMetadata.contentId = Utils.nullToEmpty(contentId);
			messagingMetadata.ipmTest = Utils.nullToEmpty(ipmTest);
			messagingMetadata.messagingId = Utils.nullToEmpty(messagingId);
			messagingMetadata.encodedResourceFilenames = Utils.nullToEmpty(encodedResourceFilenames);
			return messagingMetadata;
		}
	}

}
