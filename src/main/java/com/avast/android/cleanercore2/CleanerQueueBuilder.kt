/*
 * Receiver of Cleaner.createQueue's configure block; it registers each item, or each element of a
 * collection, with its group class, its operation class and an optional payload.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleanercore.scanner.model.IGroupItem

import kotlin.reflect.KClass

interface CleanerQueueBuilder {

    fun addItem(
        item: IGroupItem,
        groupClass: KClass<*>,
        operationClass: KClass<*>,
        payload: Any? = null
    )

    fun addItems(
        items: Collection<*>,
        groupClass: KClass<*>,
        operationClass: KClass<*>,
        payload: Any? = null
    )
}
