/*
 * Names the two supported operating systems, Android and iOS.
 */
package com.rendavia.mobile.params

enum class Platform {
    ANDROID,
    IOS,
}
