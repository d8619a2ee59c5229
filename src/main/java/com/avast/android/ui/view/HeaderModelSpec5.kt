/*
 * Holds a header's text and accepts any CharSequence, including styled text.
 */
package com.avast.android.ui.view

data class HeaderModelSpec5(val text : CharSequence)
