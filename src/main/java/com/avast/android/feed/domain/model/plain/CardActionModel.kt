/*
 * Base type for card actions that adds nothing to InternalAction.
 */
package com.avast.android.feed.domain.model.plain

abstract class CardActionModel : InternalAction()
