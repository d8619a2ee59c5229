/*
 * Extension helpers that turn an accessibility event or node into a short string for log lines,
 * such as the event type joined to its time.
 */
@file:JvmName("AccessibilityUtilKt")

package com.avast.android.cleanercore2.accessibility.support

import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

fun AccessibilityEvent.eventToString(): String = "${AccessibilityEvent.eventTypeToString(eventType)}_$eventTime"

fun AccessibilityNodeInfoCompat.nodeToString() = "view ${className} (id: $viewIdResourceName, text: $text)"
