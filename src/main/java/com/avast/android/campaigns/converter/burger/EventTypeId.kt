/*
 * Numeric ids used as the third element of campaign Burger event types; each converter picks one
 * per event kind.
 */
package com.avast.android.campaigns.converter.burger

enum class EventTypeId(val id: Int) {
    EVALUATION_EVENT(1),
    RETRY_EVENT(2),
    DIFF_UPDATE_EVENT(3),
    RESCHEDULE_EVENT(4),
    RULE_SET_EVALUATED(5),
    CACHING_EVENT(6),
    MESSAGING_SCHEDULE_EVENT(7),
    RECACHE_EVENT(8),
    CACHE_UPDATE_EVENT(9),
    CAMPAIGN_PREPARATION_MEASUREMENT_EVENT(10),
    CAMPAIGN_DISPLAY_MEASUREMENT_EVENT(11)
}
