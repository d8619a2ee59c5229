/*
 * Base result of an operation: a fail reason, a size defaulting to 0 and a duration defaulting to
 * -1.
 */
package com.avast.android.cleanercore2.operation.common

import com.avast.android.cleanercore2.model.AnyFailReason

open class OperationResult(
    val failReason: AnyFailReason,
    val size: Long = 0,
    val duration: Long = -1,
)
