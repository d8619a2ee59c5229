/*
 * Takes extra telemetry parameters (such as the licence) into the burger configuration.
 */
package com.avast.cleaner.billing.api

import android.os.Bundle

interface BurgerParametersProvider {
    fun configureExtras(lambda: Bundle.() -> Unit)
}
