/*
 * Groups the event-related types that features share: empty marker interfaces, request result
 * codes, and data classes for an event summary, an action and an unread count per event type. It
 * also defines enums for event category and user gesture. The types carry no behaviour, and the
 * data classes compare by value.
 */
package com.pritario.appsdk

/**
 * A Static class holding various DataClass used for Event Feature
 */
class FeatureEvent {

    /**
     * Feature.eventProvider has this type; it declares no members.
     */
    interface Provider {}

    interface Callback{}

    interface UpdateListener{}

    /**
     * Possible result codes of a request.
     */
    enum class ResultCode {
        OK,
        NO_NETWORK,
        SERVER_ERROR,
        TOKEN_EXPIRED
    }

    /**
     * A data-class representing a summary of event
     *
     * @param id A string identifying the event.
     * @param featureId the identifier of the feature this event is related to
     * @param type Category of the event using [Type] enum, for example [Type.UNRESOLVED_ALERT]
     * @param createdAt the time when this event is created
     * @param title the title of the event
     * @param description the detailed description of the event
     * @param isRead indicate whether this event is read or not
     * @param actions the [Action]s of this event
     *
     */
    data class Summary(
        val id: String,
        val featureId: String,
        val type: Type,
        val createdAt: Long,
        val title: String,
        val description: List<String>,
        val isRead: Boolean,
        val actions: Map<Int, Collection<Action>>,
    )

    /**
     * One unread total for a single event Type, held as a Long.
     */
    data class UnreadEventCount(
        val type: Type,
        val count: Long
    )
    /**
     * A single action that a Summary lists under one of its Int keys.
     */
    data class Action(
        val id: String,
        //UI text
        val text: String,
        val textColor: Int,
        val background: Int,
        val icon: Int
    )
    /**
     * Shared by Summary and UnreadEventCount to sort events into categories.
     */
    enum class Type {
        UNRESOLVED_ALERT,
        DISPUTED_ALERT,
        ARCHIVED_ALERT,
        MESSAGE
    }

    /**
     * The user gestures that an event row can receive.
     */
    enum class Trigger {
        SWIPE_LEFT,
        SWIPE_RIGHT,
        CLICK,
        LONG_CLICK
    }

}
