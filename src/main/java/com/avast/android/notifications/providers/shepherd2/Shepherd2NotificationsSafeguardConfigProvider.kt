/*
 * Starts listening for config updates as soon as it is constructed.
 */
package com.avast.android.notifications.providers.shepherd2

class Shepherd2NotificationsSafeguardConfigProvider
    : BaseShepherd2NotificationsSafeguardConfigProvider() {

    init {
        startListening()
    }
}
