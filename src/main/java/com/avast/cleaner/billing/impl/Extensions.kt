/*
 * Small helpers shared by the billing code. One applies a timeout to a flow, 30 milliseconds by
 * default. The License check yields false whenever the license, its subscription or its product ID
 * is null. The FragmentManager helper forwards its arguments to commitNowEntryPointsWithBundle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.cleaner.billing.impl

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pritario.appsdk.EntryPoint
import com.pritario.appsdk.commitNowEntryPointsWithBundle
import com.pritario.license.provider.model.License
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

fun <T> Flow<T>.debounceFlow(timeoutMillis: Long = 30L): Flow<T> = distinctUntilChanged().debounce(timeoutMillis)

/**
 * Checks whether the subscription's store product ID contains the ".ult." marker.
 */
fun License?.isUltLicense(): Boolean =
    this?.subscription?.storeProductId?.contains(".ult.") == true

/**
 * Shows only the entry points that have a fragment name.
 */
fun FragmentManager.showEntryPoints(
    containerId: Int,
    entryPoints: List<EntryPoint>,
    addToBackStack: Boolean = false,
    extras: Bundle? = null
) {
    // Entries with an empty fragmentName are dropped before committing. The other arguments pass
    // through unchanged, so calling this without extras passes a null bundle.
    commitNowEntryPointsWithBundle(
        containerId = containerId,
        entryPoints = entryPoints.filter { it.fragmentName.isNotEmpty() },
        detachOtherFragments = addToBackStack,
        bundle = extras
    )
}
