/*
 * The app's A/B test service (as ProjectApp holds it) assigns variants by their weights:
 * a variant weighted zero is never picked, and the last one takes what the weights leave.
 */
package com.avast.android.cleaner.service

import com.avast.android.cleaner.main.testApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HardcodedTestsServiceTest {

    @Test
    fun variantsArePickedByTheirWeights() {
        val service = testApp.hardcodedTestsService
        val weighted = HardcodedTestsService.Test(
            "weighted",
            listOf(HardcodedTestsService.Variant("never", 0.0), HardcodedTestsService.Variant("always", 1.0)),
        )
        repeat(100) { assertEquals("always", service.pickRandomVariant(weighted).name) }

        val split = HardcodedTestsService.Test(
            "split",
            listOf(HardcodedTestsService.Variant("a", 0.5), HardcodedTestsService.Variant("b", 0.5)),
        )
        val picks = (1..400).map { service.pickRandomVariant(split).name }.toSet()
        assertEquals(setOf("a", "b"), picks)
    }
}
