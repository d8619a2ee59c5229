/*
 * Callback for confirming or cancelling an action on one AppItem.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface AppActionListener {
    void onConfirm(AppItem item);
    void onCancel(AppItem item);
}
