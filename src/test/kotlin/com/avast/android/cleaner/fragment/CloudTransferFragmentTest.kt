/*
 * Job 71: the cloud transfers screen (the collection view of the upload queue) shows its empty
 * state while nothing is queued, saying uploads wait for an unmetered network when there is none.
 */
package com.avast.android.cleaner.fragment

import android.net.ConnectivityManager
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.findShownText
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.subscription.withPaidUser
import com.avast.android.cleaner.translations.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudTransferFragmentTest {

    @Test
    fun anEmptyQueueShowsTheOfflineEmptyState() = withEulaAccepted {
        withPaidUser {
            shadowOf(testApp.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
            val (main, screen) = openRoute(CollectionFilterRoute(FilterEntryPoint.CLOUD_TRANSFER))
            assertTrue("$screen", screen is CloudTransferFragment)
            settle(500)
            assertNotNull(main.window.decorView.findShownText(testApp.getString(R.string.ŗ)))
        }
    }
}
