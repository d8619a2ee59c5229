/*
 * Ties Adobe lifecycle tracking to activity resume and pause. impl must be assigned before the
 * first resume, and when impl.core is null both callbacks do nothing.
 */
package com.pritario.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AdobeActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    lateinit var impl: AdobeAnalyticsImpl

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No-op
    }

    override fun onActivityStarted(activity: Activity) {
        // No-op
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume restarts lifecycle tracking and pushes content type, site section and
        // visitor id, using the same "empty" defaulting as AdobeAnalyticsImpl; the visitor id may
        // be "" if none has been saved.
        impl.core?.let { core ->
            core.startLifecycle(activity.application)

            val contextData = HashMap<String, String?>()
            contextData["nortonAnalytics.content_type"] =
                impl.valueOrEmpty(impl.config?.contentType)
            contextData["nortonAnalytics.site_section"] =
                impl.valueOrEmpty(impl.config?.siteSection)
            contextData["nortonAnalytics.visitorid"] = impl.getVisitorId()

            core.updateContextData(contextData)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        impl.core?.pauseLifecycle()
    }

    override fun onActivityStopped(activity: Activity) {
        // No-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No-op
    }
}
