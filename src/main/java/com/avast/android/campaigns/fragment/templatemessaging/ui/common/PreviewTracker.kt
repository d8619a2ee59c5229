/*
 * Implements the tracker with every callback empty, so CTA, slide-shown and finish events sent to
 * it are discarded.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker

/**
 * It holds no state, so one shared object serves every caller.
 */
internal object PreviewTracker : TemplateMessagingTracker {

    override fun trackCta(action: String, ctaFiredType: String?) {
        // no-op
    }

    override fun trackSlideShown(slideId: String, position: Int, count: Int, time: Long) {
        // no-op
    }

    override fun trackFinished(position: Int) {
        // no-op
    }
}
