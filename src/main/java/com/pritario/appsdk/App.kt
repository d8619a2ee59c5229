/*
 * Holds the running features for one Android context and publishes them as state and events.
 * Feature metadata and entry-point priorities are read lazily from the given FeatureConfiguration.
 * createFeatures turns the wanted metadata into Feature objects, skipping ids already running.
 * startFeatures then calls onCreate on each one, times it, and appends the batch to a StateFlow.
 * Shared events from every feature are merged once the lifecycle reaches RESUMED and replayed to
 * late collectors, and creating an App replaces any instance registered before it.
 */
package com.pritario.appsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

@Suppress("TooManyFunctions", "unused")
class App(
    private val context: Context,
    val scheme: String,
    featureConfiguration: FeatureConfiguration = ManifestFeatureConfiguration(),
) : LifecycleOwner {

    /**
     * Maps the context an App was created with to that App; only the most
     * recently created instance is kept.
     */
    companion object {
        /**
         * Cleared and refilled in init, so it holds at most one entry.
         */
        val instances: MutableMap<Context, App> = mutableMapOf()
    }

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Both are read from PackageManager on first access only; versionName throws if the package
     * info has no version name.
     */
    val versionName by lazy { readVersionName(this) }
    private val versionCode by lazy { readVersionCode(this) }

    @Suppress("UnnecessaryLazyProperty")
    val configurationMap: Map<String, Int> by lazy {
        featureConfiguration.getEntryPointPriorities(context)
    }

    @Suppress("UnnecessaryLazyProperty")
    private val featureMetadata: List<FeatureMetadata> by lazy {
        featureConfiguration.getFeatureConfigs(context)
    }

    /**
     * Additional metadata of features, requires [FeatureConfigurationV2]
     */
    val featureExtra: FeatureExtra? by lazy {
        // only FeatureConfigurationV2 provides additional metadata
        (featureConfiguration as? FeatureConfigurationV2)?.getFeatureExtra(context)
    }

    // Flow to hold and observe the current list of features.
    private val featuresFlow = MutableStateFlow<List<Feature>>(emptyList())
    // A read-only StateFlow to expose the list of features to observers.
    private val readOnlyFeaturesFlow by lazy { featuresFlow.asStateFlow() }

    // Replays the latest event to new collectors.
    private val sharedEvents: SharedFlow<Any> by lazy {
        // Collection starts eagerly in lifecycleScope on the first read of sharedEventsFlow and
        // keeps the last event for new collectors.
        sharedEventsOf()
            .shareIn(lifecycleScope, SharingStarted.Eagerly, 1)
    }

    /**
     * Runs after the property initializers above; any earlier App, even one for another context,
     * is dropped from instances.
     */
    init {
        instances.clear()
        instances[context] = this
    }

    /**
     * StateFlow emits RESUMED again only after the lifecycle leaves and returns. Each time it
     * does, flatMapLatest cancels the old merge and subscribes to the features present at that
     * moment, so features added later are missed until the next RESUMED. Non-RESUMED states are
     * filtered out, so pausing does not stop the current merge.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun sharedEventsOf(): Flow<Any> = lifecycle
        .currentStateFlow
        .filter { state -> state == Lifecycle.State.RESUMED }
        .flatMapLatest { features.map { feature -> feature.sharedEventFlow }.merge() }

    /**
     * Provides read access to the list of features.
     */
    val features: List<Feature> get() = featuresFlow.value

    /**
     * A read-only [SharedFlow] that emits shared events.
     */
    val sharedEventsFlow: SharedFlow<Any> get() = sharedEvents

    /**
     * Gets the read-only StateFlow of features for collection.
     */
    val readOnlyFeatures: StateFlow<List<Feature>> get() = readOnlyFeaturesFlow

    fun getFeatureMetadataList() = featureMetadata

    /**
     * An empty set means every configured feature, and ids with no metadata are ignored.
     */
    fun createFeatures(featuresToCreate: Set<String> = emptySet()) {
        val newFeatures = instantiateFeatures(featuresToCreate)
        startFeatures(newFeatures)
    }

    /**
     * Duplicates are filtered only by instantiateFeatures, not here. onCreate runs in list order
     * before the batch is appended, so an exception leaves features unchanged.
     */
    fun startFeatures(newFeatures: List<Feature>) {
        if (newFeatures.isEmpty()) return

        val startMark = TimeSource.Monotonic.markNow()
        newFeatures.forEach { feature ->
            val elapsed = measureTimedValue {
                feature.onCreate()
            }.duration
            LH.logger.error("createFeatures: $feature.${feature.featureId} took $elapsed")
        }
        val elapsed = startMark.elapsedNow()
        val newFeatureIds = newFeatures.featureIds()
        LH.logger.debugLazy {
            createFeaturesMessage(newFeatureIds, elapsed)
        }

        // Append the newly created features to the features flow.
        featuresFlow.value = featuresFlow.value + newFeatures
    }

    private fun createFeaturesMessage(newFeatureIds: Set<String>, elapsed: Duration): String {
        val allFeatureIds = featuresFlow.value.featureIds()
        return "createFeatures: new=$newFeatureIds all=$allFeatureIds took $elapsed"
    }

    private fun instantiateFeatures(featuresToCreate: Set<String>): List<Feature> {
        val (newFeatures, elapsed) = measureTimedValue {
            val currentFeatureIds = featuresFlow.value.featureIds()
            // Metadata order is kept. For example, with metadata [a, b, c], b already running and
            // featuresToCreate {b, c}, only c is instantiated.
            val featuresToInstantiate = featureMetadata
                .filter { config -> featuresToCreate.isEmpty() || featuresToCreate.contains(config.featureId) }
                .filterNot { meta -> currentFeatureIds.contains(meta.featureId) }

            featuresToInstantiate.map { meta ->
                try {
                    // Any RuntimeException is rethrown with the failing class name, which aborts
                    // the map, so nothing from this batch is returned or started.
                    Feature.createFeature(context, meta)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Failed to create feature ${meta.featureClass}", e)
                }
            }
        }
        if (newFeatures.isNotEmpty()) {
            LH.logger.debugLazy {
                instantiateFeaturesMessage(elapsed)
            }
        }
        return newFeatures
    }

    private fun instantiateFeaturesMessage(elapsed: Duration): String {
        return "instantiateFeatures: took $elapsed"
    }

    /**
     * toInt keeps only the low 32 bits of longVersionCode.
     */
    private fun readVersionCode(app: App) =
        app.context.packageManager.getPackageInfo(app.context.packageName, 0).longVersionCode.toInt()

    private fun readVersionName(app: App) =
        app.context.packageManager.getPackageInfo(app.context.packageName, 0).versionName!!
}

/**
 * The App created for this context (or its application context); only the most recently created
 * App is kept.
 */
fun appOf(context: Context): App =
    App.instances[context] ?: App.instances[context.applicationContext]
        ?: App.instances.values.firstOrNull()
        ?: throw IllegalStateException("App instance is not created.")
