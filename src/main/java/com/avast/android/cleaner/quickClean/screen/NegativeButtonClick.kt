/*
 * Reacts to a dialog's negative button by its request code; other codes are ignored.
 */
package com.avast.android.cleaner.quickClean.screen

import com.avast.android.cleaner.quickClean.R

internal suspend fun QuickCleanFragment.handleNegativeButtonClick(requestCode: Int) {
    when (requestCode) {
        R.id.unusedIdF -> {
            val count = viewModel.getNumberOfSelectedCategories()
            // With more than one selected category, the files-to-review dialog is tried first, and
            // cleaning resumes only when that call returns false.
            if (count > 1) {
                if (!showFilesToReviewDialog()) {
                    doClean()
                }
            }
        }

        else -> return
    }
}
