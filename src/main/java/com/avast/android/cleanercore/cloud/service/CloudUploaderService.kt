/*
 * Runs a foreground Android service that sends a queue of files to cloud storage on one background
 * HandlerThread. onCreate injects dependencies, takes a wake lock and goes foreground.
 * onStartCommand records the start id and the flow flag, then posts a single
 * CloudUploaderRunnable. That runnable peeks each item, wraps it in an UploadFileTransfer, passes
 * it to a connector, and then removes, reschedules or retries it. Progress and outcomes go out
 * through one notification ID that is replaced in place, and through ICloudUploaderCallback
 * objects added by short-lived bindings. A process-wide State tracks the phase, and the
 * stopRequested flag set by stopUploader or onDestroy ends the loop.
 */
package com.avast.android.cleanercore.cloud.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import android.os.Process

import androidx.core.app.NotificationCompat

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.CloudEntryPoint
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeEstimator
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.receiver.CloudUploaderReceiver
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.MathUtil
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ServiceUtil
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.cloud.UploadFileTransfer
import com.avast.android.cleanercore.cloud.event.CloudUploadFinishedEvent
import com.avast.android.cleanercore.cloud.event.CloudUploadStartedEvent
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.internal.ScannerFlagHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.lib.cloud.CloudConnectorAuthenticationException
import com.avast.android.lib.cloud.CloudConnectorException
import com.avast.android.lib.cloud.CloudConnectorLocalIOException
import com.avast.android.lib.cloud.CloudConnectorServerException
import com.avast.android.lib.cloud.filetransfer.BaseTransferProgressListener
import com.avast.android.lib.cloud.filetransfer.IFileTransfer
import com.avast.android.utils.io.FileUtils

import dev.zacsweers.metro.Inject

import eu.inmite.android.fw.DebugLog

import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import net.torvador.easyAnvil.core.injectors.injectIntoApp

import kotlin.math.pow
import kotlin.reflect.KClass

/**
 * Background Cloud uploader service.
 *
 * User can put in the queue a list of files to be uploaded.
 *
 */
@Injected
public class CloudUploaderService : Service() {

    @Inject
    public lateinit var queue: CloudItemQueue

    @Inject
    public lateinit var mediaFoldersService: MediaFoldersService

    @Inject
    public lateinit var imagesOptimizeEstimator: ImagesOptimizeEstimator

    @Inject
    public lateinit var scanner: Scanner

    @Inject
    public lateinit var scannerFlagHelper: ScannerFlagHelper

    @Inject
    public lateinit var settings: AppSettingsService

    @Inject
    public lateinit var networkUtil: NetworkUtil

    @Inject
    public lateinit var notificationManager: NotificationManager

    @Inject
    public lateinit var powerManager: PowerManager

    /**
     * Holds the latest start id from onStartCommand. stopUploader hands it to stopSelf(startId),
     * which stops the service only if no newer start request has arrived since.
     */
    private var startId = 0

    /**
     * Recomputed on every start command. When true, handleUploadSuccess deletes the local file
     * once it has been uploaded.
     */
    private var isOptimizationFlow: Boolean = false
    /**
     * Handler of the single "Uploader" HandlerThread. The runnable and its one-second re-polls all
     * run there, off the main thread.
     */
    private var handler: Handler? = null
    /**
     * Posted only once. Later start commands see it non-null and post no second copy, so they only
     * update startId and the flow flag.
     */
    private var uploaderRunnable: CloudUploaderRunnable? = null
    private var binder: CloudUploaderServiceBinder? = null
    /**
     * Listener set shared between the binder (add and remove) and the uploading thread (dispatch).
     * Every access is guarded by the service instance's monitor.
     */
    private var callbacks = HashSet<ICloudUploaderCallback>()
    /**
     * The last transfer handed out by obtainTransfer. It counts as active only while its state is
     * 1.
     */
    private var currentTransfer: UploadFileTransfer? = null
    /**
     * Counts consecutive generic connector failures and drives the backoff delay. It is reset to 0
     * by a new start command and by every success or final failure.
     */
    private var retryAttempts = 0
    /**
     * Counts empty runs since the queue last produced an item. After the loop it decides between
     * re-posting the runnable and stopping the service.
     */
    private var idlePollCount = 0
    /**
     * Source of the 0 to 999 ms jitter added to each retry delay.
     */
    private val random = Random()
    /**
     * Written from the main thread (onDestroy, stopUploader) and read on the uploader thread and
     * in the progress listener, hence atomic. No code in this class ever sets it back to false.
     */
    private val stopRequested = AtomicBoolean(false)

    public override fun onCreate() {
        super.onCreate()
        // Injection must come first because acquireWakeLock uses the injected powerManager.
        AppComponent.injectIntoApp(this)
        acquireWakeLock()

        state = State.STARTING
        binder = CloudUploaderServiceBinder()
        // Goes foreground at once with the "starting" notification, before any file is picked. The
        // runnable later re-posts this notification ID when it takes its first item.
        startForeground(com.avast.android.cleaner.R.id.notification_cloud_upload, buildForegroundNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        this.startId = startId
        // True when an intent exists and either carries is_optimization_flow=true, or lacks that
        // extra while the delete-after-move setting is on. Example: a plain intent with the
        // setting on gives true. An intent with the extra set to false gives false even with the
        // setting on. A null intent always gives false.
        isOptimizationFlow =
            intent != null && ((!intent.hasExtra("is_optimization_flow") && settings.isDeleteFilesAfterMovingToCloud()) || intent.getBooleanExtra(
                "is_optimization_flow",
                false
            ))

        // Each start command begins retry counting afresh.
        retryAttempts = 0

        // The thread is created once per service instance, and repeated start commands reuse it.
        if (handler == null) {
            val thread = HandlerThread("Uploader", Process.THREAD_PRIORITY_BACKGROUND)
            thread.start()

            val looper = thread.looper
            handler = Handler(looper)
        }

        if (uploaderRunnable == null) {
            uploaderRunnable = CloudUploaderRunnable()
            handler!!.post(uploaderRunnable!!)
        }

        // START_STICKY lets the system recreate the service after it is killed and call
        // onStartCommand with a null intent. The flag logic above treats that as a
        // non-optimization run.
        return START_STICKY
    }

    /**
     * Called by the platform when the foreground service uses up its allowed time. Both overloads
     * stop through the same path as a normal stop.
     */
    override fun onTimeout(startId: Int) {
        DebugLog.d("CloudUploaderService.onTimeout(startId=$startId) - stopping uploader due to system timeout")
        stopUploader(startId)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        DebugLog.d("CloudUploaderService.onTimeout(startId=$startId, fgsType=$fgsType) - stopping uploader due to system timeout")
        stopUploader(startId)
    }

    /**
     * Returns the binder made in onCreate, so bound callers only ever receive a
     * CloudUploaderServiceBinder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        DebugLog.i("Stopping CloudUploaderService…")
        // stop thread in loop
        stopRequested.set(true)
        state = State.STOPPING

        // The foreground notification and the progress notifications share one ID, so removing it
        // here clears whatever upload notification is showing.
        stopForeground(STOP_FOREGROUND_REMOVE)

        // Because stopRequested is already set, the loop breaks instead of taking the next item
        // once transferFile returns or throws.
        cancelActiveTransfer()

        // Removes a pending one-second re-poll so the runnable is not run again after destruction.
        // A run already in progress is not interrupted by this.
        uploaderRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
        }
        handler?.looper?.quitSafely()

        // With reference counting off, this single release undoes every acquire made by onCreate.
        releaseWakeLock()
        super.onDestroy()
    }

    /**
     * All notify methods run on the calling thread, usually the uploader thread, while holding the
     * service monitor. The binder's addCallback and removeCallback therefore wait until a dispatch
     * finishes.
     */
    fun notifyUploadStarted(item: UploadableFileItem) {
        synchronized(this) {
            for (callback in callbacks) {
                callback.onUploadStarted(item)
            }
        }
    }

    /**
     * Forwards its values unchanged to each listener. Callers pass queue.size,
     * queue.getScheduledItemsSize() and queue.totalSize by position into the fileCount, elapsedTime
     * and totalFilesSize slots.
     */
    fun notifyUploadProgress(
        item: UploadableFileItem,
        uploadedSize: Long,
        totalSize: Long,
        fileCount: Int,
        elapsedTime: Long,
        totalFilesSize: Long,
        speed: Float,
    ) {
        synchronized(this) {
            for (callback in callbacks) {
                callback.onUploadProgressChanged(
                    item,
                    uploadedSize,
                    totalSize,
                    fileCount,
                    elapsedTime,
                    totalFilesSize,
                    speed
                )
            }
        }
    }

    fun notifyUploadFinished(item: UploadableFileItem) {
        synchronized(this) {
            for (callback in callbacks) {
                callback.onUploadFinished(item)
            }
        }
    }

    fun notifyUploadCancelled(item: UploadableFileItem) {
        synchronized(this) {
            for (callback in callbacks) {
                callback.onUploadCancelled(item)
            }
        }
    }

    fun notifyUploadFailed(item: UploadableFileItem) {
        synchronized(this) {
            for (callback in callbacks) {
                callback.onUploadFailed(item)
            }
        }
    }

    fun cancelActiveTransfer() {
        val transfer = currentTransfer
        // state 1 is an active transfer, 3 marks it as cancelled
        if (transfer != null && transfer.state == 1) {
            // Setting state 3 first makes getActiveTransfer and obtainTransfer treat the transfer
            // as inactive at once, before cancel() has run. With no transfer, or one not in state
            // 1, nothing happens and no listener is told.
            transfer.setState(3)
            notifyUploadCancelled(transfer.uploadableFileItem)

            // The cancel, which the connector's cancel listener acts on, runs on a new thread so
            // the caller does not wait for it. That caller may be the main thread, via the binder
            // or onDestroy.
            Thread { transfer.cancel() }.start()
        }
    }

    /**
     * Stops the uploader and the service
     */
    fun stopUploader(startId: Int) {
        // The flag is set first so the loop and progress listener see the stop before stopSelf is
        // processed. STOPPING is the state the runnable checks to show the paused notification
        // when items remain.
        stopRequested.set(true)
        stopForeground(STOP_FOREGROUND_REMOVE)
        state = State.STOPPING
        stopSelf(startId)
    }

    /**
     * Estimate backoff
     */
    fun computeBackoffDelay(retryAttempts: Int): Long =
        2.0.pow(retryAttempts).toLong() * 1000 + random.nextInt(1000)

    /**
     * Schedules a failed file upload again and informs the listeners
     */
    fun handleUploadFailure(fileUpload: UploadFileTransfer) {
        // Any failure routed here ends the retry sequence, so later generic errors start again
        // from the one-second delay.
        retryAttempts = 0

        // The item is handed back through scheduleItem instead of removeItem, which only the
        // success path calls.
        queue.scheduleItem(fileUpload.uploadableFileItem)
        // POLLING is set only when the queue is empty and no stop is under way, so STOPPING set by
        // stopUploader is not overwritten.
        if (!stopRequested.get() && queue.isEmpty()) {
            state = State.POLLING
        }
        notifyUploadFailed(fileUpload.uploadableFileItem)
    }

    fun handleUploadSuccess(fileUpload: UploadFileTransfer) {
        retryAttempts = 0
        val item = fileUpload.uploadableFileItem.fileItem

        // In the optimization flow the local file is deleted, and the item is flagged selected
        // before scanner.removeDeletedItems() runs.
        if (isOptimizationFlow) {
            FileUtils.deleteRecursivelyByPath(item.path)
            item.setSelected(true)
            scanner.removeDeletedItems()
        }

        // Removal comes before addTransferredItem and the emptiness check, so queue.isEmpty below
        // already reflects this item being gone.
        queue.removeAll(listOf(fileUpload.uploadableFileItem))

        scannerFlagHelper.addTransferredItem(item)

        if (!stopRequested.get() && queue.isEmpty()) {
            state = State.POLLING
        }

        notifyUploadFinished(fileUpload.uploadableFileItem)
    }

    /**
     * Updates progress notification
     */
    fun updateNotificationProgress(
        fileUpload: UploadFileTransfer,
        uploadedBytes: Long,
        totalBytes: Long,
    ) {
        // Remaining time is the queue's getScheduledItemsSize() minus this file's uploadedBytes, divided by
        // the transfer speed and rounded; with no speed yet it is 0. Example: getScheduledItemsSize
        // 10,000,000, uploadedBytes 2,000,000 and speed 1,000,000 give 8. That is passed on below
        // as 8000 to the parameter named progressSeconds, which is then given to
        // TimeFormatUtil.formatDuration.
        val progressSeconds =
            if (fileUpload.speed > 0) Math.round(
                (queue.getScheduledItemsSize() - uploadedBytes) / fileUpload.speed
            ) else 0
        // The value from MathUtil.percentOf(uploadedBytes, totalBytes) is drawn against the fixed
        // maximum of 100 set in buildProgressNotification.
        val progress = MathUtil.percentOf(uploadedBytes.toFloat(), totalBytes.toFloat())

        // Posting under the foreground notification's ID replaces it in place instead of adding a
        // second notification.
        notificationManager.notify(
            com.avast.android.cleaner.R.id.notification_cloud_upload,
            buildProgressNotification(
                fileUpload.fileName, progress, (progressSeconds * 1000).toLong(), queue.size()
            )
        )

        notifyUploadProgress(
            fileUpload.uploadableFileItem,
            uploadedBytes,
            totalBytes,
            queue.size(),
            queue.getScheduledItemsSize(),
            queue.totalSize,
            fileUpload.speed
        )
    }

    /**
     * Builds an ongoing, non-dismissible notification with a determinate bar and a pause action.
     * The subtext gives the pending file count, plus the remaining time only when that duration is
     * positive.
     */
    private fun buildProgressNotification(
        fileName: String,
        progress: Int,
        progressSeconds: Long,
        pendingCount: Int,
    ): Notification {
        val actions = listOf(createPauseAction())
        val progressText = if (progressSeconds > 0) {
            getString(
                R.string.cloud_upload_notification_progress_remaining_time,
                resources.getQuantityString(R.plurals.cloud_upload_notification_files_count, pendingCount, pendingCount),
                TimeFormatUtil.formatDuration(applicationContext, progressSeconds, false)
            )
        } else {
            // duration may be 0 when transferring the very first file
            getString(
                R.string.cloud_upload_notification_progress,
                resources.getQuantityString(R.plurals.cloud_upload_notification_files_count, pendingCount, pendingCount)
            )
        }
        return buildNotification(
            title = getString(R.string.cloud_upload_notification_uploading_title),
            text = fileName,
            subtext = progressText,
            ongoing = true,
            autoCancel = false,
            progressMax = 100,
            progress = progress,
            indeterminateProgress = false,
            actions = actions
        )
    }

    /**
     * Updates the notification once all uploads are completed
     */
    fun notifyUploadsCompleted() {
        // Picks the completed or the failed notification by queue.hasPendingItems(). Either one is
        // dismissible and replaces the earlier notification with the same ID.
        if (!queue.hasPendingItems()) {
            notificationManager.notify(
                com.avast.android.cleaner.R.id.notification_cloud_upload,
                buildCompletedNotification()
            )
        } else {
            // there are some pending items that need to be uploaded
            notificationManager.notify(
                com.avast.android.cleaner.R.id.notification_cloud_upload,
                buildErrorNotification()
            )
        }
        // Media folder data is refreshed and the image optimization estimate cache is cleared,
        // whichever notification was shown.
        mediaFoldersService.refresh()
        imagesOptimizeEstimator.invalidateCache()
    }

    /**
     * Reuses the current transfer only when it is in state 1 and points at the same path;
     * otherwise a new UploadFileTransfer replaces currentTransfer. Example: after a generic error
     * the transfer is still in state 1, so if the next peek returns the same path, the same object
     * is used again.
     */
    fun obtainTransfer(item: UploadableFileItem): UploadFileTransfer {
        val transfer = currentTransfer
        if (transfer != null && transfer.state == 1) {
            if (currentTransfer?.localFilePath == item.fileItem.path) {
                return currentTransfer!!
            }
        }
        return UploadFileTransfer(item).also { currentTransfer = it }
    }

    /**
     * Returns null for a transfer that is cancelled (3) or marked changed (4), so
     * sendCurrentProgress replays nothing for it.
     */
    fun getActiveTransfer(): UploadFileTransfer? {
        val transfer = currentTransfer
        if (transfer != null && transfer.state == 1) {
            return currentTransfer
        }
        return null
    }

    private fun acquireWakeLock() {
        // The lock lives in the companion object, so it is created once per process and shared by
        // every service instance.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "cleanercore:CloudUploaderService"
            )
            // Without reference counting, repeated acquires do not stack, and one release frees
            // the lock.
            wakeLock!!.setReferenceCounted(false)
        }
        // The one-hour timeout releases the lock by itself if it is not released earlier. Each
        // onCreate starts that hour again.
        wakeLock?.acquire(TimeUnit.HOURS.toMillis(1L))
    }

    private fun releaseWakeLock() {
        wakeLock?.release()
    }

    /**
     * Builds a dismissible notification with no progress bar, since a progressMax of 0 skips
     * setProgress.
     */
    private fun buildCompletedNotification(): Notification {
        return buildNotification(
            title = getString(R.string.cloud_upload_notification_completed),
            text = getString(R.string.cloud_upload_notification_text),
            subtext = getString(R.string.cloud_upload_notification_completed),
            ongoing = false,
            autoCancel = true,
            progressMax = 0,
            progress = 0,
            indeterminateProgress = true,
            actions = null
        )
    }

    /**
     * Same shape as the completed notification but with failure texts. It is shown when pending
     * items remain after the queue is drained.
     */
    private fun buildErrorNotification(): Notification {
        return buildNotification(
            title = getString(R.string.cloud_upload_notification_failed_title),
            text = getString(R.string.cloud_upload_notification_text),
            subtext = getString(R.string.cloud_upload_notification_failed_text),
            ongoing = false,
            autoCancel = true,
            progressMax = 0,
            progress = 0,
            indeterminateProgress = true,
            actions = null
        )
    }

    /**
     * The runnable shows this when a stop leaves items in the queue. The resume action appears
     * only when the user paused the backup.
     */
    fun buildPausedNotification(): Notification {
        val actions = ArrayList<NotificationCompat.Action>()
        if (settings.isBackupPausedByUser()) {
            actions.add(createResumeAction())
        }

        // A user pause wins over photo analysis, which in turn wins over the plain waiting text.
        val subtext = getString(
            when {
                settings.isBackupPausedByUser() -> R.string.cloud_upload_notification_paused
                settings.isPhotoAnalysisEnabled() -> R.string.cloud_upload_notification_paused_photo_analysis
                else -> R.string.cloud_upload_notification_paused_waiting
            }
        )

        return buildNotification(
            title = getString(R.string.cloud_upload_notification_paused),
            text = getString(R.string.cloud_upload_notification_text),
            subtext = subtext,
            ongoing = false,
            autoCancel = true,
            progressMax = 0,
            progress = 0,
            indeterminateProgress = true,
            actions = actions
        )
    }

    /**
     * Used both on entering foreground in onCreate and for the first item of each run. The bar
     * stays indeterminate until the first progress update replaces this notification.
     */
    private fun buildForegroundNotification(): Notification {
        val actions = ArrayList<NotificationCompat.Action>()
        actions.add(createPauseAction())

        return buildNotification(
            title = getString(R.string.cloud_upload_notification_uploading_title),
            text = getString(R.string.cloud_upload_notification_text),
            subtext = getString(R.string.cloud_upload_notification_starting),
            ongoing = true,
            autoCancel = false,
            progressMax = 100,
            progress = 0,
            indeterminateProgress = true,
            actions = actions
        )
    }

    private fun buildNotification(
        title: CharSequence,
        text: CharSequence,
        subtext: CharSequence,
        ongoing: Boolean,
        autoCancel: Boolean,
        progressMax: Int,
        progress: Int,
        indeterminateProgress: Boolean,
        actions: List<NotificationCompat.Action>?,
    ): Notification {
        // Every notification goes to the background channel with high priority, service category
        // and the large cloud icon.
        val builder = NotificationCompat.Builder(this, NotificationChannelModel.BACKGROUND.channelId)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setSubText(subtext)

        NotificationUtil.applyDefaults(builder, this)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                this.resources,
                com.avast.android.cleaner.R.drawable.ic_notification_cloud_upload_large
            )
        )
        builder.setOngoing(ongoing)
        builder.setAutoCancel(autoCancel)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setStyle(
            NotificationCompat.BigTextStyle().bigText(subtext)
        )

        // Actions are added in list order, and a null or empty list adds none.
        if (!actions.isNullOrEmpty()) {
            actions.forEach(builder::addAction)
        }
        // Only a positive maximum adds a bar, so completed, error and paused notifications show
        // none.
        if (progressMax > 0) {
            builder.setProgress(progressMax, progress, indeterminateProgress)
        }

        val intent = MainActivityNavigator
            .createCollectionFilterIntent(this, CollectionFilterRoute(FilterEntryPoint.CLOUD_TRANSFER))
        // FLAG_CANCEL_CURRENT replaces any earlier content PendingIntent with request code 0, so a
        // tap always opens the cloud transfer filter built here.
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, flags))

        return builder.build()
    }

    private fun createPauseAction(): NotificationCompat.Action {
        val pauseIntent = Intent(this, CloudUploaderReceiver::class.java)
        pauseIntent.action = "com.avast.android.cleanercore.cloud.service.CloudUploaderService.PAUSE_UPLOAD"
        // Pause and resume both use request code 0, but their intents differ by action, so they
        // get separate PendingIntents. FLAG_UPDATE_CURRENT keeps each one current.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pauseIntentPending = PendingIntent.getBroadcast(this, 0, pauseIntent, flags)

        return NotificationCompat.Action(
            com.avast.android.cleaner.R.drawable.ic_notification_pause,
            getString(R.string.cloud_upload_notification_pause),
            pauseIntentPending
        )
    }

    private fun createResumeAction(): NotificationCompat.Action {
        val pauseIntent = Intent(this, CloudUploaderReceiver::class.java)
        pauseIntent.action = "com.avast.android.cleanercore.cloud.service.CloudUploaderService.RESUME_UPLOAD"
        // Uses the same receiver, request code and flags as the pause action; only the action
        // string differs.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pauseIntentPending = PendingIntent.getBroadcast(this, 0, pauseIntent, flags)

        return NotificationCompat.Action(
            com.avast.android.cleaner.R.drawable.ic_notification_resume,
            getString(R.string.cloud_upload_notification_resume),
            pauseIntentPending
        )
    }

    /**
     * Runs on the uploader thread. It drains the queue item by item, then either re-posts itself
     * to poll for new items or stops the service.
     */
    private inner class CloudUploaderRunnable : Runnable {

        override fun run() {
            try {
                // this is here to send the event once for a started process that doesn't otherwise send the event
                if (getState() == State.STARTING) {
                    EventBusService.post(CloudUploadStartedEvent())
                }
                // POLLING is set before the queue is read, so a run that finds nothing stays in
                // POLLING.
                setState(State.POLLING)

                var item: UploadableFileItem? = queue.peekFirst()
                var isFirstItem = true
                // Each pass handles whatever peekFirst returns. An item that is not removed, such
                // as after a generic error or a false result from transferFile, can be peeked
                // again on the next pass.
                while (item != null) {
                    queue.updateItem(item)
                    val transfer = obtainTransfer(item)

                    // State 1 marks the transfer active, which obtainTransfer, getActiveTransfer
                    // and cancelActiveTransfer all test.
                    transfer.setState(1)

                    //when try to reconnect when some error occur
                    if (getState() != State.ERROR) {
                        setState(State.CONNECTING)
                        notifyUploadStarted(item)
                    } else {
                        setState(State.CONNECTING)
                    }

                    // Foreground is re-entered once per run, with the first item, which resets the
                    // notification to the "starting" form.
                    if (isFirstItem) {
                        isFirstItem = false
                        startForeground(
                            com.avast.android.cleaner.R.id.notification_cloud_upload,
                            buildForegroundNotification()
                        )
                    }

                    // Finding an item resets the idle count, so the ten-run limit below only
                    // counts consecutive empty runs.
                    idlePollCount = 0
                    try {
                        // Without a network stopUploader is called, and the stop flag it sets
                        // makes the next check break out of the loop.
                        if (!networkUtil.isConnected()) {
                            stopUploader(startId)
                        }
                        if (stopRequested.get()) {
                            break
                        }
                        // A null connector for the item's storage and remote path counts as a
                        // plain failure, with no retry.
                        val connector = CloudConnectorProvider.getConnector(
                            transfer.uploadableFileItem.cloudStorage,
                            transfer.uploadableFileItem.remotePath
                        )
                        if (connector == null) {
                            handleUploadFailure(transfer)
                        } else {
                            // transferFile blocks this thread. Progress updates arrive through the
                            // listener, which ignores them once a stop is requested.
                            if (connector.transferFile(
                                    transfer,
                                    object : BaseTransferProgressListener() {

                                        override fun onProgressUpdate(
                                            fileTransfer: IFileTransfer,
                                            uploadedSize: Long,
                                            totalSize: Long
                                        ) {
                                            super.onProgressUpdate(fileTransfer, uploadedSize, totalSize)
                                            if (!stopRequested.get()) {
                                                setState(State.UPLOADING)
                                                updateNotificationProgress(
                                                    transfer,
                                                    uploadedSize,
                                                    totalSize
                                                )
                                            }
                                        }
                                    })
                            ) {
                                // After a transfer that returns true, a final update is sent with
                                // fileSize as both uploaded and total size, so listeners see the
                                // file as complete.
                                notifyUploadProgress(
                                    transfer.uploadableFileItem,
                                    transfer.fileSize,
                                    transfer.fileSize,
                                    queue.size(),
                                    queue.getScheduledItemsSize(),
                                    queue.totalSize,
                                    transfer.speed
                                )
                                // A file that changed during upload is passed to queue.updateItem.
                                // A size of 0 afterwards counts as success; otherwise the transfer
                                // is marked state 4 and the item stays queued.
                                if (!transfer.hasFileChanged()) {
                                    handleUploadSuccess(transfer)
                                } else {
                                    queue.updateItem(transfer.uploadableFileItem)
                                    if (transfer.uploadableFileItem.size == 0L) {
                                        handleUploadSuccess(transfer)
                                    } else {
                                        // state 4 marks a file changed during the transfer
                                        transfer.setState(4)
                                    }
                                }
                            }
                        }
                    } catch (ex: CloudConnectorAuthenticationException) {
                        // Authentication, server and local read errors are caught ahead of the
                        // generic CloudConnectorException clause, so they fail the item at once
                        // without backoff.
                        DebugLog.error(
                            "Authentication error during uploading file: ${item.fileItem.name}",
                            ex
                        )
                        handleUploadFailure(transfer)
                    } catch (ex: CloudConnectorServerException) {
                        // Locale.US keeps the message formatting independent of the device locale.
                        val message = String.format(
                            Locale.US,
                            "Error (%d) occurred during uploading file: %s",
                            ex.errorCode,
                            item.fileItem.name
                        )
                        DebugLog.error(message, ex)
                        handleUploadFailure(transfer)
                    } catch (ex: CloudConnectorLocalIOException) {
                        DebugLog.error("Error occurred during reading file: ${item.fileItem.name}", ex)
                        handleUploadFailure(transfer)
                    } catch (ex: CloudConnectorException) {
                        // Generic errors set ERROR. The next pass then skips notifyUploadStarted,
                        // and isUploadActive still reports true while the thread waits.
                        setState(State.ERROR)
                        DebugLog.error("Error occurred during uploading file: ${item.fileItem.name}", ex)
                        if (stopRequested.get()) {
                            break
                        }
                        // The loop sleeps up to five times, for retryAttempts 0 to 4, each delay
                        // being 2^n seconds plus 0 to 999 ms of jitter: about 1, 2, 4, 8 and 16
                        // seconds. For example, retryAttempts 3 gives 8000 plus nextInt(1000). The
                        // sixth consecutive generic error goes to handleUploadFailure, which
                        // resets the count.
                        if (retryAttempts < 5) {
                            try {
                                // An interrupt only cuts the wait short, and the loop carries on.
                                Thread.sleep(computeBackoffDelay(retryAttempts++))
                            } catch (ignored: InterruptedException) {
                            }
                        } else {
                            handleUploadFailure(transfer)
                        }
                    }
                    if (stopRequested.get()) {
                        //uploading has been stopped
                        break
                    }
                    // Peeks again after every item. When nothing is left, foreground is dropped,
                    // the final notification is posted, a finished event is sent and the loop
                    // ends.
                    item = queue.peekFirst()
                    if (item == null) {
                        //all items have been uploaded
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        notifyUploadsCompleted()
                        EventBusService.post(CloudUploadFinishedEvent())
                    }
                }//loop upload queue

                // With no stop requested, the runnable re-posts itself every second. idlePollCount
                // reaches 10 on the tenth empty run, after nine one-second waits, and the service
                // then stops. For example, a file queued five seconds after the queue emptied is
                // picked up on the next poll.
                if (!stopRequested.get()) {
                    if (++idlePollCount < 10) {
                        setState(State.POLLING)
                        handler!!.postDelayed(this, 1000L)
                    } else {
                        stopUploader(startId)
                    }
                } else if (getState() == State.STOPPING && !queue.isEmpty()) {
                    // A stop that leaves queued items, with the state still STOPPING, shows the
                    // paused notification instead of the completed one.
                    notificationManager.notify(
                        com.avast.android.cleaner.R.id.notification_cloud_upload,
                        buildPausedNotification()
                    )
                }
            } catch (t: Exception) {
                // Any other exception is logged and stops the service, and nothing re-posts the
                // runnable afterwards.
                DebugLog.wtf("CloudUploaderService.CloudUploaderRunnable fatal error", t)
                stopUploader(startId)
            }
        } //run()
    } //CloudUploaderRunnable

    /**
     * Listener contract fed by the notify methods and by sendCurrentProgress. Calls arrive on
     * whichever thread dispatches them, usually the uploader thread.
     */
    interface ICloudUploaderCallback {

        /**
         * speed defaults to 0f, which sendCurrentProgress relies on when it calls this method.
         */
        fun onUploadProgressChanged(
            item: UploadableFileItem,
            uploadedSize: Long,
            totalSize: Long,
            fileCount: Int,
            elapsedTime: Long,
            totalFilesSize: Long,
            speed: Float = 0f
        )

        fun onUploadStarted(item: UploadableFileItem)

        fun onUploadFinished(item: UploadableFileItem)

        fun onUploadFailed(item: UploadableFileItem)

        fun onUploadCancelled(item: UploadableFileItem)
    }

    /**
     * Handed out by onBind. Listener changes lock the same service monitor that the notify methods
     * hold during dispatch.
     */
    public inner class CloudUploaderServiceBinder : Binder() {

        public fun addCallback(callback: ICloudUploaderCallback) {
            synchronized(this@CloudUploaderService) {
                callbacks.add(callback)
            }
        }


        public fun removeCallback(callback: ICloudUploaderCallback) {
            synchronized(this@CloudUploaderService) {
                callbacks.remove(callback)
            }
        }


        public fun stopActiveUpload() {
            cancelActiveTransfer()
        }


        /**
         * Replays onUploadStarted and one progress update to this one listener only. With no
         * transfer in state 1 it sends nothing.
         */
        public fun sendCurrentProgress(callback: ICloudUploaderCallback) {
            val transfer: UploadFileTransfer = getActiveTransfer() ?: return
            callback.onUploadStarted(transfer.uploadableFileItem)
            callback.onUploadProgressChanged(
                transfer.uploadableFileItem,
                transfer.bytesTransferred,
                transfer.fileSize,
                queue.size(),
                queue.getScheduledItemsSize(),
                queue.totalSize
            )
        }
    }

    companion object {
        /**
         * Kept in the companion so one wake lock is shared across service instances for the life
         * of the process.
         */
        private var wakeLock: PowerManager.WakeLock? = null

        @Volatile
        private var state: State? = null

        @Synchronized
        public fun setState(newState: State?) {
            state = newState
        }

        /**
         * ERROR counts as active because the loop may still be waiting before a retry in that
         * state.
         */
        public fun isUploadActive(): Boolean {
            return getState() == State.CONNECTING || getState() == State.UPLOADING || getState() == State.ERROR
        }

        @Synchronized
        public fun getState(): State? {
            return state
        }

        /**
         * All backup items are removed, reset remaining states and cancel notification
         */
        public fun refreshServiceState(context: Context) {
            // The entry point class is registered before the lookup, and a missing component fails
            // with error() instead of returning.
            val entryPointClass: KClass<CloudEntryPoint> = CloudEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(CloudEntryPoint::class)
                ?: error("Component for ${CloudEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val cloudEntryPoint = component.injectionMap[entryPointClass] as CloudEntryPoint
            with(cloudEntryPoint) {
                // Clears the queue and the user pause flag, then registers the connectivity
                // service with the given context.
                getCloudItemQueue().clear()

                getSettings().setBackupPausedByUser(false)
                getUploaderConnectivityChangeService().updateUploadState(context)
            }

            // An active upload is stopped through stopService, whose onDestroy cancels the
            // transfer and drops the notification. Otherwise only the notification is cancelled.
            if (isUploadActive()) {
                // The active upload is actually stopped in onDestroy method
                stopService(context)
            } else {
                cancelNotification()
            }
        }

        public fun cancelNotification() {
            // Uses the application context from ProjectApp.instance, so no caller-supplied context
            // is needed.
            val notificationManager = ProjectApp.instance
                .applicationContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

            notificationManager.cancel(com.avast.android.cleaner.R.id.notification_cloud_upload)
        }

        /**
         * Starts the uploader in the optimization flow.
         */
        public fun startOptimizationUpload(context: Context) {
            // Setting the extra to true makes onStartCommand choose the optimization flow whatever
            // the delete-after-move setting says.
            val optimizationIntent = Intent(context, CloudUploaderService::class.java)
            optimizationIntent.putExtra("is_optimization_flow", true)
            ServiceUtil.startServiceSafely(context, optimizationIntent)
        }

        public fun startService(context: Context) {
            // This intent carries no extra, so onStartCommand takes the flow from the
            // delete-after-move setting.
            ServiceUtil.startServiceSafely(context, Intent(context, CloudUploaderService::class.java))
        }

        public fun stopService(context: Context) {
            // Triggers onDestroy, which sets the stop flag and cancels any active transfer.
            context.stopService(Intent(context, CloudUploaderService::class.java))
        }

        public fun stopActiveUpload(context: Context) {
            // Flags of 0 leave out BIND_AUTO_CREATE, so this binding never creates the service.
            // The connection is unbound right after its one call.
            context.bindService(
                Intent(context, CloudUploaderService::class.java),
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        if (service is CloudUploaderServiceBinder) {
                            service.stopActiveUpload()
                        } else {
                            DebugLog.warn("CloudUploaderService.stopActiveUpload() - onServiceConnected() - bad binder")
                        }
                        context.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                    }
                },
                0
            )

        }

        public fun registerUploaderListener(context: Context, callback: ICloudUploaderCallback?, sendProgress: Boolean) {

            // The callback stays in the service's set after unbinding, so it keeps receiving
            // events until unregisterUploaderListener removes it. A null callback or a wrong
            // binder only leads to an unbind.
            context.bindService(
                Intent(context, CloudUploaderService::class.java),
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        val binderValid = service is CloudUploaderServiceBinder
                        if (!binderValid) {
                            DebugLog.warn("CloudUploaderService.registerUploaderListener() - onServiceConnected() - bad binder")
                        }
                        if (callback != null && binderValid) {
                            val binder = service as CloudUploaderServiceBinder
                            binder.addCallback(callback)
                            if (sendProgress) {
                                binder.sendCurrentProgress(callback)
                            }
                        }
                        context.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                    }
                },
                0
            )
        }

        public fun unregisterUploaderListener(context: Context, callback: ICloudUploaderCallback?) {
            // Removal goes through the HashSet, so the same callback instance that was registered
            // must be passed in.
            context.bindService(
                Intent(context, CloudUploaderService::class.java),
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        val binderValid = service is CloudUploaderServiceBinder
                        if (!binderValid) {
                            DebugLog.warn("CloudUploaderService.unregisterUploaderListener() - onServiceConnected() - bad binder")
                        }
                        if (callback != null && binderValid) {
                            (service as CloudUploaderServiceBinder).removeCallback(callback)
                        }
                        context.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                    }
                },
                0
            )
        }

    } //companion

    /**
     * Phases written by the service and runnable: STARTING from onCreate, POLLING while idle or
     * between items, CONNECTING before each transfer, UPLOADING on progress, ERROR during generic
     * retries and STOPPING once a stop begins.
     */
    enum class State {
        STARTING,
        POLLING,
        CONNECTING,
        UPLOADING,
        ERROR,
        STOPPING
    }
} //CloudUploaderService
