/*
 * Base type for every error the secret-sharing client throws, with an optional cause.
 */
package com.evtevo.authenticator.secretSharing

internal open class SecretSharingException(
        message: String,
        cause: Throwable? = null
) : Exception(message, cause)
