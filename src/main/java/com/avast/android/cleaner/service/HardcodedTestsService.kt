/*
 * Assigns each A/B test in HardcodedTests.tests a variant and stores it through
 * AppSettingsService, reading it back by test name. Construction does all the setup. On restricted
 * builds it first starts an asynchronous read of an override properties file. It then validates
 * every test's probabilities and stores a weighted random pick, unless a variant is already stored
 * for that test. Last, it builds the "name:variant," string of all stored choices and refuses to
 * construct if that string exceeds the length limit. The parcelable and string views read settings
 * on each access, so they show later setTestVariant calls.
 */
package com.avast.android.cleaner.service

import android.os.Environment

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.shepherd2.KeyValueParcelable

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Properties
import java.util.Random

import kotlin.math.abs

import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class HardcodedTestsService(
    private val settings: AppSettingsService,
    private val permissionManager: PermissionManager,
    private val storagePermissionFlow: StoragePermissionFlow,
    appInfo: AppInfo
) {

    class Variant(val name: String, val probability: Double)

    /**
     * Variant order matters: pickRandomVariant walks the list in order and falls back to the last
     * entry.
     */
    class Test(val name: String, val variants: List<Variant>)

    init {
        if (appInfo.isRestricted) {
            setUpTestsFromExternalFile()
        }

        for (test in HardcodedTests.tests) {
            registerTest(test)
        }

        val hardcodedTestVariantsString = testVariantsString
        /**
         * Each test adds "name:variant," to the string, so a test t with variant a adds four
         * characters; the limit of 36 caps all names plus two characters per test.
         */
        if (hardcodedTestVariantsString.length > EXPECTED_MAX_HARDCODED_TEST_VARIANTS_STRING_LENGTH) {
            throw IllegalStateException("The hardcoded AB tests variants are too long: $hardcodedTestVariantsString")
        }
    }

    /**
     * It allows us to quickly override which variant is active from external file.
     */
    private fun setUpTestsFromExternalFile() {
        // runCatching is inline, so the return below leaves the whole method; it covers only the
        // synchronous part, because launch returns before the coroutine body runs.
        kotlin.runCatching {
            val externalFile = File(Environment.getExternalStorageDirectory(), "avast-debug")
            if (!externalFile.exists()) {
                return
            }

            // The permission check and the file read run in the app coroutine scope, so
            // construction does not wait for them.
            AppCoroutineScope.scope.launch {
                if (!permissionManager.isGranted(storagePermissionFlow)) {
                    DebugLog.debug("HardcodedTestsService.setUpTestsFromExternalFile() - no storage permission.")
                    return@launch
                }

                val properties = Properties()
                FileInputStream(externalFile).use { stream ->
                    properties.load(stream)
                }

                for (test in HardcodedTests.tests) {
                    setupTestFromExternalFile(test, properties)
                }
            }
        }.onFailure {
            DebugLog.info("HardcodedTestsService.setUpTestsFromExternalFile() - setup of hardcoded test failed: " + it.message)
        }
    }

    private fun setupTestFromExternalFile(
        test: Test,
        properties: Properties
    ) {
        // The file wins over an already stored variant, and tests the file does not mention are
        // left alone.
        if (!properties.containsKey(test.name)) {
            return
        }

        // The property value is compared with variant names; an unknown value matches nothing and
        // leaves the stored variant unchanged.
        test.variants.firstOrNull { it.name == properties[test.name] }?.let { variant ->
            DebugLog.debug("HardcodedTestsService.setupTestFromExternalFile() - ${test.name}=${variant.name}")
            setTestVariant(test, variant)
        }
    }

    private fun validateProbabilities(test: Test) {
        var sum: Double = 0.0
        for (variant in test.variants) {
            if (variant.probability < 0) {
                throw IllegalArgumentException("Probability must be greater than or equal to zero. Test ${test.name}, variant ${variant.name}")
            }
            sum += variant.probability
        }
        // The 0.001 tolerance lets rounded fractions pass; for example, three variants of 0.333
        // sum to 0.999 and are accepted.
        if (abs(sum - 1.0) > 0.001) {
            throw IllegalArgumentException("Sum of probabilities must be exactly one. Test ${test.name}, sum is $sum")
        }
    }

    private fun isOverridden(test: Test): Boolean {
        return settings.hasHardcodedTestVariant(test.name)
    }

    private fun registerTest(test: Test) {
        // Validation runs even for overridden tests, so a bad definition always fails
        // construction.
        validateProbabilities(test)
        if (isOverridden(test)) {
            return
        }
        setTestVariant(test, pickRandomVariant(test))
    }

    /**
     * Subtracts each probability from one uniform draw until the remainder fits. For example, with
     * variants 0.3 and 0.7 and x = 0.5, the first is skipped (0.5 > 0.3), 0.2 remains, and the
     * second is returned.
     */
    fun pickRandomVariant(test: Test): Variant {
        var x = Random().nextDouble()

        for (variant in test.variants) {
            if (x <= variant.probability) {
                return variant
            }
            x -= variant.probability
        }

        // Reached only if rounding leaves x above every remaining probability.
        return test.variants.last()
    }

    val testVariantParcelables: ArrayList<KeyValueParcelable>
        get() {
            val testVariantParcelables = ArrayList<KeyValueParcelable>()
            for (test in HardcodedTests.tests) {
                testVariantParcelables.add(KeyValueParcelable(test.name, getTestVariant(test.name)))
            }
            return testVariantParcelables
        }

    val testVariantsString: String
        get() {
            val variantsString = StringBuilder()
            for (test in HardcodedTests.tests) {
                variantsString.append(String.format("%s:%s,", test.name, getTestVariant(test.name)))
            }
            return variantsString.toString()
        }

    fun setTestVariant(test: Test, variant: Variant) {
        settings.setHardcodedTestVariant(test.name, variant.name)
    }

    fun getTestVariant(testName: String): String {
        return settings.getHardcodedTestVariant(testName)
    }

    companion object {

        fun getVariantNames(test: Test): Array<String?> {
            val variants = ArrayList<String?>()
            for (variant in test.variants) {
                variants.add(variant.name)
            }
            return variants.toTypedArray<String?>()
        }

        /**
         * Returns the first variant whose name matches, or null when none does.
         */
        fun findVariant(
            test: Test,
            variantName: String
        ): Variant? {
            for (variant in test.variants) {
                if (variant.name == variantName) {
                    return variant
                }
            }

            return null
        }
    }
}

private const val EXPECTED_MAX_HARDCODED_TEST_VARIANTS_STRING_LENGTH = 36
