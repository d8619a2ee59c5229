/*
 * Each method forwards its arguments unchanged to one static MobileCore or Analytics call and
 * returns its result, so AdobeAnalyticsImpl and the lifecycle callbacks reach Adobe through one
 * instance that may be held as null.
 */
package com.pritario.analytics.adobe

import android.app.Application
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.MobileCore

/**
 * Wrapper around Adobe MobileCore APIs
 */
class AdobeCore {
    fun trackScreen(pageName: String, contextData: MutableMap<String, String?>) =
        MobileCore.trackState(pageName, contextData)
    fun registerCallback(callback: AdobeCallback<String>) = Analytics.getVisitorIdentifier(callback)
    fun pauseLifecycle() = MobileCore.lifecyclePause()
    fun updateContextData(contextData: MutableMap<String, String?>) = MobileCore.lifecycleStart(contextData)
    fun startLifecycle(app: Application) = MobileCore.setApplication(app)
    fun trackAction(action: String, contextData: MutableMap<String, String?>) = MobileCore.trackAction(action, contextData)
}
