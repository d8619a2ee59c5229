/*
 * Saves an auto-clean CleanerResult to a JSON file in the app cache directory and rebuilds it
 * later. serialize turns each ResultItem into a serializable form, drops items whose group item
 * type is not supported, and writes the rest with the Moshi instance from createMoshi. deserialize
 * first runs a full scan so installed AppItems can be found by package name, then reads the file
 * and turns the items back into ResultItems, skipping any whose app is no longer found. Both
 * directions must use the same Moshi setup, because group items are tagged with a "type" field and
 * classes are stored by name.
 */
package com.avast.android.cleaner.autoclean

import android.content.Context
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AbstractGroupItem
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.cleanercore.scanner.model.VisibleCacheItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.Operation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.io.IOException
import java.util.LinkedList
import kotlin.reflect.KClass
import okio.buffer
import okio.sink
import okio.source

@SingleIn(AppScope::class)
@Inject
class AutoCleanResultsSerializer(
    private val context: Context,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
) {
    /**
     * The getter builds a new File on each access, and serialize and deserialize both use this
     * path, so what one writes is what the other reads.
     */
    private val file
        get() = File(context.cacheDir, "auto_clean_results.json")

    /**
     * Returns null for app-related kinds when the package is missing from appItems. Parents of
     * files and directories are rebuilt as new DirectoryItem objects that are not linked to any
     * scanned item.
     */
    private fun SerializedGroupItem.fromSerialized(appItems: Map<String, AppItem>): AbstractGroupItem? {
        return when (this) {
            is SerializedGroupItem.File -> FileItem(
                File(absoluteFilePath),
                DirectoryItem(parentDirectoryName)
            )
            is SerializedGroupItem.Directory -> DirectoryItem(name).also { directoryItem ->
                parentPath?.let {
                    directoryItem.parent = DirectoryItem(it)
                }
            }
            is SerializedGroupItem.AppData -> {
                // An app data item needs a live AppItem; without one the item is dropped and
                // deserialize logs a warning.
                val item = appItems[packageName] ?: return null
                // The file set is restored empty because only the data type is stored.
                UsefulCacheItem(
                    item,
                    dataType,
                    mutableSetOf()
                )
            }
            is SerializedGroupItem.UninstalledApp -> UninstalledAppItem(
                packageName = packageName,
                appName = appName
            )
            is SerializedGroupItem.VisibleCache -> VisibleCacheItem(
                appItems[packageName] ?: return null
            )
        }
    }

    /**
     * The unchecked casts rely on the stored class names still resolving to group and operation
     * classes. The space values and the fail reason are copied onto the new item after it is
     * built.
     */
    private fun SerializedAutoCleanResultItem.fromSerialized(appItems: Map<String, AppItem>): ResultItem<*>? {
        val groupItem = this.groupItem.fromSerialized(appItems) ?: return null
        return ResultItem(
            groupItem = groupItem,
            groupClass = groupClass as KClass<out AbstractGroup>,
            operationClass = operationType as KClass<out Operation<in Nothing, *>>
        ).also {
            it.cleanedSpace = cleanedSpace
            it.cleanedRealSpace = cleanedRealSpace
            it.failReason = failReason
        }
    }

    /**
     * Throws IllegalStateException if the file is missing, if the data is null, or after a caught
     * JSON, IO or security error; other exceptions propagate. Suspends until a full scan has
     * finished.
     */
    suspend fun deserialize(): CleanerResult {
        // Run a full scan first, its app items are used to restore app related items.
        val flowPairs = scanUtils.fullScan()
        // Wait until the scan finishes.
        ScanUtils.waitForFinish(flowPairs)

        try {
            val jsonFile = file
            if (!jsonFile.exists()) {
                DebugLog.error("AutoCleanResultsSerializer.deserialize() failed - no JSON file")
                error("Missing input JSON file")
            }
            val moshi = createMoshi()
            val adapter = moshi.adapter(SerializedAutoCleanResult::class.java)

            val deserialized = jsonFile.source().buffer().use {
                adapter.fromJson(it)
            } ?: run {
                DebugLog.wtf("AutoCleanResultsSerializer.deserialize() failed - null JSON data")
                error("Null JSON data")
            }

            val cleaningItems = LinkedList<ResultItem<*>>()
            val result = CleanerResult(FlowType.AUTO_CLEAN, cleaningItems)

            // Maps every app, including apps in disabled groups, by package name. For example, an
            // item stored with package X is restored only if X is a key here.
            val appItems = (scanner.getGroupIncludingDisabled(AllApplications::class.java) as AllApplications)
                .items.filterIsInstance<AppItem>().associateBy { it.packageName }

            deserialized.items.forEach { serialized ->
                val resultItem = serialized.fromSerialized(appItems)
                if (resultItem != null) {
                    cleaningItems += resultItem
                } else {
                    DebugLog.warn("AutoCleanResultsSerializer.deserialize() - could not deserialize item $serialized")
                }
            }
            // Logs the restored count against the stored count, for example "written 8/10" when
            // two items lost their app.
            DebugLog.debug(
                "AutoCleanResultsSerializer.deserialize() successful, " +
                    "written ${result.items.size}/${deserialized.items.size} items, " +
                    "cleaned space ${result.cleanedSpace}/${deserialized.totalRealSpace}"
            )
            return result
        } catch (e: JsonDataException) {
            DebugLog.wtf("AutoCleanResultsSerializer.deserialize() failed - corrupted JSON file structure", e)
        } catch (e: IOException) {
            DebugLog.error("AutoCleanResultsSerializer.deserialize() failed", e)
        } catch (e: SecurityException) {
            DebugLog.error("AutoCleanResultsSerializer.deserialize() failed - cannot access JSON file", e)
        }
        // Reached only after one of the catch blocks has logged the failure.
        error("Result deserialization failed")
    }

    /**
     * Maps each supported item type to its tagged serialized subclass; any other IGroupItem type
     * yields null and is left out of the file.
     */
    private fun IGroupItem.toSerialized(): SerializedGroupItem? {
        return when (this) {
            is FileItem -> SerializedGroupItem.File(this)
            is DirectoryItem -> SerializedGroupItem.Directory(this)
            is UsefulCacheItem -> SerializedGroupItem.AppData(this)
            is UninstalledAppItem -> SerializedGroupItem.UninstalledApp(this)
            is VisibleCacheItem -> SerializedGroupItem.VisibleCache(this)
            else -> null
        }
    }

    private fun ResultItem<*>.toSerialized(): SerializedAutoCleanResultItem? {
        return SerializedAutoCleanResultItem(
            groupClass = groupClass,
            groupItem = groupItem.toSerialized() ?: return null,
            cleanedSpace = cleanedSpace,
            cleanedRealSpace = cleanedRealSpace,
            failReason = failReason,
            operationType = operationClass
        )
    }

    /**
     * Overwrites any earlier file. Errors while opening or writing are logged and not rethrown, so
     * a failed save raises no exception for the caller.
     */
    fun serialize(result: CleanerResult) {
        val resultItems = result.items
        val moshi = createMoshi()
        val serializable = SerializedAutoCleanResult(
            resultItems.mapNotNull { item ->
                item.toSerialized().also {
                    if (it == null) {
                        DebugLog.warn(
                            "AutoCleanResultsSerializer.serialize() unknown result item $item," +
                                " groupItemClass: ${item.groupItem.javaClass.simpleName}"
                        )
                    }
                }
            }
        )
        // The sink is opened in its own try so that a failure to open returns early, before the
        // use block that closes it.
        val bufferedSink = try {
            file.sink().buffer()
        } catch (e: IOException) {
            DebugLog.error("AutoCleanResultsSerializer.serialize() failed", e)
            return
        }
        try {
            bufferedSink.use {
                moshi.adapter(SerializedAutoCleanResult::class.java).toJson(it, serializable)
                it.flush()
            }
            DebugLog.debug(
                "AutoCleanResultsSerializer.serialize() successful, written " +
                    "${serializable.items.size}/${resultItems.size} items, " +
                    "cleaned space ${serializable.totalRealSpace}/${result.cleanedSpace}"
            )
        } catch (e: IOException) {
            DebugLog.error("AutoCleanResultsSerializer.serialize() failed", e)
        }
    }

    // Moshi

    class KClassJsonAdapter {
        /**
         * Stores the fully qualified Java class name; Class.forName throws if that name no longer
         * resolves.
         */
        @FromJson fun fromJson(json: String): KClass<*> = Class.forName(json).kotlin
        @ToJson fun toJson(c: KClass<*>): String = c.java.name
    }

    class ResultTypeAdapter {
        /**
         * Fail reasons are written as class names and read back through their static INSTANCE
         * field, so only Kotlin objects can be restored. Any failure is logged and replaced by
         * CommonFailReason.UNKNOWN instead of being thrown.
         */
        @FromJson fun fromJson(json: String): AnyFailReason {
            var resultClass: Class<*> = Any::class.java
            try {
                resultClass = Class.forName(json)
                return resultClass.getDeclaredField("INSTANCE").get(null) as AnyFailReason
            } catch (t: Throwable) {
                DebugLog.wtf("ResultTypeAdapter.fromJson($json) [$resultClass] failed", t)
            }
            return CommonFailReason.UNKNOWN
        }

        @ToJson fun toJson(obj: AnyFailReason): String {
            return obj.javaClass.name
        }
    }

    /**
     * A new instance is built on every call. The subtype labels are written into the "type" field,
     * so changing a label makes existing files unreadable.
     */
    private fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KClassJsonAdapter())
            .add(ResultTypeAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(SerializedGroupItem::class.java, "type")
                    .withSubtype(SerializedGroupItem.File::class.java, "FILE")
                    .withSubtype(SerializedGroupItem.Directory::class.java, "DIRECTORY")
                    .withSubtype(SerializedGroupItem.AppData::class.java, "APP_DATA")
                    .withSubtype(SerializedGroupItem.UninstalledApp::class.java, "UNINSTALLED_APP")
                    .withSubtype(SerializedGroupItem.VisibleCache::class.java, "VISIBLE_CACHE")
            )
            .build()
    }
}
