/*
 * Shows and edits the cloud-storage settings screen. It lists the linked accounts with a
 * disconnect menu, offers a connect button for each storage type, and keeps two switches in sync
 * with AppSettingsService. When the view is created, a shared authentication listener is
 * registered with CloudConnector and bindSwitches runs. On every resume the fragment registers as
 * an uploader callback and rebuilds both lists from settings. Authentication events show or hide a
 * progress view, and hiding it also rebuilds the lists. The last upload start is kept in
 * uploadingItem, so a disconnect can restart an upload that belongs to the removed account.
 */
package com.avast.android.cleaner.fragment.settings

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentCloudSettingsBinding
import com.avast.android.cleaner.core.cloud.authentication.BaseAuthenticationListener
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ktextensions.setSwitchRowDescription
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.avast.android.cleanercore.cloud.CloudUtils
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.cloud.service.CloudUploaderService.ICloudUploaderCallback
import com.avast.android.lib.cloud.CloudConnector
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.view.list.ActionRow
import com.avast.android.ui.view.list.CompoundRow
import com.avast.android.utils.android.GoogleApiUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.view.ProgressStatusView
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class CloudSettingsFragment :
    BaseToolbarFragment(R.layout.fragment_cloud_settings),
    ICloudUploaderCallback,
    TrackedFragment {

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var cloudUtils: CloudUtils

    @Inject
    lateinit var firebaseManager: FirebaseManager

    /**
     * Last item reported by onUploadStarted. It is never cleared here. disconnectCloud reads it to
     * decide whether the running upload belongs to the account being removed.
     */
    private var uploadingItem: UploadableFileItem? = null

    @Inject
    lateinit var cloudItemQueue: CloudItemQueue

    private val hasToolbarElevation: Boolean = true

    private val isUpNavigationEnabled: Boolean = true

    override val trackedScreen: TrackedScreenList = TrackedScreenList.SETTINGS_CLOUD_SERVICES

    private val binding: FragmentCloudSettingsBinding by fragmentViewBinding(FragmentCloudSettingsBinding::bind)

    /**
     * Lazy and backed by the view binding, so it must first be read after the view exists, as
     * onResume and the progress coroutines do.
     */
    private val progressView: ProgressStatusView by lazy { binding.progressBinding.root }

    /**
     * Read once from the fragment arguments under the key "route". A missing or wrong-typed
     * argument throws IllegalStateException on first access, which happens only in
     * closeIfRequested.
     */
    private val route: CloudSettingsRoute by lazy {
        requireArguments().getParcelableCompat("route", CloudSettingsRoute::class.java)
            ?: throw IllegalStateException("Route argument not found for: " + CloudSettingsRoute::class.simpleName)
    }

    /**
     * Built lazily so that the same instance is passed to addAuthenticationListener in
     * onViewCreated and to removeAuthenticationListener in onDestroyView. Each override calls
     * super before its own UI work, except onAuthenticationStarted, which shows progress first.
     */
    private val authenticationListener: BaseAuthenticationListener by lazy {
        object : BaseAuthenticationListener(settings, cloudUtils, firebaseManager, false) {
            override fun onAuthenticationStarted(connector: ICloudConnector) {
                // Progress is shown only when the connector already reports a connection at start.
                if (connector.isConnected) {
                    showProgress()
                }

                super.onAuthenticationStarted(connector)
            }

            override fun onAuthenticationFailed(connector: ICloudConnector) {
                super.onAuthenticationFailed(connector)
                hideProgress()
                // The toast is posted to the main looper so it is created on the UI thread
                // whichever thread reports the failure.
                Handler(Looper.getMainLooper()).post { showErrorToast() }
            }

            override fun onAuthenticationSucceeded(connector: ICloudConnector) {
                super.onAuthenticationSucceeded(connector)
                hideProgress()
                // Success and sign-out both leave the screen when the route asks for that, via
                // closeIfRequested.
                closeIfRequested()
            }

            override fun onSignedOut(connector: ICloudConnector) {
                super.onSignedOut(connector)
                hideProgress()
                closeIfRequested()
            }
        }
    }

    private fun showErrorToast() {
        Toast.makeText(
            requireContext(),
            com.avast.android.cleaner.translations.R.string.cloud_authentication_failed,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Rebuilds the linked-accounts section from settings.linkedCloudConnectors. With no linked clouds, the
     * header and the list are hidden and the method returns early. Otherwise the old rows are
     * cleared first, so repeated refreshes from onResume and hideProgress do not duplicate rows.
     */
    private fun inflateLinkedCloudServices() {
        val cloudConnectors = settings.linkedCloudConnectors
        if (cloudConnectors.isEmpty()) {
            binding.secondHeader.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            return
        }

        binding.contentLayout.removeAllViews()
        for (connector in cloudConnectors) {
            val storage = CloudStorage.getByConnector(connector)
            val item = ActionRow(requireActivity())
            item.setTitle(storage.titleResId)
            item.setSmallIconResource(storage.iconSettingsResId)
            item.setSmallIconTintColor(AttrUtil.resolveThemeData(requireContext(), com.avast.android.ui.R.attr.ι))
            item.setFooterVisible(false)
            item.setSeparatorVisible(false)
            item.setClickable(false)
            // The overflow icon opens a one-option menu bound to this row's connector.
            item.setActionIcon(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_overflow),
                getString(com.avast.android.cleaner.translations.R.string.cloud_settings_options)
            ) { view ->
                showDisconnectMenu(
                    item,
                    connector,
                    view
                )
            }

            // Add extra vertical padding around the row content
            val baseLayout = item.findViewById<ViewGroup>(com.avast.android.ui.R.id.base_layout)
            // The dimension is added on top of the existing padding. For example, 8px of top
            // padding plus a 4px dimension gives 12px, and the bottom changes the same way.
            val paddingVertical = baseLayout.resources.getDimensionPixelSize(
                com.avast.android.cleaner.ui.R.dimen.settings_row_padding_vertical
            )
            baseLayout.setPadding(
                baseLayout.paddingLeft,
                baseLayout.paddingTop + paddingVertical,
                baseLayout.paddingRight,
                baseLayout.paddingBottom + paddingVertical
            )

            // Check for connector tag
            if (connector.tag != null) {
                item.setSubtitle(connector.tag)
            } else if (connector.accountName != null) {
                item.setSubtitle(connector.accountName)
            } else {
                // With neither tag nor account name, the user info is fetched on the IO
                // dispatcher. Any exception there is printed and treated as no name. This runs in
                // the fragment's lifecycleScope, not the view's, so the result may arrive after
                // the view is gone.
                lifecycleScope.launch {
                    val name = withContext(Dispatchers.IO) {
                        try {
                            val userInfo = connector.userInfo
                            userInfo.name
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Skips the update once the fragment is no longer added.
                        if (isAdded) {
                            // An empty fetched name falls back to accountName. For example, with
                            // name "" and accountName null, finalName is null and
                            // TextUtils.isEmpty leaves the row without a subtitle.
                            val finalName = if (name.isNullOrEmpty()) connector.accountName else name
                            if (!TextUtils.isEmpty(finalName)) {
                                item.setSubtitle(finalName)
                            }
                        }
                    }
                }
            }
            binding.contentLayout.addView(item)
        }
        // Reached only when at least one linked cloud exists, so this re-shows sections that an
        // earlier empty pass hid.
        binding.secondHeader.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * The menu holds a single "disconnect" option, so any selection disconnects the connector
     * captured for that row.
     */
    private fun showDisconnectMenu(parent: ActionRow, connector: ICloudConnector, anchor: View) {
        val activity = requireActivity()
        val options = listOf(parent.resources.getString(com.avast.android.cleaner.translations.R.string.cloud_settings_disconnect))
        val menu = PopupMenu(activity, options, -1)
        menu.setOnMenuOptionChangedListener { popupMenu, i -> onDisconnectSelected(connector, popupMenu, i) }
        menu.showAtAnchor(anchor)
    }

    /**
     * The selected index is ignored. disconnectCloud runs before the popup is dismissed.
     */
    private fun onDisconnectSelected(connector: ICloudConnector, popupMenu: PopupMenu, index: Int) {
        disconnectCloud(connector)
        popupMenu.dismiss()
    }

    /**
     * Builds one connect row per storage returned by availableClouds. The header and container are
     * hidden when that list is empty.
     */
    private fun inflateAvailableCloudServices() {
        binding.containerLayout.removeAllViews()

        val cloudStorages = availableClouds
        for (storage in cloudStorages) {
            val row = ActionRow(requireActivity())
            row.setSmallIconResource(storage.iconSettingsResId)
            row.setSmallIconTintColor(AttrUtil.resolveThemeData(row.context, com.avast.android.ui.R.attr.ι))
            row.setTitle(storage.titleResId)
            row.setPrimaryAction(getString(com.avast.android.cleaner.translations.R.string.cloud_settings_connect), null) { view ->
                onConnectClicked(storage, view)
            }
            row.setSeparatorVisible(false)
            row.setFooterVisible(false)
            row.setClickable(false)

            // The accessibility click description goes on the row's base layout, the same inner
            // view the linked rows pad.
            val contentLayout = row.findViewById<View>(com.avast.android.ui.R.id.base_layout)
            contentLayout.setAccessibilityDescription(
                ClickContentDescription.Custom(com.avast.android.cleaner.translations.R.string.cloud_settings_connect)
            )
            binding.containerLayout.addView(row)
        }

        binding.firstHeader.visibility = if (cloudStorages.isEmpty()) View.GONE else View.VISIBLE
        binding.containerLayout.visibility = if (cloudStorages.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Recomputed on each read. It starts from every CloudStorage entry and removes the storage of
     * each linked connector that reports not authenticated. Storages of authenticated linked
     * connectors therefore stay in the list.
     */
    private val availableClouds: List<CloudStorage>
        get() {
            val availableClouds: MutableList<CloudStorage> = LinkedList(CloudStorage.entries)

            val cloudConnectors = settings.linkedCloudConnectors
            for (connector in cloudConnectors) {
                val storage = CloudStorage.getByConnector(connector)
                if (!connector.isAuthenticated) {
                    availableClouds.remove(storage)
                }
            }
            return availableClouds
        }

    private fun onConnectClicked(storage: CloudStorage, view: View) {
        connectCloud(storage)
    }

    private fun isPendingUploadFor(queueItem: UploadableFileItem, storage: CloudStorage, tag: String?): Boolean {
        // Matches when the storage is the same instance and the tag equals the item's remotePath.
        // A null tag matches only an item whose remotePath is also null.
        if (storage === queueItem.cloudStorage && (if (tag != null) tag == queueItem.remotePath else queueItem.remotePath == null)) {
            return true
        }
        return false
    }

    /**
     * Called after the Wi-Fi switch changes. A running upload is stopped when uploading is no
     * longer allowed. An idle uploader is started only when uploading is allowed, the queue is
     * non-empty, backup is not paused by the user, and a cloud is linked.
     */
    private fun updateUploadState() {
        if (CloudUploaderService.isUploadActive()) {
            if (!networkUtil.isCloudUploadAllowed()) {
                CloudUploaderService.stopService(appContext)
            }
        } else if (networkUtil.isCloudUploadAllowed()
            && !cloudItemQueue.isEmpty()
            && !settings.isBackupPausedByUser
            && settings.hasLinkedCloudStorages()
        ) {
            CloudUploaderService.startService(appContext)
        }
    }

    private fun refreshClouds() {
        inflateLinkedCloudServices()
        inflateAvailableCloudServices()
    }

    /**
     * The account is unlinked in settings before the Firebase property is refreshed, the connector
     * signs out, and the lists are rebuilt. Queued items for that storage and tag are then
     * dropped.
     */
    private fun disconnectCloud(connector: ICloudConnector) {
        val storage = CloudStorage.getByConnector(connector)
        settings.unlinkCloudStorage(storage, connector.tag)
        firebaseManager.setFirebaseUserProperty("clouds_connected", cloudUtils.getLinkedCloudNames())

        connector.signOut()
        refreshClouds()
        cloudItemQueue.removeForAccount(storage, connector.tag)

        // While an upload runs, the uploader service is restarted only if the item last reported
        // as started belongs to the removed account. When nothing is uploading and the queue is
        // now empty, the leftover notification is cancelled instead.
        if (CloudUploaderService.isUploadActive()) {
            synchronized(this) {
                val queueItem = uploadingItem
                if (queueItem != null) {
                    if (isPendingUploadFor(queueItem, storage, connector.tag)) {
                        // Restart the uploader service
                        CloudUploaderService.stopService(appContext)
                        CloudUploaderService.startService(appContext)
                    }
                }
            }
        } else if (cloudItemQueue.isEmpty()) {
            CloudUploaderService.cancelNotification()
        }
    }

    /**
     * Each switch is checked from settings before its listener is attached, so setting the initial
     * state does not route through the change handlers.
     */
    private fun bindSwitches() {
        val firstSwitch = binding.firstSwitch
        firstSwitch.setChecked(settings.isDeleteFilesAfterMovingToCloud)
        firstSwitch.setOnCheckedChangeListener { row, checked -> onFirstSwitchChanged(row, checked) }
        firstSwitch.setSwitchRowDescription()

        val secondSwitch = binding.secondSwitch
        secondSwitch.setChecked(settings.isCloudBackupWifiOnly())
        secondSwitch.setOnCheckedChangeListener { row, checked -> onSecondSwitchChanged(row, checked) }
        secondSwitch.setSwitchRowDescription()
    }

    private fun onFirstSwitchChanged(row: CompoundRow, checked: Boolean) {
        settings.isDeleteFilesAfterMovingToCloud = checked
    }

    /**
     * The Wi-Fi-only setting is saved before updateUploadState, so that method sees the new value
     * when it asks whether uploading is allowed.
     */
    private fun onSecondSwitchChanged(row: CompoundRow, checked: Boolean) {
        settings.setCloudBackupWifiOnly(checked)
        updateUploadState()
    }

    private fun showLoginRequiredDialog() {
        val dialogBuilder = InAppDialog.builder(requireContext(), parentFragmentManager)
        dialogBuilder.setTitle(com.avast.android.cleaner.translations.R.string.no_connection_dialog_title)
        dialogBuilder.setMessage(com.avast.android.cleaner.translations.R.string.no_connection_dialog_message)
        dialogBuilder.setPositiveButtonText(com.avast.android.cleaner.translations.R.string.dialog_btn_ok)
        // Shown allowing state loss, so the dialog still appears if the fragment state has already
        // been saved.
        dialogBuilder.showAllowingStateLoss()
    }

    /**
     * Runs on the main dispatcher in the view's lifecycle scope, because authentication callbacks
     * invoke it. It leaves the screen with a toast only when the route asks to close after a
     * successful connection and the fragment is still added.
     */
    private fun closeIfRequested() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (route.closeAfterSuccessfulConnection && isAdded) {
                Toast.makeText(
                    appContext,
                    com.avast.android.cleaner.translations.R.string.cloud_connected,
                    Toast.LENGTH_LONG
                ).show()
                navigateBack()
            }
        }
    }

    /**
     * Without a network, only the dialog is shown. For Google Drive, a failed Play Services check
     * returns before authentication. A null connector from the provider starts nothing.
     */
    private fun connectCloud(storage: CloudStorage) {
        if (!networkUtil.isNetworkAvailable()) {
            showLoginRequiredDialog()
        } else {
            val connector = CloudConnectorProvider.getConnector(storage, null)
            if (storage == CloudStorage.GOOGLE_DRIVE && !GoogleApiUtils.checkPlayServices(requireContext() as Activity, true)) {
                return
            }
            connector?.authenticate(activity)
        }
    }

    /**
     * Pairs with the registration in onViewCreated, so the listener does not touch a destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CloudConnector.removeAuthenticationListener(authenticationListener)
    }

    /**
     * Pairs with registerUploaderListener in onResume, so upload callbacks arrive only while the
     * screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        CloudUploaderService.unregisterUploaderListener(appContext, this)
    }

    override fun onResume() {
        super.onResume()
        CloudUploaderService.registerUploaderListener(appContext, this, true)
        // The lists are rebuilt on each resume to pick up accounts linked or unlinked elsewhere,
        // including after returning from an authentication screen.
        refreshClouds()

        // A progress view still visible from an unfinished authentication is hidden, which also
        // rebuilds the lists again.
        if (progressView.isShown) {
            hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.settings_cloud_services)
        CloudConnector.addAuthenticationListener(authenticationListener)
        bindSwitches()
    }

    override fun getScrollContainer(): ViewGroup {
        return binding.scrollContainer
    }

    override fun onUploadProgressChanged(
        item: UploadableFileItem,
        progress: Long,
        total: Long,
        index: Int,
        dataLeft: Long,
        timeLeft: Long,
        percentage: Float
    ) {
        // no need to implement
    }

    /**
     * Records the item so that disconnectCloud can compare it with the account being removed.
     */
    override fun onUploadStarted(item: UploadableFileItem) {
        uploadingItem = item
    }

    override fun onUploadFinished(item: UploadableFileItem) {
        // no need to implement
    }

    /**
     * Posted to the view's lifecycle scope on the main dispatcher, because authentication
     * callbacks call it. It also rebuilds both lists, so every finished authentication refreshes
     * the screen.
     */
    override fun hideProgress() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            progressView.hide()
            refreshClouds()
        }
    }

    /**
     * Uses the view lifecycle scope, so the call is dropped once the view is destroyed.
     */
    override fun showProgress() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            progressView.showProgress(getString(com.avast.android.cleaner.translations.R.string.cloud_settings_progress))
        }
    }

    override fun onUploadFailed(item: UploadableFileItem) {
        // no need to implement
    }

    override fun onUploadCancelled(item: UploadableFileItem) {
        // no need to implement
    }
}
