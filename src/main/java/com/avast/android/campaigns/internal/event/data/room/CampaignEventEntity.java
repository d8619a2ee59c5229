/*
 * Room entity for the events table: one stored application event with its name, time, optional
 * category, time to live, the campaign keys active when it was stored and an optional param (plain
 * text or JSON). Rows are built through Builder; Room fills read rows through the setters.
 */
package com.avast.android.campaigns.internal.event.data.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The columns must match the events table that CampaignsDatabase_Impl creates and validates.
 */
@Entity(tableName = "events")
public class CampaignEventEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @NonNull
    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @Nullable
    @ColumnInfo(name = "category")
    private String category;

    @ColumnInfo(name = "ttl")
    private long ttl;

    @Nullable
    @ColumnInfo(name = "campaign")
    private String campaign;

    @Nullable
    @ColumnInfo(name = "param")
    private String param;

    public static Builder builder() {
        return new Builder();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    public void setCategory(@Nullable String category) {
        this.category = category;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    @Nullable
    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(@Nullable String campaign) {
        this.campaign = campaign;
    }

    @Nullable
    public String getParam() {
        return param;
    }

    public void setParam(@Nullable String param) {
        this.param = param;
    }

    /**
     * Collects the values of a new row; a timestamp left unset or null becomes the build time.
     */
    public static final class Builder {
        private String name;
        private Long timestamp;
        private String category;
        private long ttl;
        private String campaign;
        private String param;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setTtl(long ttl) {
            this.ttl = ttl;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        public CampaignEventEntity build() {
            CampaignEventEntity entity = new CampaignEventEntity();
            entity.name = name != null ? name : "";
            entity.timestamp = timestamp != null ? timestamp : System.currentTimeMillis();
            entity.category = category;
            entity.ttl = ttl;
            entity.campaign = campaign;
            entity.param = param;
            return entity;
        }
    }
}
