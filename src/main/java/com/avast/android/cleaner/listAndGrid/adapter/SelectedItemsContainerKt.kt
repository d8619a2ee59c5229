/*
 * Lets an IGroupItem read and write its selection through SelectedItemsContainer by id; JvmName
 * fixes the Java class name that callers see.
 */
@file:JvmName("SelectedItemsContainerKt")

package com.avast.android.cleaner.listAndGrid.adapter

import com.avast.android.cleanercore.scanner.model.IGroupItem

var IGroupItem.isItemSelected: Boolean
    get() = SelectedItemsContainer.isSelected(id)
    set(selected) {
        if (selected) {
            SelectedItemsContainer.selectItem(id)
        } else {
            SelectedItemsContainer.deselectItem(id)
        }
    }
