/*
 * Combines the paired flows into a Pair or Triple. After each flow has emitted once, any new value
 * emits a tuple built from the latest values. Collection suspends until the combined flow
 * completes.
 */
package com.avast.android.cleaner.ktextensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

suspend inline fun Pair<Flow<*>, Flow<*>>.combineAndCollect(collector: FlowCollector<Pair<*, *>>) {
    combine(
        first,
        second
    ) { data1, data2 ->
        Pair(data1, data2)
    }.collect(collector)
}

suspend inline fun Triple<Flow<*>, Flow<*>, Flow<*>>.combineAndCollect(collector: FlowCollector<Triple<*, *, *>>) {
    combine(
        first,
        second,
        third
    ) { data1, data2, data3 ->
        Triple(data1, data2, data3)
    }.collect(collector)
}
