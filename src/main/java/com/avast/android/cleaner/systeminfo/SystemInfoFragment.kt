/*
 * Shows a list of system information that a view model loads once and then refreshes periodically
 * while the screen is resumed. The view model's items feed the adapter, and its events restart the
 * Wi-Fi permission check. That check either starts the SYSTEM_INFO_WIFI permission flow, which
 * calls back into onFlowCompleted when done, or goes straight to checking location services. If
 * location is off, it shows a dialog that opens the system location settings.
 */
package com.avast.android.cleaner.systeminfo

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentSystemInfoBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.LocationServiceUtils
import com.avast.android.ui.dialogs.InAppDialog
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@FragmentDestination
class SystemInfoFragment :
    BaseToolbarFragment(R.layout.fragment_system_info),
    TrackedFragment,
    PermissionManagerListener {

    override val trackedScreen: TrackedScreenList = TrackedScreenList.SYSTEM_INFO

    @Inject
    lateinit var locationServiceUtils: LocationServiceUtils

    @Inject
    lateinit var permissionManager: PermissionManager

    private val binding by fragmentViewBinding(FragmentSystemInfoBinding::bind)

    // The view model factory comes from the injection component of this fragment's class.
    private val viewModel: SystemInfoViewModel by viewModels(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )

    /**
     * The adapter belongs to the fragment instance, so the same adapter is attached again when the
     * view is recreated.
     */
    private val adapter = SystemInfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.system_info_title)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SystemInfoFragment.adapter
            // With no item animator, each periodic refresh updates the rows without running change
            // animations.
            itemAnimator = null
        }

        observeData()

        viewModel.load()
        // repeatOnLifecycle cancels periodicUpdate when the view drops below RESUMED and starts it
        // again on every resume, so refreshing only happens while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.periodicUpdate()
            }
        }

        // The check runs again every time the view is created, not only the first time.
        checkWifiPermission()
    }

    private fun observeData() {
        viewModel.items0.observe(viewLifecycleOwner) { items ->
            adapter.submitItems(items)
        }

        // The event's payload is ignored; every emission simply runs the permission and location
        // check again.
        viewModel.events0.observe(viewLifecycleOwner) {
            checkWifiPermission()
        }
    }

    /**
     * This runs when the permission flow finishes, whatever the user decided, and then checks only
     * whether location services are on.
     */
    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        if (!locationServiceUtils.isLocationEnabled()) {
            showLocationDialog()
        }
    }

    /**
     * The location dialog is never shown in the same call as the permission request; in that case
     * it comes later, through onFlowCompleted.
     */
    fun checkWifiPermission() {
        if (permissionManager.hasPendingPermissions(PermissionFlowEnum.SYSTEM_INFO_WIFI)) {
            permissionManager.requestPermissionsWithInstructions(
                activity = requireActivity(),
                flow = PermissionFlowEnum.SYSTEM_INFO_WIFI,
                listener = this
            )
        } else if (!locationServiceUtils.isLocationEnabled()) {
            showLocationDialog()
        }
    }

    /**
     * showAllowingStateLoss lets the dialog appear even if the fragment's state has already been
     * saved, since callbacks can trigger it at any time.
     */
    private fun showLocationDialog() {
        InAppDialog.builder(requireActivity(), parentFragmentManager)
            .setPositiveListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setTitle(com.avast.android.cleaner.translations.R.string.location_dialog_title)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.location_dialog_positive)
            .setCancelableOnTouchOutside(true)
            .setMessage(com.avast.android.cleaner.translations.R.string.location_dialog_message)
            .showAllowingStateLoss()
    }

    override fun shouldShowToolbar() = true
    override val trackingEnabled = true
}
