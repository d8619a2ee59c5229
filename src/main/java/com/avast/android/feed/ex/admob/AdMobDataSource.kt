/*
 * Ad source of the AdMob network (mediator "admob").
 */
package com.avast.android.feed.ex.admob

import com.avast.android.feed.ex.base.NetworkDataSource
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

class AdMobDataSource(tracker: Tracker<DomainEvent>) : NetworkDataSource(tracker) {
    override val mediatorName: String = "admob"
}
