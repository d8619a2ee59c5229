/*
 * Declares no members, so any class can implement it purely as a marker.
 */
package com.avast.android.notifications.api

interface NotificationsInitializer
