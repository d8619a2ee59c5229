/*
 * Two timeouts in milliseconds: 15 seconds gives 15000, 20 seconds gives 20000.
 */
package com.avast.android.cleanercore2

import java.util.concurrent.TimeUnit

val shortTimeoutMillis = TimeUnit.SECONDS.toMillis(15)

val longTimeoutMillis = TimeUnit.SECONDS.toMillis(20)
