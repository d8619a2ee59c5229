/*
 * Keeps a private KClass reference to AnalysisProgressFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.progress.analysis.AnalysisProgressFragment

private val targetClass = AnalysisProgressFragment::class
