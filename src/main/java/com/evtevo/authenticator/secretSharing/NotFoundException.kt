/*
 * Signals an HTTP 404 reply and carries the response body text.
 */
package com.evtevo.authenticator.secretSharing

internal class NotFoundException(message: String) : SecretSharingException(message)
