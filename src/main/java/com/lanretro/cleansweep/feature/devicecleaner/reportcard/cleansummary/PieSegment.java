/*
 * Holds one pie slice: a label string resource, a colour resource and a size, set through
 * package-private setters by the loader.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

/**
 * Represents a segment of a pie.
 */
class PieSegment {
    private int labelRes;
    private int colorRes;
    private long size;

    /* package */ void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    /* package */ void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /* package */ void setSize(long size) {
        // A zero or negative size throws IllegalArgumentException and leaves the earlier size
        // unchanged, so only positive totals can be stored.
        if (size > 0) {
            this.size = size;
        } else {
            throw new IllegalArgumentException("Pie chart portion value must > 0");
        }
    }

    /* package */ int getLabelRes() {
        return labelRes;
    }

    /* package */ int getColorRes() {
        return colorRes;
    }

    /* package */ long getSize() {
        return size;
    }
}
