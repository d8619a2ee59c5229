/*
 * Generic sink that receives events of one type through track.
 */
package com.avast.android.tracking2.api

interface Tracker<Event> {

    fun track(event: Event)
}
