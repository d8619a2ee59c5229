/*
 * Shows a themed scaffold whose title comes from a string resource and whose only body is an
 * indeterminate progress indicator. Calling start launches it through ActivityHelper, and the
 * scaffold's back action finishes it.
 */
package com.avast.android.cleaner.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.avast.android.cleaner.compose.AclScaffold
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ActivityHelper
import com.avast.android.ui.compose.UiThemeInterop

/**
 * Fallback upsell screen which can be closed with the back action.
 */
class UpsellFallbackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            ActivityHelper(context, UpsellFallbackActivity::class.java).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { UpsellScreen() }
    }

    @Composable
    private fun UpsellScreen() {
        UiThemeInterop {
            // The navigateUp lambda calls finish, so the toolbar back action closes this activity.
            AclScaffold(
                title = stringResource(R.string.f1),
                navigateUp = { finish() },
            ) {
                // The progress indicator is the entire screen content; nothing in this activity
                // replaces it.
                CircularProgressIndicator()
            }
        }
    }
}
