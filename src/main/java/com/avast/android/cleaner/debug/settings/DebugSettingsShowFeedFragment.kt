/*
 * Debug screen listing the app's feeds, one row each; tapping a row opens the feed in
 * DebugFeedActivity, which loads it and shows its cards.
 */
package com.avast.android.cleaner.debug.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.avast.android.cleaner.debug.DebugFeedActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.feed.FeedIds

class DebugSettingsShowFeedFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        FeedIds.entries.forEach { feedId ->
            Preference(requireContext()).apply {
                key = "show_feed_${feedId.ordinal}"
                title = feedId.name
                summary = feedId.feedName
                isPersistent = false
                setIconSpaceReserved(false)
                setOnPreferenceClickListener {
                    startActivity(
                        Intent(requireContext(), DebugFeedActivity::class.java)
                            .putExtra("FEED_ID_ORDINAL", feedId.ordinal)
                    )
                    true
                }
                preferenceScreen.addPreference(this)
            }
        }
    }
}
