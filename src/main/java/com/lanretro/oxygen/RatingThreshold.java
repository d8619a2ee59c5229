/*
 * Counts calls within a fixed time window and refuses those beyond a maximum. By default the
 * window is 0 ms and the limit is Long.MAX_VALUE, so every call passes; configure(1000, 3) lets
 * three calls through and refuses a fourth within the same second.
 */
package com.lanretro.oxygen;

@Deprecated
public class RatingThreshold {

    private long windowMillis;
    private long maxCount;
    private long count;
    private long windowStart;

    private void resetWindow() {
        windowStart = System.currentTimeMillis();
        count = 0;
    }

    public RatingThreshold() {
        resetWindow();
        windowMillis = 0;
        maxCount = Long.MAX_VALUE;
    }

    public boolean tryAcquire() {
        // The window restarts only once strictly more than windowMillis has passed, and a refused
        // call still raises the count.
        if ((System.currentTimeMillis() - windowStart) > windowMillis) {
            resetWindow();
        }
        count++;
        if (count <= maxCount) {
            return true;
        } else {
            return false;
        }
    }


    public void configure(long windowMillis, long maxCount) {
        windowStart = System.currentTimeMillis();
        this.windowMillis = windowMillis;
        this.maxCount = maxCount;
        count = 0;
    }

    public void setMaxCount(long count) {
        this.maxCount = count;
    }
}
