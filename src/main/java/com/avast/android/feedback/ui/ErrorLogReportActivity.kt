/*
 * Hosts the error-log report screen: it inflates its layout through view binding, adds an
 * ErrorLogReportFragment to the idFirst container on first creation, and turns the toolbar's up
 * button into a back press.
 */
package com.avast.android.feedback.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.feedback.R
import com.avast.android.feedback.databinding.FblActivityErrorLogReportBinding

/**
 * Activity used to collect feedback to any error log report.
 */
internal class ErrorLogReportActivity : AppCompatActivity() {

    private lateinit var binding: FblActivityErrorLogReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FblActivityErrorLogReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            // Initialize feedback view to the activity
            val fm = supportFragmentManager
            val t = fm.beginTransaction()
            t.add(R.id.idFirst, ErrorLogReportFragment())
            t.commit();
        }
    }

    /**
     * The fragment enables up on this activity's action bar, so android.R.id.home arrives here and
     * is consumed as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        onBackPressedDispatcher.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
