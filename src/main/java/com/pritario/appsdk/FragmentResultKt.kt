/*
 * Receiver-style shortcuts that pass this fragment to the matching FragmentResult methods.
 */
package com.pritario.appsdk

import android.os.Parcelable
import androidx.fragment.app.Fragment

inline fun Fragment.setRequestKey(
    requestKey: String,
    resultType: Class<*>,
) = FragmentResult.setRequestKey(this, requestKey, resultType)

inline fun Fragment.clearResultListener(
    requestKey: String,
    resultType: Class<*>,
) = FragmentResult.clearResultListener(this, requestKey, resultType)

inline fun Fragment.getResult(
    requestKey: String,
    resultType: Class<*>,
): Parcelable? = FragmentResult.getResult(this, requestKey, resultType)

/**
 * By default the type is the result's runtime class, so only keys registered under that exact
 * class name receive it.
 */
inline fun Fragment.setResult(
    result: Parcelable,
    resultType: Class<*> = result.javaClass,
) = FragmentResult.setResult(this, result, resultType)

/**
 * noinline is needed because the callback is stored by the FragmentResult listener, not invoked
 * inline.
 */
inline fun <T : Parcelable> Fragment.setResultListener(
    requestKey: String,
    resultType: Class<T>,
    noinline onResult: (T) -> Unit,
) = FragmentResult.setResultListener(this, requestKey, resultType) { onResult(resultType.cast(it)!!) }

/** The request key for results of type T. */
inline fun <reified T : Parcelable> Fragment.setRequestKey(requestKey: String) = setRequestKey(requestKey, T::class.java)

/** The pending result of type T under the key, if one arrived while no listener was set. */
inline fun <reified T : Parcelable> Fragment.getResult(requestKey: String): T? = getResult(requestKey, T::class.java) as T?

/** Listens for results of type T under the key. */
inline fun <reified T : Parcelable> Fragment.setResultListener(requestKey: String, noinline onResult: (T) -> Unit) =
    setResultListener(requestKey, T::class.java, onResult)
