/*
 * Plain list of the places a configuration can come from, with no extra data.
 */
package com.avast.android.purchaseflow.tracking.data

enum class ConfigurationSource {
    APPLICATION,

    REMOTE_CONFIGURATION,

    APPLICATION_OVERRIDE,
}
