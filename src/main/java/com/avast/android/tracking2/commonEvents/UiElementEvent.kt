/*
 * Domain event for an action on a named UI element of a screen, with an optional category, feature
 * id and hashtags. Values come from either constructor and can be changed only inside the class.
 * Equals and hashCode cover every field and the id.
 */
package com.avast.android.tracking2.commonEvents

import com.avast.android.tracking2.api.BaseDomainEvent

open class UiElementEvent(
    val elementName: String,
    val screenName: String,
    val action: UiElementAction,
    val category: String? = null
) : BaseDomainEvent() {

    var hashtags: List<String> = emptyList()
        private set

    override val id = EVENT_ID

    var featureId: String? = null
        private set

    constructor(
        elementName: String,
        screenName: String,
        action: UiElementAction,
        category: String? = null,
        featureId: String? = null,
        hashtags: List<String> = emptyList()
    ) : this(elementName, screenName, action, category) {
        // These lines run after the primary constructor, which leaves featureId null and hashtags
        // empty, and replace those values.
        this.featureId = featureId
        this.hashtags = hashtags
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance such as ScreenViewEvent only equals
        // instances of that same subclass.
        if (javaClass != other?.javaClass) return false

        other as UiElementEvent

        if (elementName != other.elementName) return false
        if (screenName != other.screenName) return false
        if (action != other.action) return false
        if (category != other.category) return false
        if (id != other.id) return false
        if (featureId != other.featureId) return false
        if (hashtags != other.hashtags) return false

        return true
    }

    /**
     * Uses the fields that equals compares, so equal events give equal hashes, and a null category
     * or featureId adds 0.
     */
    override fun hashCode(): Int {
        var hash = elementName.hashCode()
        hash = 31 * hash + screenName.hashCode()
        hash = 31 * hash + action.hashCode()
        hash = 31 * hash + (category?.hashCode() ?: 0)
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + (featureId?.hashCode() ?: 0)
        hash = 31 * hash + hashtags.hashCode()
        return hash
    }

    override fun toString(): String {
        return "UiElementEvent(elementName='$elementName', screenName='$screenName', action=$action, " +
            "category=$category, featureId=$featureId, hashtags=$hashtags)"
    }

    /**
     * Interaction recorded in action, either CLICK or VIEW.
     */
    enum class UiElementAction {
        CLICK, VIEW
    }

    companion object {
        internal const val EVENT_ID = "ui_element_event"
    }
}
