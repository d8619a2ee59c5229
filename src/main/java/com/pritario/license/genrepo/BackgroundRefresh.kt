/*
 * Classifies failed license results as retryable and computes the capped exponential delay before
 * each retry attempt.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.model.LicenseResult
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Only network failures qualify: HTTP 401, 429, any 5xx, or -1; every other failure type is not
 * retried.
 */
internal fun LicenseResult.Failure.isRetryableFailure(): Boolean = when (val failureType = type) {
  is LicenseResult.Failure.Network ->
    failureType.httpStatusCode == 401 || failureType.httpStatusCode == 429 ||
      failureType.httpStatusCode in 500..599 || failureType.httpStatusCode == -1
  else -> false
}

/**
 * Exponential backoff: [baseDelay] doubled for each attempt after the first, capped at [maxDelay].
 * Returns null when [attempt] is outside 1..[maxAttempts].
 */
internal fun computeBackoffDelay(
  attempt: Int,
  maxAttempts: Int = 10,
  baseDelay: Duration = 10.seconds,
  maxDelay: Duration = 600.seconds
): Duration? {
  if (attempt <= 0 || attempt > maxAttempts) return null
  val exponent = attempt - 1
  // With the defaults, attempt 4 gives 10s × 8 = 80s, while attempt 7 gives 640s, which is capped
  // to 600s.
  val delay = baseDelay * (1 shl exponent)
  return minOf(delay, maxDelay)
}
