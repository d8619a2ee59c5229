/*
 * Gives each result permission tip interaction its own fixed Firebase event name. The converter is
 * registered in the app-scoped converter set under the tip event's id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(scope = AppScope::class, binding = binding<AbstractFirebaseConverter>())
class ResultPermissionTipEventFirebaseConverter :
    TypesafeFirebaseConverter<ResultPermissionTipEvent>(
        ResultPermissionTipEvent::class,
        "result_permission_tip_event"
    ) {

    override fun toFirebaseEvent(event: ResultPermissionTipEvent): FirebaseEvent {
        // The when is exhaustive over the sealed singletons and has no else, so adding a subtype
        // forces a new branch here.
        return when (event) {
            ResultPermissionTipEvent.Shown -> FirebaseEvent("result_permission_tip_shown", null)
            ResultPermissionTipEvent.Dismissed -> FirebaseEvent("result_permission_tip_dismissed", null)
            ResultPermissionTipEvent.Tapped -> FirebaseEvent("result_permission_tip_tapped", null)
        }
    }
}
