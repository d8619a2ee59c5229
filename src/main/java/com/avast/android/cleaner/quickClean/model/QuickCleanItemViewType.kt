/*
 * Row kinds of the Quick Clean list; the flag marks rows that show an individual item.
 */
package com.avast.android.cleaner.quickClean.model

enum class QuickCleanItemViewType(val isItemViewType: Boolean) {
    SECTION(false),
    AD(false),
    CATEGORY(false),
    ITEM(true),
    ITEM_NO_CHECKBOXES(true),
    ITEM_APP_DATA(true),
    ITEM_THUMBNAIL(true),
}
