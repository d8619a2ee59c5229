/*
 * Holds the shared Context. Reading it before initApplicationContext assigns it throws.
 */
package com.pritario.license.genrepo.android

import android.content.Context

internal lateinit var applicationContext: Context
