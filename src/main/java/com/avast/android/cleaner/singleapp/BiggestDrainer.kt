/*
 * Holds which resource drains most and its usage percentage.
 */
package com.avast.android.cleaner.singleapp

class BiggestDrainer(val drainerType: DrainerType, val amount: Double)
