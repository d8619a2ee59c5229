/*
 * A MaterialButton that opens a PopupMenu anchored to itself when clicked, and stays hidden until
 * it has at least one action. setButtonActions rebuilds the menu and a SparseArray from item id to
 * ActionItem together. The menu click listener uses that array to hand the chosen ActionItem back
 * to the ActionListener.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * Button with a PopupMenu
 */

public class MoreButton extends MaterialButton {
    /**
     * Keyed by ActionItem id, matching the menu item ids, so a click maps back to its item.
     */
    private final SparseArray<ActionItem> actionItems = new SparseArray<>();
    private PopupMenu popupMenu;

    public MoreButton(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, com.google.android.material.R.attr.materialButtonStyle);
    }

    public MoreButton(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        initPopupMenu();
    }

    private void initPopupMenu() {
        popupMenu = new PopupMenu(getContext(), this);
        setOnClickListener(view -> popupMenu.show());
        // Hidden until setButtonActions supplies at least one action.
        setVisibility(View.GONE);
    }

    public void setActionListener(@Nullable ActionListener listener) {
        if (listener != null) {
            popupMenu.setOnMenuItemClickListener(item -> {
                ActionItem actionItem = actionItems.get(item.getItemId());
                listener.onActionSelected(actionItem);

                // Returning true marks the click as handled.
                return true;
            });
        } else {
            popupMenu.setOnMenuItemClickListener(null);
        }
    }

    /**
     * Set item actions for popup menu.
     * <p>
     * Passing <code>null</code> destroy actions.
     *
     * @param actions action items to set
     */
    public void setButtonActions(@Nullable ActionItem... actions) {
        final Menu menu = popupMenu.getMenu();
        // Both are cleared first, so each call replaces the previous actions instead of adding to
        // them.
        actionItems.clear();
        menu.clear();

        if (actions != null && actions.length > 0) {
            for (ActionItem actionItem : actions) {
                // Items with the same id each get a menu entry, but the array keeps only the last
                // one, so both entries report that item.
                menu.add(0, actionItem.getId(), 0, actionItem.getTitle());
                actionItems.put(actionItem.getId(), actionItem);
            }

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public interface ActionListener {
        void onActionSelected(ActionItem actionItem);
    }

    public static class ActionItem {
        private int id;
        private String title;

        public ActionItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
