/*
 * Opens the thumbs-up or thumbs-down overlay of a rating card. Each public method fills an
 * argument Bundle from the matching shows and puts the fragment over the activity content on the
 * back stack. It then tracks a card_tapped action with value 1 for up and 0 for down. The
 * thumbs-down bundle also gets a FAQ intent built from the action and decorator. A null shows list
 * only logs a warning.
 */
package com.avast.android.feed.presentation.model

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.avast.android.feed.domain.model.plain.CardActionModel
import com.avast.android.feed.logging.LH
import com.avast.android.feed.presentation.model.map.createDeepLinkIntent
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.ui.fragment.RatingCardThumbDownFragment
import com.avast.android.feed.ui.fragment.RatingCardThumbUpFragment
import com.avast.android.feed.ui.utils.findActivity
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

class RatingCardActionShowModel(
    private val faqIntentAction: String,
    private val appPackage: String
) : CardActionModel() {

    /**
     * Carries the description, title and FAQ button text, then the FAQ intent. The faqIntentAction
     * parameter shadows the property, and the caller passes the property.
     */
    private fun buildThumbDownBundle(
        shows: List<Show<*>>,
        context: Context,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?,
        faqIntentAction: String
    ): Bundle {

        val bundle = Bundle()
        putShow(bundle, shows, Show.Type.DescThumbDown)
        putShow(bundle, shows, Show.Type.TitleThumbDown)
        putShow(bundle, shows, Show.Type.BtnFaqText)

        return addFaqIntent(bundle, context, deepLinkIntentDecorator, faqIntentAction)
    }

    /**
     * Carries the description and title, plus the app package under the "app_package" key.
     */
    private fun buildThumbUpBundle(shows: List<Show<*>>, appPackage: String): Bundle {
        val bundle = Bundle()
        putShow(bundle, shows, Show.Type.DescThumbUp)
        putShow(bundle, shows, Show.Type.TitleThumbUp)
        bundle.putString("app_package", appPackage)
        return bundle
    }

    private fun addFaqIntent(
        bundle: Bundle,
        context: Context,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?,
        faqIntentAction: String
    ): Bundle {
        bundle.putParcelable(
            "faq_intent",
            createDeepLinkIntent(
                context,
                faqIntentAction,
                deepLinkIntentDecorator
            )
        )
        return bundle
    }

    private fun putShowValues(show: Show.StringShow, bundle: Bundle) {
        // Keys are a prefix plus the enum name, e.g. DescThumbUp is written as "resId_DescThumbUp"
        // and "val_DescThumbUp".
        bundle.putInt("resId_" + show.type.name, show.type.resId)
        bundle.putString("val_" + show.type.name, show.value)
    }

    /**
     * Puts the actual value of a show into bundle
     */
    private fun putShow(bundle: Bundle, shows: List<Show<*>>, desiredType: Show.Type): Bundle {
        // Only the first show of that type is used. If it is missing or not a StringShow, no key
        // is written. The same bundle is returned.
        shows.find { it.type == desiredType }
            ?.let {
                if (it is Show.StringShow) {
                    putShowValues(it, bundle)
                }
            }
        return bundle
    }

    /**
     * findActivity resolves the activity, and replacing android.R.id.content covers the whole
     * content area. The back-stack entry lets Back remove the overlay. If no FragmentActivity is
     * found, only a warning is logged, but the callers still track the tap.
     */
    private fun showFragment(context: Context, overlayFragment: Fragment, tag: String) {
        (context.findActivity() as? FragmentActivity)
            ?.let { activity ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, overlayFragment, tag)
                    .addToBackStack(tag)
                    .commit()
            } ?: LH.coreLogger.warn("Context is not instance of FragmentActivity.")
    }

    fun showThumbUpCard(context: Context, shows: List<Show<*>>?, event: CardEvent.Loaded, tracker: Tracker<DomainEvent>) {
        val overlayFragment = RatingCardThumbUpFragment()
        // apply returns the non-null list, so the Elvis warning runs only when shows is null.
        shows?.apply {
            overlayFragment.arguments = buildThumbUpBundle(shows, appPackage)
            showFragment(context, overlayFragment, "RatingCardThumbUp")
            tracker.track(CardEvent.ActionFired(event, "card_tapped", 1L))
        } ?: LH.coreLogger.warn("Missing list of Shows needed to bind values to overlay views.")
    }

    fun showThumbDownCard(
        context: Context,
        shows: List<Show<*>>?,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?,
        event: CardEvent.Loaded,
        tracker: Tracker<DomainEvent>
    ) {
        val overlayFragment = RatingCardThumbDownFragment()
        shows?.apply {
            overlayFragment.arguments = buildThumbDownBundle(
                shows, context, deepLinkIntentDecorator, faqIntentAction
            )
            showFragment(context, overlayFragment, "RatingCardThumbDown")
            tracker.track(CardEvent.ActionFired(event, "card_tapped", 0L))
        } ?: LH.coreLogger.warn("Missing list of Shows needed to bind values to overlay views.")
    }
}
