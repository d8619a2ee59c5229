/*
 * Force stops the apps of one cleaning queue, through accessibility when it can and manually when
 * it can't. onCreate reads the advice class and queue id from the intent, then decideNextStep
 * picks one path. It leaves a queue that is already running alone, goes manual when settings allow
 * only manual hibernation, asks for the long-term boost permissions while some are pending, or
 * shows the accessibility interstitial and starts automatic execution once that returns RESULT_OK.
 * The cleaner's callback ends in onCleaningFinished, which handles one result, posts a sticky
 * ForceStopFinishedEvent and opens a progress screen. Finishing the permission flow relaunches
 * this activity with the same extras.
 */
package com.avast.android.cleanercore2.forcestop

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.busEvents.ForceStopFinishedEvent
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView

import dev.zacsweers.metro.Inject

import eu.inmite.android.fw.DebugLog

import net.torvador.easyAnvil.core.annotations.Injected

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Injected
class AutomaticForceStopActivity : BaseBindingActivity(), PermissionManagerListener,
    ICustomViewDialogListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var feedProvider: FeedProvider

    @Inject
    lateinit var cleaner: Cleaner

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var forceStopHelper: ForceStopHelper

    @Inject
    lateinit var settings: AppSettingsService

    @Volatile
    private var resultDelivered = false

    /**
     * Reported to AdviserManager as finished when ForceStopFinishedEvent arrives; stays null when
     * the launch intent carried no advice class.
     */
    private var adviceClass: Class<*>? = null
    /**
     * -1 means the intent had no queue id; the value is still passed as it is to the cleaner and
     * to ForceStopHelper.
     */
    private var cleaningQueueId = -1

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; results go to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    override val trackedScreen: TrackedScreenList = TrackedScreenList.PROGRESS_QUICK_FORCESTOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen transparent window lets the activity act as an unseen host for its dialogs
        // and for the screens it launches.
        configureWindow()

        intent.getSerializableExtra(EXTRA_ADVICE_CLASS)?.let {
            // The cast throws ClassCastException if the extra is a Serializable that is not a
            // Class.
            adviceClass = it as Class<*>
        }

        cleaningQueueId = intent.getIntExtra(EXTRA_CLEANING_QUEUE_ID, -1)

        decideNextStep()
    }

    override fun onDestroy() {
        DebugLog.debug("AutomaticForceStopActivity.onDestroy()")
        super.onDestroy()
    }

    /**
     * Runs on the main thread for the sticky event that finishWithResult posts: it marks the
     * advice finished, if there is one, then closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceStopFinished(event: ForceStopFinishedEvent) {
        adviceClass?.let { adviserManager.onAdviceFinished(it) }
        finish()
    }

    override fun onRestart() {
        super.onRestart()

        // This runs on every return from the stopped state, not only after the permission flow, so
        // any restart with pending permissions closes the activity.
        if (permissionManager.hasPendingPermissions(PermissionFlowEnum.LONG_TERM_BOOST)) {
            // Skip this whole popup if a permission is needed
            finish()
        }
    }

    override fun onPermissionError(permission: Permission, e: Throwable) {
        DebugLog.error(TAG + ".onFailure() - " + e)
        // Because this flag is stored in settings, every later decideNextStep takes the manual
        // path before it can ask for permissions again.
        settings.isOnlyManualHibernationAllowed = true
        fallbackToManualForceStopping(true)
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        // Starts the activity again with FLAG_ACTIVITY_CLEAR_TOP and the same queue, advice and
        // wizard flag, so decideNextStep runs again with the permissions now granted.
        start(this, cleaningQueueId, adviceClass, FirstRunUtils.isLaunchedFromWizard(intent?.extras))
    }

    private fun configureWindow() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateCustomView(dialogId: Int): View? {
        var view: View? = null
        // Only the long-term boost dialog uses this id as its request code, so it alone gets the
        // checkbox view; any other id returns null.
        if (dialogId == com.avast.android.cleaner.R.id.ᓑ) {
            view = LayoutInflater.from(this).inflate(com.avast.android.cleaner.ui.R.layout.ˎ, null)
            // Throws if the inflated layout root is not a CheckBoxCustomDialogView.
            view = view as CheckBoxCustomDialogView
            view.setCheckboxText(R.string.ﺪ)
            view.setOnCheckedChangeListener {
                    buttonView, isChecked -> onSkipCheckChanged(buttonView, isChecked)
            }
        }
        return view
    }

    private fun decideNextStep() {
        // Return in-case a running cleaning operation got already initialized
        val operationState = runCatching { cleaner.getOperationState(cleaningQueueId) }.getOrNull()
        // The method returns without calling finish, so the activity stays open and no second
        // execution starts.
        if (operationState is CleanerOperationState.RunningProgress) return

        // This check comes before the permission check, so after a permission error the user is
        // not asked for permissions again.
        if (settings.isOnlyManualHibernationAllowed) {
            fallbackToManualForceStopping(false)
            return
        }

        if (permissionManager.hasPendingPermissions(PermissionFlowEnum.LONG_TERM_BOOST)) {
            showLongTermBoostDialog()
            return
        }

        val intent = Intent(this, InterstitialAccessibilityActivity::class.java)
        intent.putExtras(
            bundleOf(
                "type" to InterstitialAccessibilityActivity.AccessibilityType.BOOST
            )
        )
        resultLauncher.launch(intent)
    }

    /**
     * Used without a toast by decideNextStep, and with a toast after a permission error or the
     * dialog's negative button. If the helper throws, the error is logged and the activity closes
     * without a toast.
     */
    private fun fallbackToManualForceStopping(displayToast: Boolean) {
        try {
            forceStopHelper.forceStopManually(this, cleaningQueueId, adviceClass)
            if (displayToast) {
                Toast.makeText(this, R.string.Т, Toast.LENGTH_SHORT).show()
            }
        } catch (t: Throwable) {
            DebugLog.wtf(TAG + ".fallbackToManualForceStopping() failed", t)
            finish()
        }
    }

    private fun finishWithResult(automatic: Boolean, resultCount: Int) {
        DebugLog.debug(TAG + ".callResultActivity()")

        // Posted sticky so that subscribers which register after this call still receive the
        // event.
        EventBusService.postSticky(ForceStopFinishedEvent())
        if (automatic) {
            // When automatic is true, the force-stop progress screen opens with the item count;
            // otherwise the generic cleaning progress screen opens for the queue.
            MainActivityNavigator.openForceStopProgress(this, cleaningQueueId, resultCount)
        } else {
            MainActivityNavigator.openCleaningProgress(this, cleaningQueueId, null)
        }
        finish()
    }

    private fun onSkipCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ticking the box turns off the batch force-stop dialog in settings; the dialog's positive
        // button sets it back to false.
        settings.isBatchForceStopDialogDisabled = isChecked
    }

    private fun performAutomaticForceStop() {
        DebugLog.debug("${TAG}.performAutomaticForceStop() - start force stopping")
        feedProvider.noOp()
        try {
            // The callback can arrive after this activity is destroyed; onCleaningFinished handles
            // that case.
            cleaner.executeAsync(cleaningQueueId, true, ::onForceStopResult)
        } catch (throwable: Throwable) {
            // A failure to start execution only logs and closes; it does not fall back to manual
            // force stopping.
            DebugLog.wtf("$TAG.fallbackToManualForceStopping() failed", throwable)
            finish()
        }
    }

    private fun onForceStopResult(result: CleanerResult) {
        onCleaningFinished(result.items.size)
    }

    private fun onCleaningFinished(resultCount: Int) {
        // Only the first result is handled; later calls return at once.
        if (resultDelivered) return

        resultDelivered = true

        // When the activity is destroyed, the count is dropped, e.g. 12 stopped items still lead
        // to finishWithResult(false, 0) and the generic cleaning progress screen.
        if (isDestroyed) {
            finishWithResult(false, 0)
        } else {
            finishWithResult(true, resultCount)
        }
    }

    private fun showLongTermBoostDialog() {
        // The dialog can't be cancelled, so the user must choose: the positive button starts the
        // permission flow, which ends in onFlowCompleted or onPermissionError; the negative button
        // falls back to manual force stopping with a toast.
        InAppDialog.builder(this, supportFragmentManager)
            .setPositiveListener {
                permissionManager.requestPermissionsWithInstructions(this, PermissionFlowEnum.LONG_TERM_BOOST, this)
                settings.isBatchForceStopDialogDisabled = false
            }
            .setNegativeListener {
                fallbackToManualForceStopping(true)
            }
            .setTitle(R.string.υ)
            .setMessage(R.string.ο)
            .setRequestCode(com.avast.android.cleaner.R.id.ᓑ)
            .setNegativeButtonText(R.string.ﾋ)
            .setPositiveButtonText(R.string.ړ)
            .setCancelable(false)
            .show()
    }

    private fun onActivityResult(it: ActivityResult) {
        // Any result other than RESULT_OK, including the user backing out, closes the activity
        // without force stopping.
        if (it.resultCode == RESULT_OK) {
            performAutomaticForceStop()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Public, so the wizard flag can be read outside this class; onFlowCompleted carries it on
         * through FirstRunUtils.isLaunchedFromWizard.
         */
        const val ARG_IS_LAUNCHED_FROM_WIZARD = "ARG_IS_LAUNCHED_FROM_WIZARD"

        private const val EXTRA_ADVICE_CLASS = "ADVICE_CLASS"
        private const val EXTRA_CLEANING_QUEUE_ID = "cleaning_queue_id"
        private const val TAG = "AutomaticForceStopActivity"

        /**
         * @param activity Parent activity
         */
        fun start(
            activity: Activity,
            cleaningQueueId: Int,
            adviceClass: Class<*>?,
            isLaunchedFromWizard: Boolean,
        ) {
            DebugLog.debug("$TAG.call()")
            // These keys must match the ones onCreate reads; a null adviceClass is stored as a
            // null extra and read back as null.
            val launchIntent = Intent(activity, AutomaticForceStopActivity::class.java).apply {
                putExtra(EXTRA_ADVICE_CLASS, adviceClass)
                putExtra(ARG_IS_LAUNCHED_FROM_WIZARD, isLaunchedFromWizard)
                putExtra(EXTRA_CLEANING_QUEUE_ID, cleaningQueueId)
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance in the
                // task, so repeated starts do not stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(launchIntent)
        }
    }
}
