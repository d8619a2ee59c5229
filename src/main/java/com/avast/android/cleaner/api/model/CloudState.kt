/*
 * The state of a group of the cloud transfer list: its uploads run, are paused, or failed.
 */
package com.avast.android.cleaner.api.model

enum class CloudState {
    UPLOADING,
    PAUSED,
    FAILED
}
