/*
 * Optional part of a PlatformCallback that names the app's current theme for license web pages.
 */
package com.pritario.license.genrepo

interface ThemeCallback {
    fun getThemeName(): String
}
