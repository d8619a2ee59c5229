/*
 * Turns any rationale into its permission items, keeping item order.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable

/**
 * What a permission screen explains before asking: one permission, or a group of them.
 */
sealed class PermissionRationale : Parcelable

/** A rationale for a single permission item. */
sealed class SinglePermissionRationale : PermissionRationale() {
    abstract val permissionItem: PermissionItem
}

/** A rationale for several permission items shown together. */
sealed class GroupPermissionRationale : PermissionRationale() {
    open val image: Int? get() = null
    open val title: CharSequence get() = ""
    open val subtitle: CharSequence get() = ""
    open val allRequired: Boolean get() = false
    open val labelConfig: PermissionLabelConfig? get() = null
    open val primaryButtonText: CharSequence get() = ""
    open val secondaryButtonText: CharSequence get() = ""
}

internal fun PermissionRationale.toPermissionItems(): List<PermissionItem> {
    // Has no else, so every subtype needs its own branch.
    return when (this) {
        is StandardSinglePermissionRationale -> listOf(this.permissionItem)
        is VerticalListRationale -> this.items.map { it.permissionItem }
        is HorizontalStepperRationale -> this.items.map { it.permissionItem }
    }
}
