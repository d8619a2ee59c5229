/*
 * Shows the cloud upload queue as a list and turns uploader service callbacks and cloud
 * authentication events into list state and action-sheet buttons. Each upload callback updates
 * currentUploadItem and asks the view model to refresh the upload state. The reloaded data comes
 * back through onCollectionDataLoaded, which re-selects the row being uploaded and works out again
 * whether uploads are running, paused or failed. The action sheet's primary and extra actions go
 * through handleGroupState to the resume, pause-path or retry logic. When authentication starts,
 * postAuthAction records what to run once it succeeds, and that value is kept across recreation in
 * the saved-instance bundle. Service callbacks are registered in onResume and dropped in onPause,
 * and the authentication listener is added in onViewCreated and removed in onDestroyView.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.api.model.CloudCategoryItem
import com.avast.android.cleaner.api.model.CloudCategoryItemGroup
import com.avast.android.cleaner.api.model.CloudState
import com.avast.android.cleaner.core.cloud.authentication.BaseAuthenticationListener
import com.avast.android.cleaner.fragment.settings.CloudSettingsRoute
import com.avast.android.cleaner.fragment.viewmodel.CloudTransferViewModel
import com.avast.android.cleaner.listAndGrid.adapter.FilterDataAdapter
import com.avast.android.cleaner.listAndGrid.comparator.BasicComparator
import com.avast.android.cleaner.listAndGrid.fragments.MediaAndFilesListFragment
import com.avast.android.cleaner.listAndGrid.viewmodels.CollectionListViewModel
import com.avast.android.cleaner.listAndGrid.viewmodels.EmptyState
import com.avast.android.cleaner.listAndGrid.viewmodels.LoadedState
import com.avast.android.cleaner.model.RecyclerViewLayoutType
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MathUtil
import com.avast.android.cleaner.view.CloudEmptyStateView
import com.avast.android.cleaner.view.actionSheet.BigButtonWithMoreActionButtonConfig
import com.avast.android.cleanercore.cloud.event.CloudUploadStartedEvent
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.lib.cloud.CloudConnector
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

/**
 * Shows the cloud upload queue and registers for all upload callbacks.
 */
@Injected
class CloudTransferFragment
    : MediaAndFilesListFragment(), CloudUploaderService.ICloudUploaderCallback, IPositiveButtonDialogListener {

    // The item the service reports as uploading. It is set on upload start and cleared on finish,
    // stop, failure and in onResume, and each data load uses it to re-select the matching row.
    private var currentUploadItem: UploadableFileItem? = null

    // True after markUploading and false after markPaused. It sets uploadingGroup's state and
    // picks the primary button's text and icon.
    private var uploading = false

    private lateinit var cloudEmptyStateView: CloudEmptyStateView

    // Set by markFailed and cleared by markUploading and markPaused. It decides the failed group's
    // state and whether a second extra action is offered.
    private var uploadFailed = false

    // Set only when the user acts on the failed group. onAuthenticationStarted reads it to choose
    // the retry follow-up and then clears it, and onResume also clears it.
    private var needsReauth = false

    // Written true after a data load and false when the empty state is shown.
    private var dataLoaded = false

    override val trackedScreen = TrackedScreenList.CLOUD_TRANSFER

    // View model factory comes from the injected component of this fragment
    override val viewModel: CloudTransferViewModel by viewModels(
            factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )

    // The base list fragment gets its view model through this override, so it and this class share
    // the same instance.
    override val mediaAndFilesListViewModel: CloudTransferViewModel
        get() = viewModel

    override val headerTypeOverride: FilterDataAdapter.HeaderType
        get() = FilterDataAdapter.HeaderType.CLOUD_TRANSFER

    override var layoutType: RecyclerViewLayoutType = RecyclerViewLayoutType.LIST

    override val layoutResId = R.layout.เ

    // Limits postAuthAction to the companion's constants, checked only at source level.
    @IntDef(POST_AUTHENTICATOR_ACTION_NONE, POST_AUTHENTICATOR_ACTION_PAUSE, POST_AUTHENTICATOR_ACTION_RETRY_UPLOADS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PostAuthenticatorAction

    // Action to run once cloud authentication succeeds
    private var postAuthAction = POST_AUTHENTICATOR_ACTION_NONE

    // Built on first use, after injection, so the base listener gets the injected services.
    private val transferAuthenticationListener by lazy { AuthenticationListener() }

    // Restores the pending follow-up action after recreation. A bundle without the key would give
    // 0, which matches no constant, so checkStateOnMain would then do nothing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            postAuthAction = savedInstanceState.getInt(KEY_POST_AUTHENTICATOR_ACTION)
        }
    }

    // Empty override, so no menu items are inflated for this screen.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // No option menu for this screen
    }

    // Calls the base constructor with three nulls and false. Each callback calls the base
    // implementation and then updates this fragment's UI.
    inner class AuthenticationListener : BaseAuthenticationListener(settings, cloudUtils, firebaseManager, false) {

        override fun onSignedOut(connector: ICloudConnector) {
            super.onSignedOut(connector)
            postUploadUiUpdate()
        }

        override fun onAuthenticationSucceeded(connector: ICloudConnector) {
            super.onAuthenticationSucceeded(connector)
            // Runs the follow-up chosen in onAuthenticationStarted before the list content is
            // hidden.
            checkStateOnMain()
            postUploadUiUpdate()
        }

        override fun onAuthenticationStarted(connector: ICloudConnector) {
            // Shows the error text first, then works out the follow-up before the base handles the
            // start.
            postErrorMessage()
            // A pending retry wins over pause. For example, needsReauth true with an active
            // connector gives RETRY_UPLOADS (3), not PAUSE (2). With neither, the result is NONE.
            postAuthAction = when {
                needsReauth -> POST_AUTHENTICATOR_ACTION_RETRY_UPLOADS
                cloudItemQueue.getConnectors(false) != null -> POST_AUTHENTICATOR_ACTION_PAUSE
                else -> POST_AUTHENTICATOR_ACTION_NONE
            }
            // Cleared so that a later sign-in not started from the failed group does not retry
            // again.
            needsReauth = false
            super.onAuthenticationStarted(connector)
        }

        override fun onAuthenticationFailed(connector: ICloudConnector) {
            super.onAuthenticationFailed(connector)
            postUploadUiUpdate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the add in onViewCreated, so the listener is not kept past the view's life.
        CloudConnector.removeAuthenticationListener(transferAuthenticationListener)
    }

    // Clears transient state before re-registering, because callbacks sent while paused were not
    // received.
    override fun onResume() {
        needsReauth = false
        currentUploadItem = null
        CloudUploaderService.registerUploaderListener(appContext, this, true)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so no callbacks arrive while the fragment is
        // paused.
        CloudUploaderService.unregisterUploaderListener(appContext, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_POST_AUTHENTICATOR_ACTION, postAuthAction)
    }

    // Inflates a custom empty view that starts hidden and whose button opens cloud settings, adds
    // it to the container, opens the filter drawer from the end edge and hides the list until data
    // arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.ʔ)
        val emptyView = requireActivity().layoutInflater.inflate(R.layout.ᓫ, fragmentBinding.frameLayout, false) as CloudEmptyStateView
        emptyView.setVisible(false)
        emptyView.setOnActionButtonClickListener {
            navigator.navigate(findNavController(), CloudSettingsRoute())
        }
        cloudEmptyStateView = emptyView
        fragmentBinding.frameLayout.addView(emptyView)

        filterDrawer.showNavigationIcon(1, Gravity.END)
        fragmentBinding.recyclerView.visibility = View.GONE
        // The listener is added here and not in onCreate, so its UI calls only run while a view
        // exists.
        CloudConnector.addAuthenticationListener(transferAuthenticationListener)
        // The base list shows its own empty text; this screen shows its empty view instead.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { if (it is EmptyState) showEmptyState(it.reason) }
            }
        }
    }

    // After the base handles the data, hides the base empty layout, selects the row that matches
    // the service's current item, updates the item-count subtitle and then re-applies the upload
    // state.
    override fun onLoaded(state: LoadedState) {
        super.onLoaded(state)
        val data = state.data
        fragmentBinding.emptyText.visibility = View.GONE
        cloudEmptyStateView.setVisible(false)
        fragmentBinding.recyclerView.visibility = View.VISIBLE
        dataLoaded = true

        for (item in data.items) {
            val id = item.groupItem.id

            currentUploadItem?.let {
                // The cast assumes every row on this screen is a CloudCategoryItem. Only the row
                // whose id matches the current item is selected.
                if (it.fileItem?.id == id) {
                    (item as CloudCategoryItem).isSelected = true
                }
            }
        }
        // The count is used both to pick the plural form and as its format argument. For example,
        // 3 items gives quantity 3 with 3 filled in.
        actionSheet.subtitle = resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.ᐪ,
                data.items.size,
                data.items.size
        )
        // updateUploadUi may already apply the uploading state. The two calls after it apply both
        // flags again, which covers the case where none of its branches matched.
        updateUploadUi()
        updateUploadingState()
        updateFailedState()
    }

    // The base selection becomes a removal request: the ids of the given items go to the view
    // model, and includeSubItems is ignored.
    fun updateSelectedItems(categoryItems: MutableList<CategoryItem>, includeSubItems: Boolean) {
        viewModel.removeSelectedItems(categoryItems.map { it.id })
    }

    override fun onUploadProgressChanged(
            itemWrapper: UploadableFileItem,
            uploaded: Long,
            size: Long,
            oldState: Int,
            startedUploaderAt: Long,
            uploaderTotalUploadedBytes: Long,
            averageTransferRate: Float
    ) {
        // Moves to the UI thread through the activity, and drops the update if the fragment is
        // detached. An oldState equal to 1 is passed on as userForce.
        activity?.let { activity ->
            activity.runOnUiThread {
                updateUploadProgress(itemWrapper, uploaded, size, averageTransferRate, (oldState == 1))
            }
        }
    }

    // Like the other three callbacks, it records or clears the current item and then asks for a
    // refresh, whose data comes back through onCollectionDataLoaded.
    override fun onUploadStarted(itemWrapper: UploadableFileItem) {
        DebugLog.info("Upload started: ${itemWrapper.fileItem.name}")
        currentUploadItem = itemWrapper
        onUploadStateChanged()
    }

    override fun onUploadFinished(itemWrapper: UploadableFileItem) {
        DebugLog.info("Upload finished: ${itemWrapper.fileItem.name}")
        currentUploadItem = null
        onUploadStateChanged()
    }

    override fun onUploadCancelled(itemWrapper: UploadableFileItem) {
        DebugLog.info("Upload stopped: ${itemWrapper.fileItem.name}")
        currentUploadItem = null
        onUploadStateChanged()
    }

    override fun onUploadFailed(itemWrapper: UploadableFileItem) {
        DebugLog.info("Upload failed: ${itemWrapper.fileItem.name}")
        currentUploadItem = null
        onUploadStateChanged()
    }

    private fun onUploadStateChanged() {
        // Skipped when detached, so no refresh is requested without an activity.
        if (activity == null) {
            return
        }
        mediaAndFilesListViewModel.applyFilterChange()
    }

    // Checks in order: a running service means uploading; otherwise queued items mean paused;
    // otherwise failures mean failed. If none of these holds, the flags stay as they were.
    private fun updateUploadUi() {
        if (!isAdded) return
        // active
        if (CloudUploaderService.isUploadActive()) {
            markUploading()
        } else if (cloudItemQueue.size() > 0) {
            markPaused()
        } else if (cloudItemQueue.hasPendingItems()) {
            markFailed()
        }
    }

    // Does nothing when offline. Otherwise it signs in every connector the queue returns for
    // ignoreErrors, then starts uploads even if no connector came back.
    private fun startCloudUploads(ignoreErrors: Boolean) {
        if (networkUtil.isOnline) {
            val connectors = cloudItemQueue.getConnectors(ignoreErrors)
            if (!connectors.isNullOrEmpty()) {
                for (connector in connectors) {
                    connector.signIn(activity)
                }
            }
            CloudUploaderService.startService(appContext)
        }
    }

    // Runs on the main thread through EventBus and registers the callback again each time an
    // upload start event is posted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudUploadStarted(event: CloudUploadStartedEvent) {
        CloudUploaderService.registerUploaderListener(appContext, this, true)
    }

    // Dialog result routing. The request id set in showStopUploadDialog starts the upload through
    // the view model, and the id set by the mobile-data dialog in pauseUploads opens cloud
    // settings.
    override fun onDialogButtonClicked(id: Int) {
        if (id == R.id.ว) {
            val activity = requireActivity() as FragmentActivity
            viewModel.startUpload(activity)
        } else if (id == R.id.ᴱ) {
            navigator.navigate(findNavController(), CloudSettingsRoute())
        }
    }

    // The positive button reports back to this fragment with the id that onDialogButtonClicked
    // maps to viewModel.startUpload.
    private fun showStopUploadDialog() {
        InAppDialog.builder(requireActivity(), parentFragmentManager)
                .setTitle(com.avast.android.cleaner.translations.R.string.Ἱ)
                .setMessage(com.avast.android.cleaner.translations.R.string.Ἰ)
                .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.ﺀ)
                .setNegativeButtonText(com.avast.android.cleaner.translations.R.string.ﭝ)
                .setTargetFragment(this@CloudTransferFragment, R.id.ว)
                .showAllowingStateLoss()
    }

    private fun postErrorMessage() {
        // Runs on the UI thread because authentication callbacks may come on another thread. It
        // calls requireActivity, so it needs an attached fragment.
        requireActivity().runOnUiThread {
            showProgressError(getString(com.avast.android.cleaner.translations.R.string.ȝ))
        }
    }

    // It sets no target fragment, so its button reports nothing back to this class.
    private fun showNoNetworkDialog() {
        InAppDialog.builder(requireActivity(), parentFragmentManager)
                .setTitle(com.avast.android.cleaner.translations.R.string.Ī)
                .setMessage(com.avast.android.cleaner.translations.R.string.ｭ)
                .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.ﭥ)
                .showAllowingStateLoss()
    }

    // Only the uploading flag counts here: any other state, including failed, shows uploadingGroup
    // as PAUSED.
    private fun updateUploadingState() {
        if (uploading) {
            mediaAndFilesListViewModel.uploadingGroup.state = CloudState.UPLOADING
        } else {
            mediaAndFilesListViewModel.uploadingGroup.state = CloudState.PAUSED
        }
    }

    private fun markUploading() {
        uploading = true
        uploadFailed = false
        updateUploadingState()
        refreshActionSheet()
    }

    private fun markPaused() {
        uploading = false
        uploadFailed = false
        updateUploadingState()
        refreshActionSheet()
    }

    // The uploading flag is left unchanged, so the primary button keeps its uploading or paused
    // look.
    private fun markFailed() {
        uploadFailed = true
        updateFailedState()
        refreshActionSheet()
    }

    private fun startUploadService() {
        CloudUploaderService.startService(appContext)
    }

    // Only the first adapter row can be updated, and only when its id matches the reported file.
    // Nothing happens if the adapter is empty or another file is reported.
    private fun updateUploadProgress(itemWrapper: UploadableFileItem, uploaded: Long, size: Long, averageTransferRate: Float, userForce: Boolean) {
        // pokud mam spravny tak spravlu seekbar
        val firstItem = adapter.getAllItems().firstOrNull() ?: return

        if (itemWrapper.fileItem.id == firstItem.groupItem.id) {
            val item = firstItem as CloudCategoryItem
            updateRemainingTime(uploaded.toFloat(), size, item, averageTransferRate, userForce)
            refreshItemProgress(uploaded.toFloat(), size, item)
        }
    }

    private fun updateFailedState() {
        // When failed, the group is marked FAILED and expanded. Otherwise it is only collapsed,
        // and its state is left as it was.
        if (uploadFailed) {
            mediaAndFilesListViewModel.failedGroup.state = CloudState.FAILED
            mediaAndFilesListViewModel.failedGroup.expanded = true
            return
        }
        mediaAndFilesListViewModel.failedGroup.expanded = false
    }

    private fun refreshItemProgress(uploaded: Float, size: Long, item: CloudCategoryItem) {
        // MathUtil.percentOf gives the progress value. When the reported size differs from the
        // item's size, the reported size overrides it and becomes the formatted size text.
        item.progress = MathUtil.percentOf(uploaded, size.toFloat())

        if (item.size != size) {
            item.sizeOverride = size
            item.sequence = ConvertUtils.formatSize(size)
        }

        // Sends a partial-change payload for just this row. Any exception from the index lookup or
        // the notify call is caught and ignored.
        try {
            val index = adapter.indexOfItemId(item.groupItem.id)
            adapter.notifyItemChanged(index, FilterDataAdapter.CloudPayload(true))
        } catch (e: Throwable) {
        }
    }

    private fun updateRemainingTime(uploaded: Float, size: Long, item: CloudCategoryItem, averageTransferRate: Float, userForce: Boolean) {
        // Remaining amount divided by rate, cut to whole seconds and then turned into
        // milliseconds. For example, size 10000, uploaded 4000 and rate 2000 give 3 s, stored as
        // 3000. A result of 1.9 s becomes 1000. If userForce is set and the result is 0, the
        // activity's options menu is closed.
        if (averageTransferRate <= 0f) return
        val remainingSeconds = ((size - uploaded) / averageTransferRate).toLong()
        item.remainingTime = remainingSeconds * 1000
        if (userForce && item.remainingTime == 0L) {
            requireActivity().closeOptionsMenu()
        }
    }

    private fun refreshActionSheet() {
        // An empty uploading group makes selected false, so the primary click goes to the failed
        // group, and the button uses the empty-state text and icon. Otherwise text and icon follow
        // the uploading flag.
        val empty = mediaAndFilesListViewModel.uploadingGroup.items.isEmpty()

        val selected = !empty
        val moreActions = when {
            // The extra actions are indexed as onMoreActionSelectedInternal expects: index 0 is
            // always there, and index 1 is added only when uploads failed and the uploading group
            // has items.
            !uploadFailed || empty -> listOf(getString(com.avast.android.cleaner.translations.R.string.າ))
            else -> listOf(
                    getString(com.avast.android.cleaner.translations.R.string.າ),
                    getString(com.avast.android.cleaner.translations.R.string.リ)
            )
        }
        actionSheet.setBigButtonConfig(
                BigButtonWithMoreActionButtonConfig(
                        textResId = when {
                            !empty -> if (uploading) com.avast.android.cleaner.translations.R.string.ɢ else com.avast.android.cleaner.translations.R.string.ト
                            else -> com.avast.android.cleaner.translations.R.string.リ
                        },
                        iconResId = when {
                            !empty -> if (uploading) com.avast.android.ui.R.drawable.ʳ else com.avast.android.ui.R.drawable.ˆ
                            else -> com.avast.android.ui.R.drawable.ʴ
                        },
                        bigButtonClickedListener = { onPrimaryActionClickedInternal(selected) },
                        moreActions = moreActions,
                        moreActionClickListener = { onMoreActionSelectedInternal(it) }
                )
        )

        // Waits until the sheet is visible before getSelectedCount. It runs in the view lifecycle
        // scope, so it is cancelled when the view goes.
        viewLifecycleOwner.lifecycleScope.launch {
            actionSheet.awaitVisible()
        }
    }

    // With items in the uploading group, the uploading group is handled; otherwise the failed
    // group.
    private fun onPrimaryActionClickedInternal(selected: Boolean) {
        handleGroupState(if (selected) mediaAndFilesListViewModel.uploadingGroup else mediaAndFilesListViewModel.failedGroup)
    }

    private fun onMoreActionSelectedInternal(position: Int) {
        when (position) {
            0 -> showStopUploadDialog()
            1 -> handleGroupState(mediaAndFilesListViewModel.failedGroup)
        }
    }

    private fun postUploadUiUpdate() {
        // Needs an attached fragment because of requireActivity, and hides the list on the UI
        // thread.
        requireActivity().runOnUiThread { hideListContent() }
    }

    // A null group or one that is not a CloudCategoryItemGroup is ignored. UPLOADING resumes,
    // PAUSED takes the pause path without ignoring errors, and FAILED sets needsReauth before
    // retrying.
    private fun handleGroupState(group: CategoryItemGroup?) {
        if (group is CloudCategoryItemGroup) {
            when (group.state) {
                CloudState.UPLOADING -> {
                    resumeUploading()
                }
                CloudState.PAUSED -> pauseUploads(false)
                CloudState.FAILED -> {
                    needsReauth = true
                    retryUploads()
                }
            }
        }
    }

    private fun resumeUploading() {
        // Marks uploads active and tells the connectivity service, then starts the service.
        settings.setBackupPausedByUser(false)
        uploaderConnectivityChangeService.updateUploadState(requireContext())

        // The running state is read before the start call, so the branch follows the state before
        // it. A service that was not running leads to a view-model refresh; a service that was
        // already running leads to markPaused.
        val running = CloudUploaderService.isUploadActive()
        startUploadService()
        if (!running) {
            mediaAndFilesListViewModel.applyFilterChange()
        } else {
            markPaused()
        }
    }

    private fun checkStateOnMain() {
        // On the UI thread, runs the follow-up stored by onAuthenticationStarted. NONE or any
        // other value does nothing.
        requireActivity().runOnUiThread {
            // Taken once: the sign-ins that the follow-up starts report success again.
            val action = postAuthAction
            postAuthAction = POST_AUTHENTICATOR_ACTION_NONE
            when (action) {
                CloudTransferFragment.POST_AUTHENTICATOR_ACTION_RETRY_UPLOADS -> retryUploads()
                CloudTransferFragment.POST_AUTHENTICATOR_ACTION_PAUSE -> pauseUploads(false)
            }
        }
    }

    // Marks uploads inactive and tells the connectivity service. With no network, the no-network
    // dialog is shown. When online, it marks uploading if a connector is active and then starts
    // uploads. With a network but not online and mobile data not allowed, it shows a dialog whose
    // button opens settings. Otherwise it does nothing.
    private fun pauseUploads(ignoreErrors: Boolean) {
        settings.setBackupPausedByUser(true)
        uploaderConnectivityChangeService.updateUploadState(requireContext())
        if (networkUtil.isNetworkAvailable) {

            if (networkUtil.isOnline) {
                if (cloudItemQueue.getConnectors(false) != null){
                    markUploading()
                }
                startCloudUploads(ignoreErrors)
            } else if (!networkUtil.isMobileDataAllowed) {
                InAppDialog.builder(requireActivity(), parentFragmentManager)
                        .setTitle(com.avast.android.cleaner.translations.R.string.Ί)
                        .setMessage(com.avast.android.cleaner.translations.R.string.Ῑ)
                        .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.ᔁ)
                        .setTargetFragment(this@CloudTransferFragment, R.id.ᴱ)
                        .showAllowingStateLoss()
            }
        } else {
            showNoNetworkDialog()
        }
    }

    private fun retryUploads() {
        // The queue is reset before the pause path runs, and ignoreErrors is true, so connectors
        // are picked with errors ignored.
        cloudItemQueue.clearPendingItems()
        pauseUploads(true)
    }

    fun onUploadQueueChanged() {
    }

    fun onCloudScreenHidden() {
    }

    // Hides the base empty layout and the list, then shows the custom empty view with a message
    // that depends on settings.isUploadAllowed. It clears the adapter and, once the action sheet
    // is hidden, removes the list's bottom margin.
    private fun showEmptyState(reason: EmptyState.EmptyReason) {
        fragmentBinding.emptyText.visibility = View.GONE
        hideListContent()
        cloudEmptyStateView.setVisible(true)
        if (networkUtil.isCloudUploadAllowed()) {
            cloudEmptyStateView.setMessage(com.avast.android.cleaner.translations.R.string.ſ)
        } else {
            cloudEmptyStateView.setMessage(com.avast.android.cleaner.translations.R.string.ŗ)
        }
        dataLoaded = false
        adapter.clearItems()

        viewLifecycleOwner.lifecycleScope.launch {
            actionSheet.awaitHidden()
            removeRecyclerBottomMargin()
        }
    }

    private fun hideListContent() {
        fragmentBinding.recyclerView.visibility = View.GONE
    }

    // The list no longer leaves room at its bottom for the hidden action sheet.
    private fun removeRecyclerBottomMargin() {
        val params = fragmentBinding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = 0
        fragmentBinding.recyclerView.layoutParams = params
    }

    fun hideEmptyStateView() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        cloudEmptyStateView.visibility = View.INVISIBLE
    }

    // Same subtitle as on a data load, but counted from the given list; the comparator is not
    // used.
    override fun updateItemCount(categoryItems: List<CategoryItem>, filterComparator: BasicComparator) {
        actionSheet.subtitle = resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.ᐪ,
                categoryItems.size,
                categoryItems.size
        )
    }

    companion object {
        private const val KEY_POST_AUTHENTICATOR_ACTION = "KEY_POST_AUTHENTICATOR_ACTION"

        /**
         * The follow-up values start at 1, so the 0 that Bundle.getInt returns for a missing key
         * matches none of them.
         */
        const val POST_AUTHENTICATOR_ACTION_NONE = 1

        const val POST_AUTHENTICATOR_ACTION_PAUSE = 2

        const val POST_AUTHENTICATOR_ACTION_RETRY_UPLOADS = 3
    }
}
