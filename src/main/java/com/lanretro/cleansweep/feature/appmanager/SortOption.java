/*
 * Pairs a title string resource with an adapter whose context turns that resource into the text
 * toString returns.
 */
package com.lanretro.cleansweep.feature.appmanager;

class SortOption {

    final SortOptionAdapter adapter;

    int titleResId;

    SortOption(SortOptionAdapter adapter, int titleResId) {
        this.adapter = adapter;
        this.titleResId = titleResId;
    }

    @Override
    public String toString() {
        return adapter.getContext().getString(titleResId);
    }
}
