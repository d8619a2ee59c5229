/*
 * Marker for objects registered with a LicenseProvider to serve a license flow (web view,
 * analytics, VPN).
 */
package com.pritario.license.provider

interface Callback
