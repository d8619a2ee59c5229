/*
 * Signals an HTTP 500 reply and carries the response body text.
 */
package com.evtevo.authenticator.secretSharing

internal class InternalErrorException(message: String) : SecretSharingException(message)
