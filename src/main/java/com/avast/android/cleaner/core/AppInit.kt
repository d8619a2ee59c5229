/*
 * The app's initialisation that waits for the EULA: the first activity shown after acceptance
 * starts it, on that activity's scope, off the main thread.
 */
package com.avast.android.cleaner.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppInit {
    fun onActivityDisplay(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            ProjectApp.instance.initAfterEulaAccepted()
        }
    }
}
