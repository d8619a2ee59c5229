/*
 * Builds a Burger event that carries only an event type and no blob.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent

class BurgerBloblessEvent(eventType: IntArray) : TemplateBurgerEvent(TemplateBurgerEvent.newBuilder().setEventTypes(eventType))
