/*
 * What a card's action does: a single user action (browser, overlay, mail, purchase screen, store,
 * deep link), an internal card action, or no action (Empty) and an action that could not be read
 * (Error).
 */
package com.avast.android.feed.domain.model.plain

abstract class ActionModel {

    object Empty : ActionModel()

    object Error : ActionModel()
}
