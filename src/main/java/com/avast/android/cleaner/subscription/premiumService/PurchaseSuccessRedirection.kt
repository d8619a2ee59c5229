/*
 * Models where the app goes after a successful purchase as a Parcelable value, so it can travel in
 * Intent extras or saved state. Callers turn any variant into an Intent with createIntent, and a
 * null result means no navigation.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.avast.android.cleaner.main.MainActivityNavigator
import kotlinx.parcelize.Parcelize

interface PurchaseSuccessRedirection : Parcelable {

    fun createIntent(context: Context): Intent?

    @Parcelize
    data object Dashboard : PurchaseSuccessRedirection {
        override fun createIntent(context: Context): Intent {
            return MainActivityNavigator.createDashboardIntent(context)
        }
    }

    @Parcelize
    data object None : PurchaseSuccessRedirection {
        override fun createIntent(context: Context): Intent? = null
    }

    @Parcelize
    data class Screen(private val intent: Intent?) : PurchaseSuccessRedirection {
        override fun createIntent(context: Context): Intent? = intent
    }
}
