/*
 * Supplies the action-sheet layout for acting on several apps. It inflates the binding and wires
 * four buttons so each click reports one ActionAppsType to the listener given at construction. The
 * look of the first and second buttons is set separately through setForceStopState and
 * setHiddenCacheCleanState.
 */
package com.avast.android.cleaner.listAndGrid.actionSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.avast.android.cleaner.databinding.ActionSheetMultipleAppActionBinding
import com.avast.android.cleaner.view.actionSheet.ActionSheetButtonConfig

class MultipleActionAppButtonConfig(private val multipleActionClickListener: (ActionAppsType) -> Unit) : ActionSheetButtonConfig<ActionSheetMultipleAppActionBinding> {

    /**
     * attachToRoot is false, so the root is not added to parent here.
     */
    override fun inflateBinding(parent: ViewGroup): ActionSheetMultipleAppActionBinding = ActionSheetMultipleAppActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Button positions do not follow enum order: first is FORCE_STOP, second HIDDEN_CACHE_CLEAN,
     * third IGNORE and fourth UNINSTALL.
     */
    override fun bindView(binding: ActionSheetMultipleAppActionBinding) {
        binding.thirdButton.setOnClickListener {
            multipleActionClickListener(ActionAppsType.IGNORE)
        }
        binding.firstButton.setOnClickListener {
            multipleActionClickListener(ActionAppsType.FORCE_STOP)
        }
        binding.secondButton.setOnClickListener {
            multipleActionClickListener(ActionAppsType.HIDDEN_CACHE_CLEAN)
        }
        binding.fourthButton.setOnClickListener {
            multipleActionClickListener(ActionAppsType.UNINSTALL)
        }
    }
}
