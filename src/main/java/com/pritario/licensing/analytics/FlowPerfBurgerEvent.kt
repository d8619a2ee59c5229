/*
 * Wraps an encoded MobileLoginFlowPerfEvent blob in a version-1 TemplateBurgerEvent under the
 * fixed event key from the companion template.
 */
package com.pritario.licensing.analytics

import com.avast.analytics.proto.blob.mobile.loginflow.MobileLoginFlowPerfEvent
import com.avast.android.burger.event.TemplateBurgerEvent

class FlowPerfBurgerEvent(blob: MobileLoginFlowPerfEvent) : TemplateBurgerEvent(
    TemplateBurgerEvent.newBuilder()
        .setBlob(blob.encode())
        .setBlobType(1)
        .setEventTypes(eventTemplate)
) {
    companion object {
        private val eventTemplate = intArrayOf(115, 1, 1)
    }
}
