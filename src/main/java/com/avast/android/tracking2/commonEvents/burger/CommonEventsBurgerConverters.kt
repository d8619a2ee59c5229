/*
 * Registers the UI element, feature state and app action Burger converters with a
 * ConverterInitializer, each built with the same domain id and initialized in list order.
 */
package com.avast.android.tracking2.commonEvents.burger

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

fun ConverterInitializer<Converter<*>>.registerConverters(domainId: Int) {
    val converters = listOf(
        UiElementEventBurgerConverter(domainId),
        FeatureStateChangedEventBurgerConverter(domainId),
        AppActionEventEventBurgerConverter(domainId)
    )
    converters.forEach { converter ->
        initConverter(converter)
    }
}
