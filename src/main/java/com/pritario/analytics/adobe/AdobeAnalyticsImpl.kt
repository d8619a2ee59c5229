/*
 * Queues Adobe actions and screen views on the executor, and drops each send unless config is
 * enabled and has an app name. The caller's map is rewritten in place: its keys get the
 * nortonAnalytics. prefix, empty values become "empty", and then default fields are added. Screen
 * views also carry the current and previous page names, and the visitor id is cached in shared
 * preferences once the core's callback delivers it.
 */
package com.pritario.analytics.adobe

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.adobe.marketing.mobile.AdobeCallback
import com.lanretro.symlog.SymLog
import java.util.MissingResourceException
import java.util.concurrent.ExecutorService

/**
 * The implementation of adobe tracking can be found below
 */
class AdobeAnalyticsImpl(
    private val context: Context,
    private val executor: ExecutorService,
    internal val core: AdobeCore?,
    internal val config: AdobeAppConfig?,
    private val extraContextData: Map<String, String?>
) {

    /**
     * Holds the last screen name sent, so the first screen reports null as previous_pagename.
     */
    private var previousPageName: String? = null
    internal fun valueOrEmpty(value: String?): String {
        // null or "" becomes "empty"; any other string is returned unchanged.
        return value.takeUnless { it.isNullOrEmpty() } ?: "empty"
    }

    /**
     * Returns "" when no id has been saved yet, which addDefaultParams treats as missing.
     */
    internal fun getVisitorId(): String? =
        context.getSharedPreferences("adobe_shref_pref", Context.MODE_PRIVATE)
            .getString("visitor_id", "")

    private fun isEnabled(): Boolean {
        // A null config or a null enabled counts as disabled.
        return config?.enabled ?: false
    }

    private fun addDefaultParams(params: MutableMap<String, String?>) {
        // The fetch only registers a callback, and the id is saved when that callback runs, so
        // this event reads whatever the preferences hold at this point, possibly "".
        if (TextUtils.isEmpty(this.getVisitorId())) {
            this.fetchVisitorId()
        }

        params["nortonAnalytics.content_type"] = this.valueOrEmpty(config?.contentType)
        params["nortonAnalytics.site_section"] = this.valueOrEmpty(config?.siteSection)
        params["nortonAnalytics.visitorid"] = this.getVisitorId()
        params["nortonAnalytics.local_mid"] =
            AdobeProvider.getInstance().machineIdentifier.machineId
        params["nortonAnalytics.language"] = this.getLanguage3()
        params["nortonAnalytics.package_name"] = context.packageName

        // Add app-specific context data
        for ((key, value) in extraContextData) {
            // These keys are prefixed directly and their values skip valueOrEmpty, so a null value
            // stays null.
            params["nortonAnalytics.$key"] = value
        }

        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            params["nortonAnalytics.app_version"] = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            SymLog.d("AdobeAnalytics", "App package name not found")
        }
    }

    private fun fetchVisitorId() {
        val callback = AdobeCallback<String> { s: String ->
            this.saveVisitorId(s)
        }
        this.core?.registerCallback(callback)
    }

    private fun saveVisitorId(visitorId: String) {
        val sharedPreferences =
            context.getSharedPreferences("adobe_shref_pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("visitor_id", visitorId)
        editor.apply()
    }

    private fun addCommonParams(params: MutableMap<String, String?>) {
        this.prefixKeys(params)
        // Prefixing must come first, because the added defaults already carry the prefix and would
        // otherwise be prefixed twice.
        this.addDefaultParams(params)
    }

    private fun addPageParams(pageName: String, params: MutableMap<String, String?>) {
        this.prefixKeys(params)
        this.addDefaultParams(params)

        params["nortonAnalytics.pagename"] = pageName
        params["nortonAnalytics.previous_pagename"] = this.previousPageName
    }

    private fun prefixKeys(params: MutableMap<String, String?>) {
        val updatedParams =
            params.toMap().mapKeys { entry -> "nortonAnalytics.${entry.key}" }.mapValues {
                valueOrEmpty(it.value)
            }
        params.clear()
        params.putAll(updatedParams)
    }

    private fun getLanguage3(): String {
        try {
            // Gives a three-letter code such as "eng", and falls back to the plain language code
            // when no three-letter code exists.
            return AdobeProvider.getInstance().locale.isO3Language
        } catch (e: MissingResourceException) {
            return AdobeProvider.getInstance().locale.language
        }
    }

    fun trackAction(actionName: String, contextData: MutableMap<String, String?>) {
        executor.execute {
            this.sendAction(actionName, contextData)
        }
    }

    private fun sendAction(actionName: String, contextData: MutableMap<String, String?>) {
        if (!this.isEnabled()) return
        val appName = this.config?.appName ?: return

        // With app name "App" and action "login", the sent name is "App:login".
        val fullActionName = "$appName:$actionName"
        this.addCommonParams(contextData)
        this.core?.trackAction(fullActionName, contextData)
    }

    fun trackScreen(screenName: String, additionalContextData: MutableMap<String, String?>) {
        executor.execute {
            this.sendScreen(screenName, additionalContextData)
        }
    }

    private fun sendScreen(screenName: String, additionalContextData: MutableMap<String, String?>) {
        if (!this.isEnabled()) return
        val appName = this.config?.appName ?: return

        val fullScreenName = "$appName:$screenName"
        this.addPageParams(fullScreenName, additionalContextData)
        // Updated after addPageParams, so the params just built name the screen before this one.
        this.previousPageName = fullScreenName
        this.core?.trackScreen(fullScreenName, additionalContextData)
    }
}
