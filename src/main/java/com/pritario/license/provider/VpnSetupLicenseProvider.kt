/*
 * Marks a provider that runs the VPN setup license action; it reports through VpnCallback.
 */
package com.pritario.license.provider

interface VpnSetupLicenseProvider
