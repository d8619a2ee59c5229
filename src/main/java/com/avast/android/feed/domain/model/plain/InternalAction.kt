/*
 * Abstract ActionModel subtype with no members of its own; concrete actions extend it.
 */
package com.avast.android.feed.domain.model.plain

abstract class InternalAction : ActionModel()
