/*
 * Base for storage-group notifications. shouldShow counts and sums the group's items, stores those
 * figures, then shows only if every COUNT and TOTAL_SIZE threshold is met. A SINGLE_SIZE threshold
 * instead drops items whose size is below its value before counting. Subclasses read the stored
 * figures through getSelectedCount and getFormattedTotalSize, which stay 0 until shouldShow runs.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class BaseStorageGroupNotification : BaseScheduledNotification() {

    private var selectedCount: Int = 0
    private var totalSize: Long = 0L

    override val isAvailable = true

    protected abstract val groupClass: Class<*>

    protected abstract fun getThresholds(): Set<Threshold>

    protected open fun getItemCount() = getFilteredItems().size

    protected open fun getTotalSize() = getFilteredItems().sumOf { it.deletableSize }

    @Suppress("UNCHECKED_CAST")
    protected open fun getFilteredItems(): Set<IGroupItem> =
        (scanner.getGroup(groupClass) as AbstractStorageGroup<IGroupItem>).items
            .let { set ->
                getThresholds()
                    .firstOrNull { it.type == ThresholdType.SINGLE_SIZE }
                    ?.let { threshold -> set.filter { group -> group.size >= threshold.value }.toSet() }
                    ?: set
            }

    protected fun getSelectedCount() = selectedCount

    protected fun getFormattedTotalSize() = ConvertUtils.formatSize(totalSize)

    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        selectedCount = getItemCount()
        totalSize = getTotalSize()

        if (DebugPrefUtil.isTestingMode()) return true

        // For example, with COUNT 5 and TOTAL_SIZE 100, 3 items make the COUNT check true, so none
        // is false and nothing shows. SINGLE_SIZE maps to false and never blocks.
        return getThresholds().none { threshold ->
            when (threshold.type) {
                ThresholdType.COUNT -> selectedCount < threshold.value
                ThresholdType.TOTAL_SIZE -> totalSize < threshold.value
                else -> false
            }
        }
    }

    /**
     * Equality ignores value, so a set of thresholds keeps at most one per type, and a later
     * threshold of the same type is dropped.
     */
    class Threshold(val type: ThresholdType, val value: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Threshold) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }
    }

    enum class ThresholdType {
        COUNT,
        TOTAL_SIZE,
        SINGLE_SIZE,
    }
}
