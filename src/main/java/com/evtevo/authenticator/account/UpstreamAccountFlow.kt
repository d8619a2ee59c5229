/*
 * Turns a flow of AccountManager.Data into a flow of accounts; upstream must be set before
 * collecting, and loaded flags are not filtered.
 */
package com.evtevo.authenticator.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpstreamAccountFlow: Flow<Account?> {
    lateinit var upstream: Flow<AccountManager.Data>

    override suspend fun collect(collector: FlowCollector<Account?>) {
        upstream.collect(FlowCollector {
            collector.emit(it.account)
        })
    }
}
