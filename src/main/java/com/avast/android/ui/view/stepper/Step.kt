/*
 * Contract for one stepper step: it builds its own view inside a parent item, reacts when that
 * item's state changes, and describes states as text.
 */
package com.avast.android.ui.view.stepper

import android.content.Context
import android.view.View

interface Step {
    fun createView(context: Context, parent: VerticalStepperItemView): View

    fun onStateChanged(newState: VerticalStepperItemView.State, itemView: VerticalStepperItemView)

    fun describeState(state: VerticalStepperItemView.State): String
}
