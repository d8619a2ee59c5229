package com.lanretro.starmobile.ncw

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.lanretro.starmobile.ncw.collector.CollectorAccess
import com.lanretro.starmobile.ncw.collector.CollectorConfig
import com.lanretro.starmobile.ncw.collector.handler.runtime.RuntimeCollector
import com.lanretro.starmobile.ncw.collector.model.TrafficCounters
import com.lanretro.starmobile.ncw.collector.model.TrafficMap
import com.lanretro.starmobile.ncw.collector.storage.LoggedItemsUris
import com.lanretro.starmobile.ncw.collector.storage.OptionStore
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck
import com.lanretro.starmobile.ncw.collector.task.TaskChain
import com.lanretro.starmobile.ncw.collector.task.common.CollectorRunningFilter
import com.lanretro.starmobile.ncw.collector.task.common.PriorityBoostFilter
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.BatteryChangedTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.CollectControlTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.CollectIntervalFilter
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.NetworkUsageTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.PowerCollectTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.ProcessMemoryTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.RuntimeInfoTask
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.SensorUsageTask
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris
import com.lanretro.starmobile.ncw.messages.NcwMessages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.zip.InflaterInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectorSnapshotTest {

    // The collector's control chain (as Collector.runCollectors chains it) runs for the charger's unplug broadcast: the
    // battery drain handler takes a snapshot of the event and the runtime collector writes it as a runtime record
    // through the collector's content provider; the record is read back through the provider. runCollectors itself
    // stops at its SDK check (the collector runs on SDK 8 to 28; the tests have SDK 35 only).
    @Test
    fun unplugSnapshotIsWrittenAndReadBackThroughTheProvider() {
        val records = collectRuntimeRecords("com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED")
        assertEquals(1, records.size)
        val group = records[0].componentGroups.single()
        assertEquals(NcwMessages.RuntimeInfo.ChargeEvent.EventType.UnPlug, group.chargeEvent.eventType)
        assertTrue(records[0].timestamp > 0)
    }

    // A battery drop while the charger is out (the battery-changed broadcast) is written with the span of its
    // downgrade, both ends on the wall clock.
    @Test
    fun batteryDropSnapshotIsWrittenWithItsDowngradeSpan() {
        val group = collectRuntimeRecords("com.lanretro.starmobile.ncw.collector.intent.action.BATTERY_CHANGED")
            .single().componentGroups.single()
        assertEquals(NcwMessages.RuntimeInfo.ChargeEvent.EventType.BatteryDownGrade, group.chargeEvent.eventType)
        assertTrue("${group.downgradeStart}..${group.downgradeEnd}", group.downgradeStart in 1..group.downgradeEnd)
    }

    private fun collectRuntimeRecords(action: String): List<NcwMessages.RuntimeInfo> {
        val context = RuntimeEnvironment.getApplication()
        val collector = CollectorAccess.getCollector(context)
        collector.setRunning(true)
        // the number of newest runtime records the collector keeps, as the server's config sets it (DebugConfig);
        // unset, each write trims the table down to none
        CollectorConfig.setMaxRecords(10)
        val intent = Intent(action)
        val controlChain = TaskChain.create(
            context, intent,
            listOf<ConditionCheck<CollectorEvent>>(
                NetworkUsageTask(), SensorUsageTask(), BatteryChangedTask(), CollectControlTask(), ProcessMemoryTask(),
                PowerCollectTask(), RuntimeInfoTask(),
            ),
        )
        TaskChain.create(
            context, intent,
            listOf<ConditionCheck<CollectorEvent>>(
                CollectorRunningFilter(PriorityBoostFilter(CollectIntervalFilter(controlChain))),
            ),
        ).run()

        val provider = CollectorDataProviders.getInstance(context)
        val records = mutableListOf<NcwMessages.RuntimeInfo>()
        provider.query(RuntimeInfoUris.CONTENT_URI, null, null, null, null)!!.use { cursor ->
            while (cursor.moveToNext()) {
                val data = InflaterInputStream(cursor.getBlob(cursor.getColumnIndex("data")).inputStream()).readBytes()
                records += NcwMessages.RuntimeInfo.parseFrom(data)
            }
        }
        RuntimeCollector.clearRuntimeData()
        return records
    }

    // A crash count logged before the first collection, while there is no baseline to diff against, waits for the
    // first collection that writes a runtime diff and shows there with its count. Both collections run the runtime
    // collector's task for the unplug broadcast; a first step hands it the network usage data (a traffic map that grows
    // between the two, so the second one has a diff to write).
    @Test
    fun crashCountLoggedBeforeTheFirstCollectionShowsInTheNextDiff() {
        val context = RuntimeEnvironment.getApplication()
        CollectorAccess.getCollector(context)
        CollectorConfig.setMaxRecords(10)
        val provider = CollectorDataProviders.getInstance(context)
        // the collector's store is one per process: start without runtime records and without a baseline
        RuntimeCollector.clearRuntimeData()
        OptionStore.delete("lastRuntime")
        // an installed package whose digest the collector has cached ("0|0|0|49" is AppPackage's footprint of a missing
        // apk file with versionCode 0 and versionName "1"), and 3 crashes logged under that digest as LogcatHandler does
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.crashing"
            versionName = "1"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.crashing"
                sourceDir = "/nonexistent/base.apk"
                publicSourceDir = sourceDir
            }
        })
        provider.insert(CollectorDataProvider.digestUri, ContentValues().apply {
            put("package", "com.example.crashing")
            put("digest", "ab12")
            put("mDigest", "cd34")
            put("footprint", "0|0|0|49")
            put("filesha2", "ef56")
        })
        provider.insert(LoggedItemsUris.loggedItemsUri, ContentValues().apply {
            put("package_digest", "com.example.crashing-ab12")
            put("crash_count", 3)
        })

        val intent = Intent("com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED")
        for (count in listOf(100L, 250L)) {
            // uid 100001 is past the range AppPackage looks up packages for
            val traffic = TrafficMap().apply {
                put("100001", TrafficCounters().apply { rxBytes = count; txBytes = count; rxPackets = count; txPackets = count })
            }
            TaskChain.create(
                context, intent,
                listOf<ConditionCheck<CollectorEvent>>(
                    ConditionCheck<CollectorEvent> { event -> event.data.put("shared_data_network_usage_info", traffic); true },
                    RuntimeInfoTask(),
                ),
            ).run()
        }

        val records = mutableListOf<NcwMessages.RuntimeInfo>()
        provider.query(RuntimeInfoUris.CONTENT_URI, null, null, null, null)!!.use { cursor ->
            while (cursor.moveToNext()) {
                val data = InflaterInputStream(cursor.getBlob(cursor.getColumnIndex("data")).inputStream()).readBytes()
                records += NcwMessages.RuntimeInfo.parseFrom(data)
            }
        }
        RuntimeCollector.clearRuntimeData()
        // the first collection (no baseline) writes nothing; the second writes its diff with the crash count
        assertEquals(listOf(3), records.single().crashInfos.map { it.crashCount })
    }
}
