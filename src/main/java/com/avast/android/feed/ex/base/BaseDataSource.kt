/*
 * Base of the feed's ad sources: an external card source for ad cards, keyed by the mediator name
 * a card names (see canHandle), that reports through the feed tracker.
 */
package com.avast.android.feed.ex.base

import com.avast.android.feed.core.AdsDataSource
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

abstract class BaseDataSource(protected val tracker: Tracker<DomainEvent>) : AdsDataSource {

    /** The mediator name of the ad cards this source loads. */
    abstract val mediatorName: String

    override fun canHandle(key: String): Boolean = key.equals(mediatorName, ignoreCase = true)
}
