/*
 * Groups four values that steer two sets of number animations: a flag for each set, a flag that
 * allows animations at all, and a delay. Callers create and keep the MutableState holders. The
 * controller hands out those same holders, so a write through one of its properties is seen by
 * everyone else who holds that state.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.runtime.MutableState

class NumbersAnimationController(
    animateFirstNumbers: MutableState<Boolean>,
    animateSecondNumbers: MutableState<Boolean>,
    animationsAllowed: MutableState<Boolean>,
    animationDelay: Int
) {
    /**
     * This value is mutable and is part of equals and hashCode, so changing it after the
     * controller is stored in a hash-based collection breaks lookups.
     */
    var animationDelay: Int = animationDelay
    val animationsAllowedState: MutableState<Boolean> = animationsAllowed
    val firstNumbersState: MutableState<Boolean> = animateFirstNumbers
    val secondNumbersState: MutableState<Boolean> = animateSecondNumbers

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NumbersAnimationController) {
            return false
        }
        // Compares the state holder objects through their own equals, not the Booleans read from
        // them.
        if (firstNumbersState != other.firstNumbersState || secondNumbersState != other.secondNumbersState || animationsAllowedState != other.animationsAllowedState || animationDelay != other.animationDelay) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ((firstNumbersState.hashCode() * 31 + secondNumbersState.hashCode()) * 31 + animationsAllowedState.hashCode()) * 31 + animationDelay.hashCode()
    }

    override fun toString(): String {
        return "NumbersAnimationController(animateFirstNumbers=" + firstNumbersState + ", animateSecondNumbers=" + secondNumbersState + ", animationsAllowed=" + animationsAllowedState + ", animationDelay=" + animationDelay + ")"
    }
}
