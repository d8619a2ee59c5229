package com.avast.android.cleaner.view;

import com.avast.android.cleanercore.scanner.model.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row or tile that shows one category item and, when it is checkable, lets the user select it.
 * Views implement the parts they show; the others do nothing.
 */
public interface ICategoryItemView {

    void setData(CategoryItem item);

    void setOnClickOnCheckedViewListener(Function0<Unit> onAction);

    /**
     * Whether tapping the view may change its selection.
     */
    default boolean getIsActionsEnabled() {
        return true;
    }

    default void setCheckboxVisibility(int visibility) {
    }

    default void setViewCheckable(boolean checkable) {
    }

    default void setViewChecked(boolean checked) {
    }

    default void setViewCheckedWithoutListener(boolean checked) {
    }

    default void onDisabledCheckClick() {
    }

    default void showDelayedSnackbar() {
    }

    default void setTitle(CharSequence title) {
    }

    default void setTimestamp(Long timestamp) {
    }

    default void setBestPhotoMarkerVisibility(boolean visible) {
    }
}
