/*
 * The screen operations that DeviceCleanerPresenter drives: header sizes and states, the category
 * list, the clean button, the cleaning animation, the full-screen cleaned state and the storage
 * permission request. runWhenAnimationDone lets the presenter hold its post-clean refresh until
 * the header countdown ends.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.cleansweep.framework.CleanHeaderController;

import java.util.List;

public interface DeviceCleanerView {
    Context getContext();

    void setJunkSize(final long junkSize);

    void setJunkSizeWithAnimation(long junkSize, boolean animate);

    void runWhenAnimationDone(CleanHeaderController.FinishCallback callback);

    void showCategories(List<CleanItemGrouper.ItemGroup> categories);

    void setCleanButtonEnabled(boolean enabled);

    void setHeaderState(boolean animate, boolean junkRemoved);

    void showFullScreenCleaned();

    void showCleaningAnimation();

    void requestStoragePermission();

    void setCleanedSize(final long cleanedSize);

    void setLoading(boolean loading);

    void showList();

    void showCleanedHeader(boolean animate);

    void showJunkHeader(boolean animate);

    void showNoJunkHeader(boolean animate);
}
