/*
 * Immutable pair of a color and a fraction of a bar's width, with value equality over both fields.
 */
package com.avast.android.cleaner.view.chart;

public class Section {
    private int color;
    private float fraction;

    public Section(int color, float fraction) {
        this.color = color;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section section = (Section) o;

        if (color != section.color) return false;
        // Float.compare treats NaN as equal to NaN, and 0.0f as different from -0.0f.
        return Float.compare(section.fraction, fraction) == 0;
    }

    @Override
    public int hashCode() {
        int result = color;
        // -0.0f compares equal to +0.0f here, so both hash to 0. Equals still tells them apart,
        // which the hash contract allows.
        result = 31 * result + (fraction != +0.0f ? Float.floatToIntBits(fraction) : 0);
        return result;
    }

    public int getColor() {
        return color;
    }

    public float getFraction() {
        return fraction;
    }
}
