/*
 * Supplies result-screen texts for accessibility, force stop and image optimize outcomes:
 * localized messages for known fail reasons, and clearer item titles for directories and browser
 * data. Any case it does not recognise gets the caller's default text or the
 * ResultSummaryItemConfig default. Metro adds it to the app-scope set of item configs.
 */
package com.avast.android.cleaner.resultScreen.config

import android.content.Context
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.result.config.ResultSummaryItemConfig
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.extension.getBrowserItemName
import com.avast.android.cleanercore.scanner.extension.getFullPath
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.forcestop.operation.ManualForceStopOperation
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ModuleConfig
@ContributesIntoSet(AppScope::class)
@Inject
class AclResultSummaryItemConfig(private val context: Context) : ResultSummaryItemConfig {

    /**
     * This is set to the largest Int value, so no other config's order can be higher.
     */
    override val processOrder: Int = Int.MAX_VALUE

    /**
     * Matching uses only the fail reason type, except for CommonFailReason.NONE, where the flow
     * type also decides. The result is null when no branch applies and defaultFailReasonText is
     * null.
     */
    override fun overrideFailReason(flowType: Any, failReason: AnyFailReason, defaultFailReasonText: String?): String? {
        return when (failReason) {
            is AccessibilityOperation.FailReason.AppAlreadyForceStopped,
            is ManualForceStopOperation.FailReason.AppAlreadyForceStopped ->
                context.getString(R.string.result_error_app_already_stopped)

            is AccessibilityOperation.FailReason.AccessibilityNoEvents ->
                context.getString(R.string.result_error_accessibility_no_events)

            is AccessibilityOperation.FailReason.AccessibilityNotSupportedDevice ->
                context.getString(R.string.result_error_accessibility_not_supported)

            is AccessibilityOperation.FailReason.AccessibilityUserInteraction ->
                context.getString(R.string.result_error_accessibility_user_interaction)

            is AccessibilityOperation.FailReason.UnableToStop ->
                context.getString(R.string.result_error_accessibility_unable_to_stop)

            is AccessibilityOperation.FailReason.NothingToClean ->
                context.getString(R.string.result_error_nothing_to_clean)

            is ManualForceStopOperation.FailReason.MissingUserConfirmation ->
                context.getString(R.string.result_error_missing_user_confirmation)

            is CommonFailReason.NONE -> when (flowType) {
                // A NONE reason in the FORCE_STOP flow still shows the unable-to-force-stop
                // message. NONE in any other flow keeps the default text, which may be null.
                FlowType.FORCE_STOP ->
                    context.getString(R.string.result_error_force_stop_unable)

                else -> defaultFailReasonText
            }

            is ImageOptimizeOperation.FailReason.MissingOriginalFile ->
                context.getString(R.string.result_error_missing_original_image)

            is ImageOptimizeOperation.FailReason.NotEnoughDiskFreeSpace ->
                context.getString(R.string.result_error_not_enough_disk_space)

            is ImageOptimizeOperation.FailReason.ImageTooBigOrDamaged ->
                context.getString(R.string.result_error_image_too_big_or_damaged)

            else -> defaultFailReasonText
        }
    }

    /**
     * Directory items are titled by their full path, and browser data items by a name derived with
     * the Context. All other items use the interface default with defaultTitle.
     */
    override fun overrideItemTitle(
        flowType: Any,
        item: ResultItem<*>,
        defaultTitle: String
    ): String {
        // Copying the property into a local val lets the is checks below smart-cast it without
        // depending on the property being stable.
        val groupItem = item.groupItem
        return when (groupItem) {
            is DirectoryItem -> groupItem.getFullPath()
            is BrowserDataItem -> groupItem.getBrowserItemName(context)
            else -> super.overrideItemTitle(flowType, item, defaultTitle)
        }
    }
}
