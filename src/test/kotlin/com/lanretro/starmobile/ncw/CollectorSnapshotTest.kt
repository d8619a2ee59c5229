package com.lanretro.starmobile.ncw

import android.app.Application
import android.content.Intent
import com.lanretro.starmobile.ncw.collector.CollectorAccess
import com.lanretro.starmobile.ncw.collector.CollectorConfig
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
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris
import com.lanretro.starmobile.ncw.messages.NcwMessages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val context = RuntimeEnvironment.getApplication()
        val collector = CollectorAccess.getCollector(context)
        collector.setRunning(true)
        // the number of newest runtime records the collector keeps, as the server's config sets it (DebugConfig);
        // unset, each write trims the table down to none
        CollectorConfig.setMaxRecords(10)
        val intent = Intent("com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED")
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
        assertEquals(1, records.size)
        val group = records[0].componentGroups.single()
        assertEquals(NcwMessages.RuntimeInfo.ChargeEvent.EventType.UnPlug, group.chargeEvent.eventType)
        assertTrue(records[0].timestamp > 0)
    }
}
