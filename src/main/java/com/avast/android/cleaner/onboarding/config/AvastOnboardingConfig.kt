/*
 * The onboarding settings of the Avast-branded app, bound in the graph by AclAvastOnboardingConfig;
 * this app reads none of them, so the contract has no members.
 */
package com.avast.android.cleaner.onboarding.config

interface AvastOnboardingConfig
