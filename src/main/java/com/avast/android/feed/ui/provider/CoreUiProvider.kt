/*
 * Turns feed load results into Android views, either as a flat list of inflated card views or as a
 * CoreAdapter, by forwarding loading to the wrapped CoreContract. Each card model carries a list
 * of Show entries, and each entry is routed by its kind and Type to a binder that fills text,
 * images, ribbons, buttons or visibility in the card layout. Showing a card also cancels its test
 * key and tracks a Shown event once per model, followed by an experiment exposure event when a
 * license config is available and the feed data has an experiment id. The two Lazy dependencies
 * are cast to FeedConfig and InstallationAgeSource on every use.
 */
package com.avast.android.feed.ui.provider

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.core.FeedConfigProvider
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.AvastLicenseInformation
import com.avast.android.feed.params.LicenseConfig
import com.avast.android.feed.params.LicenseInformation
import com.avast.android.feed.params.Load
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.params.stageToIndex
import com.avast.android.feed.presentation.CardDataSetUpdater
import com.avast.android.feed.presentation.CoreContract
import com.avast.android.feed.presentation.ResourceUtils
import com.avast.android.feed.presentation.model.CardShowModel
import com.avast.android.feed.presentation.model.CardShowModel.CoreCardShowModel
import com.avast.android.feed.presentation.model.CardShowModel.ExternalShowModel
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.presentation.model.Show
import com.avast.android.feed.presentation.model.Show.DrawableShow
import com.avast.android.feed.presentation.model.Show.EmptyShow
import com.avast.android.feed.presentation.model.Show.ErrorShow
import com.avast.android.feed.presentation.model.Show.IntShow
import com.avast.android.feed.presentation.model.Show.SingleActionShow
import com.avast.android.feed.presentation.model.Show.SingleInternalActionShow
import com.avast.android.feed.presentation.model.Show.StringShow
import com.avast.android.feed.presentation.model.Show.Type
import com.avast.android.feed.presentation.model.map.getVariableName
import com.avast.android.feed.repository.AppDataSourceHolder
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentSegment
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnit
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnitType.ACCOUNT_UUID
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnitType.CONTAINER_ID
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnitType.GUID
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnitType.NORTON_ACCOUNT_ID
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExperimentUnitType.PSN
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent.ExposureEvent
import com.avast.android.feed.tracking.CardEvent.Shown
import com.avast.android.feed.tracking.CardEvent.Shown.CardTrackingData
import com.avast.android.feed.tracking.DetailedCardNativeAdTrackingData
import com.avast.android.feed.ui.CoreUi
import com.avast.android.feed.ui.adapter.CoreAdapter
import com.avast.android.feed.ui.utils.InstallationAgeSource
import com.avast.android.feed.ui.view.drawable.RibbonDrawable
import com.avast.android.feed.util.Result
import com.avast.android.feed2.core.R
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delegates CoreContract to coreContract, and also overrides load, preload and cancelFeed
 * explicitly with plain forwarding, so both paths reach the same object.
 */
class CoreUiProvider(
    private val coreContract: CoreContract,
    private val appDataSource: AppDataSourceHolder,
    private val tracker: Tracker<DomainEvent>,
    private val cardDataSetUpdater: CardDataSetUpdater,
    private val installationAgeSource: Lazy<*>,
    private val feedConfig: Lazy<*>
) : CoreContract by coreContract, CoreUi {

    override suspend fun load(params: LoadParams): Result<FeedShowModel> {
        return coreContract.load(params)
    }

    override fun preload(params: PreloadParams) {
        coreContract.preload(params)
    }

    override suspend fun buildListView(params: Load.ListParams, context: Context): Result<List<View>> {
        return when (val result = load(params)) {
            is Result.Success -> {
                val cardShowModels = result.value.cards
                // The license config is read once per build, and that single value is used for the
                // experiment tracking of every card in the list.
                val config = configProvider.get()
                Result.Success(createListOfViews(cardShowModels, config, context))
            }
            is Result.Failure -> Result.Failure("Can't create the list of views, reason: ${result.error}")
        }
    }

    override fun cancelFeed(cardKey: String) {
        coreContract.cancelFeed(cardKey)
    }

    override suspend fun buildAdapterView(params: Load.AdapterParams): Result<CoreAdapter> {
        return when (val result = load(params)) {
            is Result.Success -> {
                val feedShowModel = result.value
                // The license config is captured here and closed over by the adapter's binder, so
                // every later bind reuses it.
                val config = configProvider.get()
                Result.Success(initAdapter(feedShowModel, config))
            }
            is Result.Failure -> Result.Failure("Can't create the adapter, reason: ${result.error}")
        }
    }

    /**
     * This is a getter, not a stored value, so each access calls feedConfig.get() again and casts
     * the result to FeedConfig.
     */
    private val configProvider: FeedConfigProvider<LicenseConfig>
        get() = (feedConfig.get() as FeedConfig).licenseConfigProvider

    private suspend fun initAdapter(feedShowModel: FeedShowModel, config: LicenseConfig?): CoreAdapter {
        // The lambda gets the adapter's item view and its card, so cards are bound and tracked
        // lazily as the adapter binds them rather than up front.
        val adapter = CoreAdapter(
            feedShowModel,
            { itemView, card -> bindCard(card, config, itemView) },
            tracker,
            cardDataSetUpdater
        )
        // Registers the adapter's onCardsUpdated with the updater after construction so later card
        // data changes reach this adapter.
        cardDataSetUpdater.update(adapter::onCardsUpdated)
        return adapter
    }

    private suspend fun createListOfViews(
        cardShowModels: List<CardShowModel>,
        config: LicenseConfig?,
        context: Context
    ): List<View> {
        // Tracking for each card happens before its view is inflated and bound, so a Shown event
        // is sent even though the view is built off-screen.
        val listOfViews = mutableListOf<View>()
        cardShowModels.forEach { cardShowModel ->
            trackShown(cardShowModel, null, config)
            // Inflated with a null parent, so the layout is not attached to anything and the
            // caller decides where the view goes.
            val view = LayoutInflater.from(context).inflate(cardShowModel.type.layoutResId, null)
            // Views must be bound on the main thread
            withContext(Dispatchers.Main) {
                // Only core cards are filled here; an ExternalShowModel gets its inflated layout
                // but no bindView call on this path, unlike bindCard.
                if (cardShowModel is CoreCardShowModel) {
                    bindCoreCard(
                        cardShowModel,
                        view
                    )
                }
            }
            listOfViews.add(view)
        }
        return listOfViews
    }

    /**
     * Used by the adapter path: external cards bind themselves through their holder and report its
     * cardId as the additional id, while core cards go through bindCoreCard with no additional id.
     */
    private fun bindCard(cardShowModel: CardShowModel, config: LicenseConfig?, itemView: View) {
        when (cardShowModel) {
            is ExternalShowModel -> {
                cardShowModel.externalShowHolder.bindView(itemView)
                trackShown(cardShowModel, cardShowModel.externalShowHolder.cardId, config)
            }
            is CoreCardShowModel -> {
                bindCoreCard(
                    cardShowModel,
                    itemView
                )
                trackShown(cardShowModel, null, config)
            }
        }
    }

    private fun bindCoreCard(cardShowModel: CoreCardShowModel, itemView: View) {
        // Entries are applied in list order, so if two entries target the same view id, the later
        // one wins.
        cardShowModel.showTypes.forEach { show ->
            when (show) {
                is StringShow -> bindString(itemView, show)
                is IntShow -> bindInt(itemView, show)
                is SingleActionShow -> bindSingleAction(itemView, show)
                is SingleInternalActionShow -> bindInternalAction(itemView, show, cardShowModel.showTypes)
                is DrawableShow -> bindDrawable(itemView, show)
                is EmptyShow -> bindEmpty(itemView, show)
                is ErrorShow -> {
                    // Nothing to bind for an error
                }
            }
        }
    }

    private fun trackShown(showModel: CardShowModel, additionalId: String?, config: LicenseConfig?) {
        // cancelFeed runs on every call, including repeat binds of the same model. Only the
        // tracking below is guarded.
        cancelFeed(showModel.event.testCardKey)
        // consumed.getAndSet(true) returns the previous flag. Only the first call per model sees
        // false and tracks, so rebinding a recycled view does not send Shown twice.
        if (!showModel.consumed.getAndSet(true)) {
            tracker.track(
                Shown(
                    sessionData = showModel.event.sessionData,
                    cardData = CardTrackingData(
                        cardData = showModel.event.cardData,
                        additionalCardId = additionalId
                    ),
                    feedData = showModel.event.feedData,
                    nativeAdData = showModel.event.nativeAdData as? DetailedCardNativeAdTrackingData
                )
            )
            config?.let {
                trackExperiment(showModel, it)
            }
        }
    }

    /**
     * Exposure is tracked only for a non-blank experimentId. For example, null, "" or " " return
     * early, and any other value proceeds.
     */
    private fun trackExperiment(it: CardShowModel, config: LicenseConfig) {
        val experimentId = it.event.feedData.testId
        // After this check experimentId is non-blank, so orEmpty below never substitutes an empty
        // string.
        if (experimentId.isNullOrBlank()) return
        tracker.track(
            ExposureEvent(
                sessionId = it.event.sessionData.sessionId,
                experimentId = experimentId.orEmpty(),
                variantId = it.event.feedData.testVariant,
                experimentUnits = buildExperimentUnits(config.licenseInformation),
                segment = ExperimentSegment(
                    installationAge = (installationAgeSource.get() as InstallationAgeSource)().toInt(),
                    licensingStage = config.licenseStageProvider?.licensingStage.stageToIndex()
                )
            )
        )
    }

    /**
     * GUID is always the first unit. The license kind then decides how primary and secondary
     * values are labelled, adding at most two more, which matches the capacity of 3.
     */
    private fun buildExperimentUnits(currentLicense: LicenseInformation?): MutableList<ExperimentUnit> {
        val list = ArrayList<ExperimentUnit>(3)
        // A null license is not an AvastLicenseInformation, so it takes the else branch, where the
        // safe calls add nothing and leave just the GUID unit.
        val isAvastLicense = currentLicense is AvastLicenseInformation
        list.add(
            ExperimentUnit(
                experimentUnitType = GUID,
                id = (feedConfig.get() as FeedConfig).userGuid
            )
        )

        // Example: an Avast license with both values gives [GUID, ACCOUNT_UUID, CONTAINER_ID]. A
        // non-Avast license with only a primary value gives [GUID, NORTON_ACCOUNT_ID].
        if (isAvastLicense) {
            val avastLicense = currentLicense as AvastLicenseInformation
            avastLicense.primaryValue?.let { primary ->
                list.add(
                    ExperimentUnit(
                        experimentUnitType = ACCOUNT_UUID,
                        id = primary
                    )
                )
            }

            avastLicense.secondaryValue?.let { secondary ->
                list.add(
                    ExperimentUnit(
                        experimentUnitType = CONTAINER_ID,
                        id = secondary
                    )
                )
            }
        } else {
            currentLicense?.primaryValue?.let { primary ->
                list.add(
                    ExperimentUnit(
                        experimentUnitType = NORTON_ACCOUNT_ID,
                        id = primary
                    )
                )
            }
            currentLicense?.secondaryValue?.let { secondary ->
                list.add(
                    ExperimentUnit(
                        experimentUnitType = PSN,
                        id = secondary
                    )
                )
            }
        }

        return list
    }

    /**
     * Icon and Image both load through bindImage. Any other Type is only logged.
     */
    private fun bindDrawable(itemView: View, show: DrawableShow) {
        when (show.type) {
            Type.Icon -> bindImage(itemView, show)
            Type.Image -> bindImage(itemView, show)
            else -> LH.coreLogger.warn("Unknown drawable binding for $show")
        }
    }

    /**
     * Hides the entry's view, or its visibility container when one is set, so the card layout
     * collapses that slot.
     */
    private fun bindEmpty(itemView: View, show: EmptyShow) {
        setVisibility(itemView, View.GONE, show)
    }

    /**
     * Text-like Types go to a TextView, while Icon and Image treat the string as an image
     * reference. The separate Icon and Image branches do the same thing.
     */
    private fun bindString(itemView: View, show: StringShow) {
        when (show.type) {
            Type.Title, Type.Text, Type.StripeText, Type.TopicTitle, Type.LeftRibbonText, Type.RightRibbonText,
            Type.TitleThumbDown, Type.TitleThumbUp, Type.DescThumbDown, Type.DescThumbUp, Type.BtnFaqText -> {
                bindText(itemView, show)
            }

            Type.Icon,
                -> {
                bindImage(itemView, show)
            }

            Type.Image,
                -> {
                bindImage(itemView, show)
            }

            else -> LH.coreLogger.warn("Unknown string type binding for $show")
        }
    }

    private fun bindText(itemView: View, show: StringShow) {
        // Visibility is set first so a slot hidden earlier, for example by an EmptyShow on a
        // reused view, becomes visible again.
        setVisibility(itemView, View.VISIBLE, show)
        itemView.findViewById<TextView>(show.type.resId)?.text = show.value
    }

    private fun bindImage(itemView: View, show: Show<*>) {
        // A missing ImageView for the Type's resId is skipped silently through the safe call.
        itemView.findViewById<ImageView>(show.type.resId)?.let {
            when (show) {
                is StringShow -> {
                    // A string that yields a variable name is resolved through the app data
                    // source. Otherwise it is turned into an asset URI with ResourceUtils and
                    // loaded with Glide.
                    val name = getVariableName(show.value)
                    if (name != null) {
                        loadVariableImage(it, name)
                    } else {
                        Glide.with(itemView)
                            .load(Uri.parse(ResourceUtils.toAssetUri(show.value)))
                            .into(it)
                    }
                }
                is IntShow -> {
                    // The int value is treated as a drawable resource id and resolved against the
                    // view's theme.
                    it.setImageDrawable(it.context.resources.getDrawable(show.value, it.context.theme))
                }
                is DrawableShow -> {
                    it.setImageDrawable(show.value)
                }
                else -> LH.coreLogger.warn("Unable to set image for $show")
            }
        }
    }

    private fun loadVariableImage(
        imageView: ImageView,
        variableName: String
    ) {
        // Reaches appDataSource.getDrawable only when isVariableSupportedByAll returns true. When
        // it returns false, nothing is loaded and only a warning is logged.
        if (appDataSource.isVariableSupportedByAll(variableName)) {
            val resource = appDataSource.getDrawable(variableName)
            // A null drawable leaves the ImageView unchanged and only logs.
            if (resource != null) {
                Glide.with(imageView)
                    .load(resource)
                    .into(imageView)
            } else {
                LH.coreLogger.warn("Variable provider should have supplied value for $variableName")
            }
        } else {
            LH.coreLogger.warn("Variable provider has no value for $variableName")
        }
    }

    /**
     * Ribbon Types become RibbonDrawables, where the flag picks the side. Color is only logged at
     * debug level, and Icon and Image go to bindImage.
     */
    private fun bindInt(itemView: View, show: IntShow) {
        when (show.type) {
            Type.LeftRibbonColor -> bindRibbon(itemView, show, true)
            Type.RightRibbonColor -> bindRibbon(itemView, show, false)
            Type.Color -> LH.coreLogger.debug("Color should be bound $show")
            Type.Icon,
                -> {
                bindImage(itemView, show)
            }

            Type.Image,
                -> {
                bindImage(itemView, show)
            }

            else -> LH.coreLogger.warn("Unknown int binding for $show")
        }
    }

    private fun bindRibbon(itemView: View, show: IntShow, isLeft: Boolean) {
        itemView.findViewById<ImageView>(show.type.resId)?.let {
            // The int value is passed to RibbonDrawable together with the side flag, and the
            // result replaces whatever drawable the view had.
            it.setImageDrawable(RibbonDrawable(show.value, it.context, isLeft))
        }
    }

    private fun bindSingleAction(itemView: View, show: SingleActionShow) {
        when (show.type) {
            Type.Button -> bindButton(itemView, show)
            else -> LH.coreLogger.warn("Unknown action binding for $show")
        }
    }

    private fun bindButton(
        itemView: View,
        show: SingleActionShow
    ) {
        // The layout must provide a FrameLayout at the Type's resId; the button is built in code
        // and placed inside it.
        itemView.findViewById<FrameLayout>(show.type.resId)?.let { frameLayout ->
            addActionButton(frameLayout, show)
        }
    }

    private fun addActionButton(
        frameLayout: FrameLayout,
        show: SingleActionShow
    ) {
        val singleActionData = show.value
        // The third constructor argument is the data's style attribute, so the button's look comes
        // from the theme attribute it names.
        val materialButton =
            MaterialButton(frameLayout.context, null, singleActionData.styleAttrRes)
        // Every button created here gets the same fixed id, R.id.idFourth.
        materialButton.id = R.id.idFourth
        // The click passes the clicked view's context to the action, not the frame's context
        // captured at bind time.
        materialButton.setOnClickListener { singleActionData.action(it.context) }
        materialButton.text = singleActionData.text
        // Each call replaces a button added by an earlier bind with the new one.
        frameLayout.findViewById<View>(R.id.idFourth)?.let { frameLayout.removeView(it) }
        frameLayout.addView(materialButton)
    }

    private fun bindInternalAction(itemView: View, show: SingleInternalActionShow, showList: List<Show<*>>) {
        when (show.type) {
            // Both thumb Types share one binder; the Type's resId decides which button in the
            // layout is wired.
            Type.RatingThumbUp,
            Type.RatingThumbDown,
                -> bindRatingButton(itemView, show, showList)
            else -> LH.coreLogger.warn("Unknown action binding for $show")
        }
    }

    private fun bindRatingButton(
        itemView: View,
        show: SingleInternalActionShow,
        showList: List<Show<*>>
    ): MaterialButton? {
        // Returns the button, or null when the layout has no MaterialButton at that id. The inner
        // return exits the function directly with the button.
        return itemView.findViewById<MaterialButton>(show.type.resId)?.let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                // The click hands the action the card's full Show list along with the context.
                show.value.internalAction(it, showList)
            }
            return button
        }
    }

    /**
     * A visibilityId of 0 means no separate container, so the Type's own resId is used instead.
     * For example, visibilityId 0 with resId R.id.x toggles R.id.x itself. A missing view is
     * ignored.
     */
    private fun setVisibility(itemView: View, visibility: Int, show: Show<*>) {
        itemView.findViewById<View>(
            if (show.type.visibilityId != 0) {
                show.type.visibilityId
            } else {
                show.type.resId
            }
        )?.visibility = visibility
    }
}
