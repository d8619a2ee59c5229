/*
 * Fragment helpers for registering activity-result launchers and for reaching the parent fragment
 * that handles plan actions.
 */
package com.pritario.feature.licensing.iap

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

// Registers with the given registry when one is supplied, otherwise with the fragment's default registry
fun <I, O> Fragment.registerForResult(
    registry: ActivityResultRegistry?,
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>,
): ActivityResultLauncher<I> =
    if (registry != null) {
        // Passing a registry lets the caller control how results are delivered.
        registerForActivityResult(contract, registry, callback)
    } else {
        registerForActivityResult(contract, callback)
    }

/**
 * This throws if there is no parent fragment, and the cast throws ClassCastException if the parent
 * does not implement PlansAction.
 */
fun Fragment.requirePlansAction(): PlansAction = requireParentFragment() as PlansAction
