/*
 * Stands in for another operation and deletes nothing: it copies that operation's priority and
 * interactivity, shows a short toast when the run starts, and reports every item as succeeding at
 * its full size.
 */
package com.avast.android.cleanercore2.operation

import android.content.Context
import android.widget.Toast
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.Operation
import com.avast.android.cleanercore2.operation.common.OperationResult
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DummySimulationOperation(private val originalOperation: Operation<IGroupItem, *>) :
    Operation<IGroupItem, Any?>() {

    override val priority: Int = originalOperation.priority

    override val trackingId: String = "dummy"

    override val isInteractive: Boolean = originalOperation.isInteractive

    /**
     * Runs the base start handling first, then switches to the main dispatcher because Android
     * toasts must be shown from the main thread.
     */
    override suspend fun onStart(items: List<ResultItem<IGroupItem>>) {
        super.onStart(items)
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Simulated operation!", Toast.LENGTH_SHORT).show()
        }
    }

    override suspend fun process(context: Context, item: IGroupItem, progress: Int): OperationResult {
        DebugLog.verbose("Dummy${originalOperation::class.simpleName}.process($item)")
        // Claims the item's whole size as processed, so totals match what a real run would report.
        return OperationResult(CommonFailReason.NONE, item.size)
    }
}
