/*
 * The kind of action sheet a collection list shows for its selection: one big button, a big
 * button with a menu of more actions, or a row of several actions.
 */
package com.avast.android.cleaner.listAndGrid.fragments

enum class ActionSheetType {
    BIG_BUTTON,
    BIG_BUTTON_WITH_MORE,
    MULTI_ACTIONS
}
