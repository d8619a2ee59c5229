/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.avast.android.notifications.internal

internal class NotificationEventKt
