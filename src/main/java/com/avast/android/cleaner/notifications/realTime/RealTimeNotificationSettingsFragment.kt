/*
 * The settings of the real-time notifications (app leftovers, battery monitoring) as a list of
 * switches. Turning one on without its permissions starts the permission request of its flow;
 * turning battery monitoring off asks for a confirmation first.
 */
package com.avast.android.cleaner.notifications.realTime

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentTabSettingsTabBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.ui.dialogs.InAppDialog
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class RealTimeNotificationSettingsFragment :
    BaseToolbarFragment(R.layout.fragment_tab_settings_tab), PermissionManagerListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    private val binding by fragmentViewBinding(FragmentTabSettingsTabBinding::bind)

    private val viewModel: RealTimeNotificationSettingsViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    private val settingsAdapter by lazy { RealTimeNotificationSettingsAdapter(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.real_time_notifications_title)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = settingsAdapter
        }

        viewModel.rows.observe(viewLifecycleOwner) { settingsAdapter.setItems(it) }
        viewModel.permissionDeniedEvents.observe(viewLifecycleOwner) { item ->
            permissionManager.requestPermissionsWithInstructions(requireActivity(), item.permissionFlow, this)
        }
        viewModel.confirmationEvents.observe(viewLifecycleOwner) { item ->
            InAppDialog.builder(requireContext(), parentFragmentManager)
                .setTitle(item.titleRes)
                .setPositiveButtonText(R.string.real_time_notifications_disable)
                .setNegativeButtonText(android.R.string.cancel)
                .setPositiveListener { viewModel.getPendingConfirmation().invoke() }
                .setMessage(R.string.real_time_notifications_disable_message)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadRows()
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        viewModel.loadRows()
    }
}
