/*
 * Supplies OkHttp as this platform's actual default HTTP client engine.
 */
package com.avast.mobile.my.comm.api.core.internal

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

internal val defaultEngine: HttpClientEngine = OkHttp.create()
