/*
 * Public tracking contract implemented by Burger: plain events and install events, user context
 * items, and a request to flush queued events.
 */
package com.avast.android.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.reporter.ContextItemData;

public interface BurgerInterface {

    /**
     * Tracks the install of the application.
     */
    void trackInstall(String referrer, long clickTimestamp, long installBeginTimestamp);

    void track(TemplateBurgerEvent event);

    void addContextItem(ContextItemData userContextDetailData);

    void flush();
}
