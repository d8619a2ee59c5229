/*
 * Derives a group feature's status from its member features. Member ids come from the app's
 * feature-group map, one shared snapshot flow follows the status-contributing members, and each
 * status LiveData combines their latest snapshots into one value.
 */
package com.pritario.appsdk

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * A base class for specialized [Feature] implementation that is associated with a feature group.
 * Contains access to feature snapshots for the member features of the group.
 *
 * @param context The feature context.
 * @param metadata The feature metadata.
 */
public open class GroupFeature(context: Context, metadata: FeatureMetadata) : Feature(context, metadata) {

    /**
     * Null when the app has no feature extra or group map, when this feature has no entry in that
     * map, or when its entry lists no members.
     */
    public val featureIds: Set<String>? by lazy {
        appOf(context).featureExtra?.featureGroups?.let { groupMap ->
            groupMap[featureId]?.map { it.featureId }?.takeIf { it.isNotEmpty() }?.toSet()
        }
    }

    /**
     * Ids of the member features whose status contributes to the group status.
     */
    public val statusFeatureIds: Set<String>? by lazy {
        // Keeps only entries flagged groupStatus, so members left out here are still listed in
        // featureIds but never change the group's status.
        appOf(context).featureExtra?.featureGroups?.let { groupMap ->
            groupMap[featureId]?.filter { it.groupStatus }?.map { it.featureId }?.takeIf { it.isNotEmpty() }?.toSet()
        }
    }

    protected val app: App by lazy { appOf(context) }

    protected val statusFeatureSnapshotFlow: Flow<List<SnapshotResult>> by lazy {
        val ids = statusFeatureIds
        if (ids != null) {
            // All five status LiveData below collect this one upstream. It starts at once in
            // lifecycleScope and replays the latest list to each new collector.
            snapshotFlow(app, ids).shareIn(lifecycleScope, SharingStarted.Eagerly, 1)
        } else {
            // With no status members, every status is combined from one empty list.
            flowOf(emptyList<SnapshotResult>())
        }
    }

    override val entitlement: LiveData<FeatureStatus.Entitlement> by lazy {
        // Unlike the other statuses, entitlement maps every snapshot without dropping any.
        // distinctUntilChanged stops repeated combined values from reaching observers.
        statusFeatureSnapshotFlow.map { list -> list.map { it.snapshot.entitlement }.entitlementOf() }
            .distinctUntilChanged().asLiveData()
    }

    override val setup: LiveData<FeatureStatus.Setup> by lazy {
        statusFeatureSnapshotFlow.map { list -> list.mapNotNull { it.snapshot.setup }.setupOf() }
            .distinctUntilChanged().asLiveData()
    }

    override val alertStatus: LiveData<FeatureStatus.AlertStatus> by lazy {
        statusFeatureSnapshotFlow.map { list -> list.mapNotNull { it.snapshot.alertStatus }.alertStatusOf() }
            .distinctUntilChanged().asLiveData()
    }

    override val alertLevel: LiveData<FeatureStatus.AlertLevel> by lazy {
        statusFeatureSnapshotFlow.map { list -> list.mapNotNull { it.snapshot.alertLevel }.alertLevelOf() }
            .distinctUntilChanged().asLiveData()
    }

    override val ftux: LiveData<FeatureStatus.Ftux?> by lazy {
        statusFeatureSnapshotFlow.map { list -> list.mapNotNull { it.snapshot.ftux }.ftuxOf() }
            .distinctUntilChanged().asLiveData()
    }
}
