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
        MobileCore.ι(pageName, contextData)
    fun registerCallback(callback: AdobeCallback<String>) = Analytics.ˋ(callback)
    fun pauseLifecycle() = MobileCore.ᐝ()
    fun updateContextData(contextData: MutableMap<String, String?>) = MobileCore.ʻ(contextData)
    fun startLifecycle(app: Application) = MobileCore.ʽ(app)
    fun trackAction(action: String, contextData: MutableMap<String, String?>) = MobileCore.ͺ(action, contextData)
}
