/*
 * Lets the app supply themes for the billing screens; the defaults keep the library's own.
 */
package com.avast.cleaner.billing.api

interface AclThemesProvider
