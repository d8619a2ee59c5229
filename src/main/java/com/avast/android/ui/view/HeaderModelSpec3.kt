/*
 * Holds a header's optional start image, its text, its end image and the end image's click
 * callback.
 */
package com.avast.android.ui.view

data class HeaderModelSpec3(val startImageResId : Int?, val text : String, val endImageResId : Int, val endImageClickListener : () -> Unit)
