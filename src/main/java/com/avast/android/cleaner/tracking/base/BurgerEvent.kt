/*
 * An open TemplateBurgerEvent that always starts from a fresh builder and then either sets event
 * types from an int array or applies a configuration lambda.
 */
package com.avast.android.cleaner.tracking.base

import com.avast.android.burger.event.TemplateBurgerEvent

open class BurgerEvent : TemplateBurgerEvent {
    constructor(eventType: IntArray) : super(
        newBuilder().setEventTypes(eventType)
    )

    constructor(builder: TemplateBurgerEvent.Builder.() -> Unit) : super(newBuilder().apply(builder))
}
