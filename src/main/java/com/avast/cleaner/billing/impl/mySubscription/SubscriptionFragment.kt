/*
 * Builds the subscription settings screen from view-model flows, each collected in its own
 * coroutine tied to the view lifecycle. Entry-point lists are rendered into child fragment
 * containers through showEntryPoints. A sealed add-device state either shows a seat-usage card or
 * hides it. Two collectors write the account section's visibility: one shows it when its
 * entry-point list is non-empty, and one that also considers the add-device card. The add-device
 * card opens the add-device route through the injected navigator.
 */
package com.avast.cleaner.billing.impl.mySubscription

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.cleaner.billing.impl.R
import com.avast.cleaner.billing.impl.addDevice.AddDeviceRoute
import com.avast.cleaner.billing.impl.databinding.FragmentSubscriptionBinding
import com.avast.cleaner.billing.impl.showEntryPoints
import com.pritario.appsdk.EntryPoint
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class SubscriptionFragment : BaseToolbarFragment(R.layout.fragment_subscription), TrackedFragment {

    private val binding by fragmentViewBinding(FragmentSubscriptionBinding::bind)
    /**
     * The factory comes from the component that ComponentHolder resolves for this fragment's
     * class, and the view model is only created on first access.
     */
    private val viewModel by viewModels<SubscriptionViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory },
    )

    /**
     * This field must be injected before the add-device card is tapped, because it is lateinit and
     * would throw if read unset.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * These flags override the toolbar behaviour that BaseToolbarFragment exposes.
     */
    private val keepsToolbar = true

    private val hasSettingsMenu = true

    private val hasTransparentToolbar = false

    private val hasCollapsingToolbar = false

    override val isFullscreen = false

    private val hasElevatedToolbar = false

    /**
     * One instance is kept, so getTrackedScreen always returns the same object with a constant
     * screen name.
     */
    override val trackedScreen = TrackedScreen { "SETTINGS_SUBSCRIPTION" }

    /**
     * The title is set first, then each section starts its own collector. Their emissions arrive
     * independently, so the order of these calls does not fix the order in which sections render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes(com.avast.android.cleaner.translations.R.string.subscriptionTitle)

        showUserInfoSection()
        showSubscriptionSection()
        showAddDeviceCard()
        showAccountEntryPoints()
        showAccountSectionHeader()
    }

    private fun showUserInfoSection() {
        val flow = viewModel.userInfoEntryPointsFlow()
        val lifecycleOwner = viewLifecycleOwner
        // viewLifecycleOwner is captured once so the coroutine is cancelled with this view.
        // repeatOnLifecycle stops collecting on stop and restarts on start, so each start collects
        // the flow again and re-renders the section.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { items ->
                    childFragmentManager.showEntryPoints(
                        containerId = R.id.containerUserInfo,
                        entryPoints = items.toList(),
                    )
                }
            }
        }
    }

    private fun showSubscriptionSection() {
        val flow = viewModel.subscriptionEntryPointsFlow()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The section is hidden when the list is empty; the entries are still passed on,
                // even if there are none.
                flow.collect { items ->
                    updateSectionVisibility(
                        items,
                        binding.subscriptionSection,
                    )
                    // Only this section attaches an extras bundle, and the same bundle is given to
                    // every subscription entry point.
                    childFragmentManager.showEntryPoints(
                        containerId = R.id.containerSubscription,
                        entryPoints = items.toList(),
                        extras = EntryPoint.createBundle(
                            "upsell",
                            "Profile",
                        ),
                    )
                }
            }
        }
    }

    private fun showAddDeviceCard() {
        val flow = viewModel.addDeviceCardStateFlow()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The when covers both AddDeviceCardState cases, so every emission either shows or
                // hides the card.
                flow.collect { state ->
                    when (state) {
                        is AddDeviceCardState.Visible -> bindAddDeviceRow(
                            state.seatUsed,
                            state.seatLimit,
                        )

                        is AddDeviceCardState.Hidden -> hideAddDeviceCard()
                    }
                }
            }
        }
    }

    private fun hideAddDeviceCard() {
        binding.addDeviceCard.visibility = View.GONE
    }

    private fun bindAddDeviceRow(seatUsed: Int, seatLimit: Int) {
        binding.addDeviceCard.apply {
            visibility = View.VISIBLE
            setTitle(com.avast.android.cleaner.translations.R.string.addDevice)
            // seatUsed selects the plural form and both counts fill the format. For example, 2 and
            // 5 pick the form for 2 and insert 2 and 5.
            setSubtitle(
                resources.getQuantityString(
                    com.avast.android.cleaner.translations.R.plurals.seatsUsed,
                    seatUsed,
                    seatUsed,
                    seatLimit,
                ),
            )
            setIconResource(com.avast.android.ui.R.drawable.deviceIcon)
            setIconBackground(R.drawable.addDeviceIconBackground)
            // The action icon and the whole card both call navigateToAddDevice, so either tap
            // leads to the same route.
            setActionIcon(
                AppCompatResources.getDrawable(
                    context,
                    com.avast.android.ui.R.drawable.addIcon,
                ),
                getString(com.avast.android.cleaner.translations.R.string.addDevice),
            ) {
                navigateToAddDevice()
            }
            setOnClickListener {
                navigateToAddDevice()
            }
        }
    }

    private fun navigateToAddDevice() {
        navigator.navigate(findNavController(), AddDeviceRoute)
    }

    private fun showAccountEntryPoints() {
        val flow = viewModel.entryPointsFlow()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This writes accountSection visibility only when the entry list is non-empty.
                // Hiding is left to showAccountSectionHeader, which also considers the add-device
                // card.
                flow.collect { items ->
                    if (items.isNotEmpty()) updateSectionVisibility(
                        items,
                        binding.accountSection,
                    )

                    childFragmentManager.showEntryPoints(
                        containerId = R.id.containerAccountEntries,
                        entryPoints = items.toList(),
                    )
                }
            }
        }
    }

    private fun showAccountSectionHeader() {
        // combine emits only after both flows have emitted once, and then on every change of
        // either flow, pairing the latest values.
        val flow = combine(
            viewModel.entryPointsFlow(),
            viewModel.addDeviceCardStateFlow(),
        ) { entryPoints, addDeviceState ->
            entryPoints to addDeviceState
        }
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With an empty list and Hidden the result is GONE. With an empty list and Visible
                // the result is VISIBLE. Any non-empty list gives VISIBLE.
                flow.collect { (entryPoints, addDeviceState) ->
                    // The account section also stays visible while the add-device card is shown.
                    binding.accountSection.visibility = if (
                        entryPoints.isEmpty() &&
                        addDeviceState !is AddDeviceCardState.Visible
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Only emptiness matters, so the element type is left generic: an empty list gives GONE and
     * any other list gives VISIBLE.
     */
    private fun <T> updateSectionVisibility(items: List<T>, container: View) {
        container.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
