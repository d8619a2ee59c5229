/*
 * Receiver scope of a bottom sheet's header slot. It carries no state; the header widgets are
 * extensions on it, so they can be placed only in the sheet's header.
 */
package com.avast.android.ui.compose.components.bottomsheet

public interface UiBottomSheetHeaderScope
