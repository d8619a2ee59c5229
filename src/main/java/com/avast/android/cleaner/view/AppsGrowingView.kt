/*
 * Shows up to three apps in child views once a fixed countdown, measured from a start time kept by
 * the app settings service, has run out, and until then shows a countdown wheel in a locked
 * layout. `startTime` is read once in `init`. Both `setAppItems` and the `reloadListener` setter
 * compare it with the current clock. Assigning `reloadListener` schedules a single callback for
 * the moment the countdown ends, so the host can call `setAppItems` again and get the unlocked
 * layout. In the unlocked state, tapping the view navigates to the collection filter for size
 * changes.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.avast.android.cleaner.databinding.ViewAppsGrowingBinding
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.AppItem
import eu.inmite.android.fw.utils.DebugUtil
import java.util.Locale
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class AppsGrowingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewAppsGrowingBinding =
        ViewAppsGrowingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This value is set once during construction and stays fixed for the life of the view.
     */
    private val startTime: Long

    var reloadListener: (() -> Unit)? = null
        set(value) {
            field = value

            val currentTime = System.currentTimeMillis()
            if (startTime + COUNTDOWN_TIME_MS > currentTime) {
                postDelayed(
                    { invokeReloadListener() },
                    startTime + COUNTDOWN_TIME_MS - currentTime
                )
            }
        }

    init {
        val entryPointClass = SettingsEntryPoint::class
        // The entry point is checked before the component lookup, and a missing component fails
        // construction with the error message below.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error(
                "Component for " + SettingsEntryPoint::class.qualifiedName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        startTime = (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService().getFirstLaunchTime()

        binding.labelText.text = context.getString(R.string.discover_app_report2).lowercase(Locale.getDefault())

        // After the deadline this value is negative, and it is passed to the wheel unchanged.
        val remainingTime = startTime + COUNTDOWN_TIME_MS - System.currentTimeMillis()
        binding.countdownWheel.wheelView.setRemainingTime(remainingTime)
    }

    private fun setContentVisibility(visibility: Int) {
        binding.growingViewOne.visibility = visibility
        binding.growingViewTwo.visibility = visibility
        binding.growingViewThree.visibility = visibility
    }

    private fun invokeReloadListener() {
        // The property is read when the posted call fires, so the callback reaches whichever
        // listener is current at that moment, or none if it was cleared.
        reloadListener?.invoke()
    }

    fun setAppItems(appItems: List<AppItem>) {
        // The unlocked branch needs the deadline to lie strictly before now. If the deadline
        // equals the current time exactly, this call stays locked, and the setter would not
        // schedule a reload at that moment either.
        if (startTime + COUNTDOWN_TIME_MS < System.currentTimeMillis() || DebugUtil.isDebugLazy()) {
            setContentVisibility(VISIBLE)

            binding.contentLayout.isVisible = false
            binding.labelText.isVisible = true
            binding.valueText.gravity = Gravity.NO_GRAVITY
            binding.valueText.maxWidth =
                resources.getDimensionPixelSize(com.avast.android.cleaner.R.dimen.apps_growing_text_max_width)

            // Slots are filled by list index, and slots without a matching item are cleared. Items
            // after the third are not shown.
            if (appItems.isNotEmpty()) {
                binding.growingViewOne.setAppItem(appItems[0])
            } else {
                binding.growingViewOne.showPlaceholder()
            }

            if (appItems.size > 1) {
                binding.growingViewTwo.setAppItem(appItems[1])
            } else {
                binding.growingViewTwo.showPlaceholder()
            }

            if (appItems.size > 2) {
                binding.growingViewThree.setAppItem(appItems[2])
            } else {
                binding.growingViewThree.showPlaceholder()
            }

            isClickable = true
            // The listener captures this call's list, so a later unlocked call replaces it.
            setOnClickListener {
                openSizeChangeFilter(appItems, this, it)
            }

            invalidate()
        } else {
            setContentVisibility(GONE_VISIBILITY)

            binding.contentLayout.isVisible = true
            binding.labelText.isVisible = false
            binding.valueText.gravity = Gravity.CENTER
            binding.valueText.maxWidth =
                resources.getDimensionPixelSize(com.avast.android.cleaner.R.dimen.apps_growing_text_max_width_locked)
        }
    }

    private fun openSizeChangeFilter(
        appItems: List<AppItem>,
        view: View,
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        // An empty list leaves the view clickable, but a tap then does nothing.
        if (appItems.isNotEmpty()) {
            MainActivityNavigator.navigate(view.context, CollectionFilterRoute(FilterEntryPoint.SIZE_CHANGE), BackstackBehavior.AddToBackstack())
        }
    }

    /**
     * The countdown is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms. The `L` suffix keeps the
     * multiplication in Long.
     */
    companion object {
        // The apps are shown only once this period has passed since the start time
        private const val COUNTDOWN_TIME_MS = 5 * 24 * 60 * 60 * 1000L

        private const val GONE_VISIBILITY = View.GONE
    }
}
