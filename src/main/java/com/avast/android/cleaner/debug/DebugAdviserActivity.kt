/*
 * Builds a debug screen that lists each advice from the adviser. Every advice gets a header with
 * its class, its card's class, its visibility, its consumption state and its score. Each resume
 * starts a scan. A scan-state flow, collected only while the screen is RESUMED, drives the
 * progress bar, and a Done state rebuilds the list. The list is built in coroutines bound to a Job
 * created in onCreate and cancelled in onDestroy. Card creation runs on the IO dispatcher, while
 * all view work stays on Main.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.adviser.AdviserScanUtils
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.databinding.ActivityDebugAdviserBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.scanner.util.ScanState
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected
import kotlin.coroutines.CoroutineContext

@Injected
class DebugAdviserActivity : BaseBindingActivity(), CoroutineScope {
    override val binding by activityViewBinding(ActivityDebugAdviserBinding::inflate)
    /**
     * Returns NONE, so this screen is not reported as a named tracked screen.
     */
    override val trackedScreen: TrackedScreenList
        get() = TrackedScreenList.NONE

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var adviserScanUtils: AdviserScanUtils

    /**
     * Assigned in onCreate, so reading coroutineContext before then throws because the lateinit is
     * still unset.
     */
    private lateinit var coroutinesJob: Job

    /**
     * Pairing the Job with Main puts displayAdvices' launch on the UI thread and stops it once
     * onDestroy cancels the Job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutinesJob + Dispatchers.Main

    companion object {
        fun start(context: Context) {
            val helper = ActivityHelper(context, DebugAdviserActivity::class.java)
            helper.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coroutinesJob = Job()
        setSupportActionBar(findViewById<Toolbar>(R.id.tvCardTitle))
        setTitle(R.string.title_debug_adviser)

        lifecycleScope.launch {
            // Collection is cancelled when the activity leaves RESUMED and restarts on the next
            // resume, so scan states reach the views only while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                adviserScanUtils.scanStates().collect { input ->
                    if (input == ScanState.Done) {
                        displayAdvices()
                        binding.progressBar.visibility = View.GONE
                    } else if (input is ScanState.InProgress) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = input.progress
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutinesJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Hides any bar left over from an earlier scan until the new scan reports InProgress.
        binding.progressBar.visibility = View.GONE
        // Runs in lifecycleScope rather than coroutinesJob, so this scan ends with the lifecycle's
        // own cancellation on destroy.
        lifecycleScope.launch {
            adviserScanUtils.scan()
        }
    }

    /**
     * A null result means the advice has no card, and displayAdvices then skips it without
     * inflating a header.
     */
    private suspend fun getCard(advice: Advice): AdviceCard? = withContext(Dispatchers.IO) {
        advice.createCard(applicationContext)
    }

    /**
     * Correct only right after an inflate into progressContainer, because inflating with that root
     * appends the new view as its last child.
     */
    private val lastChildView: View
        get() = binding.progressContainer.getChildAt(binding.progressContainer.childCount - 1)

    // For every advice, a debug header is inflated followed by the advice's own card
    private fun displayAdvices() {
        launch {
            val advices = adviserManager.getAdvices()
            // Clears only after getAdvices returns, so the previous list stays on screen while
            // advices are fetched.
            binding.progressContainer.removeAllViews()
            for (advice in advices) {
                val card = getCard(advice) ?: continue
                // A failure on one advice is logged and the loop moves on, keeping any views
                // already inflated for that advice.
                try {
                    View.inflate(this@DebugAdviserActivity, R.layout.item_debug_advice, binding.progressContainer)
                    val lastViewChild = lastChildView
                    lastViewChild.findViewById<TextView>(R.id.txt_advice_class).text = advice.javaClass.simpleName
                    lastViewChild.findViewById<TextView>(R.id.txt_card_class).text = card.javaClass.simpleName
                    lastViewChild.findViewById<TextView>(R.id.txt_visibility).text =
                        "shouldBeVisible: ${advice.isVisible}/${advice.consumptionState.name}"
                    val views = lastViewChild.findViewById<TextView>(R.id.txt_score)
                    views.text = "Score: ${advice.score}"

                    View.inflate(this@DebugAdviserActivity, card.cardType, binding.progressContainer)
                    card.bind(lastChildView, thumbnailLoaderService)
                    // Rewritten after bind so the header also shows the card's own verdict, for
                    // example "Score: 5/ cardShouldBeVisible:true".
                    views.text = "Score: ${advice.score}/ cardShouldBeVisible:${card.shouldShow()}"
                } catch (e: Exception) {
                    DebugLog.e("DebugAdviserActivity.displayAdvices() failed", e)
                }
            }
        }
    }
}
