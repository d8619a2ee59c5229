/*
 * Adjusts buttons on an ActionSheetView according to the binding it currently holds. Each function
 * quietly does nothing when that binding is not the expected type. File sheets get optimize and
 * backup button visibility. On app sheets, state objects set the icon, colors and accessibility
 * description of the first and second buttons.
 */
package com.avast.android.cleaner.listAndGrid.actionSheet

import androidx.core.view.isVisible
import com.avast.android.cleaner.databinding.ActionSheetMultipleAppActionBinding
import com.avast.android.cleaner.databinding.ActionSheetMultipleFileActionBinding
import com.avast.android.cleaner.listAndGrid.view.ForceStopActionButtonState
import com.avast.android.cleaner.listAndGrid.view.HiddenCacheCleanActionButtonState
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.view.actionSheet.ActionSheetView

/**
 * Null unless the sheet currently shows the multiple-app layout, which makes the app-state setters
 * no-ops otherwise.
 */
private val ActionSheetView.multipleAppActionBinding: ActionSheetMultipleAppActionBinding?
    get() = currentButtonBinding as? ActionSheetMultipleAppActionBinding

fun ActionSheetView.setMultipleFileActions(showOptimization: Boolean = false,
                                           forceOptimization: Boolean = false,
                                           showBackupSettings: Boolean = false,
                                           showBackupTransfer: Boolean = true
) {
    val binding = currentButtonBinding as? ActionSheetMultipleFileActionBinding ?: return

    if (showOptimization.not()) {
        binding.btnOptimize.isVisible = false
        binding.btnOptimizeDisabled.isVisible = false
    } else {
        // When optimization is shown, exactly one of the enabled and disabled optimize buttons is
        // visible, chosen by forceOptimization.
        binding.btnOptimize.isVisible = forceOptimization
        binding.btnOptimizeDisabled.isVisible = forceOptimization.not()
    }
    // The two backup buttons are never visible together, and both are hidden when
    // showBackupTransfer is false. With the defaults (false, true), btnBackupSettings is visible
    // and btnBackupTransfer is hidden.
    binding.btnBackupSettings.isVisible = showBackupSettings.not() && showBackupTransfer
    binding.btnBackupTransfer.isVisible = showBackupSettings && showBackupTransfer
}

fun ActionSheetView.setForceStopState(state: ForceStopActionButtonState) {
    val bindView = multipleAppActionBinding ?: return

    with (bindView.firstButton) {
        isVisible = true
        // Icon and text colors are theme attributes resolved against the button's own context.
        setIcon(state.icon, AttrUtil.resolveThemeData(context, state.iconColor))
        setTextColor(AttrUtil.resolveThemeData(context, state.textColor))
        // Reset to null for AVAILABLE, so a description from an earlier state does not linger.
        contentDescription = if (state != ForceStopActionButtonState.AVAILABLE) context.getText(state.stateDescriptionStringRsId) else null
    }
}

fun ActionSheetView.setHiddenCacheCleanState(state: HiddenCacheCleanActionButtonState?) {
    val bindView = multipleAppActionBinding ?: return

    with(bindView.secondButton) {
        // A null state hides the second button and returns from the whole function, not just the
        // run block.
        state ?: run {
            isVisible = false
            return
        }

        isVisible = true
        setIcon(state.icon, AttrUtil.resolveThemeData(context, state.iconColor))
        setTextColor(AttrUtil.resolveThemeData(context, state.textColor))
        // The description id is nullable here, so a non-AVAILABLE state can still leave the
        // content description null.
        contentDescription = if (state != HiddenCacheCleanActionButtonState.AVAILABLE) state.stateDescriptionStringRsId?.let { context.getText(it) } else null
    }
}
