/*
 * Maps raw integers onto coarse bands by threshold ladders checked top-down, where the first
 * matching threshold wins.
 */
package com.lanretro.starmobile.model;

public class RatingBands {
    /**
     * Non-negative thresholds are inclusive and negative ones exclusive. For example, 10 gives 10,
     * 9 gives 0, -30 gives -20 and -90 gives -30.
     */
    public static int reputationBand(int spoofedScore) {
        if (spoofedScore >= 110) {
            return 30;
        } else if (spoofedScore >= 30) {
            return 20;
        } else if (spoofedScore >= 10) {
            return 10;
        } else if (spoofedScore >= 0) {
            return 0;
        } else if (spoofedScore > -30) {
            return -10;
        } else if (spoofedScore > -90) {
            return -20;
        } else {
            return -30;
        }
    }

    /**
     * Anything below 200, including zero and negatives, falls into band 10.
     */
    public static int sizeBand(int size) {
        if (size >= 400) {
            return 40;
        } else if (size >= 300) {
            return 30;
        } else if (size >= 200) {
            return 20;
        } else {
            return 10;
        }
    }

    /**
     * Exactly 1 gets its own band, 1. Zero, negatives and 2 to 20 give 10, 21 to 40 give 20, 41 to
     * 89 give 30, and 90 or more give 40.
     */
    public static int countBand(int threatCount) {
        if (threatCount >= 90) {
            return 40;
        } else if (threatCount > 40) {
            return 30;
        } else if (threatCount > 20) {
            return 20;
        } else if (threatCount == 1) {
            return 1;
        } else {
            return 10;
        }
    }
}
