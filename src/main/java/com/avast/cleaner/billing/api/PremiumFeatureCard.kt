package com.avast.cleaner.billing.api

/**
 * Marker interface for a card showing a premium feature.
 */
public interface PremiumFeatureCard
