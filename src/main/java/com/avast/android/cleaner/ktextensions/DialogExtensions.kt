/*
 * Fills an InAppDialog builder with title, message and button texts from resources. Each helper
 * returns the same builder so the caller can keep configuring it.
 */
package com.avast.android.cleaner.ktextensions

import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.dialogs.InAppDialog

fun InAppDialog.InAppDialogBuilder.setCountMessage(
    fragmentActivity: FragmentActivity,
    fileCount: Int,
    fileSize: Int
): InAppDialog.InAppDialogBuilder {
    // Each plural string picks its form from the number and is formatted with it. The two parts
    // are joined by a space, so a fileCount of 1 uses the singular count text.
    val message =
        fragmentActivity.resources.getQuantityString(R.plurals.dialog_file_count, fileCount, fileCount) + " " +
            fragmentActivity.resources.getQuantityString(R.plurals.dialog_file_size, fileSize, fileSize)
    return this
        .setTitle(R.string.dialog_count_title)
        .setMessage(message)
        .setPositiveButtonText(R.string.dialog_positive_button)
        .setNegativeButtonText(R.string.dialog_negative_button)
}

fun InAppDialog.InAppDialogBuilder.setDefaultButtons(fragmentActivity: FragmentActivity): InAppDialog.InAppDialogBuilder {
    // Uses the default title and message with the same positive and negative button texts as
    // setCountMessage.
    return this.setTitle(R.string.dialog_default_title)
        .setMessage(fragmentActivity.getString(R.string.dialog_default_message))
        .setPositiveButtonText(R.string.dialog_positive_button)
        .setNegativeButtonText(R.string.dialog_negative_button)
}
