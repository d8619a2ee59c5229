/*
 * Base of every card the dashboard lists; the card views tell the kinds apart by type.
 */
package com.avast.android.cleaner.dashboard.card

/**
 * A card shown in the dashboard's card list.
 */
abstract class AbstractDashboardCard
