/*
 * Domain event for an app action, holding a name, instance, origin and feature ids, an optional
 * result and duration, and hashtags. The primary constructor needs non-null ids, while the
 * secondary one accepts null instance and origin ids and also sets hashtags. Ids and hashtags can
 * be changed only inside the class, and equals and hashCode cover every field.
 */
package com.avast.android.tracking2.commonEvents

import com.avast.android.tracking2.api.BaseDomainEvent

class AppActionEvent(
    val name: String,
    instanceId: String,
    originId: String,
    featureId: String,
    val result: String?,
    val duration: Long?
) : BaseDomainEvent() {

    var hashtags: List<String> = emptyList()
        private set

    var instanceId: String? = instanceId
        private set

    var originId: String? = originId
        private set

    var featureId: String? = featureId
        private set

    /**
     * Every instance has the id app_action_event, and a converter accepts the event only if its
     * supportedEvents contains that string.
     */
    override val id = EVENT_ID

    // Missing instance and origin ids are passed on as empty strings first, then stored as given
    constructor(
        name: String,
        instanceId: String? = null,
        originId: String? = null,
        featureId: String,
        result: String? = null,
        duration: Long? = null,
        hashtags: List<String> = emptyList()
    ) : this(name, instanceId ?: "", originId ?: "", featureId, result, duration) {
        // These lines replace the empty-string placeholders, so passing instanceId = null leaves
        // instanceId null rather than "".
        this.instanceId = instanceId
        this.originId = originId
        this.hashtags = hashtags
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AppActionEvent::class.java != other?.javaClass) return false

        other as AppActionEvent

        if (duration != other.duration) return false
        if (name != other.name) return false
        if (instanceId != other.instanceId) return false
        if (originId != other.originId) return false
        if (featureId != other.featureId) return false
        if (result != other.result) return false
        if (id != other.id) return false
        if (hashtags != other.hashtags) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, starting from duration, so equal events
        // give equal hashes.
        var hash = duration?.hashCode() ?: 0
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + (instanceId?.hashCode() ?: 0)
        hash = 31 * hash + (originId?.hashCode() ?: 0)
        hash = 31 * hash + (featureId?.hashCode() ?: 0)
        hash = 31 * hash + (result?.hashCode() ?: 0)
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + hashtags.hashCode()
        return hash
    }

    /**
     * Ids are quoted even when null, so a null instanceId prints as instanceId='null'.
     */
    override fun toString(): String {
        return "AppActionEvent(name='$name', instanceId='$instanceId', originId='$originId', featureId='$featureId', " +
            "result=$result, duration=$duration, hashtags=$hashtags)"
    }

    companion object {
        internal const val EVENT_ID = "app_action_event"
    }
}
