/*
 * Declares the two choices, ICON and IMAGE, for this package.
 */
package com.pritario.permission

enum class IconType { ICON, IMAGE }
