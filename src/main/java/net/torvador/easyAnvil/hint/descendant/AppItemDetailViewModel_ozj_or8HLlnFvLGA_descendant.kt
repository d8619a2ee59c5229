/*
 * Keeps a private KClass reference to AppItemDetailViewModel, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.viewmodel.AppItemDetailViewModel

private val targetClass = AppItemDetailViewModel::class
