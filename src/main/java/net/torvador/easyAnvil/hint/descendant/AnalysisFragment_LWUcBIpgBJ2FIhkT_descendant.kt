/*
 * Holds a file-private class reference to AnalysisFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.progress.analysis.AnalysisFragment

private val targetClass = AnalysisFragment::class
