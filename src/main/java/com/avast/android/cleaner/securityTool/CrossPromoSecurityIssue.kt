/*
 * Base for security issues that promote an antivirus app: the summary and subtitle depend on which
 * antivirus apps are installed. The primary button opens an installed antivirus, or a promo link
 * if none is installed. Subclasses supply context, and it is read only when a method runs.
 */
package com.avast.android.cleaner.securityTool

import com.avast.android.cleaner.R
import com.avast.android.cleaner.flavors.model.GenApp
import com.avast.android.cleaner.flavors.model.GenAppFamily
import com.avast.android.cleaner.util.AnalyticsUtil
import com.avast.android.cleaner.util.IntentHelper
import eu.inmite.android.fw.DebugLog

abstract class CrossPromoSecurityIssue : SecurityIssue() {
    /**
     * Lazy creation defers reading context until first use, because context is an abstract
     * property that a subclass initializes after this base class is constructed.
     */
    private val intentHelperLazy = lazy { IntentHelper.forContext(context) }
    private val intentHelper by intentHelperLazy

    override val summary: String
        get() {
            return context.getString(
                if (isAntivirusInstalled()) com.avast.android.cleaner.translations.R.string.stringSummaryAntivirusInstalled
                else com.avast.android.cleaner.translations.R.string.stringSummaryDefault
            )
        }

    override fun clickOnPrimaryButton() {
        // The return inside this inline lambda leaves clickOnPrimaryButton and skips the promo
        // link; an exception from either path is logged and not rethrown.
        runCatching {
            val antivirus = GenAppFamily.ANTIVIRUS.apps.firstOrNull { it.isInstalled(context) }
            if (antivirus != null) {
                intentHelper.openApplication(antivirus.getPackageName(context))
                return
            }
            openPromoLink()
        }.exceptionOrNull()?.let {
            DebugLog.error("CrossPromoSecurityIssue.clickOnPrimaryButton() failed", it)
        }
    }

    open fun isAntivirusInstalled(): Boolean {
        return GenAppFamily.ANTIVIRUS.apps.any { it.isInstalled(context) }
    }

    fun getSubtitle(): String {
        // Only AVG_ANTIVIRUS installed without AVAST_MOBILE_SECURITY selects stringAvgSubtitle;
        // every other case yields stringSubtitle.
        return if (GenApp.AVAST_MOBILE_SECURITY.isInstalled(context)) {
            context.getString(R.string.stringSubtitle)
        } else if (GenApp.AVG_ANTIVIRUS.isInstalled(context)) {
            context.getString(R.string.stringAvgSubtitle)
        } else {
            context.getString(R.string.stringSubtitle)
        }
    }

    private fun openPromoLink() {
        val trackingParams = AnalyticsUtil.createTrackingParams("security_tip", "mxp_security_tip")
        val antivirusPackageName = GenApp.AVAST_MOBILE_SECURITY.getPackageName(context)
        intentHelper.openUri(AnalyticsUtil.buildPromoUri(antivirusPackageName, trackingParams))
    }
}
