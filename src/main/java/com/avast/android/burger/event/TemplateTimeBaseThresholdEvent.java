/*
 * Extends the template event with a threshold value, which is given next to the builder at
 * construction and exposed read-only.
 */
package com.avast.android.burger.event;

public class TemplateTimeBaseThresholdEvent extends TemplateBurgerEvent {

    protected final long threshold;

    protected TemplateTimeBaseThresholdEvent(Builder builder, long threshold) {
        super(builder);

        this.threshold = threshold;
    }

    /**
     * Returns threshold of this event.
     */
    public long getThreshold() {
        return threshold;
    }
}
