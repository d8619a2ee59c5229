/*
 * Lets a feature rewrite an item's title, subtitle or fail reason text, each hook returning its
 * input unchanged by default. ResultModule chains every bound instance, so each config sees the
 * text the previous one returned.
 */
package com.avast.android.cleaner.result.config

import com.avast.android.cleaner.di.OrderedConfig
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.ResultItem

interface ResultSummaryItemConfig : OrderedConfig<ResultSummaryItemConfig> {
    /**
     * Override a [ResultItem] title
     */
    fun overrideItemTitle(
        flowType: Any,
        item: ResultItem<*>,
        title: String
    ): String = title

    /**
     * Override a [ResultItem] subtitle
     */
    fun overrideItemSubtitle(
        flowType: Any,
        item: ResultItem<*>,
        subtitle: String?
    ): String? = subtitle

    /**
     * Override a [ResultItem] failure
     */
    fun overrideFailReason(
        flowType: Any,
        failReason: AnyFailReason,
        text: String?
    ): String? = text
}
