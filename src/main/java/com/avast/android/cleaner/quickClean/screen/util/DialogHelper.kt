/*
 * Builds and shows two InAppDialog prompts. Each dialog is hosted in the target fragment's parent
 * fragment manager and bound to that fragment with its own request id from R.id, so the two
 * dialogs' button results can be told apart.
 */
package com.avast.android.cleaner.quickClean.screen.util

import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.quickClean.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.ui.dialogs.InAppDialog

/**
 * Object class providing helper methods for showing various dialogs.
 */
object DialogHelper {
    /**
     * Shows a dialog whose title contains the given size.
     *
     * @param activity The FragmentActivity instance.
     * @param targetFragment The fragment set as the dialog's target.
     * @param size The size put into the title, formatted using ConvertUtils.
     */
    fun showFormattedDialog(
        activity: FragmentActivity,
        targetFragment: Fragment,
        size: Long,
    ) {
        // The size is formatted by ConvertUtils before it fills the title string. This dialog can
        // be dismissed by tapping outside it, and it is shown with showAllowingStateLoss rather
        // than show.
        InAppDialog
            .builder(activity, targetFragment.parentFragmentManager)
            .setTitle(activity.getString(com.avast.android.cleaner.translations.R.string.size_dialog_title, ConvertUtils.formatSize(size)))
            .setNegativeButtonText(com.avast.android.cleaner.ui.R.string.size_dialog_negative_button)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.size_dialog_positive_button)
            .setCancelableOnTouchOutside(true)
            .setTargetFragment(targetFragment, R.id.dialog_files_to_review)
            .showAllowingStateLoss()
    }

    /**
     * Shows a permission dialog.
     *
     * @param activity The FragmentActivity instance.
     * @param targetFragment The fragment set as the dialog's target.
     */
    fun showPermissionDialog(
        activity: FragmentActivity,
        targetFragment: Fragment,
    ) {
        // Unlike the size dialog, this one ignores taps outside it, carries a fixed tag, and is
        // shown with plain show.
        InAppDialog
            .builder(activity, targetFragment.parentFragmentManager)
            .setMessage(com.avast.android.cleaner.translations.R.string.permission_dialog_message)
            .setTitle(com.avast.android.cleaner.translations.R.string.permission_dialog_title)
            .setPositiveButtonText(com.avast.android.cleaner.ui.R.string.permission_dialog_positive_button)
            .setNegativeButtonText(com.avast.android.cleaner.ui.R.string.permission_dialog_negative_button)
            .setTargetFragment(targetFragment, R.id.dialog_permissions)
            .setCancelableOnTouchOutside(false)
            .setTag("PERMISSION_DIALOG_TAG")
            .show()
    }

    /**
     * Asks whether the selected Google search data is cleaned too: the positive listener keeps it
     * in the cleaning, the negative one leaves it out.
     */
    fun showGoogleSearchDialog(
        activity: FragmentActivity,
        targetFragment: Fragment,
        positiveButtonListener: IPositiveButtonDialogListener,
        negativeButtonListener: INegativeButtonDialogListener,
    ) {
        InAppDialog
            .builder(activity, targetFragment.parentFragmentManager)
            .setPositiveListener(positiveButtonListener)
            .setNegativeListener(negativeButtonListener)
            .setTitle(com.avast.android.cleaner.translations.R.string.google_search_data)
            .setMessage(com.avast.android.cleaner.translations.R.string.google_search_dialog_message)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.google_search_dialog_positive_button)
            .setNegativeButtonText(com.avast.android.cleaner.translations.R.string.google_search_dialog_negative_button)
            .setCancelableOnTouchOutside(false)
            .show()
    }
}
