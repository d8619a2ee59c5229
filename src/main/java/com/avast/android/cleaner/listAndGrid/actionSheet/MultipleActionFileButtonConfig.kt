/*
 * Supplies the action-sheet layout for acting on several files. It inflates the binding and wires
 * the share, optimize, backup and delete buttons so each click hands an ActionFilesType to the
 * listener. Which optimize and backup buttons are visible is decided separately by
 * setMultipleFileActions. Listeners are attached whether or not a button is shown.
 */
package com.avast.android.cleaner.listAndGrid.actionSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.avast.android.cleaner.databinding.ActionSheetMultipleFileActionBinding
import com.avast.android.cleaner.view.actionSheet.ActionSheetButtonConfig

class MultipleActionFileButtonConfig(private val multipleActionClickListener: (ActionFilesType) -> Unit) : ActionSheetButtonConfig<ActionSheetMultipleFileActionBinding> {

    /**
     * attachToRoot is false, so the root is not added to parent here.
     */
    override fun inflateBinding(parent: ViewGroup): ActionSheetMultipleFileActionBinding = ActionSheetMultipleFileActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindView(binding: ActionSheetMultipleFileActionBinding) {

        binding.sixthButton.setOnClickListener {
            multipleActionClickListener(ActionFilesType.SHARE)
        }
        // Only the enabled optimize button gets a listener, so btnOptimizeDisabled reports nothing
        // from this config.
        binding.btnOptimize.setOnClickListener {
            multipleActionClickListener(ActionFilesType.OPTIMIZE)
        }
        binding.btnBackupSettings.setOnClickListener {
            multipleActionClickListener(ActionFilesType.BACKUP_SETTINGS)
        }
        binding.btnBackupTransfer.setOnClickListener {
            multipleActionClickListener(ActionFilesType.BACKUP_TRANSFER)
        }
        // The third button maps to DELETE here, while in the app sheet the third button means
        // IGNORE.
        binding.thirdButton.setOnClickListener {
            multipleActionClickListener(ActionFilesType.DELETE)
        }
    }
}
