/*
 * Lists two card kinds: clickable, or without an action button.
 */
package com.avast.android.ui.view

enum class Spec6CardType {
    CLICKABLE,
    NO_ACTION_BTN,
}
