/*
 * An empty marker interface whose implementations are passed to AclBilling.initialize.
 */
package com.avast.cleaner.billing.api

interface AclFeaturesProvider
