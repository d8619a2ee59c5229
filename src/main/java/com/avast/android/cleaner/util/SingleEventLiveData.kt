/*
 * A MutableLiveData that delivers each value once. setValue raises a pending flag, and the wrapping
 * observer clears it atomically before forwarding, so only the first delivery consumes the value.
 */
package com.avast.android.cleaner.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import eu.inmite.android.fw.DebugLog

import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            DebugLog.wtf("SingleEventLiveData.observe() - Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    fun sendEvent() {
        setValue(Unit as T)
    }
}
