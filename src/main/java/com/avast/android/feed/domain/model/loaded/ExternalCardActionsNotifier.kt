/*
 * Holds two optional callbacks that each take a nullable ExternalShowHolder. Both start as null,
 * so callers must check them before invoking.
 */
package com.avast.android.feed.domain.model.loaded

import com.avast.android.feed.repository.ExternalCardActions
import com.avast.android.feed.repository.ExternalShowHolder

class ExternalCardActionsNotifier : ExternalCardActions {

    var clickListener: ((ExternalShowHolder?) -> Unit)? = null

    var dismissListener: ((ExternalShowHolder?) -> Unit)? = null
}
