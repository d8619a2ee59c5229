/*
 * Builds a debug preference screen with one entry per advice from the adviser manager, showing
 * each advice's current score and letting the user override it. The entries are created in a
 * lifecycle coroutine and added to the screen on the main thread, but only while the fragment is
 * still attached. Clicking an entry opens a numeric input dialog. Saving it copies the typed text
 * into that entry's summary and passes the parsed integer to the score evaluator.
 */
package com.avast.android.cleaner.debug.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.scoring.AdviceScoreEvaluator
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleaner.translations.R as TranslationsR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsAdvicesFragment : BasePreferenceFragment() {

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var adviceScoreEvaluator: AdviceScoreEvaluator

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debug_settings_advices)

        // The advice list is read inside a coroutine, so entries appear only after getAdvices
        // returns, not while the XML screen is first inflated.
        lifecycleScope.launch {
            val listOfPreferences = mutableListOf<Preference>()
            adviserManager.getAdvices().forEach { advice ->
                listOfPreferences += Preference(requireContext()).apply {
                    // The advice's class is used for the key (canonical name) and the title
                    // (simple name), so two advices of the same class would get the same key.
                    setKey(advice::class.java.canonicalName)
                    setTitle(advice::class.java.simpleName)
                    setSummary(advice.score.toString())
                    setIconSpaceReserved(false)
                    setOnPreferenceClickListener { preference ->
                        handlePreferenceClick(advice, preference)
                    }
                }
            }

            // The coroutine can finish after the fragment is detached, so isAdded is checked
            // before touching preferenceScreen.
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    listOfPreferences.forEach { preference -> preferenceScreen.addPreference(preference) }
                }
            }
        }
    }

    /**
     * Returning true tells the preference framework that the click was handled here.
     */
    private fun handlePreferenceClick(advice: Advice, preference: Preference): Boolean {
        showScoreInputDialog(preference, advice)
        return true
    }

    private fun showScoreInputDialog(preference: Preference, advice: Advice) {
        val input = EditText(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A numeric input type gives a digits-only keyboard, because applyScore parses the
            // text as an Int.
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.debug_advice_score_title)
            .setMessage(R.string.debug_advice_score_message)
            .setView(input)
            .setPositiveButton(TranslationsR.string.debug_advice_score_save) { dialog, which ->
                applyScore(input, preference, advice, dialog, which)
            }
            .setNegativeButton(TranslationsR.string.debug_advice_score_cancel) { dialog, which ->
                onCancelClicked(dialog, which)
            }
            .show()
    }

    private fun applyScore(
        input: EditText,
        preference: Preference,
        advice: Advice,
        dialog: DialogInterface,
        id: Int
    ) {
        // The summary shows the raw typed text, while the evaluator receives the integer from
        // newValue.toInt(). For example, typing 42 shows "42" and calls setScore(advice, 42).
        val newValue = input.text.toString()
        preference.setSummary(newValue)
        adviceScoreEvaluator.setScore(advice, newValue.toInt())
        dialog.dismiss()
    }

    /**
     * Unlike dismiss, cancel also fires any cancel listener before closing the dialog.
     */
    private fun onCancelClicked(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

}
