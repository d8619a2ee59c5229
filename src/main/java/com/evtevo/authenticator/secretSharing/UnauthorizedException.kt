/*
 * Signals an HTTP 401 reply and carries the response body text.
 */
package com.evtevo.authenticator.secretSharing

internal class UnauthorizedException(message: String) : SecretSharingException(message)
