/*
 * Holds the state of one day in the clean log. The clean flag makes TrophyViewHolder highlight the
 * slot. The attended flag picks the slot's image level. Both flags start false.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

/* package */ class CleanLogDay {

    boolean attended;
    boolean clean;

    /* package */ CleanLogDay() {
        attended = false;
        clean = false;
    }

    /* package */ void setAttended(boolean attended) {
        this.attended = attended;
    }

    /* package */ void setClean(boolean clean) {
        this.clean = clean;
    }

    /* package */ boolean isAttended() {
        return attended;
    }

    /* package */ boolean isClean() {
        return clean;
    }
}
