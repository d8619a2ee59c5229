/*
 * Shows a bottom sheet after a result screen that asks the user to grant notification permission,
 * and tracks when it is shown, tapped and dismissed. The companion's show builds the fragment with
 * the screen type in its arguments, and that type later picks the description text. Dependencies
 * are injected in onAttach, so they are ready before onCreateView sends the shown event. Every
 * dismissal stores the current time in settings, and the handler compares against that time to
 * hold the sheet back for ten days.
 */
package com.avast.android.cleaner.resultScreen.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.avast.android.cleaner.databinding.NotificationsDisabledBottomSheetBinding
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.ResultPermissionTipEvent
import com.avast.android.cleaner.util.DebugPrefUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dev.zacsweers.metro.Inject

import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectors.inject

@Injected
class NotificationsDisabledBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var trackingManager: TrackingManager

    private lateinit var binding: NotificationsDisabledBottomSheetBinding
    /**
     * Set on the first button press. It stops repeat tap events, and it stops the dismissed event
     * when the sheet closes after a tap.
     */
    private var tapped = false

    // Set when the view goes away, so a dismissal caused by it is not tracked
    private var destroyed = false

    /**
     * Read lazily from the arguments and throws if the sheet was created without a type, so create
     * it through show rather than the bare constructor.
     */
    private val resultScreenType: ResultScreenType by lazy {
        val args = arguments?.getSerializable(ARG_RESULT_SCREEN_TYPE) as? ResultScreenType
        args ?: throw IllegalArgumentException("Missing ResultScreenType argument")
    }

    /**
     * Kept in saved instance state, so recreating the fragment, for example on rotation, does not
     * send a second shown event.
     */
    private var showEventSent by instanceStateDelegateOf(defaultValue = false)

    private fun requestPermission() {
        permissionManager.requestPermissionDirectly(requireActivity(), PermissionFlowEnum.NOTIFICATIONS_DISABLED_MESSAGE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!showEventSent) {
            trackingManager.trackEvent(ResultPermissionTipEvent.Shown)
            showEventSent = true
        }
        binding = NotificationsDisabledBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Set before super so that a later onDismiss skips the dismissed event.
        destroyed = true
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!destroyed && !tapped) {
            trackingManager.trackEvent(ResultPermissionTipEvent.Dismissed)
        }

        // Runs on every dismissal, tapped or not, which restarts the ten-day wait the handler
        // checks.
        settings.lastDismissedResultNotificationsDisabledMessage = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            textView1.setText(resultScreenType.description)
            imageView1.setOnClickListener { dismiss() }
            button.setOnClickListener {
                if (!tapped) {
                    trackingManager.trackEvent(ResultPermissionTipEvent.Tapped)
                }
                tapped = true

                // With the debug preference set and nothing pending, only a toast appears and the
                // sheet stays open. Otherwise the permission request starts and the sheet closes.
                if (DebugPrefUtil.isRatingShown && !permissionManager.hasPendingPermissions(PermissionFlowEnum.NOTIFICATIONS_DISABLED_MESSAGE)) {
                    Toast.makeText(context, "Permissions already granted", Toast.LENGTH_SHORT).show()
                } else {
                    requestPermission()
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val ARG_RESULT_SCREEN_TYPE = "result_screen_type"

        /**
         * Packs the screen type into the arguments so it survives fragment recreation.
         */
        private fun newInstance(resultScreenType: ResultScreenType) = NotificationsDisabledBottomSheet().apply {
            arguments = bundleOf(ARG_RESULT_SCREEN_TYPE to resultScreenType)
        }

        fun show(parentFragmentManager: FragmentManager, resultScreenType: ResultScreenType) {
            newInstance(resultScreenType).show(parentFragmentManager, null)
        }
    }
}
