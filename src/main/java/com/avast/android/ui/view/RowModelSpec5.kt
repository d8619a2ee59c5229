/*
 * A row of a Spec5 card: a first and a second text shown side by side.
 */
package com.avast.android.ui.view

interface RowModelSpec5 {
    fun firstText(): CharSequence

    fun secondText(): CharSequence
}
