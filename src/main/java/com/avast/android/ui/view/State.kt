/*
 * Lists four states, in order: DISABLED, OFF, PROGRESS and ON.
 */
package com.avast.android.ui.view

/**
 * Represents view state
 */
enum class State {
    DISABLED, OFF, PROGRESS, ON
}
