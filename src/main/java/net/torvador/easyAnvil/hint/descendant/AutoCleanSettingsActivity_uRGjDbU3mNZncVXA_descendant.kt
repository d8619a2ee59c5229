/*
 * Keeps a private KClass reference to AutoCleanSettingsActivity, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsActivity

private val targetClass = AutoCleanSettingsActivity::class
