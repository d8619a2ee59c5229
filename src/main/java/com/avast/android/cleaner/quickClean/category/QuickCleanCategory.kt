/*
 * Describes a quick-clean category: the scanner group classes it covers, its title and description
 * resources, and flags for premium, visibility, last-clean display and support. It is
 * Serializable, so a category can be passed whole.
 */
package com.avast.android.cleaner.quickClean.category

import androidx.annotation.StringRes
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import java.io.Serializable

interface QuickCleanCategory : Serializable {

    enum class State {
        ENABLED,
        LOCKED,
        P4F
    }

    val id: Int

    val groupClasses: List<Class<out AbstractGroup>>

    val trackingName: String

    @get:StringRes
    val titleResId: Int

    @get:StringRes
    val descriptionResId: Int

    val isPremium: Boolean

    val isAdditional: Boolean

    val showLastClean: Boolean

    val isVisibleByDefault: Boolean

    val isSupported: Boolean

    fun supportsPartialCheck(): Boolean

    val permissionFlowForEstimation: PermissionFlow?
        get() = null

    /**
     * Null makes canCleanWithPermission return false for this category.
     */
    val permissionFlowForCleaning: PermissionFlow?
}
