/*
 * Describes the storage permission row of the wizard as a set of resource bundles. Each entry
 * names which texts it shows and whether the row accepts taps, and text slots an entry does not
 * use stay null.
 */
package com.avast.android.cleaner.firstrun.wizard

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class WizardRowState(
    @param:StringRes val titleTextRes: Int? = null,
    @param:StringRes val subtitleTextRes: Int? = null,
    @param:PluralsRes val errorTextRes: Int? = null,
    @param:StringRes val finishedTextRes: Int? = null,
    val isClickable: Boolean,
) {
    INITIAL(
        titleTextRes = R.string.wizard_storage_permission_title,
        subtitleTextRes = R.string.wizard_storage_permission_subtitle,
        isClickable = true,
    ),
    /**
     * The error text is a plurals resource, so whoever formats it must pass a quantity.
     */
    MISSING_PERMISSIONS(
        titleTextRes = R.string.wizard_storage_permission_title,
        errorTextRes = R.plurals.wizard_permissions_missing_error,
        isClickable = true,
    ),
    /**
     * Once complete, only the finished text is set and the row stops being clickable.
     */
    COMPLETE(
        finishedTextRes = R.string.wizard_storage_permission_title,
        isClickable = false,
    )
}
