/*
 * Holds a file-private class reference to AnalysisWorker; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.progress.analysis.AnalysisWorker

private val targetClass = AnalysisWorker::class
