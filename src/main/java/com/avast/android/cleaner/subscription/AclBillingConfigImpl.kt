/*
 * The app's billing configuration: load opens the start screen (EULA first), validate continues to
 * the dashboard, licensing deep links open in the licensing entry screen or, for the purchase
 * handler, inside MainActivity. The app-sdk scheme is "internal", the one the licensing deep links
 * use. No product leads to a post-purchase upsell.
 */
package com.avast.android.cleaner.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.cleaner.billing.api.AclBillingConfig
import com.lanretro.propertymanager.PropertyManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class AclBillingConfigImpl(
    private val context: Context,
) : AclBillingConfig {

    override fun load() {
        StartActivity.start(context)
    }

    override val purchaseHandler: (Context, Uri) -> Unit = { context, uri ->
        MainActivity.navigateToDeeplink(context, uri, BackstackBehavior.AddToBackstack())
    }

    /**
     * The licence service host from the licensing properties.
     */
    override val primaryKey: String
        get() = "https://" + PropertyManager().getProperty("gen.license.service_host")

    override val appConfig: String = "internal"

    override val licenseCheck: (Context, Uri) -> Unit = { context, uri ->
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri, context, NlfDeepLinkActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun validate() {
        MainActivity.navigateToRoute(context, DashboardRoute(), BackstackBehavior.ClearBackstack())
    }

    override fun getSkus(): List<String> = emptyList()
}
