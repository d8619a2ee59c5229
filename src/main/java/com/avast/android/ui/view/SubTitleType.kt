/*
 * Two values distinguishing a big and a small subtitle type.
 */
package com.avast.android.ui.view

public enum class SubTitleType {
    SubTitleTypeBig,
    SubTitleTypeSmall
}
