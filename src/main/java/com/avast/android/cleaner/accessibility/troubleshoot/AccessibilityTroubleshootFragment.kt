/*
 * Shows a help screen of expandable accessibility troubleshooting FAQ items in a list inside a
 * scroll container, and opens permission settings when the view model asks. On view creation it
 * sets up the list and the toolbar fade, asks the view model to load the items, then observes its
 * LiveData. The item list feeds the adapter, and two event streams each trigger a direct
 * permission request through the injected PermissionManager. Expanding an item scrolls it into
 * view within the outer scroll container. Observers are bound to the view lifecycle, and the
 * adapter's listener is cleared when the view is destroyed.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentAccessibilityTroubleshootBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.scrollItemIntoView
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ToolbarUtil
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class AccessibilityTroubleshootFragment :
    BaseToolbarFragment(R.layout.fragment_accessibility_troubleshoot),
    TrackedFragment {
    override val trackingEnabled = true
    val isHomeAsUpEnabled = true
    override val trackedScreen = TrackedScreenList.ACCESSIBILITY_TROUBLESHOOT

    /**
     * Set by injection before use; it is read only when a settings event fires, after the view
     * exists.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    private val binding by fragmentViewBinding(
        FragmentAccessibilityTroubleshootBinding::bind,
        onDestroy = { it.recyclerView.adapter = null },
    )

    private val viewModel: AccessibilityTroubleshootViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    /**
     * The adapter is held by the fragment and outlives each view, so anything it holds that points
     * at the view must be dropped in onDestroyView.
     */
    private val faqAdapter = AccessibilityTroubleshootFaqAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.tr_clean_help)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, expand and collapse changes are applied without animation.
            itemAnimator = null
            faqAdapter.setExpandedStateListener { item ->
                scrollItemIntoView(
                    item = item,
                    scrollView = binding.scrollContainer,
                    recyclerView = binding.recyclerView,
                    parentId = R.id.faq_item_container,
                    paddingTopId = R.id.faq_item_title
                )
            }
            adapter = faqAdapter
        }
        // Example: with a toolbar height of 56 px, scrollY 28 gives alpha 0.5, and any scroll past
        // 56 keeps it fully opaque.
        val toolbarHeight = ToolbarUtil.getToolbarHeight(requireContext())
        // Fade the view in over the first toolbar height of scrolling
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.frameLayout.alpha =
                if (scrollY > toolbarHeight) 1.0f else scrollY.toFloat() / toolbarHeight
        }

        viewModel.loadFaqItems()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The expand listener captures binding, so clearing it stops the longer-lived adapter from
        // holding the destroyed view.
        faqAdapter.setExpandedStateListener(null)
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner removes these observers with the view, and each new
        // view registers them again.
        viewModel.faqItems.observe(viewLifecycleOwner) { items ->
            faqAdapter.setItems(items)
        }
        viewModel.xiaomiSettingsEvent.observe(viewLifecycleOwner) {
            requestPermission(XiaomiDisplayPopupPermission)
        }
        viewModel.a11ySettingsEvent.observe(viewLifecycleOwner) {
            requestPermission(AccessibilityPermission)
        }
    }

    /**
     * Both events share this path and differ only in which permission is requested.
     */
    private fun requestPermission(permission: Permission) {
        permissionManager.requestPermissionDirectly(
            requireActivity(),
            PermissionFlowEnum.ACCESSIBILITY_TROUBLESHOOT,
            permission,
        )
    }
}
