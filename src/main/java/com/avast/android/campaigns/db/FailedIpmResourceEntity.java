/*
 * Room entity for the failed_resources table. Each row is a campaign, category and messaging_id
 * triple, and the three together form the primary key. Instances are made either through Builder,
 * which sets all three fields when build is called, or through the package-private constructor and
 * the public setters.
 */
package com.avast.android.campaigns.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.avast.android.campaigns.util.Utils;

/**
 * The key order campaign, category, messaging_id must match the primary key positions checked in
 * CampaignsDatabase_Impl.onValidateSchema.
 */
@Entity(tableName = "failed_resources", primaryKeys = {"campaign", "category", "messaging_id"})
public class FailedIpmResourceEntity {

    @NonNull
    @ColumnInfo(name = "category")
    private String category;

    @NonNull
    @ColumnInfo(name = "campaign")
    private String campaign;

    @NonNull
    @ColumnInfo(name = "messaging_id")
    private String messagingId;

    public static Builder builder() {
        return new Builder();
    }

    // Package-private, so code outside this package goes through builder(), while the DAO
    // implementation in this package can still call it.
    FailedIpmResourceEntity() {
    }

    static void assignCategory(FailedIpmResourceEntity entity, String value) {
        entity.category = value;
    }

    static void assignCampaign(FailedIpmResourceEntity entity, String value) {
        entity.campaign = value;
    }

    static void assignMessagingId(FailedIpmResourceEntity entity, String value) {
        entity.messagingId = value;
    }

    public static final class Builder {
        private String category;

        private String campaign;

        private String messagingId;

        /**
         * Each value passes through Utils.nullToEmpty before it is assigned, and builder fields
         * that were never set are still null at that point. The public setters further down assign
         * directly, without that step.
         */
        public FailedIpmResourceEntity build() {
            FailedIpmResourceEntity entity = new FailedIpmResourceEntity();
            assignCampaign(entity, Utils.nullToEmpty(this.campaign));
            assignCategory(entity, Utils.nullToEmpty(this.category));
            assignMessagingId(entity, Utils.nullToEmpty(this.messagingId));
            return entity;
        }


        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setMessagingId(String messagingId) {
            this.messagingId = messagingId;
            return this;
        }
    }

    public String getCampaign() {
        return campaign;
    }

    public String getMessagingId() {
        return messagingId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getCategory() {
        return category;
    }

    public void setMessagingId(String messagingId) {
        this.messagingId = messagingId;
    }
}
