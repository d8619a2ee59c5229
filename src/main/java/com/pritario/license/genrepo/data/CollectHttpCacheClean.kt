package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.collect

/**
 * Start collecting HTTP cache clean updates.
 */
internal suspend fun LicenseRepository.collectHttpCacheClean() =
    httpCacheCleanFlow().collect()
