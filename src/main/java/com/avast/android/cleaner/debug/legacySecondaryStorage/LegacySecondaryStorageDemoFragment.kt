/*
 * Debug screen of the legacy secondary storage access: it lists the secondary storages with their
 * permission state and the log of the file tests. Tapping a storage without access asks for its
 * permission; the two buttons run the DocumentFile test and the File extension test.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import android.os.Bundle
import android.view.View
import com.avast.android.cleaner.fragment.BaseFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentLegacySecondaryStorageDemoBinding
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.permission.Permission
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class LegacySecondaryStorageDemoFragment : BaseFragment(R.layout.fragment_legacy_secondary_storage_demo), PermissionManagerListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    private val viewModel: LegacySecondaryStorageDemoViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    private val adapter = LegacySecondaryStorageDemoStorageAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLegacySecondaryStorageDemoBinding.bind(view)
        binding.toolbar.title = "Legacy secondary storage"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { item ->
            if (!item.isPermissionGranted) {
                permissionManager.requestPermissionDirectly(
                    requireActivity(),
                    storagePermissionFlow,
                    LegacySecondaryStoragePermission(item.storagePath, item.storageName),
                    this,
                )
            }
        }
        binding.primaryButton.text = "Basic test"
        binding.primaryButton.setOnClickListener { viewModel.executeBasicTest(requireContext()) }
        binding.secondaryButton.text = "Extension test"
        binding.secondaryButton.setOnClickListener { viewModel.executeExtensionTest() }

        viewModel.getStorageItems().observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.getLogOutput().observe(viewLifecycleOwner) { binding.descriptionText.text = it }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshStorages()
    }

    override fun onPermissionGranted(permission: Permission) {
        viewModel.refreshStorages()
    }
}
