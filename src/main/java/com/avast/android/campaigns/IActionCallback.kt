/*
 * Implemented by a host activity that wants to be told about link actions a campaign page starts.
 */
package com.avast.android.campaigns

import com.avast.android.campaigns.model.Action

interface IActionCallback {
    fun onAction(action: Action)
}
