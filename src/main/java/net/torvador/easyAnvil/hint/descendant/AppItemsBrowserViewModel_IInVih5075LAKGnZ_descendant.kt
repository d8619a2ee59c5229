/*
 * Keeps a private KClass reference to AppItemsBrowserViewModel, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.viewmodel.AppItemsBrowserViewModel

private val targetClass = AppItemsBrowserViewModel::class
