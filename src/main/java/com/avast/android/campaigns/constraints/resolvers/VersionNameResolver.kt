/*
 * Checks the installed app's versionName against a targeting constraint.
 * VersionNameConstraintParser produces the VersionName value. meetsCriteria reads the package info
 * off the main thread, wraps its version name in a VersionName and passes both to the operator.
 */
package com.avast.android.campaigns.constraints.resolvers

import android.content.Context
import android.content.pm.PackageManager
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.exceptions.EvaluationFailedException
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.VersionNameConstraintParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VersionNameResolver(
    private val context: Context
) : ConstraintResolver<VersionName> {

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<VersionName>): Boolean {
        return withContext(Dispatchers.Default) {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName

            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // A package with no version name counts as an empty string, which parses to the
                // single segment [0] after a logged warning.
                operator.evaluate(value, VersionName(packageInfo.versionName.orEmpty()))
            } catch (exception: PackageManager.NameNotFoundException) {
                // If the app's own package is not found, evaluation aborts with
                // EvaluationFailedException instead of answering false.
                throw EvaluationFailedException.getInstance("Package name from context not found by package manager.", exception)
            }
        }
    }

    override val constraintParser = VersionNameConstraintParser

    companion object
}
