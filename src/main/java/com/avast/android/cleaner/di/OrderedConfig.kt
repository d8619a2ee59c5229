/*
 * A config of which several implementations are collected into a set and applied one after another,
 * each on the result of the ones before it.
 */
package com.avast.android.cleaner.di

interface OrderedConfig<T : OrderedConfig<T>> {
    /**
     * Place of this config in the chain: lower values are applied first.
     */
    val processOrder: Int
        get() = 0
}
