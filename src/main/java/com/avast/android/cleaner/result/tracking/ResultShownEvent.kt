/*
 * Result screen shown, one subclass per cleaning flow, carrying the share of items cleaned.
 */
package com.avast.android.cleaner.result.tracking

sealed class ResultShownEvent(val value: Int) : ResultEvent() {

    class QuickClean(value: Int) : ResultShownEvent(value)

    class ForceStop(value: Int) : ResultShownEvent(value)

    class UninstallReset(value: Int) : ResultShownEvent(value)

    class Delete(value: Int) : ResultShownEvent(value)

    class ImageOptimize(value: Int) : ResultShownEvent(value)

    class DeepClean(value: Int) : ResultShownEvent(value)

    class AutoClean(value: Int) : ResultShownEvent(value)

    class WidgetClean(value: Int) : ResultShownEvent(value)
}
