/*
 * Events that a UI activity sends to an operation waiting on it; OnResult carries the activity
 * result code, and its toString puts that code in logs.
 */
package com.avast.android.cleanercore2.operation.common

/**
 * Used for basic communication between operations and an activity doing some UI
 */
open class InteractiveEvent {
    object OnPause : InteractiveEvent()
    object OnResume : InteractiveEvent()
    class OnResult(val resultCode: Int) : InteractiveEvent() {
        override fun toString() = "OnResult(resultCode=$resultCode)"
    }
}
