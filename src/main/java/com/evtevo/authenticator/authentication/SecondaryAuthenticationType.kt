/*
 * Lists the kinds of second authentication a user can set up, where None means none is active.
 */
package com.evtevo.authenticator.authentication

enum class SecondaryAuthenticationType {
    /**
     * Represents a biometric authentication like Touch ID, Fingerprint or Face Unlock.
     */
    Biometric,

    /**
     * Authentication with a Personal Identification Number.
     */
    Pin,

    /**
     * No authentication.
     */
    None
}
