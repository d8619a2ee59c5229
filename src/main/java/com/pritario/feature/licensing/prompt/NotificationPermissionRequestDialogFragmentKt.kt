/*
 * Builds the notification-permission prompt and decides whether it should appear. The prompt is a
 * single-permission rationale for POST_NOTIFICATIONS. Its texts are looked up by the resource
 * names held in NotificationPromptConfig, and its label colours come from the theme. It is set to
 * request on launch and wrapped in a non-dismissible PermissionRequest.
 * shouldRequestNotificationPermission is the gate: API 33 or newer, the permission not yet
 * granted, and a config present. requestNotificationPermissionIfNeeded uses that gate to either
 * show NotificationPermissionRequestDialogFragment or run the caller's fallback callback.
 */
package com.pritario.feature.licensing.prompt

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.fragment.app.Fragment
import com.avast.android.ui.R
import com.avast.android.ui.utils.resolveThemeColor
import com.pritario.feature.licensing.NotificationPromptConfig
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.getStringByName
import com.pritario.permission.NortonPermissions
import com.pritario.permission.NortonPermissions.InAppGroupPermission
import com.pritario.permission.unified.PermissionRequest
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.PermissionLabelConfig
import com.pritario.permission.unified.rationale.StandardSinglePermissionRationale

/** Builds a [PermissionRequest] from a [NotificationPromptConfig]. */
internal fun createNotificationPermissionRequest(
    context: Context,
    config: NotificationPromptConfig,
): PermissionRequest = buildPermissionRequest(context, config)

private fun buildLabelConfig(
    context: Context,
    recommendedText: String,
): PermissionLabelConfig {
    // Each colour is resolved from a theme attribute with a colour resource as its fallback.
    // Color.pack then turns the resulting ARGB int into the packed long form that setColors takes.
    val labelBackgroundColor =
        Color.pack(context.resolveThemeColor(R.attr.ᵢ, context.getColor(R.color.ˎ)))
    val labelTextColor =
        Color.pack(context.resolveThemeColor(R.attr.ˈ, context.getColor(R.color.ˏ)))

    return PermissionLabelConfig.Builder(recommendedText)
        .setColors(labelBackgroundColor, labelTextColor)
        .build()
}

private fun buildPermissionRequest(
    context: Context,
    config: NotificationPromptConfig,
): PermissionRequest {
    // Config fields are resource names, not resource IDs, so every text in this prompt goes
    // through getStringByName.
    val recommendedText = context.getStringByName(config.recommendedText)
    val labelConfig = buildLabelConfig(context, recommendedText)
    // The list holds exactly one group. The map(...).first() below turns only that group into the
    // rationale's permission item, so any group added later would be ignored.
    val permissionGroups =
        listOf(InAppGroupPermission(listOf(Manifest.permission.POST_NOTIFICATIONS)))
    // setRequestOnLaunch(true) asks for the system permission as soon as the rationale starts, and
    // the title and button texts below all come from the config.
    val singlePermissionRationale =
        StandardSinglePermissionRationale.Builder()
            .setImage(R.drawable.ˈ)
            .setRequestOnLaunch(true)
            .setLabelConfig(labelConfig)
            .apply {
                setTitle(context.getStringByName(config.title))
                setSubtitle(context.getStringByName(config.subtitle))
                setPrimaryButtonText(context.getStringByName(config.primaryButtonText))
                setSecondaryButtonText(context.getStringByName(config.secondaryButtonText))
                setPermissionItem(
                    permissionGroups
                        .map {
                            PermissionItem(
                                permissionGroup = it.group,
                            )
                        }.first(),
                )
            }.build()
    // The request is built with setDismissible(false).
    return PermissionRequest.Builder(singlePermissionRationale)
        .setDismissible(false)
        .build()
}

/**
 * Returns true if the notification permission should be requested from the user.
 *
 * The notification permission should be requested if the SDK version is at least TIRAMISU
 * (API 33), the POST_NOTIFICATIONS permission has not been granted and a notification prompt
 * config is set.
 */
internal fun Context.shouldRequestNotificationPermission(): Boolean {
    val staticSettings = Provider.getStaticSettings(this)
    // The && chain short-circuits left to right. Below TIRAMISU the grant check is never called,
    // because POST_NOTIFICATIONS only exists as a runtime permission from API 33. A null
    // notificationPromptConfig returns false even when the permission is missing.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !NortonPermissions.arePermissionsGranted(
            this,
            InAppGroupPermission(listOf(Manifest.permission.POST_NOTIFICATIONS)),
        ) &&
        staticSettings.notificationPromptConfig != null
}

/**
 * Requests the notification permission from the user if necessary.
 *
 * Shows a dialog prompting the user to grant the notification permission if the permission is
 * needed and the SDK version is at least TIRAMISU (API 33). Otherwise, calls the
 * [onPermissionNotNeeded] callback.
 */
internal fun Fragment.requestNotificationPermissionIfNeeded(onPermissionNotNeeded: () -> Unit) {
    val context = requireContext()
    if (context.shouldRequestNotificationPermission()) {
        // The dialog is added to childFragmentManager, so it is owned by this fragment. In this
        // branch onPermissionNotNeeded is not called.
        NotificationPermissionRequestDialogFragment()
            .show(
                childFragmentManager,
                "notification_permission_dialog"
            )
    } else {
        onPermissionNotNeeded()
    }
}
