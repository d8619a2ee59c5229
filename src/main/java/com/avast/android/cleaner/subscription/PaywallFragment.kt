/*
 * Opens the purchase screen as soon as this fragment's view is ready, passing the navigation
 * controller and the paywall route's nav options to the injected billing module. The call runs in
 * a coroutine.
 */
package com.avast.android.cleaner.subscription

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.fragment.TrampolineFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.cleaner.billing.api.AclBilling
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class PaywallFragment : TrampolineFragment() {
    private val enabled = true
    /**
     * Always true, so this fragment is always full screen.
     */
    override val isFullscreen: Boolean
        get() = enabled

    @Inject
    lateinit var aclBilling: AclBilling

    @Inject
    lateinit var navigator: Navigator

    /**
     * The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed.
     * Both injected fields must be set before this runs, or lateinit access throws.
     */
    override fun onViewReady() {
        viewLifecycleOwner.lifecycleScope.launch {
            aclBilling.navigateToPurchaseScreen(
                findNavController(),
                navigator.navOptionsFor(PaywallRoute::class)
            )
        }
    }
}
