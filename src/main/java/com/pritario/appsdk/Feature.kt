/*
 * Base for every feature: subclasses are built by reflection from a class name in their metadata,
 * and the metadata's own members are delegated to the object passed in. Each feature is its own
 * LifecycleOwner, and onCreate and onDestroy move its registry. Subclasses must supply an
 * entitlement LiveData and may supply setup, alert and FTUX LiveData, which are merged into one
 * shared snapshot flow that runs in the lifecycle scope. Entry point queries go through an
 * EntryPoints instance seeded with the static entry points. Two features are equal when their
 * featureId values match.
 */
package com.pritario.appsdk

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import com.google.gson.JsonObject
import java.util.Objects
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Base class for all features.
 *
 * @property context the application context
 */
abstract class Feature(
    val context: Context,
    metadata: FeatureMetadata
) : LifecycleOwner, FeatureMetadata by metadata {

    companion object {
        /**
         * The named class must extend Feature and have a public constructor taking (Context,
         * FeatureMetadata). A missing class, a missing constructor or a wrong type throws from the
         * reflection calls or the cast. The application context is passed rather than the one
         * given.
         */
        fun createFeature(context: Context, featureMetaData: FeatureMetadata): Feature {
            return Class
                .forName(featureMetaData.featureClass)
                .getConstructor(Context::class.java, FeatureMetadata::class.java)
                .newInstance(context.applicationContext, featureMetaData) as Feature
        }
    }

    /**
     * This list is captured once at construction, so entries added later through entryPoints never
     * appear here.
     */
    @Deprecated("Use getEntryPoints(purpose, specs) instead")
    override val staticEntryPoints: List<EntryPoint> = metadata.staticEntryPoints

    /**
     * Built on first use, so the static list is copied into EntryPoints only when entry points are
     * first queried.
     */
    protected val entryPoints by lazy {
        EntryPoints(metadata.staticEntryPoints)
    }

    /**
     * flatMapLatest restarts on every entitlement change and cancels the previous combine. combine
     * emits only after each of its four sources has produced a value; absent sources give a single
     * null. For example, a feature that overrides only entitlement, with entitlement ENABLED,
     * yields Snapshot(ENABLED, null, null, null, null). However, a supplied LiveData that never
     * gets a value holds the snapshot back. Equal snapshots are dropped, the latest one is
     * replayed to new collectors, and upstream runs only while someone collects.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    open val statusSnapshotFlow: Flow<FeatureStatus.Snapshot> by lazy {
        entitlement.asFlow()
            .flatMapLatest { entitlement ->
                if (entitlement != FeatureStatus.Entitlement.ENABLED) {
                    flowOf(FeatureStatus.Snapshot(entitlement))
                } else {
                    combine(
                        setup.asFlowOrNull(),
                        alertStatus.asFlowOrNull(),
                        alertLevel.asFlowOrNull(),
                        ftux.asFlowOrNull(),
                    ) { setup, alertStatus, alertLevel, ftux ->
                        FeatureStatus.Snapshot(
                            entitlement,
                            setup,
                            alertStatus,
                            alertLevel,
                            ftux,
                        )
                    }
                }
            }
            .distinctUntilChanged()
            .onEach { LH.logger.debugLazy { "statusSnapshotFlow: featureId=$featureId snapshot=$it" } }
            .shareIn(
                lifecycleScope,
                SharingStarted.WhileSubscribed(),
                1
            )
    }
    /**
     * Lazy because the registry needs this, and it starts in the INITIALIZED state.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    open fun onCreateNavGraph(navInflater: NavInflater) : NavGraph? = null

    /**
     * Holds no value until someone sets one.
     */
    val managedSettings = MutableLiveData<JsonObject>()

    abstract val entitlement: LiveData<FeatureStatus.Entitlement>

    /** Returns the setup status for the feature, or `null` if the feature has no setup. */
    open val setup: LiveData<FeatureStatus.Setup>? = null

    /** Returns the alert status for the feature. Returns `null` if there
     * is no concept of alert status/level for the feature.
     */
    open val alertStatus: LiveData<FeatureStatus.AlertStatus>? = null

    /** Returns the alert level for the feature. Returns `null` if there
     * is no concept of alert status/level for the feature.
     */
    open val alertLevel: LiveData<FeatureStatus.AlertLevel>? = null

    /** Returns the FTUX state for the feature. Returns `null` if there is no FTUX for
     * the feature.
     */
    open val ftux: LiveData<FeatureStatus.Ftux>? = null

    /**
     * Get live data containing entry points that match a specified purpose and specs.
     *
     * Each entry point has a `purpose` indicating its intended use, and a `spec`
     * used for targeting.
     *
     * @param purpose the purpose to match against the entry point's purpose
     * @param specs the set of specs to match; an empty set matches entry points with any spec.
     *             Defaults to `setOf("NoSpec")`, which excludes entry points that are tagged
     *             with a specific spec.
     * @return a [LiveData] that emits lists of [EntryPoint]s matching the given purpose and specs
     */
    open fun getEntryPoints(
        purpose: String,
        specs: Set<String> = setOf("NoSpec")
    ): LiveData<List<EntryPoint>> {
        // The default specs {"NoSpec"} match only entries whose spec is "NoSpec". Repeated calls
        // with the same arguments return the same LiveData.
        return entryPoints.observeEntryPoints(purpose, specs)
    }


    /** Returns the `NavGraphInfo` for the feature. **/
    open val navGraphInfo: NavGraphInfo? = null

    /** Returns the `ShortcutInfo` for the feature. **/
    open val shortcut: LiveData<ShortcutInfo>? = null



    open val eventProvider: FeatureEvent.Provider? = null

    /** Events this feature shares with the app (none unless a feature overrides it). */
    open val sharedEventFlow: Flow<Any> get() = kotlinx.coroutines.flow.emptyFlow()

    /**
     * Only featureId is compared, so features of different classes with the same id are equal.
     * hashCode uses the same field, so hash-based collections stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Feature && featureId == other.featureId
    }

    override fun hashCode(): Int {
        return Objects.hash(featureId)
    }

    /**
     * Returns a boolean indicating whether this feature has been created. Will return `true` if
     * `onCreate` has been called without a subsequent call to `onDestroy`.
     */
    fun isCreated() = lifecycleRegistry.currentState == Lifecycle.State.RESUMED

    /**
     * Features receive configuration change events via this method. Override this method to
     * do advanced operations when the configuration changes.
     *
     * @param newConfig the changed configuration.
     */
    open fun onConfigurationChanged(newConfig: Configuration) {}

    /**
     * Features receive `onCreate` events via this method.
     * Use this method to do any necessary initialization.
     */
    @CallSuper
    open fun onCreate() {
        // isCreated treats RESUMED as created, so this state is what makes it return true after
        // onCreate.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }


    /**
     * Features receive `onDestroy` events via this method.
     * Use this method to do any required resource cleanup.
     */
    @CallSuper
    open fun onDestroy() {
        // When the lifecycle reaches DESTROYED, lifecycleScope is cancelled, which ends the shared
        // status snapshot flow.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Features receive the `onClearData` event via this method.
     * Use this method to remove any stored data.
     */
    open fun onClearData() {}

}

/**
 * Converts an optional [LiveData] to a [Flow], emitting a single `null` when there is none.
 */
internal fun <T> LiveData<T>?.asFlowOrNull(): Flow<T?> = this?.asFlow() ?: flowOf(null)

/*
 * Extension helpers that turn a possibly null LiveData into a Flow, and look up features in a
 * collection by featureId.
 */
/**
 * Converts a LiveData instance into a Flow instance.
 *
 * @param T The type of data held by this instance.
 * @return A Flow that can be collected to extract the data emitted by the LiveData.
 */
fun <T> LiveData<T>?.liveDataToFlow(): Flow<T?> {
    // A null LiveData becomes a flow that emits one null and completes, so collectors still get a
    // value.
    return this?.asFlow() ?: flowOf(null)
}

/**
 * Returns the first [Feature] in the [Collection] whose [Feature.featureId] matches the given [featureId].
 */
fun Collection<Feature>.findFeature(featureId: String): Feature? {
    // With duplicate ids, the first match in iteration order wins.
    return find { it.featureId == featureId }
}

/**
 * Returns the set of [Feature.featureId] strings represented in the [Collection].
 */
fun Collection<Feature>.featureIds(): Set<String> {
    // Features with duplicate ids collapse into one entry.
    return buildSet {
        for (feature in this@featureIds) {
            add(feature.featureId)
        }
    }
}
