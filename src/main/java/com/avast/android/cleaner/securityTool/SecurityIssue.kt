/*
 * Base for one security issue in the security tool: subclasses provide context, settings and
 * tracking, and override the type, texts and actions. Shared code reads titles and descriptions
 * from resource ids, checks the ignored state by type name and tracks shown events by trackId.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.SecurityIssueEvent
import com.avast.android.cleaner.translations.R

abstract class SecurityIssue {
    /**
     * trackId is the value sent with SecurityIssueEvent.Shown, while the constant's name is the
     * key for the ignored state.
     */
    enum class SecurityIssueType(val trackId: String) {
        SECURITY_ISSUE_TYPE_DEFAULT(""),
        SECURITY_ISSUE_TYPE_DEBUG_SETTINGS("security_feature_usbdebug"),
        SECURITY_ISSUE_TYPE_APP_INSTALLATIONS("security_xpromo_installations"),
        SECURITY_ISSUE_TYPE_EXECUTABLE_APKS("security_xpromo_apks"),
        SECURITY_ISSUE_TYPE_LOCATION_PERMISSION("security_feature_location"),
        SECURITY_ISSUE_TYPE_PUBLIC_WIFI("security_xpromo_publicwifi"),
        SECURITY_ISSUE_TYPE_SENSITIVE_PHOTO("security_feature_sensitivephotos"),
        SECURITY_ISSUE_TYPE_WIFI_SECURITY("security_xpromo_privatewifi")
    }

    abstract val context: Context
    abstract val settings: AppSettingsService
    abstract val trackingManager: TrackingManager

    open val type: SecurityIssueType
        get() = SecurityIssueType.SECURITY_ISSUE_TYPE_DEFAULT

    open val hasAction: Boolean = false

    open val title: String
        get() = context.getString(titleResId)

    open val header: String
        get() = context.getString(R.string.stringHeader)

    fun isDisabled(): Boolean {
        return settings.isSecurityToolIgnored(type.name)
    }

    open val summary: String
        get() = context.getString(R.string.stringSummary)

    open val description: String
        get() = context.getString(descriptionResId)

    open fun onShown() {
        trackingManager.trackEvent(SecurityIssueEvent.Shown(type.trackId))
    }

    open fun register(securityToolProvider: SecurityToolProvider) {
        // Default registration passes this issue to SecurityToolProvider.ignoreIssue.
        securityToolProvider.ignoreIssue(this)
    }

    open fun clickOnPrimaryButton() {}

    /**
     * getDescription and getTitle resolve these ids, so a subclass that keeps the default getters
     * overrides them with real string resources.
     */
    protected open val descriptionResId: Int = 0

    protected open val titleResId: Int = 0
}
