/*
 * Runs two independent wall-clock timers, one for a whole messaging screen and one for the current
 * slide, each allowing only one run at a time. A start sets its state; the matching stop or finish
 * computes now minus start and clears that state, so the next start is allowed again. Calling them
 * out of order throws IllegalStateException from check.
 */
package com.avast.android.campaigns.internal.measurement

internal class TemplateMessagingMeasurementManager {

    private var measurementStartTime: Long? = null
    private var slideMeasurement: SlideMeasurementInfo? = null

    val isMeasuring: Boolean
        get() = measurementStartTime != null
    val isSlideMeasuring: Boolean
        get() = slideMeasurement != null

    fun startMeasurementTimer() {
        check(measurementStartTime == null) { "Measurement is already started." }
        measurementStartTime = System.currentTimeMillis()
    }

    /**
     * @return duration in milliseconds
     */
    fun stopMeasurement(): Long {
        val startTime = checkNotNull(measurementStartTime) { "Measurement has not been started." }
        val duration = System.currentTimeMillis() - startTime
        measurementStartTime = null
        return duration
    }

    fun startSlideMeasurement(
        slideId: String,
        slidesCount: Int,
        slideIndex: Int,
        slideDuration: Long
    ) {
        check(slideMeasurement == null) { "Slide measurement is already started." }
        slideMeasurement = SlideMeasurementInfo(
            System.currentTimeMillis(),
            slideId,
            slideIndex,
            slidesCount,
            slideDuration
        )
    }

    /**
     * @return pair of slide duration in milliseconds and slide measurement info
     */
    fun finishSlide(): Pair<Long, SlideMeasurementInfo> {
        val slideMeasurement = checkNotNull(slideMeasurement) { "Measurement has not been started." }
        // Started at 5000 and finished at 5300 gives 300 ms; the returned info still holds the
        // slide's planned slideDuration.
        val duration = System.currentTimeMillis() - slideMeasurement.startTime
        this.slideMeasurement = null
        return duration to slideMeasurement.copy()
    }
}
