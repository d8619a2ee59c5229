/*
 * Holds two optional callbacks that each take the kind of action an external card reported. Both start as null,
 * so callers must check them before invoking.
 */
package com.avast.android.feed.domain.model.loaded

import com.avast.android.feed.repository.ExternalCardActions

class ExternalCardActionsNotifier : ExternalCardActions {

    var clickListener: ((ExternalCardActions.Type) -> Unit)? = null

    var dismissListener: ((ExternalCardActions.Type) -> Unit)? = null
}
