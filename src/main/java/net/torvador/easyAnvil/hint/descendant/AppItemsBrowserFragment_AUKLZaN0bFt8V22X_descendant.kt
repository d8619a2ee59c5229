/*
 * Keeps a private KClass reference to AppItemsBrowserFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.AppItemsBrowserFragment

private val targetClass = AppItemsBrowserFragment::class
