package com.avast.android.campaigns.data.pojo

/**
 * A marker interface for a Constraint which is a leaf of the constraint parsing tree.
 */
sealed interface TerminalConstraint
