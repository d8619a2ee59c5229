/*
 * Routes domain events through converters whose event ids are filtered by parsed rules. Converters
 * go into a mutex-guarded set. Once the rules deferred has completed, each converter is wrapped in
 * a FilteredConverter that drops the ids its rules ban. Only wrappers that still allow some ids
 * are installed on the proxy. loadConverters rebuilds the proxy from the set under loadMutex, then
 * replays and clears the events the proxy collected. reloadRules cancels outdated rule and loading
 * work before it saves and parses new rules.
 */
package com.avast.android.tracking2

import android.os.Bundle
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.StandaloneTracking
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.filtering.converter.FilteredConverter
import com.avast.android.tracking2.filtering.converter.collectRuleIds
import com.avast.android.tracking2.filtering.rule.Rule
import com.avast.android.tracking2.logging.LH
import com.avast.android.tracking2.persistence.ConfigPersistenceManager
import com.avast.android.tracking2.proxy.GenericConverterProxy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Tracking2 class obeys contract of [Tracker] and [ConverterInitializer] interfaces.
 */
internal class Tracking2 : ConverterInitializer<Converter<*>>, Tracker<DomainEvent>,
    StandaloneTracking<Converter<*>> {


    /**
     * Blocks the calling thread until the converter is stored and, when rules are ready,
     * installed.
     */
    override fun initConverter(converter: Converter<*>) = runBlocking { addConverterSuspend(converter) }


    suspend fun addConverterSuspend(converter: Converter<*>) {
        // A load that has already copied the converter set will not see a converter added now, so
        // a later load may be needed.
        if (applying.get() && !convertersLoaded.get()) {
            LH.trackingLogger.warn("WARNING: You are adding converter when converters are being applied. This may require another apply() call to take affect")
        }

        converterMutex.withLock {
            converters.add(converter)
        }
        // getCompleted throws on a cancelled deferred, so cancellation is checked first; the
        // converter is installed only while applying and after rules completed.
        if (applying.get() && rulesDeferred.isCompleted && !rulesDeferred.isCancelled) {
            val rules = rulesDeferred.getCompleted()
            if (rules != null) {
                val bannedIds = converter.collectRuleIds(rules)
                @Suppress("UNCHECKED_CAST")
                val filteredConverter = FilteredConverter(bannedIds, converter as Converter<Any>)
                LH.trackingLogger.debug("Converter ${converter} has these banned domainEventIds: $bannedIds, which means those other domainEventIds remain unbanned: ${filteredConverter.getAllowedEventIds()}.")
                // A converter whose every event id is banned is kept in the set but never given to
                // the proxy.
                if (filteredConverter.getAllowedEventIds().any()) {
                    converterProxy.initConverter(filteredConverter)
                }
            }
        }
    }


    override fun track(event: DomainEvent) {
        tracker.track(event)
    }

    private suspend fun loadConverters(rulesDeferred: Deferred<List<Rule>?>) {
        coroutineScope {
            // loadMutex keeps two loads from interleaving their clearing and reinstalling of proxy
            // converters.
            loadMutex.withLock {
                ensureActive()
                // A null rule list ends the load early, leaving the proxy and convertersLoaded
                // unchanged.
                val rules = rulesDeferred.await() ?: return@coroutineScope

                ensureActive()
                converterProxy.setEnabled(true)
                converterProxy.clearConverters()

                ensureActive()

                converterMutex.withLock {
                    // Iterates a copy so converters added during the loop cannot change the
                    // collection being walked.
                    converters.toList()
                }.forEach {
                    ensureActive()
                    val bannedIds = it.collectRuleIds(rules)
                    @Suppress("UNCHECKED_CAST")
                val filteredConverter = FilteredConverter(bannedIds, it as Converter<Any>)
                    LH.trackingLogger.debug("Converter ${it} has these banned domainEventIds: $bannedIds, which means those other domainEventIds remain unbanned: ${filteredConverter.getAllowedEventIds()}.")
                    if (filteredConverter.getAllowedEventIds().any()) {
                        converterProxy.initConverter(filteredConverter)
                    }
                }
                convertersLoaded.set(true)
                converterProxy.setEnabled(false)

                // Buffered events are replayed only after every converter is installed, then
                // cleared so a later load does not send them again.
                converterProxy.collectEvents().forEach {
                    converterProxy.track(it)
                }
                converterProxy.clearEvents()
            }
        }
    }

    private suspend fun loadRules(coroutineScope: CoroutineScope): List<Rule> {
        return parseRules(coroutineScope, configPersistenceManager.loadFilteringRules())
    }

    private suspend fun reloadRules(
        coroutineScope: CoroutineScope,
        config: Bundle,
        rulesDeferred: Deferred<List<Rule>?>,
        convertersLoadingJob: Job?
    ): List<Rule>? {
        // A missing tracking2FilteringRules key returns null before anything is cancelled or
        // saved.
        val rules = config.getStringArrayList("tracking2FilteringRules") ?: return null

        // Stops a rule load and a converter load that would otherwise finish with the old rules.
        if (rulesDeferred.isActive) {
            rulesDeferred.cancel()
        }

        convertersLoadingJob?.apply {
            if (isActive) {
                cancel()
            }
        }

        // The raw strings are persisted, so loadRules later parses the same list.
        configPersistenceManager.saveFilteringRules(rules)
        return parseRules(coroutineScope, rules)
    }

    private fun parseRules(coroutineScope: CoroutineScope, rules: List<String>): List<Rule> =
        rules.mapNotNull {
            coroutineScope.ensureActive()
            Rule.parse(it)
        }

    private lateinit var applying: AtomicBoolean
    private lateinit var configPersistenceManager: ConfigPersistenceManager
    private lateinit var convertersLoaded: AtomicBoolean
    private lateinit var converters: HashSet<Converter<*>>
    private lateinit var converterProxy: GenericConverterProxy<Converter<*>>
    private lateinit var converterMutex: Mutex
    private lateinit var loadMutex: Mutex
    private lateinit var rulesDeferred: Deferred<List<Rule>?>
    private lateinit var tracker: Tracker<DomainEvent>

    override fun initConsumer(tracker: Tracker<*>) {
        converterProxy.initConsumer(tracker)
    }


}
