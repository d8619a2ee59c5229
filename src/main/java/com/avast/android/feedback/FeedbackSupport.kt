/*
 * Keeps process-wide feedback state set once by init and uses it to collect logs, email a report
 * archive, open the report screen and forward tracking events. init must run before loggerSupport,
 * startReportActivity or sendFeedback, each of which goes through checkInitialized and otherwise
 * throws IllegalStateException. When no collector is passed, a default one is built that starts
 * logging, rotates logs and watches log size and free storage in the background. sendFeedback runs
 * the callback, archives the logs, hands them to the email sender and cleans up, showing a toast
 * on failure.
 */
package com.avast.android.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import com.avast.android.feedback.collector.DataCollector
import com.avast.android.feedback.internal.IntentEmailSender
import com.avast.android.feedback.internal.LogHolder
import com.avast.android.feedback.ui.ErrorLogReportActivity
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.commonEvents.burger.UiElementEventBurgerConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FeedbackSupport {
    private lateinit var applicationContext: Context
    private lateinit var dataCollector: DataCollector
    private lateinit var coroutineScope: CoroutineScope
    private var trackerProvider: (() -> Tracker<DomainEvent>?)? = null

    private lateinit var productName: String
    private lateinit var productVersion: String
    private var productBuild: Int = 0

    /**
     * Runs with the collector as receiver inside sendFeedback's coroutine, before the archive is
     * prepared; the default does nothing.
     */
    var beforeSendCallback: suspend DataCollector.() -> Unit = {}

    private fun checkInitialized() {
        // Only dataCollector is checked; init assigns it last, so once it is set the other
        // lateinit fields are set too.
        if (!::dataCollector.isInitialized) {
            throw IllegalStateException("FeedbackSupport is not initialized by init() call")
        }
    }

    val loggerSupport: DataCollector.LoggerSupport
        get() {
            checkInitialized()
            return dataCollector.loggerSupport
        }

    fun init(
        context: Context,
        coroutineScope: CoroutineScope,
        productName: String,
        productVersion: String,
        productBuild: Int,
        dataCollector: DataCollector? = null,
        trackerProvider: (() -> Tracker<DomainEvent>?)? = null
    ) {
        // Keeping the application context rather than the given one stops this singleton from
        // holding an Activity.
        applicationContext = context.applicationContext
        this.coroutineScope = coroutineScope

        this.productName = productName
        this.productVersion = productVersion
        this.trackerProvider = trackerProvider
        this.productBuild = productBuild

        this.dataCollector = dataCollector ?: getDefaultDataCollector()
    }

    private fun getDefaultDataCollector(): DataCollector {
        // Reads applicationContext and coroutineScope, so it can only run after init has assigned
        // both.
        val dataCollector = DataCollector(applicationContext, coroutineScope, maxLogFiles = 1, strict = true)
        dataCollector.loggerSupport.initLogger()
        dataCollector.loggerSupport.rotateLogsAsync()
        coroutineScope.launch(Dispatchers.Default) {
            // Rotate the logs once their total size exceeds 4 MB
            dataCollector.loggerSupport.registerLogCallback {
                // The value returned by flush is compared as a byte total: for example 5,242,880
                // exceeds 4,194,304, so rotateLogs runs.
                val totalLogsSize = dataCollector.loggerSupport.flush()
                if (totalLogsSize > 4 * 1024 * 1024L) {
                    dataCollector.loggerSupport.rotateLogs()
                }
            }

            // If we have less than 25MB free, stop to log
            val avail = Environment.getDataDirectory().usableSpace
            // Checked once, when the default collector is built: for example 20 MB usable is below
            // 26,214,400 bytes, so logging is shut down.
            if (avail < 25 * 1024 * 1024L) {
                dataCollector.loggerSupport.log("Not enough storage, stop logging")
                dataCollector.loggerSupport.shutdown()
            }
        }
        return dataCollector
    }

    fun startReportActivity(activity: Activity, intent: Intent? = null) {
        checkInitialized()
        // A caller-supplied intent replaces the default launch of ErrorLogReportActivity.
        val startIntent = intent ?: Intent(activity, ErrorLogReportActivity::class.java)
        activity.startActivity(startIntent)
    }

    /**
     * Sends a feedback report by email
     *
     * @param caseId ID of the case
     * @param message Description of problem
     */
    fun sendFeedback(caseId: String, message: String) {
        checkInitialized()
        coroutineScope.launch(Dispatchers.Default) {
            try {
                beforeSendCallback.invoke(dataCollector)

                val intentEmailSender = IntentEmailSender(applicationContext)
                val attachmentArchiveFile = dataCollector.prepareArchive("debug_logs")
                intentEmailSender.sendErrorReport(
                    caseId,
                    message,
                    productName,
                    productVersion,
                    productBuild,
                    listOf(attachmentArchiveFile)
                )

                // Reached only if the callback, archiving and sendErrorReport all returned without
                // throwing.
                dataCollector.cleanup(false)
            } catch (e: IntentEmailSender.IntentSendEmailException) {
                // The email-intent exception is caught first so it gets its own message; any other
                // Throwable, including one from beforeSendCallback or prepareArchive, falls to the
                // generic handler.
                LogHolder.feedbackLog.error(e, "Error sending email")
                // Toasts are shown on Main because this coroutine runs on Dispatchers.Default.
                withContext(Dispatchers.Main) { Toast.makeText(applicationContext, R.string.feedback_email_intent_error, Toast.LENGTH_SHORT).show() }
            } catch (e: Throwable) {
                LogHolder.feedbackLog.error(e, "Error sending email")
                withContext(Dispatchers.Main) { Toast.makeText(applicationContext, R.string.feedback_send_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    fun trackEvent(
        event: DomainEvent
    ) {
        // With no provider, or a provider returning null, the event is only logged.
        trackerProvider?.invoke()?.track(event)
        LogHolder.feedbackLog.debug("Event: $event - trackerProvider is set: ${trackerProvider != null}")
    }

    fun ConverterInitializer<Converter<*>>.registerUiElementConverter(burgerId: Int) {
        // As an extension on ConverterInitializer, this can only be called with that receiver in
        // scope.
        initConverter(UiElementEventBurgerConverter(burgerId))
    }
}
