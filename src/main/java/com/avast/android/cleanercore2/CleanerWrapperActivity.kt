/*
 * Runs an Intent on behalf of callers and reports what happens to it as InteractiveEvents sent to
 * InteractiveOperation. The companion's startActivity and finishActivity stamp each intent with a
 * new, higher code in the shared lastIntentCode. The activity acts only on an intent that carries
 * the latest code, so an older intent is ignored. A current intent either starts its target for a
 * result or, if it has the finish flag, closes this activity. While resumed and still current, the
 * activity forwards pause, resume and result events.
 */
package com.avast.android.cleanercore2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleanercore2.operation.common.InteractiveEvent
import com.avast.android.cleanercore2.operation.common.InteractiveOperation
import eu.inmite.android.fw.DebugLog

class CleanerWrapperActivity : Activity() {
    /**
     * Set only after onResume has sent its event, and cleared on every new intent, so the first
     * OnResume after a new intent is never sent.
     */
    private var resumed = false

    /**
     * Read from getIntent() on every access, so after setIntent in onNewIntent it reflects the new
     * intent; -1 when the extra is absent.
     */
    private val intentCode: Int
        get() = intent.getIntExtra(INTENT_CODE, -1)
    /**
     * The wrapped Intent that startActivity stores under the "intent" key; null for finish
     * intents.
     */
    private val targetIntent: Intent?
        get() = intent.extras?.getParcelableCompat("intent", Intent::class.java)

    private fun sendEvent(event: InteractiveEvent) {
        // Once a later start or finish has bumped lastIntentCode, this instance's events are
        // dropped even while it stays on screen.
        val valid = intentCode == lastIntentCode
        DebugLog.verbose("CleanerWrapperActivity.sendEvent($event), resumed: resumed, valid: $valid")
        if (resumed && valid) {
            InteractiveOperation.send(event)
        }
    }

    /**
     * A finish request wins over a target. A missing target also finishes the activity. If the
     * launch throws, the failure is only logged and the activity stays open.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra(FINISH, false)) {
            DebugLog.debug("CleanerWrapperActivity.handleIntent() - finishing activity")
            finish()
            return
        }
        val target = targetIntent
        if (target != null) {
            runCatching {
                DebugLog.debug("CleanerWrapperActivity.handleIntent() - Starting intent: $target")
                with(target) {
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                // handleIntent runs only after the code check, so the request code equals this
                // intent's code. onActivityResult does not compare it and relies on sendEvent's
                // check instead.
                startActivityForResult(target, lastIntentCode)
            }.onFailure {
                DebugLog.warning("CleanerWrapperActivity.handleIntent() - starting intent failed: $target")
            }
        } else {
            DebugLog.warning("CleanerWrapperActivity.handleIntent() - missing target intent")
            finish()
        }
    }

    override fun finish() {
        super.finish()
        DebugLog.debug("CleanerWrapperActivity.finish()")
        // Zero transitions suppress the closing animation, to match the NO_ANIMATION flags used on
        // the way in.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DebugLog.verbose("CleanerWrapperActivity.onActivityResult($requestCode, $resultCode, $data)")
        // Only resultCode is forwarded. The request code and the result data are not used.
        sendEvent(InteractiveEvent.OnResult(resultCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val target = targetIntent
        DebugLog.debug("CleanerWrapperActivity.onCreate() - targetIntent: ${target?.action}, intent code: $intentCode")
        val code = intentCode
        // A stale intent is only logged. For example, if codes 1 and 2 were issued and this
        // instance carries 1, it neither starts a target nor finishes.
        if (code == lastIntentCode) {
            handleIntent(intent)
        } else DebugLog.debug("CleanerWrapperActivity.onCreate() - not valid intent code: $code != $lastIntentCode (targetIntent: ${target?.action})")
    }

    override fun onNewIntent(intent: Intent) {
        DebugLog.debug("CleanerWrapperActivity.onNewIntent() - target intent: + $targetIntent")
        super.onNewIntent(intent)
        // Reset so that the new target's first resume emits no OnResume, as after onCreate.
        resumed = false
        // Must come before reading intentCode, which reads getIntent().
        setIntent(intent)
        val code = intentCode
        if (code == lastIntentCode) {
            handleIntent(intent)
        } else DebugLog.debug("CleanerWrapperActivity.onNewIntent() - not valid intent code: $code != $lastIntentCode")
    }

    override fun onPause() {
        super.onPause()
        DebugLog.verbose("CleanerWrapperActivity.onPause(), $resumed")
        sendEvent(InteractiveEvent.OnPause)
    }

    override fun onResume() {
        super.onResume()
        DebugLog.verbose("CleanerWrapperActivity.onResume(), $resumed")
        sendEvent(InteractiveEvent.OnResume)
        resumed = true
    }

    companion object {
        // intent keys
        private const val FINISH = "finish"
        private const val INTENT_CODE = "intent_code"

        // last issued intent code; only intents carrying it are handled
        private var lastIntentCode = 0

        /**
         * Issuing a new code here also makes any running instance drop its events. For example, if
         * lastIntentCode is 4, the finish intent carries 5 and the instance holding 4 falls
         * silent.
         */
        fun finishActivity(context: Context) {
            val intent = Intent(context, CleanerWrapperActivity::class.java)
            intent.putExtra(INTENT_CODE, ++lastIntentCode)
            DebugLog.debug("CleanerWrapperActivity.finishActivity(), last valid intent code: $lastIntentCode")
            intent.putExtra(FINISH, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, intent: Intent) {
            val newIntent = Intent(context, CleanerWrapperActivity::class.java)

            newIntent.putExtra(INTENT_CODE, ++lastIntentCode)

            DebugLog.debug("CleanerWrapperActivity.startActivity() - intent: $intent, last valid intent code: $lastIntentCode")

            newIntent.putExtra("intent", intent)
            // Android needs NEW_TASK when an activity is started from a context that is not an
            // Activity.
            if (context !is Activity) {
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(newIntent)
        }
    }
}
