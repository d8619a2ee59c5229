/*
 * Keeps a private KClass reference to AutomaticForceStopActivity, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleanercore2.forcestop.AutomaticForceStopActivity

private val targetClass = AutomaticForceStopActivity::class
