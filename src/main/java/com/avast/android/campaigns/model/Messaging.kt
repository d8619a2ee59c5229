/*
 * Models one messaging entry of a campaign: where it shows (placement and element), its priority,
 * its constraint and its raw options. fromPojo converts the parsed object, running its constraint
 * through the given converter, and the constructor checks the mandatory fields. Two derived
 * values, the notification tag and the resolved messaging options, are computed on first use by
 * the private helpers at the end and then cached. Callers merge its identity into screen
 * parameters with withScreenParameters and derive changed instances with copy.
 */
package com.avast.android.campaigns.model

import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.constraints.Constraint
import com.avast.android.campaigns.constraints.parsers.ConstraintConverter
import com.avast.android.campaigns.data.pojo.Options
import com.avast.android.campaigns.data.pojo.options.ToolbarOptions
import com.avast.android.campaigns.model.options.MessagingOptions
import com.avast.android.campaigns.util.NotificationUtils

class Messaging internal constructor(
    val messagingId: String,
    val placement: String,
    val element: Int,
    val priority: Int,
    internal val constraints: Constraint?,
    val options: Options?,
    val campaignId: String,
    val campaignCategory: String,
) {
    init {
        // The messages name the source keys: an empty messagingId fails as "id" and an empty
        // placement as "name". An element of 0 counts as absent.
        require(messagingId.isNotEmpty()) { "\"id\" is mandatory field" }
        require(placement.isNotEmpty()) { "\"name\" is mandatory field" }
        require(element != 0) { "\"element\" is mandatory field" }
    }

    companion object {
        internal fun fromPojo(pojo: com.avast.android.campaigns.data.pojo.Messaging, constraintConverter: ConstraintConverter) = with(pojo) {
            Messaging(
            messagingId = id,
            placement = placement,
            element = element,
            priority = priority,
            constraints = constraints?.let { constraintConverter.convert(it) },
            options = options,
            campaignId = campaignId,
            campaignCategory = campaignCategory
        )
        }
    }

    /**
     * Both lazy values are computed once per instance. Every field is a val, so the cached results
     * cannot go stale.
     */
    val notificationTag by lazy { resolveNotificationTag(this) }
    internal val messagingOptions by lazy { resolveMessagingOptions(this) }

    fun getPriorityLevel(): Int = priority

    fun getToolbarOptions(): ToolbarOptions? {
        return options?.messagingOptions?.toolbarOptions
    }

    fun isEnabled(): Boolean {
        // Reports the toolbar flag of the messaging options. The entry counts as enabled when the
        // options, the messaging options or the flag are missing.
        return options?.messagingOptions?.toolbar ?: true
    }

    fun withScreenParameters(params: CampaignScreenParameters): CampaignScreenParameters {
        // Returns a new parameter object with these four fields overwritten from this messaging
        // and all other fields taken from params.
        return params.copy(
            campaignId = this.campaignId,
            campaignCategory = this.campaignCategory,
            messagingId = this.messagingId,
            placement = this.placement
        )
    }

    fun equalsIgnoringOptions(other: Messaging): Boolean {
        return this.messagingId == other.messagingId
            && this.placement == other.placement
            && this.element == other.element
            && this.priority == other.priority
            && this.constraints == other.constraints
            && this.campaignId == other.campaignId
            && this.campaignCategory == other.campaignCategory
    }

    internal fun copy(
        messagingId: String = this.messagingId,
        placement: String = this.placement,
        element: Int = this.element,
        priority: Int = this.priority,
        constraints: Constraint? = this.constraints,
        options: Options? = this.options,
        campaignId: String = this.campaignId,
        campaignCategory: String = this.campaignCategory
    ): Messaging {
        // Goes through the constructor, so the init checks run again. A copy with an empty id, an
        // empty placement or element 0 throws.
        return Messaging(
            messagingId,
            placement,
            element,
            priority,
            constraints,
            options,
            campaignId,
            campaignCategory
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Messaging) return false

        return messagingId == other.messagingId
            && placement == other.placement
            && element == other.element
            && priority == other.priority
            && constraints == other.constraints
            && options == other.options
            && campaignId == other.campaignId
            && campaignCategory == other.campaignCategory
    }

    /**
     * Covers the same eight fields as equals, options included, with 0 for null constraints or
     * options.
     */
    override fun hashCode(): Int {
        var result = messagingId.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + element.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + (constraints?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + campaignCategory.hashCode()
        return result
    }

    override fun toString(): String {
        return "Messaging(" +
            "messagingId=$messagingId, " +
            "placement=$placement, " +
            "element=$element, priority=$priority, " +
            "constraints=$constraints, " +
            "options=$options, " +
            "campaignId=$campaignId, " +
            "campaignCategory=$campaignCategory)"
    }
}

private fun resolveMessagingOptions(messaging: Messaging): MessagingOptions? {
    // Messaging options take precedence over overlay options. The overlay options are used only
    // when the messaging options are null, and with neither present the result is null.
    val messagingOptions = messaging.options?.messagingOptions ?: messaging.options?.overlayOptions
    return messagingOptions?.let { MessagingOptions.fromPojo(it) }
}

private fun resolveNotificationTag(messaging: Messaging): String {
    // The tag is built from the campaign id, category and messaging id, so entries that share all
    // three get the same tag.
    return NotificationUtils.buildNotificationId(
        messaging.campaignId,
        messaging.campaignCategory,
        messaging.messagingId
    )
}
