package com.avast.android.cleaner.menu

internal class NavigationDrawerStartUpdatingAction(private val model: NavigationDrawerViewModel) {

    suspend operator fun invoke() {
        model.refreshWhatsNewBadge()
    }

}
