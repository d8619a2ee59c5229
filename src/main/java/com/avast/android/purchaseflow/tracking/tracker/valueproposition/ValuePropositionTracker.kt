/*
 * Declares the reporting calls for a value-proposition screen: one when it is shown with its slide
 * count, one per slide displayed, and one when it ends, each tagged with session, messaging and
 * campaign identifiers.
 */
package com.avast.android.purchaseflow.tracking.tracker.valueproposition

@Deprecated("")
interface ValuePropositionTracker {
    /**
     * The completed flag is passed on as the finish event's completion value; the action fields
     * stay null and ipmTest false unless given.
     */
    fun valuePropositionFinish(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        completed: Boolean,
        actionName: String? = null,
        actionInfo: String? = null,
        ipmTest: Boolean = false
    )

    fun valuePropositionImpression(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideCount: Int,
        actionName: String? = null,
        actionInfo: String? = null,
        ipmTest: Boolean = false
    )

    fun valuePropositionSlideShown(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideId: String,
        slideIndex: Int,
        slideCount: Int,
        actionName: String? = null,
        actionInfo: String? = null,
        ipmTest: Boolean = false
    )
}
