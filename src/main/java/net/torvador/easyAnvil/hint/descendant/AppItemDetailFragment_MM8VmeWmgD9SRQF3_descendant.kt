/*
 * Keeps a private KClass reference to AppItemDetailFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.AppItemDetailFragment

private val targetClass = AppItemDetailFragment::class
