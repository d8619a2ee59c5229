/*
 * Routes Parcelable results between fragments by result class: receivers register request keys
 * under the class name, and setResult sends a result to every key registered for that class
 * through the activity's FragmentManager. Three process-wide maps are shared: request keys per
 * type name, undelivered bundles per key, and one lifecycle observer per key that clears
 * everything when the registering fragment is destroyed. A result reaches a listener only while
 * its bundle is still in resultBundles, so the listener or getResult consumes it once. A key must
 * be registered before setResult runs, or the result matches no key and is dropped.
 */
package com.pritario.appsdk

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object FragmentResult {
    /**
     * Type class name to request keys; setResult walks the set for the result's type, and
     * clearResultListener drops the entry once it is empty.
     */
    private val requestKeysByType = mutableMapOf<String, MutableSet<String>>()
    /**
     * Request key to the bundle from the latest setResult that nobody has consumed yet; its
     * presence gates delivery.
     */
    private val resultBundles = mutableMapOf<String, Bundle>()
    /**
     * Request key to the observer on the registering fragment; a key still present here is still
     * wanted, which the re-attach step checks.
     */
    private val observers = mutableMapOf<String, LifecycleEventObserver>()
    /**
     * Request key to the lifecycle its observer in observers was added to.
     */
    private val observerLifecycles = mutableMapOf<String, Lifecycle>()

    fun setRequestKey(
        fragment: Fragment,
        requestKey: String,
        resultType: Class<*>,
    ) {
        resultType.name.let { typeName ->
            requestKeysByType
                .getOrPut(typeName) { mutableSetOf() }
                .add(requestKey)
            // Only one observer per key is kept; the old one is detached from the lifecycle it
            // was added to before being replaced.
            observers[requestKey]?.also { oldObserver ->
                (observerLifecycles[requestKey] ?: fragment.lifecycle).removeObserver(oldObserver)
            }
            observers[requestKey] =
                LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // On destroy the key is unregistered, its undelivered bundle dropped, and
                        // the FragmentManager listener and stored result cleared.
                        clearResultListener(fragment, requestKey, resultType)
                    }
                }
            fragment.lifecycle.addObserver(observers[requestKey]!!)
            observerLifecycles[requestKey] = fragment.lifecycle
            LH.logger.debug("${fragment} FragmentResult.setRequestKey ${typeName} ${requestKey}")
        }
    }

    fun setResultListener(
        fragment: Fragment,
        requestKey: String,
        resultType: Class<*>,
        onResult: (Parcelable) -> Unit,
    ) {
        setRequestKey(fragment, requestKey, resultType)
        // viewLifecycleOwner throws when the fragment has no view, so before onCreateView the
        // fragment itself owns the listener.
        val resultOwner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        attachResultListener(fragment, resultOwner, requestKey, resultType, onResult)
    }

    private fun attachResultListener(
        fragment: Fragment,
        owner: LifecycleOwner,
        requestKey: String,
        resultType: Class<*>,
        onResult: (Parcelable) -> Unit,
    ) {
        val typeName = resultType.name
        // The activity's FragmentManager is used so senders and receivers in any fragment share
        // one key space.
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
            requestKey,
            owner
        ) { resultKey: String, resultBundle: Bundle ->
            LH.logger.debug("${fragment} FragmentResult.resultListener ${typeName} ${requestKey} ${resultBundles.keys}")
            val result = resultBundle.getParcelable<Parcelable>("result")!!
            // Removal both tests and consumes: if setResult is followed by getResult before this
            // runs, the key is gone, containsKey is false and onResult is skipped.
            val containsKey = (resultBundles.remove(requestKey) != null)
            LH.logger.debug("${fragment} FragmentResult.resultListener(${containsKey}) ${typeName} ${requestKey} ${result}")
            if (containsKey) {
                onResult.invoke(result)
            }
            // Posting defers re-attaching until this callback returns, ahead of other queued
            // messages.
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                // set listener one lifecycle cycle later, if still needed
                val repeat = false
                owner.lifecycleScope.launch {
                    val launchScope = this
                    // The block runs once the owner reaches CREATED; since repeat is false the
                    // enclosing job is then cancelled, so it runs a single time.
                    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // Re-attaches only if clearResultListener has not yet removed the key's
                        // observer.
                        if (observers.containsKey(requestKey)) {
                            attachResultListener(fragment, owner, requestKey, resultType, onResult)
                        }
                        if (!repeat) launchScope.coroutineContext.job.cancel()
                    }
                }
            }
        }
    }

    fun clearResultListener(
        fragment: Fragment,
        requestKey: String,
        resultType: Class<*>,
    ) {
        resultType.name.let { typeName ->
            val removed = requestKeysByType[typeName]?.remove(requestKey)
            // An emptied set is removed so the type name no longer matches in setResult.
            if (requestKeysByType[typeName]?.isEmpty() ?: false) {
                requestKeysByType.remove(typeName)
            }
            val observerLifecycle = observerLifecycles.remove(requestKey)
            observers.remove(requestKey)?.also { oldObserver ->
                (observerLifecycle ?: fragment.lifecycle).removeObserver(oldObserver)
            }
            resultBundles.remove(requestKey)
            // Clearing both the listener and any stored result keeps a stale result from reaching
            // a later listener on the same key.
            fragment.requireActivity().supportFragmentManager.clearFragmentResultListener(requestKey)
            fragment.requireActivity().supportFragmentManager.clearFragmentResult(requestKey)
            LH.logger.debug("${fragment} FragmentResult.clearResultListener(${removed}) ${typeName} ${requestKey} ${resultBundles.keys}")
        }
    }

    fun setResult(fragment: Fragment, result: Parcelable, resultType: Class<*>) {
        resultType.name.also { typeName ->
            LH.logger.debug("FragmentResult.setResult ${typeName}")
            // Iterates a copy of the key set; with no key registered for the type name, nothing is
            // sent.
            requestKeysByType[typeName]?.toList()?.forEach { requestKey ->
                LH.logger.debug("${fragment} FragmentResult.setResult ${typeName} ${requestKey} ${result}")
                bundleOf("result" to result).also { resultBundle ->
                    resultBundles[requestKey] = resultBundle
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(requestKey, resultBundle)
                }
            }
        }
    }

    /**
     * Pull-style read that consumes the bundle: a second call returns null, and a pending listener
     * then skips the result.
     */
    fun getResult(fragment: Fragment, requestKey: String, resultType: Class<*>): Parcelable? {
        return resultType.name.let { typeName ->
            resultBundles[requestKey]?.getParcelable<Parcelable>("result").also { result ->
                LH.logger.debug("${fragment} FragmentResult.getResult ${typeName} ${requestKey} ${result}")
                resultBundles.remove(requestKey)
            }
        }
    }
}
