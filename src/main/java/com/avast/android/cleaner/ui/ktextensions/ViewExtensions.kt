/*
 * Finding the activity that hosts a view or a view binding, and copying a drawable so that tinting
 * or changing it leaves the shared one alone.
 */
package com.avast.android.cleaner.ui.ktextensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.avast.android.cleaner.ktextensions.findActivity as findContextActivity

fun View.findActivity(): Activity? = context.findContextActivity()

fun findActivity(binding: ViewBinding): Activity? = binding.root.findActivity()

fun View.getActivity(): Activity? = findActivity()

fun ViewBinding.getActivity(): Activity? = root.findActivity()

fun ViewBinding.findHostActivity(): Activity? = root.findActivity()

/** A copy of the drawable with its own state, or null when it cannot be copied. */
fun Drawable.deepCopy(): Drawable? = constantState?.newDrawable()?.mutate()
