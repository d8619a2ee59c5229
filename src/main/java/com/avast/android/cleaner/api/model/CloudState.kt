/*
 * State of a group on the cloud transfer screen: its uploads run, are paused, or failed.
 */
package com.avast.android.cleaner.api.model

enum class CloudState {
    UPLOADING,
    PAUSED,
    FAILED,
}
