/*
 * What every adviser reads when it decides on an advice: the context, the scanner's groups after
 * a scan, the cleanable (cache) totals and whether the advice is forced regardless of thresholds.
 */
package com.avast.android.cleanercore.adviser

import android.content.Context
import com.avast.android.cleanercore.scanner.ScanResponse

class AdviserInput(
    val context: Context,
    val groups: ScanResponse,
    val isForced: Boolean = false,
) {
    /**
     * The cache groups' totals come from the same scan response as the groups.
     */
    val cleanableData: ScanResponse
        get() = groups
}
