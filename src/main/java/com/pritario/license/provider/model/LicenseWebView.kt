/*
 * The web view a license flow drives: it loads pages, runs scripts and hands page events to the
 * flow's LicenseWebViewClient.
 */
package com.pritario.license.provider.model

interface LicenseWebView {
    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>)
    fun setJavaScriptEnabled(enabled: Boolean)
    fun setVisible(visible: Boolean)
    fun evaluateJavascript(url: String)
    fun setWebViewClient(licenseWebViewClient: LicenseWebViewClient)
}
