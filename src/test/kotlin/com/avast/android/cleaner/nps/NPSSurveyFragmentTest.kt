/*
 * The NPS survey marks itself shown, takes a score (the next button stays disabled until
 * one is picked), then asks for feedback that can be sent once something is typed.
 */
package com.avast.android.cleaner.nps

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NPSSurveyFragmentTest {

    @Test
    fun aScoreLeadsToTheFeedbackThatCanBeSent() = withEulaAccepted {
        val (main, screen) = openRoute(NPSSurveyRoute)
        assertTrue(screen is NPSSurveyFragment)
        val view = screen!!.requireView()
        assertTrue(testApp.settings.isNpsSurveyShown)

        val next = view.findViewById<View>(R.id.survey_score_next_button)
        assertFalse(next.isEnabled)
        view.findViewById<NPSSurveyView>(R.id.survey_score_view).setCurrentScore(9)
        assertTrue(next.isEnabled)
        next.performClick()

        val feedback = view.findViewById<View>(R.id.npsFeedback)
        assertTrue(feedback.visibility == View.VISIBLE)
        val send = view.findViewById<View>(R.id.survey_feedback_negative_button)
        assertFalse(send.isEnabled)
        view.findViewById<EditText>(R.id.survey_feedback_input).setText("Fast and tidy")
        assertTrue(send.isEnabled)
        send.performClick()
        settle(300)
        assertTrue(main.isFinishing || currentScreen(main) !is NPSSurveyFragment)
    }

    @Test
    fun aDpadPressPicksTheNextScoreAndKeepsTheKey() = withEulaAccepted {
        val (_, screen) = openRoute(NPSSurveyRoute)
        val view = screen!!.requireView()
        val survey = view.findViewById<NPSSurveyView>(R.id.survey_score_view)
        // an unhandled arrow key would move the focus off the slider to a neighbouring view
        assertTrue(survey.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)))
        assertEquals(1, survey.currentScore)
        assertTrue(view.findViewById<View>(R.id.survey_score_next_button).isEnabled)
    }
}
