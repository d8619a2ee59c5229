package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.feedback.MultistepFeedbackSection.FeedbackSectionType
import org.junit.Assert.assertEquals
import org.junit.Test

class MultistepFeedbackStepTest {

    @Test
    fun `step with nested sections survives encode and decode`() {
        val step = MultistepFeedbackStep(
            step = 2,
            name = "rating",
            sections = listOf(
                MultistepFeedbackSection(id = "a", type = FeedbackSectionType.NPS, value = listOf("9")),
                MultistepFeedbackSection(id = "b", type = FeedbackSectionType.CHECKBOX, value = listOf("x", "y")),
            ),
        )

        val decoded = MultistepFeedbackStep.ADAPTER.decode(MultistepFeedbackStep.ADAPTER.encode(step))

        assertEquals(step, decoded)
        assertEquals(listOf("x", "y"), decoded.sections[1].value)
        assertEquals(FeedbackSectionType.NPS, decoded.sections[0].type)
    }
}
