/*
 * Checks whether a notification event exists. The `exists:` pair in the constraint string becomes
 * the Boolean value, and the lookup asks the event repository for an event of the derived type, in
 * category "notification", with the built key.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.regex.Pattern

internal class NotificationEventExistsResolver(
    private val eventRepository: EventRepository,
) : NotificationEventsResolver<Boolean>() {

    override fun prepareMatchers() {
        super.prepareMatchers()
        existsPattern
    }

    /**
     * Only a missing `exists:` pair returns null and drops the constraint; any text other than
     * "true" (ignoring case) parses as false.
     */
    override fun parseValue(input: String): Boolean? {
        val matcher = existsPattern.matcher(input)
        if (!matcher.find()) {
            return null
        }
        return matcher.group(2).toBoolean()
    }

    override fun queryEvent(
        eventName: String,
        key: String?,
    ): Boolean {
        return eventRepository.hasEvent(
            name = eventName,
            category = "notification",
            campaignKey = key
        )
    }

    companion object {
        private val existsPattern by lazy {
            Pattern.compile("(^|,)\\s*exists\\s*:\\s*([^\\s,]+)")
        }
    }
}
