/*
 * Route to a pro-for-free choices screen; the screen reports the user's choice under resultKey.
 */
package com.avast.android.cleaner.p4f

import com.avast.android.cleaner.navigation.Route

interface BaseProForFreeRoute : Route {
    val resultKey: String
}
