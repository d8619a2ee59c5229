/*
 * Reads the wizard-launch flag from an argument bundle; a null bundle or missing key yields false.
 */
package com.avast.android.cleaner.firstrun

import android.os.Bundle

object FirstRunUtils {

    fun isLaunchedFromWizard(args: Bundle?): Boolean {
        return args?.getBoolean("ARG_IS_LAUNCHED_FROM_WIZARD", false) ?: false
    }

}
