/*
 * An activity hosting campaign screens with toolbars; each such screen registers itself.
 */
package com.avast.android.campaigns.fragment.html.ui.components.toolbar

interface ToolbarFragmentHost {
    fun registerToolbarFragment(fragment: ToolbarFragment)
}
