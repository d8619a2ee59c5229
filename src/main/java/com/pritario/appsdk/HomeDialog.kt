/*
 * Contract for a feature's home dialog, exposing its view model and building the URI that
 * identifies it.
 */
package com.pritario.appsdk

import android.net.Uri

interface HomeDialog {
    /**
     * Access to a feature's HomeDialogViewModel.
     */
    val viewModel: HomeDialogViewModel

    companion object {
        /**
         * Creates a host-specific URI corresponding to the specified EntryPoint.
         *
         * @param entryPoint The entry point identifying your HomeDialog.
         */
        fun createUri(featureId: String, entryPoint: EntryPoint): Uri {
            return Uri.parse("internal://$featureId/HomeDialog/${Integer.toHexString(entryPoint.hashCode())}")
        }
    }
}
