/*
 * Open holder whose properties all default to null and can be overridden by subclasses.
 */
package com.rendavia.mobile.params

open class StaticParameters(
    open val identifier: Long? = null,
    open val label: String? = null,
    open val description: String? = null,
    open val sdkParameters: SdkParameters? = null,
)
