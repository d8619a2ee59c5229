/*
 * One step the user follows to grant a permission: a string resource, formatted with the optional
 * argument (usually the app's name).
 */
package com.avast.android.cleaner.permissions.acl.permissions

import androidx.annotation.StringRes

data class Instruction(
    @StringRes val textId: Int,
    val formatArgs: String? = null,
)

/**
 * Where the user is in a permission granted in several steps: step [current] of [total].
 */
data class Step(
    val current: Int,
    val total: Int,
)
