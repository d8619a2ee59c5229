/*
 * Builds the dashboard's quick-clean card as a single flow by combining three inputs: per-group
 * permission states, the device's free space, and the full scan state. Categories fall into three
 * groups: unneeded files, hidden system caches and files to review. initialize() publishes only
 * free space. refresh() checks permissions for each group and then republishes free space. Each
 * new input value rebuilds the whole card from a provider template. Before refresh() runs, every
 * group stays INITIAL, so the sections show Loading and the total shows PermissionMissing.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Inject
class DashboardQuickCleanCardController(
    private val itemsContainer: QuickCleanItemsContainer,
    private val categoryManager: QuickCleanCategoryManager,
    private val deviceStorageManager: DeviceStorageManager,
    private val scanUtils: ScanUtils,
    private val dashboardCardProvider: DashboardCardProvider,
    private val permissionManager: PermissionManager,
    private val combinedPermissionFlowBuilder: CombinedPermissionFlowBuilder,
    private val storagePermissionFlow: StoragePermissionFlow,
) {
    /**
     * Starts with every group INITIAL. Only refresh() replaces it, so the sections stay Loading
     * until refresh() runs.
     */
    private val permissionStates = MutableStateFlow(PermissionStates())
    /**
     * Holds the free-space figure as Data. It stays Loading until emitStorageValue() runs.
     */
    private val cardValue = MutableStateFlow<DashboardQuickCleanCard.Value>(DashboardQuickCleanCard.Value.Loading)

    /**
     * Must stay below permissionStates and cardValue. Property initializers run in order, and
     * buildFlow() reads both fields.
     */
    private val cardFlow = buildFlow()

    fun getCardFlow(): Flow<DashboardQuickCleanCard> {
        return cardFlow
    }

    /**
     * coroutineScope waits for the launched child, so this returns only after free space has been
     * emitted.
     */
    suspend fun initialize() {
        coroutineScope {
            launch {
                emitStorageValue()
            }
        }
    }

    /**
     * Recomputes all three permission states, then re-reads free space. Each emission makes the
     * combined flow build a new card.
     */
    suspend fun refresh() {
        coroutineScope {
            launch {
                // Categories are reloaded on every refresh, so changes in which categories are
                // visible are picked up.
                val unneededFlow = createPermissionFlow(categories = loadUnneededFilesCategories())
                val hiddenFlow = createPermissionFlow(categories = listOf(SystemCachesQuickCleanCategory))
                val filesToReviewFlow = createPermissionFlow(categories = loadFilesToReviewCategories())

                val unneededState = permissionManager.isGranted(unneededFlow).toPermissionState()
                val hiddenState = permissionManager.isGranted(hiddenFlow).toPermissionState()
                val filesToReviewState = permissionManager.isGranted(filesToReviewFlow).toPermissionState()

                permissionStates.emit(
                    PermissionStates(
                        unneededFiles = unneededState,
                        hiddenCaches = hiddenState,
                        filesToReview = filesToReviewState,
                    )
                )

                emitStorageValue()
            }
        }
    }

    @Suppress("OPT_IN_USAGE")
    private fun buildFlow(): Flow<DashboardQuickCleanCard> {
        // combine emits nothing until each source has produced a value. The first card therefore
        // waits for getFullScanState() as well as both state flows.
        return combine(
            flow = permissionStates,
            flow2 = cardValue,
            flow3 = scanUtils.fullScanState,
        ) { permissions, freeSpace, scanState ->
            val totalPotential = countTotalCleaningPotential(
                permissionStates = permissions,
                scanState = scanState,
            )
            // Despite the name, this is the total cleaning potential in bytes, not free space. It
            // is null unless the total is Data. Each section's percentage is taken against this
            // number.
            val freeSpaceSize = (totalPotential as? DashboardQuickCleanCard.Value.Data)?.sizeInBytes

            // Copying the provider's template keeps every field not set here.
            val defaultCard = dashboardCardProvider.quickCleanCardTemplate
            defaultCard.copy(
                totalCleaningPotential = totalPotential,
                freeSpace = freeSpace,
                unneededFiles = countCleaningPotential(
                    categories = loadUnneededFilesCategories(),
                    permissionState = permissions.unneededFiles,
                    scanState = scanState,
                    freeSpaceSize = freeSpaceSize,
                ),
                hiddenCache = countCleaningPotential(
                    categories = listOf(SystemCachesQuickCleanCategory),
                    permissionState = permissions.hiddenCaches,
                    scanState = scanState,
                    freeSpaceSize = freeSpaceSize,
                ),
                filesToReview = countCleaningPotential(
                    categories = loadFilesToReviewCategories(),
                    permissionState = permissions.filesToReview,
                    scanState = scanState,
                    freeSpaceSize = freeSpaceSize,
                ),
            )
        }
    }

    /**
     * Branch order matters. INITIAL always gives Loading. MISSING gives PermissionMissing only
     * when no scan is running; during a scan it falls through to Loading. A granted group gets a
     * size only once the scan is Done.
     */
    private suspend fun countCleaningPotential(
        categories: List<QuickCleanCategory>,
        permissionState: PermissionState,
        scanState: ScanState,
        freeSpaceSize: Long?
    ): DashboardQuickCleanCard.Value {
        return when {
            permissionState == PermissionState.INITIAL -> DashboardQuickCleanCard.Value.Loading
            permissionState == PermissionState.MISSING
                && (scanState is ScanState.Initial || scanState is ScanState.Done)
                -> DashboardQuickCleanCard.Value.PermissionMissing
            scanState !is ScanState.Done -> DashboardQuickCleanCard.Value.Loading
            else -> {
                val size = itemsContainer.getTotalSizeSum(categories = categories)
                // Guards against division by zero or a negative total, giving 0f. Example: a
                // section of 200 MB against a 800 MB total gives 0.25.
                val percentage = if (freeSpaceSize == null || freeSpaceSize <= 0) {
                    0f
                } else {
                    size.toFloat().div(freeSpaceSize)
                }

                DashboardQuickCleanCard.Value.Data(size, percentage)
            }
        }
    }

    /**
     * Sums sizes only for groups whose state is GRANTED. INITIAL and MISSING groups are left out.
     */
    private suspend fun countTotalCleaningPotential(
        permissionStates: PermissionStates,
        scanState: ScanState
    ): DashboardQuickCleanCard.Value {
        val permittedCategories = mutableListOf<QuickCleanCategory>()
        if (permissionStates.unneededFiles == PermissionState.GRANTED) {
            permittedCategories += loadUnneededFilesCategories()
        }
        if (permissionStates.hiddenCaches == PermissionState.GRANTED) {
            permittedCategories += SystemCachesQuickCleanCategory
        }
        if (permissionStates.filesToReview == PermissionState.GRANTED) {
            permittedCategories += loadFilesToReviewCategories()
        }

        return when {
            // The permission check comes before the scan check. With nothing granted, the total
            // shows PermissionMissing even while a scan runs.
            permittedCategories.isEmpty() -> DashboardQuickCleanCard.Value.PermissionMissing
            scanState !is ScanState.Done -> DashboardQuickCleanCard.Value.Loading
            else -> {
                val size = itemsContainer.getTotalSizeSum(categories = permittedCategories)
                DashboardQuickCleanCard.Value.Data(size)
            }
        }
    }

    /**
     * Merges each category's estimation permission flow, skipping categories that have none. The
     * storage permission flow is always added last, so even an empty category list still requires
     * storage permission.
     */
    private fun createPermissionFlow(categories: List<QuickCleanCategory>): PermissionFlow {
        return combinedPermissionFlowBuilder.combine(
            permissionFlows = buildList {
                categories.forEach { category ->
                    category.permissionFlowForEstimation?.let { flow ->
                        add(flow)
                    }
                }

                add(storagePermissionFlow)
            }
        )
    }

    /**
     * Files to review are the visible categories flagged isAdditional.
     */
    private suspend fun loadFilesToReviewCategories(): List<QuickCleanCategory> {
        return buildList {
            categoryManager.getVisibleCategories().forEach { category ->
                if (category.isAdditional) {
                    add(element = category)
                }
            }
        }
    }

    /**
     * Unneeded files are the visible categories not flagged isAdditional, except
     * SystemCachesQuickCleanCategory, which the card counts in its own hidden cache section.
     */
    private suspend fun loadUnneededFilesCategories(): List<QuickCleanCategory> {
        return buildList {
            categoryManager.getVisibleCategories().forEach { category ->
                if (!category.isAdditional && category != SystemCachesQuickCleanCategory) {
                    add(element = category)
                }
            }
        }
    }

    private fun Boolean.toPermissionState(): PermissionState {
        return if (this) {
            PermissionState.GRANTED
        } else {
            PermissionState.MISSING
        }
    }

    /**
     * Wraps the current free space as Data with only sizeInBytes set.
     */
    private suspend fun emitStorageValue() {
        cardValue.emit(DashboardQuickCleanCard.Value.Data(sizeInBytes = deviceStorageManager.getFreeSpace()))
    }

    /**
     * INITIAL means the permissions have not been checked yet. MISSING and GRANTED come from
     * permissionManager.isGranted.
     */
    private enum class PermissionState {
        INITIAL, MISSING, GRANTED
    }

    private data class PermissionStates(
        val unneededFiles: PermissionState = PermissionState.INITIAL,
        val hiddenCaches: PermissionState = PermissionState.INITIAL,
        val filesToReview: PermissionState = PermissionState.INITIAL,
    )
}
