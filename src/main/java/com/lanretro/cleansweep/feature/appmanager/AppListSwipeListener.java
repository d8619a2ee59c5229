package com.lanretro.cleansweep.feature.appmanager;

/**
 * Implemented by the owner of the rows to track and gate swipes of single AppListItemSwipeLayout
 * items.
 */
public interface AppListSwipeListener {

    /**
     * A swipe is started for the given AppListItemSwipeLayout
     * @param swipeLayout
     */
    void onSwipeStart(AppListItemSwipeLayout swipeLayout);

    /**
     * A swipe is finished for the given AppListItemSwipeLayout
     * @param swipeLayout
     */
    void onSwipeEnd(AppListItemSwipeLayout swipeLayout);

    /**
     * Query if the given AppListItemSwipeLayout can be swiped
     * @param swipeLayout
     */
    boolean canSwipe(AppListItemSwipeLayout swipeLayout);
}
