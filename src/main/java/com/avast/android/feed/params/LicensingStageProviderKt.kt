/*
 * Maps a licensing stage to its index in declaration order, from 0 to 6. UNKNOWN and a missing
 * stage get no index.
 */
@file:JvmName("LicensingStageProviderKt")

package com.avast.android.feed.params

import com.avast.android.feed.params.LicensingStageProvider.LicensingStage

fun LicensingStage?.stageToIndex(): Int? {
    return when (this) {
        LicensingStage.REGISTERED_LICENSED -> 0
        LicensingStage.REGISTERED_LICENSED_EXPIRING -> 1
        LicensingStage.REGISTERED_LICENSED_EXPIRED -> 2
        LicensingStage.UNREGISTERED_TRIAL -> 3
        LicensingStage.UNREGISTERED_TRIAL_EXPIRING -> 4
        LicensingStage.UNREGISTERED_TRIAL_EXPIRED -> 5
        LicensingStage.SOFT_TRIAL_OR_BLACKLISTED -> 6
        // UNKNOWN and null both give null, so callers cannot tell the two apart from the result
        // alone.
        LicensingStage.UNKNOWN -> null
        null -> null
    }
}
