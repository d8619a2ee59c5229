/*
 * Holds one group item's outcome in a cleaning operation: how much space it freed and why it did
 * or did not succeed. Its result state is derived only from failReason and cleanedSpace.
 */
package com.avast.android.cleanercore2.model

import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import kotlin.reflect.KClass

open class ResultItem<T : IGroupItem>(
    val groupItem: T,
    val groupClass: KClass<*>,
    val operationClass: KClass<*>,
    val payload: Any? = null
) {
    open var cleanedSpace = 0L

    val name = groupItem.name

    val totalSize = groupItem.size

    // -1 means no real value was set; cleanedSpace is reported instead
    open var cleanedRealSpace: Long = -1
        get() = if (field == -1L) cleanedSpace else field

    open var failReason: AnyFailReason = CommonFailReason.UNDEFINED

    /**
     * The default failReason UNDEFINED with cleanedSpace 0 lands here rather than in isFailed.
     */
    val isNothingCleaned: Boolean get() = cleanedSpace == 0L && !isSuccess && !isMissingUserConfirmation

    /**
     * Since isNothingCleaned covers the zero-space case, an item counts as failed only when
     * cleanedSpace is non-zero, it is not a success and it is not awaiting confirmation.
     */
    val isFailed get() = !isSuccess && !isNothingCleaned && !isMissingUserConfirmation

    val isSuccess get() = failReason == CommonFailReason.NONE || failReason.handleAsSuccess

    val isMissingUserConfirmation get() = failReason == AppUninstallOrFactoryResetOperation.FailReason.MissingUserConfirmation

    /**
     * Equality and hashCode use only groupItem, so results for the same item from different
     * operations or with different outcomes are equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultItem<*>) return false

        if (groupItem != other.groupItem) return false

        return true
    }

    override fun hashCode(): Int {
        return groupItem.hashCode()
    }

    override fun toString(): String {
        return "ResultItem(name='$name', totalSize=$totalSize, cleanedSpace=$cleanedSpace, cleanedRealSpace=$cleanedRealSpace, operationClass=${operationClass.simpleName}, failReason=${failReason::class.java.simpleName}, groupItem=$groupItem, groupClass=${groupClass.simpleName})"
    }
}
