/*
 * Signals an HTTP 400 reply and carries the response body text.
 */
package com.evtevo.authenticator.secretSharing

internal class BadRequestException(message: String) : SecretSharingException(message)
