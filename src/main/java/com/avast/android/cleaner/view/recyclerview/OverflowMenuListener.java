/*
 * Callback contract that lets a list row build its overflow menu for an IGroupItem and then react
 * to the picked item.
 */
package com.avast.android.cleaner.view.recyclerview;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.avast.android.cleanercore.scanner.model.IGroupItem;

public interface OverflowMenuListener {
    void inflateMenu(MenuInflater menuInflater, Menu menu, IGroupItem item);

    boolean onMenuItemClick(MenuItem item, IGroupItem groupItem);
}
