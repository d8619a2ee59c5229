/*
 * Template event that wraps a Feed protobuf, encoded into the blob, together with the converter's
 * event type codes and custom params.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.proto.blob.feed.Feed
import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.burger.event.TemplateBurgerEvent

/**
 * Every event is built with version 1.
 */
class BurgerEvent(eventType: IntArray, feed: Feed, params: List<CustomParam>) :
    TemplateBurgerEvent(
        TemplateBurgerEvent.newBuilder()
            .setEventTypes(eventType)
            .setBlobType(1)
            .setBlob(feed.encode())
            .setCustomParams(params)
    ) {

    override fun toString(): String {
        return super.toString()
    }

    companion object
}
