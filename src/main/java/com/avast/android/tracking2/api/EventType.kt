/*
 * Lists the two event kinds, ACTION and SCREEN.
 */
package com.avast.android.tracking2.api

enum class EventType {
    ACTION,
    SCREEN
}
