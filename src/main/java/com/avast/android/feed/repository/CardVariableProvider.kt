/*
 * Defines the lookups a card uses to resolve named variables to strings or drawables.
 */
package com.avast.android.feed.repository

import android.graphics.drawable.Drawable

interface CardVariableProvider {
    fun getValue(variable: String): String?
    fun getVariableNames(): Set<String>
    fun getDrawable(variable: String): Drawable?
    fun isSupported(variable: String): Boolean
}
