/*
 * Acts as an invisible relay: on every start it reads the launching intent's extras, turns an
 * optional feed card id into a purchase origin, has the injected premiumService open the purchase
 * screen from a coroutine, and finishes itself at once.
 */
package com.avast.android.cleaner.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.subscription.FeedCardPurchaseOrigin
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * An empty activity which opens the purchase screen with the feed card origin taken from its extras
 * and finishes right away.
 */
@Injected
class PurchaseFromFeedActivity : BaseActivity() {

    override val trackedScreen: TrackedScreenList
        get() = TrackedScreenList.PURCHASE_SCREEN

    override val isToolbarVisible: Boolean
        get() = false
    override val isStatusBarVisible: Boolean
        get() = false

    @Inject
    lateinit var premiumService: PremiumService

    override fun onStart() {
        super.onStart()

        // Null extras are replaced by an empty bundle, so createPurchaseOrigin still runs and
        // yields PurchaseOrigin.UNKNOWN.
        navigateToPurchaseScreen(this, intent.extras ?: bundleOf())
        finish()
    }

    private fun createPurchaseOrigin(bundle: Bundle): AclPurchaseOrigin {
        val feedCardId = bundle.getString("card.id")
        // A "card.id" string such as "abc" becomes FeedCardPurchaseOrigin("abc"); a missing key or
        // a non-string value makes getString return null, which falls back to
        // PurchaseOrigin.UNKNOWN.
        return feedCardId?.let { FeedCardPurchaseOrigin(it) } ?: PurchaseOrigin.UNKNOWN
    }

    private fun navigateToPurchaseScreen(activity: FragmentActivity, bundle: Bundle) {
        val purchaseOrigin: AclPurchaseOrigin = createPurchaseOrigin(bundle)
        // The origin is computed before the coroutine starts, and the launch ties the call to this
        // activity's lifecycleScope.
        lifecycleScope.launch { premiumService.openPurchaseScreen(activity, origin = purchaseOrigin) }
    }
}
