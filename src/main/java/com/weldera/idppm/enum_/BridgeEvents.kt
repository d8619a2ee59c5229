/*
 * Message types the hosted page sends through the androidBridge JavaScript interface.
 */
package com.weldera.idppm.enum_

enum class BridgeEvents {
    APP_GET_METADATA, APP_LOADED, APP_DONE, APP_ERROR, APP_LAUNCH_URL
}
