/*
 * Declares an empty class with no members or behaviour.
 */
package com.avast.android.ui.view

class ExhibitionWindowKt
