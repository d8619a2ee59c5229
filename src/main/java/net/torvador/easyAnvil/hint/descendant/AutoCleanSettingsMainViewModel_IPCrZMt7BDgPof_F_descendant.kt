/*
 * Holds a file-private class reference to AutoCleanSettingsMainViewModel; nothing else is
 * declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsMainViewModel

private val targetClass = AutoCleanSettingsMainViewModel::class
