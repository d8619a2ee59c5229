/*
 * Runs a step-by-step image optimization flow. It rescans storage, keeps the currently selected
 * and unlocked image files, sorts them, publishes a header summary and moves a saved step counter
 * forward. The step counter, the HEIC-warning flag and the resume flag live in SavedStateHandle,
 * so they survive recreation. The action for original images and the chosen cloud connector are
 * restored from app settings when the object is built, and written back whenever they change to a
 * non-null value. The bottom sheet callbacks set the action and cloud and then call
 * checkHeicAndProceed. onOptimizeClicked queues the operation, starts the service, opens the
 * progress screen and finishes the activity.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Activity
import android.os.Bundle
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.api.sort.SortingType
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.fragment.dialogs.DialogHelper
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeUtil.OptimizeExportFormat
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.adapter.isItemSelected
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.photoCleanup.PhotoAnalysisEnabledStateLiveData
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation.ActionWithOriginalImages
import com.avast.android.lib.cloud.ICloudConnector
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ImageOptimizerStepperViewModel @Inject constructor(
    state: SavedStateHandle,
    private val applicationContext: Context,
    private val feedProvider: FeedProvider,
    private val cleaner: Cleaner,
    private val adviserManager: AdviserManager,
    private val scanner: Scanner,
    private val settings: AppSettingsService,
    private val premiumService: PremiumService
) : ViewModel() {

    companion object

    /**
     * Set by requestGoToNextStep and read once in onViewResumed. A step advance requested while
     * the screen is away therefore runs only when it comes back.
     */
    private val goToNextStepOnResume: MutableLiveData<Boolean> = state.getLiveData("go_to_next_step_on_resume", false)
    /**
     * Raised by checkHeicAndProceed in place of advancing the step, and lowered only by
     * clearShowHeicWarning.
     */
    val showHeicWarning = state.getLiveData("show_heic_warning", false)
    /**
     * Zero-based step. refreshData moves it off 0 when images are selected and resets it to 0 when
     * none are. The HEIC check applies only at step 1.
     */
    val currentStep: MutableLiveData<Int> = state.getLiveData("current_step", 0)

    val headerInfo: MutableLiveData<HeaderInfo> = MutableLiveData()
    val selectedItems = MutableLiveData<List<FileItem>>()

    val optimizerSettings = MutableLiveData<OptimizerSettings>()
    val selectedAction = MutableLiveData<ActionWithOriginalImages?>()
    val cloudConnector = MutableLiveData<ICloudConnector?>()
    val photoAnalysisEnabledState = PhotoAnalysisEnabledStateLiveData()
    /**
     * Both lateinit fields must be assigned before refreshData runs, because it reads them and
     * would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var groupClass: Class<out AbstractStorageGroup<*>>
    lateinit var sortBy: SortingType
    /**
     * When set, this is handed to the adviser manager just before the optimization queue is built.
     */
    var adviserClass: Class<*>? = null

    init {
        // resolveSelection assigns LiveData through value, which must happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            resolveSelection()
        }
    }

    /**
     * UPLOAD_AND_DELETE survives only if a usable cloud connector is found; otherwise the action
     * becomes null, and onOptimizeClicked ignores clicks until the user picks an option. The
     * settings observers are attached after the restored values are in place.
     */
    private fun resolveSelection() {
        val action = getSavedAction()
        val cloudConnector = when (action) {
            ActionWithOriginalImages.UPLOAD_AND_DELETE -> connectCloud()
            else -> null
        }
        val validatedAction = if (action == ActionWithOriginalImages.UPLOAD_AND_DELETE && cloudConnector == null) {
            null
        } else {
            action
        }
        selectedAction.value = validatedAction
        this.cloudConnector.value = cloudConnector
        startToObserveChangesToWriteToSettings()
    }

    /**
     * Settings hold the action's key. An unset setting or a key that matches no entry both give
     * null.
     */
    private fun getSavedAction(): ActionWithOriginalImages? {
        val savedAction = settings.optimizerActionWithOriginals ?: return null
        return ActionWithOriginalImages.entries.firstOrNull { it.key == savedAction }
    }

    /**
     * The optimization starts only from the dialog's confirm callback, so actions that remove
     * originals always need a confirmation first.
     */
    private fun showHeicDialog(activity: FragmentActivity) {
        DialogHelper.showConfirmDialog(activity) {
            startOptimization(activity)
        }
    }

    /**
     * Both selectedAction and selectedItems must hold values here, since they are read with !!.
     */
    private fun startOptimization(activity: FragmentActivity) {
        feedProvider.noOp()

        adviserClass?.also {
            adviserManager.setAdviserClass(it)
        }

        // Without a chosen cloud this bundle is null, and the request carries no cloud arguments.
        val cloudConnectorBundle = cloudConnector.value?.let { CloudConnectorProvider.createArguments(it) }

        val request = ImageOptimizeOperation.OptimizeRequest(
            selectedAction.value!!,
            cloudConnectorBundle
        )

        val queue = cleaner.createQueue(FlowType.IMAGE_OPTIMIZE) {
            addItems(selectedItems.value!!, ImagesGroup::class, ImageOptimizeOperation::class, request)
        }

        // The queue id links the background service and the progress screen to the same queue.
        ImagesOptimizeService.start(activity, queue.id)
        MainActivityNavigator.openImageOptimizingProgress(activity, queue.id)
        activity.finish()
    }

    /**
     * A connector is returned only if one is stored and it is still among the linked connectors.
     * Reading userInfo acts as a probe: any Throwable gives null, which makes resolveSelection
     * drop UPLOAD_AND_DELETE.
     */
    private fun connectCloud(): ICloudConnector? {
        val connector = settings.optimizerSelectedCloud

        return if (connector != null && connector in settings.linkedCloudConnectors) {
            try {
                connector.userInfo
                connector
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Null values are never written. Clearing the cloud on cancel or skip therefore leaves the
     * previously saved cloud in settings.
     */
    private fun startToObserveChangesToWriteToSettings() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedAction.observeForever {
                if (it != null) {
                    settings.optimizerActionWithOriginals = it.key
                }
            }
            cloudConnector.observeForever { cloud ->
                if (cloud != null) {
                    settings.optimizerSelectedCloud = cloud
                }
            }
        }
    }

    /**
     * Called on every resume. The flag is reset after proceeding, so each request advances the
     * step only once.
     */
    fun onViewResumed() {
        val goToNextOnResume = goToNextStepOnResume.value ?: false
        if (goToNextOnResume) {
            checkHeicAndProceed()
            goToNextStepOnResume.value = false
        }
    }

    /**
     * Launched on the app-wide scope instead of viewModelScope, so the clearing is not tied to
     * this view model's scope.
     */
    fun onViewDestroy() {
        // Clear selected items
        AppCoroutineScope.launch {
            SelectedItemsContainer.clearSelection()
            selectedItems.value = emptyList()
        }
    }

    /**
     * Assigns only when the new value is not equal to the current one, so observers get no repeat
     * notifications. The data classes below compare by content. Uses setValue, so it must be
     * called on the main thread.
     */
    fun <T> postIfChanged(liveData: MutableLiveData<T>, value: T) {
        if (value != liveData.value) {
            liveData.value = value
        }
    }

    fun refreshData() {
        // Unless a trial is active or the flavor is the test one, the optimizer setting is forced
        // to the MODERATE ordinal before the values below are read.
        if (!(premiumService.isTrialActive() || Flavor.isTest)) {
            settings.photoOptimizerSetting = ImagesOptimizeUtil.OptimizeSetting.MODERATE.ordinal
        }

        val currentSettings = OptimizerSettings(
            compression = ImagesOptimizeUtil.getQuality(),
            scaleFactor = ImagesOptimizeUtil.scaleFactor
        )
        postIfChanged(optimizerSettings, currentSettings)

        viewModelScope.launch(Dispatchers.Main) {
            // The scan runs before the group is read, so the list reflects storage as it is now. It
            // reads the cleaner's database, which Room refuses on the main thread.
            withContext(Dispatchers.IO) { scanner.storageScan() }

            val items = scanner.getGroup(groupClass).items
            // Keeps items that are selected, not locked under state flag 35, and have a common
            // image suffix. For example, three selected JPGs with one locked leave two items. The
            // cast throws if the group holds anything other than FileItem.
            val unselectedItems = items.map { it as FileItem }.filter { itm ->
                itm.isItemSelected && !itm.isStateFlagLocked(35) && itm.hasAnySuffix(
                    FileTypeSuffix.COMMON_IMAGE_SUFFIXES
                )
            }.toMutableList()
                .apply {
                    // With SIZE, sizes 5, 2 and 9 come out as 9, 5, 2. FOLDER sorts by path and
                    // puts the larger item first when paths are equal. Any sort type not listed
                    // falls back to descending path.
                    when (this@ImageOptimizerStepperViewModel.sortBy) {
                        SortingType.SIZE -> {
                            sortByDescending { it.size }
                        }

                        SortingType.NAME -> {
                            sortBy { it.path }
                        }

                        SortingType.NEWEST -> {
                            sortByDescending { it.lastModified }
                        }

                        SortingType.FOLDER -> {
                            sortWith(compareBy<FileItem> { it.path }.thenByDescending { it.size })
                        }

                        SortingType.OLDEST -> {
                            sortBy { it.lastModified }
                        }

                        else -> {
                            sortByDescending { it.path }
                        }
                    }
                }

            // With two selected items of 1000 and 2500 bytes, the result is HeaderInfo(2, 3500,
            // …). With nothing selected, the header falls back to the totals of
            // OptimizableImagesGroup.
            val header = if (unselectedItems.isNotEmpty()) {
                HeaderInfo(
                    unselectedItems.size,
                    unselectedItems.map { it.size }.sum(),
                    applicationContext.getString(R.string.w)
                )
            } else {
                val group = scanner.getGroup(OptimizableImagesGroup::class.java)
                HeaderInfo(group.itemCount, group.totalSize, applicationContext.getString(R.string.S))
            }

            postIfChanged(selectedItems, unselectedItems)
            postIfChanged(headerInfo, header)

            // A non-empty selection at step 0 goes through checkHeicAndProceed, which skips the
            // HEIC check at step 0 and moves to step 1. An empty selection resets any other step,
            // including null, to 0.
            val step = currentStep.value
            if (unselectedItems.isNotEmpty() && step != null && step == 0) {
                checkHeicAndProceed()
            } else if (unselectedItems.isEmpty() && (step == null || step != 0)) {
                setCurrentStep(0)
            }
        }
    }

    fun onOptimizeClicked(activity: FragmentActivity) {
        // A null action does nothing. DELETE and UPLOAD_AND_DELETE must pass the confirmation
        // dialog first, while NO_ACTION starts at once.
        when (selectedAction.value) {
            ActionWithOriginalImages.UPLOAD_AND_DELETE, ActionWithOriginalImages.DELETE -> showHeicDialog(activity)
            ActionWithOriginalImages.NO_ACTION -> startOptimization(activity)
            null -> {
            }
        }
    }


    /**
     * Each call builds a new callback. Every option sets the action, sets or clears the cloud
     * connector, and then proceeds. The settings observers persist a non-null choice.
     */
    fun getStepperCallback(): ImageOptimizerStepperBottomSheet.Callback {
        return object : ImageOptimizerStepperBottomSheet.Callback {

            override fun onConnectCloud(activity: Activity) {
                MainActivityNavigator.openCloudSettings(activity)
            }

            override fun onCancel(activity: Activity) {
                postIfChanged(selectedAction, ActionWithOriginalImages.NO_ACTION)
                cloudConnector.value = null
                checkHeicAndProceed()
            }

            override fun onCloudSelected(activity: Activity, cloudInfoBundle: Bundle?) {
                postIfChanged(selectedAction, ActionWithOriginalImages.UPLOAD_AND_DELETE)
                // The connector is rebuilt from the bundle the bottom sheet passes back.
                cloudConnector.value = CloudConnectorProvider.getConnectorFromArgs(cloudInfoBundle)
                checkHeicAndProceed()
            }

            override fun onSkip(activity: Activity) {
                postIfChanged(selectedAction, ActionWithOriginalImages.DELETE)
                cloudConnector.value = null
                checkHeicAndProceed()
            }
        }
    }

    /**
     * Only at step 1, with HEIC as the export format and the warning allowed, does this raise the
     * warning and leave the step unchanged. Every other case increments the step. The format is
     * looked up by ordinal, so an out-of-range stored index throws.
     */
    fun checkHeicAndProceed() {
        val step = currentStep.value
        if (step != null && step == 1) {
            if (OptimizeExportFormat.entries[settings.photoOptimizerExportFormat] == OptimizeExportFormat.HEIC && settings.canShowHeicWarning()) {
                showHeicWarning.value = true
                return
            }
        }
        incrementStep()
    }

    /**
     * A null step counts as 0, so the first increment gives 1.
     */
    fun incrementStep() {
        val step = currentStep.value ?: 0
        setCurrentStep(step + 1)
    }

    private fun setCurrentStep(step: Int) {
        currentStep.value = step
    }

    fun requestGoToNextStep() {
        goToNextStepOnResume.value = true
    }

    fun clearShowHeicWarning() {
        showHeicWarning.value = false
    }

    /**
     * The count and the summed item sizes shown in the header, together with a localized title.
     */
    data class HeaderInfo(
        val count: Int,
        val size: Long,
        val title: String
    )

    data class OptimizerSettings(
        val compression: Int,
        val scaleFactor: Float
    )
}
