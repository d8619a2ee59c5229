/*
 * Makes a fragment container show exactly an ordered list of tagged fragments, reusing existing
 * ones by tag, and runs coroutine blocks tied to a lifecycle state. Entry-point callers map each
 * EntryPoint to its fragmentTag and pass down layered instantiation lambdas, ending in
 * commitNowTags, which chooses attach, add or remove per tag in one transaction. Entry-point
 * arguments are stamped only onto newly created fragments, so a reused fragment keeps its
 * arguments.
 */
package com.pritario.appsdk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal fun FragmentManager.commitNowEntryPoints(
    containerId: Int,
    entryPoints: List<EntryPoint>,
    detachOtherFragments: Boolean = false
) {
    commitNowEntryPointsWithBundle(containerId, entryPoints, detachOtherFragments, null)
}

internal fun FragmentManager.commitNowEntryPointsWithBundle(
    containerId: Int? = null,
    entryPoints: List<EntryPoint>,
    detachOtherFragments: Boolean = false,
    bundle: Bundle? = null
) {
    // A null containerId becomes 0, so only fragments whose id is 0 count as already in the
    // container.
    commitNowEntryPointsWith(containerId ?: 0, entryPoints, detachOtherFragments)
    { fragmentManager, entryPoint, existing ->
        fragmentManager.createEntryPointFragment(bundle, entryPoint, existing)
    }
}

internal fun FragmentManager.commitNowEntryPointsWith(
    containerId: Int,
    entryPoints: List<EntryPoint>,
    detachOtherFragments: Boolean,
    instantiateFragment: (FragmentManager, EntryPoint, Fragment?) -> Fragment
) {
    val tags = entryPoints.map { it.fragmentTag }
    commitNowTags(containerId, tags, detachOtherFragments) { fragmentManager, tag, existing ->
        fragmentManager.instantiateEntryPointByTag(entryPoints, instantiateFragment, tag, existing)
    }
}

internal fun FragmentManager.commitNowTags(
    containerId: Int,
    tags: List<String>,
    detachOtherFragments: Boolean,
    instantiateFragment: (FragmentManager, String, Fragment?) -> Fragment
) {
    val transaction = beginTransaction()
    // This list is consumed during the loop below, so whatever is left afterwards is the set of
    // fragments whose tags were not requested.
    val existingTransients = fragments.filter { it.id == containerId }.toMutableList()
    // Every fragment in the container must have a tag, or this throws.
    val existingTags = existingTransients.map { it.tag!! }
    // The comparison is order-sensitive: existing [a, b] against requested [b, a] is not equal, so
    // every fragment is detached and then re-attached in the requested order.
    val sameTags = tags == existingTags
    LH.logger.debug("commitNowTags: existingTags=$existingTags tags=$tags")
    if (!sameTags) {
        existingTransients.forEach { transaction.detach(it) }
    }
    tags.forEach { tag ->
        val existingTransient = existingTransients.firstOrNull { it.tag == tag }
        if (existingTransient != null) {
            existingTransients.remove(existingTransient)
        }
        val instance = instantiateFragment(this, tag, existingTransient)
        // A lambda may return a new instance for a tag that already exists; the old fragment is
        // then removed and the new one added under the same tag.
        if (instance != existingTransient) {
            LH.logger.debug("commitNowTags: add $instance")
            existingTransient?.let { transaction.remove(it) }
            transaction.add(containerId, instance, tag)
        } else if (!sameTags) {
            LH.logger.debug("commitNowTags: attach $instance")
            transaction.attach(existingTransient!!)
        }
    }
    // Fragments in the container whose tags were not requested are removed.
    existingTransients.forEach { transaction.remove(it) }
    // By default the transaction runs synchronously before returning, so a following call sees
    // its fragments; when true, it is only scheduled.
    if (detachOtherFragments) {
        transaction.commit()
    } else {
        transaction.commitNow()
    }
}

private fun FragmentManager.createEntryPointFragment(
    bundle: Bundle?,
    entryPoint: EntryPoint,
    existingTransient: Fragment?
): Fragment {
    // The apply binds to the factory result, not to the elvis result, so a reused fragment is
    // returned with its arguments untouched.
    return existingTransient ?: fragmentFactory.instantiate(
        Fragment::class.java.classLoader!!,
        entryPoint.fragmentName
    )
        .apply {
            arguments = bundle
        }
}

private fun FragmentManager.instantiateEntryPointByTag(
    entryPoints: List<EntryPoint>,
    instantiateFragment: (FragmentManager, EntryPoint, Fragment?) -> Fragment,
    tag: String,
    existingTransient: Fragment?
): Fragment {
    // The tags come from these same entry points, so a match always exists; with duplicate tags
    // the first entry point wins.
    val entryPoint = entryPoints.first { it.fragmentTag == tag }
    val fragment = instantiateFragment(this, entryPoint, existingTransient)
    if (fragment != existingTransient) {
        val args = bundleOf(
            "entry_point_fragment_tag" to entryPoint.fragmentTag,
            "entry_point_purpose" to entryPoint.purpose,
            "entry_point_spec" to entryPoint.spec
        )
        if (fragment.arguments == null) {
            fragment.arguments = args
        } else {
            // putAll merges the keys into the existing arguments, overwriting any with the same
            // name.
            fragment.requireArguments().putAll(args)
        }
    }
    return fragment
}

internal inline fun LifecycleOwner.launchInMainScope(
    minState: Lifecycle.State,
    repeatOnLifecycle: Boolean,
    crossinline block: suspend CoroutineScope.() -> Unit
) =
    lifecycleScope.launch {
        // The block is cancelled when the lifecycle drops below minState and restarts each time it
        // reaches minState again.
        lifecycle.repeatOnLifecycle(minState) {
            block()
            // Without repeating, the whole launched job ends after the first run.
            if (!repeatOnLifecycle) this@launch.coroutineContext.job.cancel()
        }
    }
