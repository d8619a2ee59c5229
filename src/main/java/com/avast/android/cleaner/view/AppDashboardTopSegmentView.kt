/*
 * Shows an app-storage summary (installed count, system count, total app size and its share of
 * storage) and turns three tappable areas into shortcuts to filtered app lists. Everything is
 * driven by setAppStorageInfo, which stores the info, fills the texts, attaches the click
 * listeners and sets accessibility descriptions. Clicks read the stored info to decide between
 * opening a list through MainActivityNavigator and showing a throttled toast when the chosen group
 * has no apps.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.cleaner.appinfo.AppStorageInfo
import com.avast.android.cleaner.databinding.AppDashboardTopSegmentBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils

class AppDashboardTopSegmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AppDashboardTopSegmentBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var appStorageInfo: AppStorageInfo
    /**
     * Starts at zero, so the first toast always shows. With a tap shown at 10_000, a tap at 11_500
     * or exactly 12_000 is dropped because the check is strict, and a tap at 12_001 shows again.
     */
    private var lastToastTime = 0L

    // Shows the toast at most once every two seconds.
    private fun showRateLimitedToast() {
        val now = System.currentTimeMillis()
        if (lastToastTime + 2_000L < now) {
            Toast.makeText(context, R.string.no_apps_to_display, Toast.LENGTH_SHORT).show()
            lastToastTime = now
        }
    }

    /**
     * Stores the info before listeners exist, so the lateinit field is always set by the time a
     * click handler reads it. Calling again replaces the listeners and descriptions.
     */
    fun setAppStorageInfo(appInfo: AppStorageInfo) {
        appStorageInfo = appInfo

        // Counts use String.format with the default locale for the digits.
        binding.txtInstalledAppsCount.text = String.format("%d", appInfo.installedApps)
        binding.txtSystemAppsCount.text = String.format("%d", appInfo.systemApps)
        binding.textView7.text = ConvertUtils.formatBytes(appInfo.appsSize)
        binding.txtStorageUnit.text = ConvertUtils.getUnitSymbol(appInfo.appsSize)
        binding.textView6.text = ConvertUtils.formatBytesWithDecimals(appInfo.appsSize)
        binding.textView5.text = String.format("%d", appInfo.appsSizePercent)
        binding.textView4.text = "%"

        setupClickListeners()
        updateContentDescriptions(appInfo)
    }

    /**
     * Each target is judged on its own: with 0 installed and 5 system apps, secondFrame shows the
     * toast while firstFrame and divider open their lists.
     */
    private fun setupClickListeners() {
        binding.secondFrame.setOnClickListener {
            openCollectionFilter(FilterEntryPoint.INSTALLED_APPS, appStorageInfo.installedApps <= 0)
        }

        binding.firstFrame.setOnClickListener {
            openCollectionFilter(FilterEntryPoint.SYSTEM_APPS, appStorageInfo.systemApps <= 0)
        }

        binding.divider.setOnClickListener {
            openCollectionFilter(
                FilterEntryPoint.ALL_APPS,
                appStorageInfo.systemApps <= 0 && appStorageInfo.installedApps <= 0,
            )
        }
    }

    /**
     * Each area gets a spoken summary built from the same numbers shown on screen, plus the shared
     * open-list click hint.
     */
    private fun updateContentDescriptions(info: AppStorageInfo) {
        with(binding.secondFrame) {
            contentDescription = resources.getString(R.string.s_s_apps, info.installedApps)
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
        with(binding.firstFrame) {
            contentDescription =
                resources.getString(R.string.s_system_apps_including_google_apps, info.systemApps)
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
        with(binding.divider) {
            contentDescription = resources.getString(
                R.string.s_apps_take_up_s_of_your_storage, info.appsSizePercent,
                ConvertUtils.formatSize(info.appsSize),
            )
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }

    /**
     * A true noApps never navigates; it only shows the throttled toast.
     */
    private fun openCollectionFilter(point: FilterEntryPoint, noApps: Boolean) {
        if (noApps) showRateLimitedToast()
        else MainActivityNavigator.openCollectionFilter(context, CollectionFilterRoute(point))
    }

}
