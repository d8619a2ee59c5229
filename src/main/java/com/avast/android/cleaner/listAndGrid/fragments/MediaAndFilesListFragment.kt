/*
 * Shows scanned media and file items as a grid or list whose header and action sheet report their
 * count and summed size, and routes share, delete, image optimizing, cloud settings and backup
 * actions to MediaAndFilesListViewModel. A filter drawer is bound in onViewCreated. Its changes
 * reach applyFilterConfig, and the view model's state emissions push the current filter back into
 * it. Backup runs through selectBackupCloud, which picks a linked connector, then uploadToCloud,
 * which queues the items, shows a toast or quota warning and may start the uploader service.
 * Listeners for authentication, secondary storage changes and upload completion are added and
 * removed in paired lifecycle callbacks, and mostly answer by refreshing the view model or the
 * connected clouds.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleaner.core.cloud.authentication.BaseAuthenticationListener
import net.torvador.easyAnvil.core.injectedViewModel
import com.avast.android.cleaner.fragment.CloudSelectionBottomSheet
import com.avast.android.cleaner.fragment.settings.CloudSettingsRoute
import com.avast.android.cleaner.fragment.viewmodel.ConnectedCloudsViewModel
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.listAndGrid.actionSheet.ActionFilesType
import com.avast.android.cleaner.listAndGrid.actionSheet.MultipleActionFileButtonConfig
import com.avast.android.cleaner.listAndGrid.actionSheet.setMultipleFileActions
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.comparator.BasicComparator
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType
import com.avast.android.cleaner.listAndGrid.view.FilterMediaAndFilesDrawerView
import com.avast.android.cleaner.listAndGrid.viewmodels.ErrorState
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.model.RecyclerViewLayoutType
import com.avast.android.cleaner.photoCleanup.ChangedState
import com.avast.android.cleaner.photoCleanup.PhotoAnalysisEnabledStateLiveData
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.cloud.CloudUtils
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.lib.cloud.CloudConnector
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.view.list.HeaderRow
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@HasMemberInjections
open class MediaAndFilesListFragment : CollectionListFragment() {
    @Inject
    lateinit var storageService: StorageService

    @Inject
    lateinit var uploaderConnectivityChangeService: UploaderConnectivityChangeService

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var cloudItemQueue: CloudItemQueue

    @Inject
    lateinit var cloudUtils: CloudUtils

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var networkUtil: NetworkUtil

    // UI components
    private lateinit var filterSideView: FilterMediaAndFilesDrawerView

    /**
     * Starts as GRID, and onPrepareOptionsMenu reads it to choose the icon for switching to the
     * other layout.
     */
    override var layoutType: RecyclerViewLayoutType = RecyclerViewLayoutType.GRID

    /**
     * Set just before the upload dialog is shown, so onDialogButtonClicked authenticates the
     * connector that was picked. While it is still null, that authenticate call is skipped.
     */
    private var pendingConnector: ICloudConnector? = null

    /**
     * Built on first use, which is when onViewCreated registers it.
     */
    private val authenticationListenerLazy = lazy { AuthenticationListener() }
    protected val authenticationListener: AuthenticationListener by authenticationListenerLazy

    /**
     * The Lazy is kept so that onDestroyView can ask isInitialized and unregister the listener
     * only if uploadToCloud ever created it.
     */
    private val cloudUploadListenerLazy = lazy { CloudUploadListener() }
    private val cloudUploadListener: CloudUploadListener by cloudUploadListenerLazy

    /**
     * Fragment-owned view model whose filter and state drive the toolbar title, the drawer and
     * list refreshes.
     */
    private val mediaAndFilesListViewModelLazy = this.injectedViewModel<MediaAndFilesListViewModel>()
    override val mediaAndFilesListViewModel: MediaAndFilesListViewModel by mediaAndFilesListViewModelLazy

    /**
     * Fragment-scoped view model that holds the connected clouds, their free space keyed by
     * connector id, and an error event.
     */
    private val connectedCloudsViewModelLazy = this.viewModels<ConnectedCloudsViewModel>()
    private val connectedCloudsViewModel: ConnectedCloudsViewModel by connectedCloudsViewModelLazy

    /**
     * Stores the drawer in the lateinit field that onViewCreated uses after super.onViewCreated,
     * so the drawer must exist by then or that access throws.
     */
    override fun createFilterView(): View {
        filterSideView = FilterMediaAndFilesDrawerView(requireActivity())
        return filterSideView
    }

    /**
     * Maps each ActionFilesType button to its handler. It runs once, at the end of onViewCreated.
     */
    override fun setupActionButtons() {
        actionSheet.setMultipleAppActions(
            MultipleActionFileButtonConfig { actionType ->
                when (actionType) {
                    ActionFilesType.SHARE -> shareSelectedFiles()
                    ActionFilesType.OPTIMIZE -> openImageOptimizer()
                    ActionFilesType.BACKUP_SETTINGS -> openCloudSettings()
                    ActionFilesType.BACKUP_TRANSFER -> selectBackupCloud()
                    ActionFilesType.DELETE -> mediaAndFilesListViewModel.deleteItems(findNavController(), adapter.selectedItems.map { it.groupItem })
                }
            }
        )
    }

    override fun showError(errorType: ErrorState.ErrorType) {
    }

    override fun updateToolbarTitle() {
        // When the filter has no source file type, the title is set to null.
        toolbar?.title = mediaAndFilesListViewModel.filter.sourceFileType?.let { getString(it.title) }
    }

    override fun updateHeaderRow(
        categoryItems: List<CategoryItem>,
        filterComparator: BasicComparator,
        headerRow: HeaderRow,
    ) {
        // Example: items of 1,000, 2,000 and 3,000 bytes give a count of 3 and the formatted size
        // of 6,000 bytes.
        headerRow.setTitle(
            getString(
                R.string.header_items_count_and_size,
                categoryItems.size,
                getString(R.string.items_size, ConvertUtils.formatBytes(categoryItems.sumOf { it.groupItem.size })),
            )
        )
    }

    /**
     * Handles the popup menu of a single item. Any id other than share or delete throws
     * IllegalStateException, so inflateMenu must offer only these two.
     */
    override fun onMenuItemClick(menuItem: MenuItem, groupItem: IGroupItem): Boolean {
        when (menuItem.itemId) {
            com.avast.android.cleaner.R.id.action_share -> {
                mediaAndFilesListViewModel.shareItems(requireActivity(), listOf(groupItem))
                // Share clears the selection right away. Delete leaves it to the view model, which
                // also receives the nav controller.
                unselectAllItems()
            }

            com.avast.android.cleaner.R.id.action_delete -> {
                mediaAndFilesListViewModel.deleteItems(findNavController(), listOf(groupItem))
            }

            else -> throw IllegalStateException("Unhandled popup menu item: id=${menuItem.itemId}")
        }
        return true
    }

    /**
     * Inflates the share and delete menus, the only two ids that onMenuItemClick accepts. The menu
     * is the same whatever groupItem is.
     */
    override fun inflateMenu(menuInflater: MenuInflater, menu: Menu, groupItem: IGroupItem) {
        menuInflater.inflate(com.avast.android.cleaner.R.menu.popup_menu_share, menu)
        menuInflater.inflate(com.avast.android.cleaner.R.menu.popup_menu_delete, menu)
    }

    /**
     * Positive button of the dialog that uploadToCloud shows. It turns cloud on, clears the
     * declined flag, authenticates pendingConnector if one is set, marks the upload as not
     * running, updates the upload state and starts the uploader service. Other dialog ids go to
     * the superclass.
     */
    override fun onDialogButtonClicked(dialogId: Int) {
        when (dialogId) {
            com.avast.android.cleaner.R.id.dialog_cloud_upload -> {
                settings.isCloudEnabled = true
                settings.isUploadDialogDeclined = false
                pendingConnector?.authenticate(activity)
                settings.setUploadRunning(false)
                uploaderConnectivityChangeService.updateUploadState(requireContext())
                CloudUploaderService.startService(appContext.applicationContext)
            }
            else -> super.onDialogButtonClicked(dialogId)
        }
    }

    /**
     * Declining still enables cloud, but it records the decline in settings.
     */
    override fun onNegativeButtonClicked(dialogId: Int) {
        when (dialogId) {
            com.avast.android.cleaner.R.id.dialog_cloud_upload -> {
                settings.isCloudEnabled = true
                settings.isUploadDialogDeclined = true
            }
            else -> super.onNegativeButtonClicked(dialogId)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when the menu lacks the item, and the apply block is then skipped.
        val changeLayout = menu.findItem(com.avast.android.cleaner.R.id.action_change_layout)
        changeLayout?.apply {
            isVisible = true
            // Shows the icon of the layout that a tap switches to: the list icon while in GRID,
            // the grid icon otherwise.
            setIcon(if (layoutType == RecyclerViewLayoutType.GRID) com.avast.android.cleaner.R.drawable.ic_list_view else com.avast.android.cleaner.R.drawable.ic_grid_view)
        }
    }

    /**
     * Fixed at true, so the cloud branches in onResume, onViewCreated and onDestroyView always
     * run.
     */
    private val isCloudEnabled: Boolean = true

    override fun onResume() {
        super.onResume()
        if (isCloudEnabled) {
            // Reloads the connected clouds each time the fragment resumes.
            connectedCloudsViewModel.refresh()

            // Cloud errors go to the view model's handler, observed for the lifetime of the
            // current view.
            connectedCloudsViewModel.errorEvent.removeObservers(viewLifecycleOwner)
            connectedCloudsViewModel.errorEvent.observe(viewLifecycleOwner) { cloudError ->
                connectedCloudsViewModel.showCloudError(requireContext(), cloudError)
            }
        }
    }

    private fun openCloudSettings() {
        navigator.navigate(findNavController(), CloudSettingsRoute(true))
    }

    private fun isUploadAllowed(): Boolean {
        // True only when there is a connection, it is not metered, upload-only-on-Wi-Fi is on and
        // upload-only-when-charging is off. uploadToCloud shows its confirmation dialog only in
        // that case.
        return (networkUtil.isConnected() &&
                !networkUtil.isMetered && settings.isCloudBackupWifiOnly &&
                !settings.isUploadOnlyWhenCharging)
    }

    /**
     * Starts uploading to the cloud with selected connector.
     */
    private fun uploadToCloud(connector: ICloudConnector) {
        // Every adapter item is cast to FileItem, so an item of another group type throws
        // ClassCastException.
        val items = adapter.selectedItems.map { it.groupItem as FileItem }.toMutableList()

        if (items.isNotEmpty()) { // there is at least one file to upload
            // Passing cloudUploadListener here creates it, and only then does onDestroyView
            // unregister it.
            if (settings.isCloudUploadRunning) {
                CloudUploaderService.registerUploaderListener(appContext, cloudUploadListener, false)
            }

            // The selection is cleared before queuing. items is already a separate list, so
            // clearing does not empty it.
            clearSelection()
            mediaAndFilesListViewModel.uploadItems(items, connector)

            // Four queued files, for example, give the plural string for 4, unless the quota check
            // fails first.
            showUploadToast(connector, CloudStorage.findByConnector(connector), items.size)

            // The running flag is reset, and then the connectivity service is asked to update the
            // upload state.
            settings.setUploadRunning(false)
            uploaderConnectivityChangeService.updateUploadState(requireContext())

            // isAdded guards requireActivity, which throws when the fragment is detached. The
            // dialog targets this fragment with dialog_cloud_upload, so its buttons return to
            // onDialogButtonClicked or onNegativeButtonClicked.
            if (isUploadAllowed() && isAdded) {
                pendingConnector = connector
                InAppDialog.builder(requireActivity(), parentFragmentManager)
                    .setTitle(R.string.cloud_upload_dialog_title)
                    .setTargetFragment(this, com.avast.android.cleaner.R.id.dialog_cloud_upload)
                    .setPositiveButtonText(R.string.cloud_upload_dialog_positive)
                    .setNegativeButtonText(R.string.cloud_upload_dialog_negative)
                    .setMessage(R.string.cloud_upload_dialog_message)
                    .show()
            }
            // This check is separate from the dialog. On Wi-Fi the connector is authenticated and
            // the uploader service is started directly.
            if (networkUtil.isWifiConnected()) {
                adviserManager.updateFromArguments(arguments)
                connector.authenticate(requireActivity())
                CloudUploaderService.startService(appContext.applicationContext)
            }
        }
    }

    /**
     * Displays a toast about the queued upload, or a warning when the cloud quota is not enough.
     *
     * @param connector   connector of the cloud where uploads are destined
     * @param cloudStorage type of cloud storage which is current upload destination
     * @param itemSize    how many items are uploaded
     */
    private fun showUploadToast(connector: ICloudConnector, cloudStorage: CloudStorage, itemSize: Int) {
        // The quota warning replaces the queued-count toast. The items are queued either way,
        // because addItems has already run.
        if (!hasEnoughQuota(connector, cloudStorage)) {
            Toast.makeText(context, R.string.cloud_quota_exceeded, Toast.LENGTH_LONG).show()
            return
        }
        // itemSize serves both as the plural selector and as the format argument.
        val text = resources.getQuantityString(R.plurals.cloud_upload_items_queued, itemSize, itemSize)
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    // Without a known free space for the connector the upload is allowed.
    private fun hasEnoughQuota(connector: ICloudConnector, cloudStorage: CloudStorage): Boolean {
        // Example: 5 GB free for this connector id with 3 GB already queued for its storage and
        // account gives true, while 2 GB free gives false.
        val freeSpaceByCloud = connectedCloudsViewModel.accountStatuses.value
        if (freeSpaceByCloud != null) {
            val freeSpace = freeSpaceByCloud[connector.id]
            if (freeSpace != null) {
                return freeSpace >= cloudItemQueue.sizeForAccount(cloudStorage, connector.accountName)
            }
        }
        return true
    }

    /**
     * True if any item in adapter.getAllItems() has a common image suffix. It is the second argument to
     * setMultipleFileActions.
     */
    private fun hasImageFiles(): Boolean {
        val theItems = adapter.getAllItems()
        if (theItems.isEmpty()) {
            return false
        }
        return theItems.firstOrNull { (it.groupItem as FileItem).hasAnySuffix(FileTypeSuffix.COMMON_IMAGE_SUFFIXES) } != null
    }

    /**
     * The same test as hasImageFiles, but over the selected items. Its result is the first
     * argument to setMultipleFileActions.
     */
    protected open fun hasSelectedImages(): Boolean {
        val theItems = adapter.selectedItems
        if (theItems.isEmpty()) {
            return false
        }
        return theItems.firstOrNull { (it.groupItem as FileItem).hasAnySuffix(FileTypeSuffix.COMMON_IMAGE_SUFFIXES) } != null
    }

    private fun openImageOptimizer() {
        // Replaces the shared selection with the ids of image items only. For example, 5 items of
        // which 2 are images leave a selection count of 2.
        SelectedItemsContainer.replaceSelection(adapter.selectedItems
            .filter { (it.groupItem as FileItem).hasAnySuffix(FileTypeSuffix.COMMON_IMAGE_SUFFIXES) }
            .map { it.id })

        // Read after the replacement, so the toast reports the number of images.
        val selectedItemsCount = SelectedItemsContainer.getSelectedCount()
        Toast.makeText(
            requireContext(),
            resources.getQuantityString(
                R.plurals.optimizer_items_selected,
                selectedItemsCount,
                selectedItemsCount
            ),
            Toast.LENGTH_SHORT
        ).show()

        // The optimizer starts only when the filter has a source file type, which is mapped to a
        // group. Without one, the toast still shows but nothing opens.
        mediaAndFilesListViewModel.filter.sourceFileType?.let { filterSourceFilesType ->
            ImageOptimizerStepperActivity.startWithGroup(
                requireContext(),
                groupClass = FilterSourceFilesType.getGroupClass(filterSourceFilesType)
            )
        }
    }

    /**
     * Passes, in order: whether the filtered items contain images, whether any adapter item is an
     * image, the selection mode setting, and a constant true.
     */
    override fun updateActionSheet() {
        actionSheet.setMultipleFileActions(
            hasSelectedImages(),
            hasImageFiles(),
            !settings.hasLinkedCloudStorages(),
            true
        )
    }

    private fun shareSelectedFiles() {
        // Shares the groupItem of every adapter item, then clears the selection as the single-item
        // share does.
        val selectedItems = adapter.selectedItems.map { it.groupItem }
        mediaAndFilesListViewModel.shareItems(requireActivity(), selectedItems)
        unselectAllItems()
    }

    /**
     * Starts the select backup cloud bottom sheet.
     * If user has only one cloud, select it automatically.
     */
    private fun selectBackupCloud() {
        // With exactly one linked cloud the bottom sheet is skipped. With zero or several clouds
        // the sheet is shown.
        val connectedClouds = settings.linkedCloudConnectors

        if (connectedClouds.size == 1) {
            val connector = connectedClouds.first()
            uploadToCloud(connector)
        } else {
            // The anonymous callback reaches back to the outer fragment's uploadToCloud.
            CloudSelectionBottomSheet.show(parentFragmentManager, connectedCloudsViewModel, object : CloudSelectionBottomSheet.Callback {
                override fun onCloudSelected(cloudConnector: ICloudConnector) {
                    this@MediaAndFilesListFragment.uploadToCloud(cloudConnector)
                }
            })
        }
    }

    /**
     * super.onViewCreated runs first so that the drawer bound below already exists.
     * setupActionButtons runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCloudEnabled) {
            // Removed again in onDestroyView, so authentication callbacks are handled only while
            // the view exists.
            CloudConnector.addAuthenticationListener(authenticationListener)
        }

        // Drawer changes flow outward: the title and filter badge update directly, and a new
        // filter config goes to applyFilterConfig.
        filterSideView.bindFilter(mediaAndFilesListViewModel.filter,
            onMediaFilterSelected = { toolbarTitle, crumbTexts ->
                toolbar?.title = toolbarTitle
                fragmentBinding.badgeView.badgeContent = crumbTexts.joinToString(", ")
            },
            filterConfigApplied = { filterConfig ->
                mediaAndFilesListViewModel.setFilter(filterConfig)
            })

        // Only a ChangedState triggers a reload. Other states are ignored.
        photoAnalysisEnabledState.observe(viewLifecycleOwner) { state ->
            if (state is ChangedState) {
                mediaAndFilesListViewModel.applyFilterChange()
            }
        }

        // Each state emission pushes the view model's current filter back into the drawer, keeping
        // it in step with filter changes made elsewhere.
        mediaAndFilesListViewModel.state.asLiveData().observe(viewLifecycleOwner) {
            filterSideView.updateStorageChips(mediaAndFilesListViewModel.filter)
        }

        setupActionButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isCloudEnabled) {
            CloudConnector.removeAuthenticationListener(authenticationListener)
            // Checking the Lazy avoids building a listener just to unregister it when
            // uploadToCloud never created it.
            if (cloudUploadListenerLazy.isInitialized()) {
                CloudUploaderService.unregisterUploaderListener(appContext, cloudUploadListener)
            }
        }
    }

    /**
     * Created with the fragment and observed from onViewCreated.
     */
    private val photoAnalysisEnabledState = PhotoAnalysisEnabledStateLiveData()

    override fun updateItemCount(categoryItems: List<CategoryItem>, filterComparator: BasicComparator) {
        // The same sum as the header. For example, items of 512 and 1,536 bytes give a count of 2
        // and the formatted 2,048 bytes.
        val bytesAsString = ConvertUtils.formatBytes(categoryItems.sumOf { it.groupItem.size })
        actionSheet.setItemCount(
            categoryItems.size,
            getString(R.string.items_size, bytesAsString)
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so secondary storage changes are handled only while the fragment is
        // started.
        storageService.addSecondaryStorageChangedListener(storageChangedListener)
    }

    override fun onStop() {
        super.onStop()
        storageService.removeSecondaryStorageChangedListener(storageChangedListener)
    }

    private val storageChangedListener: StorageService.SecondaryStorageChangedListener =
        object : StorageService.SecondaryStorageChangedListener {
            override fun onSecondaryStorageChanged() {
                // runBlocking holds the calling thread until refresh, run on the IO dispatcher,
                // returns.
                runBlocking(Dispatchers.IO) {
                    mediaAndFilesListViewModel.applyFilterChange()
                }
            }
        }

    /**
     * Only upload completion is acted on. Progress, start, failure and cancel callbacks do
     * nothing.
     */
    inner class CloudUploadListener : CloudUploaderService.ICloudUploaderCallback {
        override fun onUploadProgressChanged(
            item: UploadableFileItem,
            totalFileSize: Long,
            uploadedSize: Long,
            progress: Int,
            dataRate: Long,
            remainingTime: Long,
            elapsedTime: Float
        ) {
        }

        override fun onUploadStarted(item: UploadableFileItem) {
        }

        override fun onUploadFinished(item: UploadableFileItem) {
            // The refresh happens only while an upload is marked running and the fragment is still
            // added, so a late callback after detaching does nothing.
            if (settings.isCloudUploadRunning && isAdded) {
                mediaAndFilesListViewModel.applyFilterChange()
            }
        }

        override fun onUploadFailed(item: UploadableFileItem) {
        }

        override fun onUploadCancelled(item: UploadableFileItem) {
        }
    }

    /**
     * Hands settings, cloudUtils, firebaseManager and false to the base listener. Each override
     * pairs the base call with UI work posted through runOnUiThread.
     */
    inner class AuthenticationListener :
        BaseAuthenticationListener(settings, cloudUtils, firebaseManager, false) {
        private fun notifyCloudChangedOnUi() {
            // Posts the refresh to the UI thread. requireActivity throws if the fragment is no
            // longer attached.
            requireActivity().runOnUiThread {
                refreshCloudsOnUi()
            }
        }

        private fun refreshCloudsOnUi() {
            // Refreshes the storage state first, then reloads the connected clouds.
            updateActionSheet()
            connectedCloudsViewModel.refresh()
        }

        private fun notifyErrorOnUi() {
            requireActivity().runOnUiThread {
                showErrorMessageOnUi()
            }
        }

        private fun showErrorMessageOnUi() {
            // Shows the authentication error string through the shared progress error display.
            showProgressError(getString(R.string.cloud_authentication_error))
        }

        override fun onSignedOut(connector: ICloudConnector) {
            super.onSignedOut(connector)
            notifyCloudChangedOnUi()
        }

        override fun onAuthenticationSucceeded(connector: ICloudConnector) {
            super.onAuthenticationSucceeded(connector)
            notifyCloudChangedOnUi()
        }

        override fun onAuthenticationStarted(connector: ICloudConnector) {
            super.onAuthenticationStarted(connector)
        }

        override fun onAuthenticationFailed(connector: ICloudConnector) {
            // A failure shows the error and refreshes the clouds, just as sign-in and sign-out do.
            super.onAuthenticationFailed(connector)
            notifyErrorOnUi()
            notifyCloudChangedOnUi()
        }
    }
}
