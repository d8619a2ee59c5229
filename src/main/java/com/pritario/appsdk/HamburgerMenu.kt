/*
 * Contract for a feature's hamburger menu: its view model and the dot-overlay priorities, NONE
 * being 0.
 */
package com.pritario.appsdk

interface HamburgerMenu {
    /**
     * Access to a feature's HamburgerMenuViewModel.
     */
    val viewModel: HamburgerMenuViewModel

    /**
     * The importance of showing the status dot overlay.
     */
    enum class DotOverlayPriority(val value: Int) {
        NONE(0),
        HIGH(1),
        MEDIUM(2),
    }
}
