/*
 * Supplies three Compose preview cases that share one three-item vertical-list rationale and
 * differ only in grant state: all granted, alternating, none. Because values is a getter, each
 * read rebuilds the items, the rationale and the state lists from scratch.
 */
package com.pritario.permission.unified

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.pritario.permission.NortonPermissions
import com.pritario.permission.R
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.PermissionLabelConfig
import com.pritario.permission.unified.rationale.VerticalListRationale
import com.pritario.permission.unified.rationale.VerticalListRationaleItem

private class PreviewProvider : PreviewParameterProvider<PreviewParams> {
    override val values: Sequence<PreviewParams>
        get() {
            // Each item wraps a single out-of-app permission; only the first sets a denial message
            // and only the third sets a confirm title and description, so the previews show items
            // both with and without that text.
            val items = arrayOf(
                VerticalListRationaleItem.Builder()
                    .setPermissionItem(
                        PermissionItem.Builder(
                            listOf(NortonPermissions.OutOfAppPermission.BatteryOptimization.permissionName)
                        )
                            .build()
                    )
                    .setDescription("Battery Optimization Permission rationale description")
                    .setDenialMessage("We need permission to help keep scams out of your texts. We will never send any SMS message on your behalf.")
                    .build(),
                VerticalListRationaleItem.Builder()
                    .setPermissionItem(
                        PermissionItem.Builder(
                            listOf(NortonPermissions.OutOfAppPermission.DrawOOA.permissionName)
                        )
                        .build()
                    )
                    .setDescription("Draw Over other apps rationale description")
                    .build(),
                VerticalListRationaleItem.Builder()
                    .setPermissionItem(
                        PermissionItem.Builder(
                            listOf(NortonPermissions.OutOfAppPermission.Accessibility.permissionName)
                        )
                        .setConfirmTitle("Accessibility Service")
                        .setConfirmDescription("Your protection level will be ultra high")
                        .build()
                    )
                    .setDescription("Accessibility service rationale description")
                    .build(),
            )

            // Built from the same items array used below, so the rationale and the state lists
            // refer to the same permission item objects.
            val rationale = VerticalListRationale.Builder()
                .setTitle("Enable Permissions")
                .setSubtitle("Protect your device and data")
                .setImage(R.drawable.ic_permission_rationale)
                .setCompletionTitle("Thank you for enabling permissions")
                .setLabelConfig(
                    PermissionLabelConfig.Builder("Genie AI Available")
                        .setLabelIcon(R.drawable.ic_permission_label)
                        .build()
                )
                .setPrimaryButtonText("Done")
                .setSecondaryButtonText("Skip for now")
                .setAllRequired(true)
                .setItems(items)
                .build()

            val allGranted = ArrayList<PermissionState>()
            // The range 0..2 is inclusive and matches the three items; adding a fourth item
            // without widening these ranges would leave it without a state.
            for (i in 0..2) {
                allGranted += PermissionState(
                    items[i].permissionItem,
                    PermissionStatus.fromGranted(true)
                )
            }

            val someGranted = ArrayList<PermissionState>()
            for (i in 0..2) {
                someGranted += PermissionState(
                    items[i].permissionItem,
                    PermissionStatus.fromGranted(i % 2 == 1)
                )
            }

            val noneGranted = ArrayList<PermissionState>()
            for (i in 0..2) {
                noneGranted += PermissionState(
                    items[i].permissionItem,
                    PermissionStatus.create()
                )
            }

            // Cases are listed in the order all granted, some granted, none granted.
            return sequenceOf(
                PreviewParams(
                    rationale,
                    allGranted,
                ),
                PreviewParams(
                    rationale,
                    someGranted,
                ),
                PreviewParams(
                    rationale,
                    noneGranted,
                )
            )
        }
}
