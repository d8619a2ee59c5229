/*
 * Holds the one logger, tagged AppSdk, that FragmentResult's debug traces use.
 */
package com.pritario.appsdk

import com.avast.android.logging.Alf

object LH {
    val logger = Alf("AppSdk")
}
