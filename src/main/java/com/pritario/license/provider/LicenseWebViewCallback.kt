/*
 * Supplies the web view that web-based license flows load their pages into; null when no web
 * view is showing.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.LicenseWebView

interface LicenseWebViewCallback : Callback {
    fun getLicenseWebView(): LicenseWebView?
}
