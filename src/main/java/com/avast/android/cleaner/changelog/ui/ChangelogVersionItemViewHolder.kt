/*
 * Renders one changelog version row in a list: bind formats the version's date, fills in the title
 * and subtitle, sets whether the nested item list starts open, and installs an adapter for that
 * version's change items. The installed app version starts expanded and shows the exact date of
 * the last update. Older versions start collapsed and show only month and year. Tapping the row
 * toggles the nested list, swaps the icon and the accessibility action text, and calls back to the
 * caller when the expand animation ends. The settings and version helpers are resolved lazily from
 * injection entry points the first time they are used.
 */
package com.avast.android.cleaner.changelog.ui

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.changelog.ChangelogItem
import com.avast.android.cleaner.changelog.Version
import com.avast.android.cleaner.databinding.ViewChangelogVersionItemBinding
import com.avast.android.cleaner.di.entryPoints.AppVersionEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.animateVisibility
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AppVersionUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@StabilityInferred(parameters = 0)
class ChangelogVersionItemViewHolder(
    private val binding: ViewChangelogVersionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Resolved on first access; if no component holds the settings entry point, this throws an
     * error. It is only read when formatting the date of the installed version, so that is where a
     * missing binding shows up.
     */
    private val settings: AppSettingsService by lazy {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component =
            ComponentHolder.findAppComponent(SettingsEntryPoint::class)
                ?: error(
                    "Component for ${SettingsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?",
                )
        (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    /**
     * Used on every bind to decide whether a version is the installed one. It has the same lazy
     * lookup and the same error when no component is found as settings.
     */
    private val appVersionUtil: AppVersionUtil by lazy {
        val entryPointClass = AppVersionEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component =
            ComponentHolder.findAppComponent(AppVersionEntryPoint::class)
                ?: error(
                    "Component for ${AppVersionEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?",
                )
        (component.injectionMap[entryPointClass] as AppVersionEntryPoint).getAppVersionUtil()
    }

    private fun toggleItemsRecycler(
        binding: ViewChangelogVersionItemBinding,
        holder: ChangelogVersionItemViewHolder,
        context: Context,
        constraintLayout: ConstraintLayout,
        onFirstTimeExpand: () -> Unit,
        it: View,
    ) {
        // Visibility is read before anything changes, so every branch below refers to the state
        // before the tap.
        val isRecyclerVisible = binding.itemsRecycler.isVisible
        if (!isRecyclerVisible) {
            // Fade the items in and notify the caller once the animation ends
            binding.itemsRecycler.isInvisible = true
            binding.itemsRecycler.animateVisibility(
                durationInMs = 200,
                onAnimationEnd = { onFirstTimeExpand() },
            )
        } else {
            // Collapsing is immediate, with no animation, and uses GONE, so the row shrinks back
            // to its header.
            binding.itemsRecycler.isVisible = false
        }

        // The icon follows the new state: a list that was hidden is now shown, so it gets the
        // close icon.
        holder.updateToggleIcon(context, !isRecyclerVisible)
        // The description names the action the next tap will perform. If the list was visible (now
        // collapsed) it says expand; if it was hidden (now expanded) it says collapse.
        constraintLayout.setAccessibilityDescription(
            ClickContentDescription.Custom(
                labelResId = when (isRecyclerVisible) {
                    true -> R.string.changelog_expand
                    false -> R.string.changelog_collapse
                },
            ),
        )
    }

    private fun formatVersionDate(version: Version): String {
        // For the installed version, the stored last update timestamp is formatted as a full date.
        // getBestDateTimePattern reorders the month, day and year skeleton to suit the default
        // locale.
        return if (appVersionUtil.isCurrentVersion(version.version)) {
            SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM d, y"),
                Locale.getDefault(),
            ).format(
                settings.getLastUpdateTimestamp(),
            )
        } else {
            // Older versions carry only a year and a month. versionMonth is 1-based but Calendar
            // months are 0-based, so versionMonth 3 sets Calendar.MONTH to 2, which formats as
            // March. Only month and year are printed.
            SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM y"),
                Locale.getDefault(),
            ).format(
                Calendar
                    .getInstance()
                    .apply {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.YEAR, version.versionYear)
                        set(Calendar.MONTH, version.versionMonth - 1)
                    }.time,
            )
        }
    }

    /**
     * Shows the close icon when expanded and the expand icon when collapsed. It runs on bind and
     * after every toggle.
     */
    private fun updateToggleIcon(
        context: Context,
        isExpanded: Boolean,
    ) {
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when (isExpanded) {
                    true -> com.avast.android.cleaner.ui.R.drawable.ui_android_ic_close
                    false -> com.avast.android.cleaner.ui.R.drawable.ui_android_ic_expand
                },
            ),
        )
    }

    private fun bindVersion(
        context: Context,
        version: Version,
        date: String,
        onFirstTimeExpand: () -> Unit,
    ) {
        // Used for the subtitle and the starting icon. The list visibility below asks
        // appVersionUtil again with the same version.
        val isCurrentAppVersion = appVersionUtil.isCurrentVersion(version.version)
        binding.let {
            // The first character of the formatted date is title-cased; the rest of the text stays
            // as formatted.
            it.titleView.text = date.replaceFirstChar { char ->
                char.titlecase()
            }
            // Only the installed version wraps its version string in the current-version text;
            // other rows show the bare version string.
            it.subtitleView.text =
                if (isCurrentAppVersion) {
                    context.getString(
                        R.string.changelog_current_version,
                        version.version,
                    )
                } else {
                    version.version
                }
            it.constraintLayout.setAccessibilityDescription(
                ClickContentDescription.Custom(
                    labelResId = if (isCurrentAppVersion) R.string.changelog_collapse else R.string.changelog_expand,
                ),
            )
            // Only the installed version starts expanded. Because holders are reused, resetting
            // this on every bind stops one row's toggled state from carrying over to another.
            it.itemsRecycler.isVisible = appVersionUtil.isCurrentVersion(version.version)
            updateToggleIcon(context, isCurrentAppVersion)
            val constraintLayout = it.constraintLayout
            // Each bind replaces the previous listener, so the captured callback always belongs to
            // the version now bound.
            constraintLayout.setOnClickListener {
                toggleItemsRecycler(
                    binding = binding,
                    holder = this,
                    context = context,
                    constraintLayout = constraintLayout,
                    onFirstTimeExpand = onFirstTimeExpand,
                    it = it,
                )
            }
        }
    }

    /**
     * Puts the small generic margin above every row except position 0, which gets none. The cast
     * requires the container's parent to supply MarginLayoutParams, and reassigning layoutParams
     * makes the view request a new layout.
     */
    fun applyTopMargin(
        context: Context,
        position: Int,
    ) {
        val container = binding.versionContainer
        container.layoutParams =
            (container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin =
                    if (position == 0) {
                        0
                    } else {
                        context.resources.getDimensionPixelSize(
                            com.avast.android.cleaner.ui.R.dimen.generic_margin_small,
                        )
                    }
            }
    }

    /**
     * The date is formatted before bindVersion so the title is ready. A fresh ChangelogItemAdapter
     * is built for the given items on every bind, replacing whatever the reused holder showed
     * before.
     */
    fun bind(
        context: Context,
        version: Version,
        items: List<ChangelogItem>,
        onClick: () -> Unit,
    ) {
        bindVersion(context, version, formatVersionDate(version), onClick)
        binding.itemsRecycler.adapter = ChangelogItemAdapter(context = context, items = items)
    }
}
