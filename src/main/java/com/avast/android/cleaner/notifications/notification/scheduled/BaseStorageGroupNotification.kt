/*
 * Base for storage-group notifications. shouldShow counts and sums the group's items, stores those
 * figures, then shows only if every COUNT and TOTAL_SIZE threshold is met. A SINGLE_SIZE threshold
 * instead drops items whose size is below its value before counting. Subclasses read the stored
 * figures through selectedCount and formattedTotalSize, which stay 0 until shouldShow runs.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class BaseStorageGroupNotification : BaseScheduledNotification() {

    protected var selectedCount: Int = 0
        private set
    private var selectedTotalSize: Long = 0L

    override val isAvailable = true

    protected abstract val groupClass: Class<*>

    protected abstract val thresholds: Set<Threshold>

    protected open val itemCount: Int
        get() = filteredItems.size

    protected open val totalSize: Long
        get() = filteredItems.sumOf { it.deletableSize }

    protected open val filteredItems: Set<IGroupItem>
        get() = scanner.getGroup(groupClass).getItems()
            .let { set ->
                thresholds
                    .firstOrNull { it.type == ThresholdType.SINGLE_SIZE }
                    ?.let { threshold -> set.filter { group -> group.size >= threshold.value }.toSet() }
                    ?: set
            }

    protected val formattedTotalSize: String
        get() = ConvertUtils.formatSize(selectedTotalSize)

    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        selectedCount = itemCount
        selectedTotalSize = totalSize

        if (DebugPrefUtil.isTestingMode()) return true

        // For example, with COUNT 5 and TOTAL_SIZE 100, 3 items make the COUNT check true, so none
        // is false and nothing shows. SINGLE_SIZE maps to false and never blocks.
        return thresholds.none { threshold ->
            when (threshold.type) {
                ThresholdType.COUNT -> selectedCount < threshold.value
                ThresholdType.TOTAL_SIZE -> selectedTotalSize < threshold.value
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
