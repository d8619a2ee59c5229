/*
 * The A/B tests whose variants the app assigns itself (HardcodedTestsService); none runs now.
 */
package com.avast.android.cleaner.service

object HardcodedTests {
    val tests: List<HardcodedTestsService.Test> = emptyList()
}
