/*
 * Turns plain card models into loaded card models. Core cards load each field through loadField
 * and are dropped if any field fails. External cards use the first registered data source that
 * accepts the card key, fetch its data with an extras map keyed by class, and wrap the result with
 * analytics info. Both paths log failures and return null rather than throw. Loaded tracking events
 * are built from the card's analytics info; image fields are downloaded with Glide.
 */
package com.avast.android.feed.domain.model.loaded.map

import android.content.Context
import com.avast.android.feed.core.AdsDataSource
import com.avast.android.feed.domain.ExternalDataSourceRegister
import com.avast.android.feed.domain.model.loaded.ExternalCardActionsNotifier
import com.avast.android.feed.domain.model.loaded.LoadedCardModel
import com.avast.android.feed.domain.model.loaded.LoadedField
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.domain.model.plain.Field
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.CardExtras
import com.avast.android.feed.presentation.ResourceUtils
import com.avast.android.feed.repository.AppDataSource
import com.avast.android.feed.repository.ExternalCardActions
import com.avast.android.feed.repository.ExternalDataSource
import com.avast.android.feed.repository.ExternalShowHolder
import com.avast.android.feed.tracking.BasicCardTrackingData
import com.avast.android.feed.tracking.CardCategory
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Loads card model instance into loaded card model instance including loading all resources and external data sources.
 */
class CardModelLoader(private val context: Context, private val tracker: Tracker<DomainEvent>, private val register: ExternalDataSourceRegister) {

    /**
     * Always succeeds except for an image or icon whose URL resource fails to load, which makes it
     * the only source of failure in loadCoreCard.
     */
    private suspend fun loadField(field: Field): Result<LoadedField<*>> {
        // fast fail - a field with empty content is loaded as an empty field
        val content = field.stringValue

        return when {
            content.isNullOrEmpty() -> Result.Success(LoadedField.EmptyField(field.type))
            (field.type == Field.Type.Image || field.type == Field.Type.Icon) && ResourceUtils.isUrl(content) -> loadImageResource(context, content, field.type)
            else -> Result.Success(LoadedField.StringField(field.type, content))
        }
    }

    /**
     * Loads fields in model order and returns null at the first failure without trying the later
     * fields.
     */
    suspend fun loadCoreCard(model: CardModel.CoreModel): LoadedCardModel.Core? {
        val fields = mutableListOf<LoadedField<*>>()

        for (field in model.fields) {
            when (val loadFieldResult = loadField(field)) {
                is Result.Failure -> {
                    LH.coreLogger.error("Failed to load field $field for card $model, reason: ${loadFieldResult.error}")
                    return null // if any field fails, the whole card fails
                }

                is Result.Success -> fields.add(loadFieldResult.value)
            }
        }

        // toSet keeps first-seen order but merges fields that compare equal into one entry.
        val loadedFields = fields.toSet()

        return LoadedCardModel.Core(
            model.cardId,
            model.id,
            createCardAnalyticsInfo(tracker, model, CardCategory.AVAST),
            model.type,
            model.weight,
            model.couldBeConsumed,
            model.isSwipable,
            model.actionModel,
            loadedFields,
            model.conditions
        )
    }

    suspend fun loadExternalCard(
        model: CardModel.ExternalModel,
        feedContextRef: WeakReference<*>,
        scope: CoroutineScope,
        externalDataSourceExtras: CardExtras?
    ): LoadedCardModel.External? {
        // Register order decides precedence when two sources can handle the same key; null means
        // none matched.
        val dataSource = register.dataSources.firstOrNull { it.canHandle(model.key) }

        val cardCategory: CardCategory
        // Each when branch below must assign all three values, which the compiler checks.
        val externalCardActionsNotifier: ExternalCardActionsNotifier?
        val fetchDataResult: Result<ExternalShowHolder>

        when (dataSource) {
            is AppDataSource -> {
                cardCategory = CardCategory.AVAST
                // The same notifier instance goes to the app source under the ExternalCardActions
                // key and into the loaded card, so both share it.
                externalCardActionsNotifier = ExternalCardActionsNotifier()
                val extras = mapOf(
                    ExternalCardActions::class.java to externalCardActionsNotifier,
                    CardExtras::class.java to externalDataSourceExtras,
                )
                // App sources are queried by card key, while ad sources receive the whole external
                // card.
                fetchDataResult = dataSource.fetchData(model.key, context, feedContextRef, scope, extras)
            }

            is AdsDataSource -> {
                cardCategory = CardCategory.ADVERTISEMENT
                externalCardActionsNotifier = null
                // A null externalDataSourceExtras is still put into the map as a null value.
                val extras = mapOf(CardExtras::class.java to externalDataSourceExtras)
                fetchDataResult = dataSource.fetchData(model.externalCard, context, feedContextRef, scope, extras)
            }

            else -> {
                cardCategory = CardCategory.UNDEFINED
                externalCardActionsNotifier = null
                // The message separates a key that no source handles from a source of a type this
                // loader cannot call.
                fetchDataResult = when (dataSource) {
                    null -> Result.Failure("No matching datasource for: $model")
                    else -> Result.Failure("Unsupported datasource: $dataSource")
                }
            }
        }

        return when (fetchDataResult) {
            is Result.Success ->
                LoadedCardModel.External(
                    model.cardId,
                    model.id,
                    createExternalAnalyticsInfo(tracker, model, cardCategory, dataSource is AppDataSource),
                    model.weight,
                    model.couldBeConsumed,
                    model.isSwipable,
                    model.conditions,
                    model.key,
                    fetchDataResult.value,
                    externalCardActionsNotifier
                )

            is Result.Failure -> {
                LH.coreLogger.error(fetchDataResult.error)
                null
            }
        }
    }
}

/**
 * Builds the card's Loaded tracking event from its analytics info, feed event and category, and
 * tracks it.
 */
private fun createCardAnalyticsInfo(
    tracker: Tracker<DomainEvent>,
    model: CardModel,
    cardCategory: CardCategory,
): CardEvent.Loaded = createExternalAnalyticsInfo(tracker, model, cardCategory, true)

/**
 * Same as createCardAnalyticsInfo, but the event is tracked only when track is set (an external
 * card's source reports its own loading).
 */
private fun createExternalAnalyticsInfo(
    tracker: Tracker<DomainEvent>,
    model: CardModel,
    cardCategory: CardCategory,
    track: Boolean,
): CardEvent.Loaded {
    val info = model.cardAnalyticsInfo
    val cardData = BasicCardTrackingData(
        info.cardId,
        info.feedId,
        info.testVariant,
        info.feedProtocolVersion,
        cardCategory,
        model.id.toString()
    )
    val event = CardEvent.Loaded.CoreCardLoaded(model.feedEvent.sessionData, model.feedEvent.feedData, cardData)
    if (track) {
        tracker.track(event)
    }
    return event
}

/**
 * Downloads an image or icon field's URL into a drawable; a failed download is a failure of the
 * field.
 */
private suspend fun loadImageResource(context: Context, url: String, type: Field.Type): Result<LoadedField<*>> =
    withContext(Dispatchers.IO) {
        try {
            val drawable = Glide.with(context).asDrawable().load(url).submit().get()
            Result.Success(LoadedField.DrawableField(type, drawable))
        } catch (e: Exception) {
            Result.Failure("Unable to load resource $url: ${e.message}")
        }
    }
