/*
 * Keeps a private KClass reference to AutoCleanSettingsFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsFragment

private val targetClass = AutoCleanSettingsFragment::class
