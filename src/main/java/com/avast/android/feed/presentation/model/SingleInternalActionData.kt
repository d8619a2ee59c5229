/*
 * Wraps one callback that receives a View and an arbitrary payload.
 */
package com.avast.android.feed.presentation.model

import android.view.View

data class SingleInternalActionData(val internalAction: (View, Any) -> Unit)
