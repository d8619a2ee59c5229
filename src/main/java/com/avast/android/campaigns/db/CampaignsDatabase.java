/*
 * Declares a Room database at schema version 1 holding four entity tables: campaign events,
 * resource metadata, messaging metadata and FailedIpmResourceEntity rows. Each abstract getter
 * returns the DAO for one of them. Room supplies the body in CampaignsDatabase_Impl, which builds
 * each DAO lazily and caches it.
 */
package com.avast.android.campaigns.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.avast.android.campaigns.internal.event.data.room.CampaignEventDao;
import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataDao;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataEntity;
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourceMetadataEntity;
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourcesMetadataDao;

/**
 * The entity list and version here must agree with the schema that CampaignsDatabase_Impl creates
 * and checks in onValidateSchema.
 */
@Database(
    entities = {
        CampaignEventEntity.class,
        ResourceMetadataEntity.class,
        MessagingMetadataEntity.class,
        FailedIpmResourceEntity.class
    },
    version = 1
)
public abstract class CampaignsDatabase extends RoomDatabase {

    public abstract CampaignEventDao getCampaignEventDao();

    public abstract ResourcesMetadataDao getResourcesMetadataDao();

    public abstract MessagingMetadataDao getMessagingMetadataDao();

    public abstract FailedIpmResourceDao getFailedIpmResourceDao();
}
