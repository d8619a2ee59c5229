/*
 * Turns any rationale into its permission items, keeping item order.
 */
package com.pritario.permission.unified.rationale

internal fun PermissionRationale.toPermissionItems(): List<PermissionItem> {
    // Has no else, so every subtype needs its own branch.
    return when (this) {
        is StandardSinglePermissionRationale -> listOf(this.permissionItem)
        is VerticalListRationale -> this.items.map { it.permissionItem }
        is HorizontalStepperRationale -> this.items.map { it.permissionItem }
    }
}
