/*
 * Converts result screen events into Firebase events, choosing the name from the nested subtype
 * and a single parameter from the event. Shown and voting events follow the same pattern, with one
 * name per cleaning flow, while the thumbnail success rate uses a fixed name. Unlike the other
 * converters, toFirebaseEvent returns a nullable event, and null is the outcome only for the
 * add-device card events.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardShown
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardTapped
import com.avast.android.cleaner.result.tracking.ResultEvent
import com.avast.android.cleaner.result.tracking.ResultShownEvent
import com.avast.android.cleaner.result.tracking.ResultThumbnailCleaningSuccessRateEvent
import com.avast.android.cleaner.result.tracking.ResultVotingCardTappedEvent
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class ResultScreenFirebaseConverter : TypesafeFirebaseConverter<ResultEvent>(
    eventClass = ResultEvent::class,
    domainEventId = "result_event"
) {
    /**
     * Every when here is an exhaustive expression without else. Adding a flow to ResultShownEvent,
     * ResultVotingCardTappedEvent or ResultEvent therefore fails compilation until it gets a name
     * or a null branch.
     */
    override fun toFirebaseEvent(event: ResultEvent): FirebaseEvent? {
        return when (event) {
            is ResultShownEvent -> {
                // Names are set per flow rather than derived from the subtype. For example,
                // ImageOptimize maps to result_shown_optimizer and UninstallReset to
                // result_shown_uninstall, so the suffix does not always match the subtype name.
                val firebaseEventName = when (event) {
                    is ResultShownEvent.QuickClean -> "result_shown_quickclean"
                    is ResultShownEvent.ForceStop -> "result_shown_forcestop"
                    is ResultShownEvent.UninstallReset -> "result_shown_uninstall"
                    is ResultShownEvent.Delete -> "result_shown_delete"
                    is ResultShownEvent.ImageOptimize -> "result_shown_optimizer"
                    is ResultShownEvent.DeepClean -> "result_shown_deep_clean"
                    is ResultShownEvent.AutoClean -> "result_shown_auto_clean"
                    is ResultShownEvent.WidgetClean -> "result_shown_widget_clean"
                }
                FirebaseEvent(
                    name = firebaseEventName,
                    params = bundleOf("value" to event.value)
                )
            }

            is ResultThumbnailCleaningSuccessRateEvent -> {
                // The success rate is passed through unchanged as the single value parameter.
                FirebaseEvent(
                    name = "op_clean_thumbnails",
                    params = bundleOf("value" to event.successRate)
                )
            }

            is ResultVotingCardTappedEvent -> {
                val firebaseEventName = when (event) {
                    is ResultVotingCardTappedEvent.QuickClean -> "result_vote_quickclean"
                    is ResultVotingCardTappedEvent.ForceStop -> "result_vote_forcestop"
                    is ResultVotingCardTappedEvent.UninstallReset -> "result_vote_uninstall"
                    is ResultVotingCardTappedEvent.Delete -> "result_vote_delete"
                    is ResultVotingCardTappedEvent.ImageOptimize -> "result_vote_optimizer"
                    is ResultVotingCardTappedEvent.DeepClean -> "result_vote_deep_clean"
                    is ResultVotingCardTappedEvent.AutoClean -> "result_vote_auto_clean"
                    is ResultVotingCardTappedEvent.WidgetClean -> "result_vote_widget_clean"
                }
                // The enabled flag is sent under positivity as the string "1" or "0". A tapped
                // DeepClean vote with enabled true therefore becomes result_vote_deep_clean with
                // positivity="1".
                FirebaseEvent(
                    name = firebaseEventName,
                    params = bundleOf("positivity" to if (event.enabled) "1" else "0")
                )
            }

            // Add-device card events are not sent to Firebase
            ResultAddDeviceCardShown,
            ResultAddDeviceCardTapped -> null
        }
    }
}
