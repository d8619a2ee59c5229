/*
 * Callback that receives the AppItem of a clicked app.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface AppClickListener {
    void onAppClick(final AppItem appItem);
}
