/*
 * What a collection list screen shows: nothing yet (InitialState), loading progress, the loaded
 * items, an empty list with its reason, or an error.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

abstract class State

/**
 * Before the first load starts.
 */
object InitialState : State()
