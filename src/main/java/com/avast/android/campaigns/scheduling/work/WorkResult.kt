/*
 * Two-valued outcome the download work reports back to its worker.
 */
package com.avast.android.campaigns.scheduling.work

enum class WorkResult {
    SUCCESS, FAILURE
}
