/*
 * Declares an empty internal class with no members, visible only inside its compilation module.
 */
package com.avast.android.purchaseflow.tracking.tracker

internal class Constants
