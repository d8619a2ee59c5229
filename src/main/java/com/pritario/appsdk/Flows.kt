/*
 * Flow helpers for the features' view models: combine the latest values of several flows and
 * switch to the flow the transform builds from them, dropping the previous one on each change.
 */
package com.pritario.appsdk

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
fun <A, B, R> combineFlatMapLatest2(
    first: Flow<A>,
    second: Flow<B>,
    transform: suspend (A, B) -> Flow<R>,
): Flow<R> = combine(first, second) { a, b -> Pair(a, b) }.flatMapLatest { (a, b) -> transform(a, b) }

@OptIn(ExperimentalCoroutinesApi::class)
fun <A, B, C, R> combineFlatMapLatest3(
    first: Flow<A>,
    second: Flow<B>,
    third: Flow<C>,
    transform: suspend (A, B, C) -> Flow<R>,
): Flow<R> = combine(first, second, third) { a, b, c -> Triple(a, b, c) }.flatMapLatest { (a, b, c) -> transform(a, b, c) }
