/*
 * Serves as a provider that resolves no variables and declares no names.
 */
package com.avast.android.feed.repository

import android.graphics.drawable.Drawable

object NullCardVariableProvider : CardVariableProvider {
    override fun getValue(variable: String): String? = null
    override fun getDrawable(variable: String): Drawable? = null

    private val emptyVariables: Set<String> = emptySet()
    override fun getVariableNames(): Set<String> = emptyVariables

    /**
     * Answers true even though it has no names, so it never makes
     * AppDataSourceHolder.isVariableSupportedByAll fail.
     */
    override fun isSupported(variable: String): Boolean = true
}
