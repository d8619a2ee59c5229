/*
 * Receiver scopes of a dialog's title slot and content slot. They carry no state; dialog widgets
 * are extensions on them, so each can be placed only in its slot.
 */
package com.avast.android.ui.compose.components.dialog

public interface UiDialogTopScope

public interface UiDialogContentScope
