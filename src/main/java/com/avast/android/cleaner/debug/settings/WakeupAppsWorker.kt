/*
 * A debug background job that launches one activity of every app whose package the device package
 * manager reports as stoppable. doWork injects its dependencies, then filters activities on the
 * main thread and starts each in its own task, pausing between launches, with toasts showing the
 * count and the end.
 */
package com.avast.android.cleaner.debug.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.avast.android.cleaner.storage.device.DevicePackageManager
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class WakeupAppsWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * Set by injectIntoApp in doWork; because it is lateinit, reading it before that throws.
     */
    @Inject
    lateinit var devicePackageManager: DevicePackageManager

    override suspend fun doWork(): Result {
        // Must run before devicePackageManager is read below.
        AppComponent.injectIntoApp(this)
        withContext(Dispatchers.Main) {
            val activities = devicePackageManager.activities.filter {
                devicePackageManager.isStoppable(it.packageName)
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Waking up ${activities.size} apps", Toast.LENGTH_SHORT).show()
            }
            activities.forEachIndexed { i, activityInfo ->

                DebugLog.debug("${i + 1} Waking up ${activityInfo.packageName}")
                Intent().apply {
                    component = ComponentName(activityInfo.packageName, activityInfo.name)
                    // NEW_TASK is required when starting an activity from a non-activity context
                    // such as this worker.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.also {
                    context.startActivity(it)
                }
                // Keeps launches 300 ms apart, so 10 apps take about 3 seconds.
                delay(300)
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Waking up done!", Toast.LENGTH_SHORT).show()
            }
        }
        // Returns success whenever the loop finishes.
        return Result.success()
    }
}
