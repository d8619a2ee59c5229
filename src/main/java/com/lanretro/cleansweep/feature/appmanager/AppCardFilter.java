/*
 * Decides whether a given app insight card is accepted.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface AppCardFilter {
    boolean accept(AppInsightCard appInsightCard);
}
