/*
 * Keeps a LiveData of any element type in a private property.
 */
package com.avast.android.campaigns

import androidx.lifecycle.LiveData

data class ScreenRequestLiveResult(private var liveData: LiveData<*>)
