package com.avast.android.cleaner.tracking.base

import com.avast.android.tracking2.commonEvents.AppActionEvent
import java.util.UUID
import com.avast.android.tracking2.commonEvents.ScreenViewEvent
import com.avast.android.tracking2.commonEvents.UiElementEvent
import com.avast.android.tracking2.commonEvents.UiElementEvent.UiElementAction

/**
 * Creates a new [AppActionEvent] with given [name], [result], [featureId] and [duration].
 */
fun appAction(
    name: String,
    result: String? = null,
    featureId: String? = null,
    duration: Long? = null,
) = AppActionEvent(
    name = name,
    instanceId = UUID.randomUUID().toString(),
    originId = "cleaner_app",
    featureId = featureId.orEmpty(),
    result = result,
    duration = duration,
)

/**
 * Creates a new [ScreenViewEvent] with given [screenName].
 */
fun screenView(screenName: String) = ScreenViewEvent(
    screenName = screenName,
)

/**
 * Creates a new [UiElementEvent] with [UiElementAction.CLICK], given [screenName] and [elementName].
 */
fun uiElementClick(screenName: String, elementName: String) = UiElementEvent(
    elementName = elementName,
    screenName = screenName,
    action = UiElementAction.CLICK,
)

/**
 * Creates a new [UiElementEvent] with [UiElementAction.VIEW], given [screenName] and [elementName].
 */
fun uiElementView(screenName: String, elementName: String) = UiElementEvent(
    elementName = elementName,
    screenName = screenName,
    action = UiElementAction.VIEW,
)
