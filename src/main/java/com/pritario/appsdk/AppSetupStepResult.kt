/*
 * Outcome of one setup step, parcelable so it can travel in Bundles and Intents.
 */
package com.pritario.appsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Common result codes for setup operations
@Parcelize
enum class AppSetupStepResult : Parcelable {
    SUCCESS,
    USER_SKIP, // When user explicitly chooses to skip a step.
    ERROR, // Any other error/failure.
}
