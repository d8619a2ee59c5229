/*
 * Process-wide observer list. notifyObservers hands the given context to every registered observer
 * in the order they were added. Because this is an object, every caller in the process shares the
 * same list.
 */
package com.pritario.permission

import android.content.Context

internal object OutsideAppPermissionGrantedNotifier {

    /**
     * Duplicates are allowed, so an observer added twice is notified twice. remove() drops only
     * one occurrence per call.
     */
    private val observers = mutableListOf<OutsideAppPermissionGrantedObserver>()

    fun addObserver(observer: OutsideAppPermissionGrantedObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: OutsideAppPermissionGrantedObserver) {
        observers.remove(observer)
    }

    fun notifyObservers(context: Context) {
        observers.forEach { it.onPermissionGranted(context) }
    }

    interface OutsideAppPermissionGrantedObserver {
        public fun onPermissionGranted(context: Context)
    }
}
