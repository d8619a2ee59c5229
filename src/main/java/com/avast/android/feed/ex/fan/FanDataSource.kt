/*
 * Ad source of the Facebook Audience Network (mediator "facebook").
 */
package com.avast.android.feed.ex.fan

import com.avast.android.feed.ex.base.NetworkDataSource
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

class FanDataSource(tracker: Tracker<DomainEvent>) : NetworkDataSource(tracker) {
    override val mediatorName: String = "facebook"
}
