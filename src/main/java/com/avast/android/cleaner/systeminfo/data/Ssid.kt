/*
 * Holds an SSID string. NoPermission supplies a fixed placeholder and, since it is not a data
 * class, compares by identity.
 */
package com.avast.android.cleaner.systeminfo.data

sealed interface Ssid {
    val ssid: String

    data class Value(override val ssid: String) : Ssid

    class NoPermission : Ssid {
        override val ssid: String = "<unknown ssid>"
    }

    companion object
}
