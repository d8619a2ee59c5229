/*
 * Wraps notification details as a Burger template event. The builder receives the caller's event
 * type, version 1, and the protobuf-encoded details as the blob.
 */
package com.avast.android.notifications.converter.burger

import com.avast.analytics.proto.blob.notification.NotificationDetails
import com.avast.android.burger.event.TemplateBurgerEvent

class BurgerEvent(
    eventType: IntArray,
    notificationDetails: NotificationDetails
) : TemplateBurgerEvent(
    TemplateBurgerEvent.newBuilder()
        .setEventTypes(eventType)
        .setBlobType(1)
        .setBlob(notificationDetails.encode())
) {

    override fun toString(): String = super.toString()!!

    companion object
}
