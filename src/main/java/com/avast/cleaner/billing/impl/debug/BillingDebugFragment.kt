/*
 * Shows a billing debug screen, registered as a navigation destination, made of a scaffold with a
 * back action and one full-width button. FragmentContent wraps layoutContent in AclScaffold, whose
 * back callback calls nUp. The button's click handler passes this fragment's NavController and
 * AddDeviceRoute to the injected navigator. Because navigator is a lateinit field, injection must
 * finish before the button can be used.
 */
package com.avast.cleaner.billing.impl.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController

import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.compose.AclScaffold
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.nUp
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.cleaner.billing.impl.addDevice.AddDeviceRoute

import dev.zacsweers.metro.Inject

import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@FragmentDestination
class BillingDebugFragment : BaseComposeFragment(), TrackedFragment {

    /**
     * Set by field injection; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Reports TrackedScreen.NONE through TrackedFragment for this screen.
     */
    override val trackedScreen = TrackedScreen.NONE

    private fun navigateUp() {
        nUp()
    }

    @Composable
    private fun layoutContent(innerPadding: PaddingValues) {
        // The scaffold's innerPadding is applied first, then a further 16 dp on every side, and
        // children are separated by 16 dp gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            UiButton(Modifier.fillMaxWidth(), UiButtonType.PRIMARY, stringResource(R.string.add_device)) {
                navigateToAddDevice()
            }
        }
    }

    /**
     * findNavController looks up the controller hosting this fragment, so this call works only
     * while the fragment sits in a navigation host.
     */
    private fun navigateToAddDevice() {
        navigator.navigate(findNavController(), AddDeviceRoute)
    }

    @Composable
    override fun FragmentContent() {
        AclScaffold(
            title = "Acme Billing Debug",
            navigateUp = { navigateUp() },
        ) { innerPadding ->
            layoutContent(innerPadding)
        }
    }
}
