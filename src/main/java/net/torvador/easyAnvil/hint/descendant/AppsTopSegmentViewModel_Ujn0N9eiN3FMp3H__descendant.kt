/*
 * Keeps a private KClass reference to AppsTopSegmentViewModel, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.viewmodel.AppsTopSegmentViewModel

private val targetClass = AppsTopSegmentViewModel::class
