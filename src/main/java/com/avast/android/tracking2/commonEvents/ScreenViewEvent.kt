/*
 * UiElementEvent preset to element "screen", action VIEW and no category; it never equals a plain
 * UiElementEvent, because equals compares classes.
 */
package com.avast.android.tracking2.commonEvents

class ScreenViewEvent(
    screenName: String,
    featureId: String? = null,
    hashtags: List<String> = emptyList()
) : UiElementEvent(
    elementName = "screen",
    screenName = screenName,
    action = UiElementEvent.UiElementAction.VIEW,
    category = null,
    featureId = featureId,
    hashtags = hashtags
) {

    override fun toString(): String {
        return "ScreenViewEvent(screenName='$screenName', featureId=$featureId, hashtags=$hashtags)"
    }
}
