/*
 * Shows an interstitial screen before an accessibility clean or boost, with texts taken from the
 * AccessibilityType passed in the "type" intent extra. The caller gets RESULT_OK when the user
 * confirms with the action button. Leaving through the navigation button sets no result.
 * AppSettingsService records per type whether the screen was seen and whether the user chose to
 * skip it. The skip choice is made through a checkbox row that is only made visible after the
 * first showing.
 */
package com.avast.android.cleaner.accessibility

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.InterstitialOverlayAccessibilityBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class InterstitialAccessibilityActivity : BaseBindingActivity() {

    @Inject
    lateinit var settings: AppSettingsService

    override val binding by activityViewBinding(InterstitialOverlayAccessibilityBinding::inflate)

    override val trackedScreen = TrackedScreenList.ACCESSIBILITY_INTERSTITIAL

    override val isToolbarVisible = false

    companion object

    /**
     * On the first showing the type is only marked seen and the opt-out row is not made visible;
     * from the second showing on, the row is visible and tapping anywhere on it toggles the
     * checkbox.
     */
    private fun handleAccessibilityType(type: AccessibilityType) {
        if (settings.isInterstitialFirstUsage(type)) {
            settings.markInterstitialSeen(type)
            return
        }

        binding.layout.isVisible = true

        binding.layout.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent?.getSerializableExtra("type") as AccessibilityType

        // For a type the user opted to skip, finishWithResult is called at once with RESULT_OK.
        if (settings.isSkipInterstitial(type)) {
            finishWithResult()
        }

        binding.titleText.setText(getString(type.titleRes))
        binding.bodyText.text =
            HtmlCompat.fromHtml(getString(type.descriptionResFirstPart), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The second description part is a format string; its argument is the shared accessibility
        // bottom text.
        binding.subtitleText.text =
            getString(type.descriptionResSecondPart, getString(R.string.accessibility_bottom_text))

        handleAccessibilityType(type)

        binding.actionButton.setText(getString(type.buttonTextRes))
        binding.actionButton.setOnClickListener {
            // The skip choice is saved only on confirming, so ticking the box and then leaving
            // through the navigation button stores nothing.
            if (binding.checkBox.isChecked) settings.markSkipInterstitial(type)
            finishWithResult()
        }

        binding.navigationButton.setOnClickListener {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish()
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Each type bundles the four strings the screen shows: the title, two description parts and
     * the button label.
     */
    enum class AccessibilityType(
        @StringRes val titleRes: Int,
        @StringRes val descriptionResFirstPart: Int,
        @StringRes val descriptionResSecondPart: Int,
        @StringRes val buttonTextRes: Int,
    ) {
        CLEAN(
            R.string.accessibility_interstitial_title_clean,
            R.string.accessibility_interstitial_title_clean_description_part_1,
            R.string.accessibility_interstitial_title_clean_description_part_2,
            R.string.warning_got_it,
        ),
        BOOST(
            R.string.accessibility_interstitial_title_boost,
            R.string.accessibility_interstitial_title_boost_description_part_1,
            R.string.accessibility_interstitial_title_boost_description_part_2,
            R.string.accessibility_interstitial_title_boost_button,
        ),
    }
}
