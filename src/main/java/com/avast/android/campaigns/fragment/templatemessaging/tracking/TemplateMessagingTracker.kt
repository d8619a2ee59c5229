/*
 * Declares the slide, call-to-action and finish events that template messaging screens report.
 */
package com.avast.android.campaigns.fragment.templatemessaging.tracking

interface TemplateMessagingTracker {

    fun trackSlideShown(slideId: String, slideIndex: Int, slidesCount: Int, duration: Long = 0L)

    fun trackCta(action: String, label: String? = null)

    fun trackFinished(slidesCount: Int)
}
