/*
 * Decides whether the app's own installed version code satisfies a targeting constraint. The
 * parser turns the constraint text into an Int. meetsCriteria then reads the current package's
 * versionCode and passes it to the operator together with that constraint value.
 */
package com.avast.android.campaigns.constraints.resolvers

import android.content.Context
import android.content.pm.PackageManager
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.exceptions.EvaluationFailedException
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VersionCodeResolver(
    private val context: Context
) : ConstraintResolver<Int> {

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Int>): Boolean {
        // The package lookup runs on the Default dispatcher, so callers may suspend from any
        // thread.
        return withContext(Dispatchers.Default) {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName

            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                operator.evaluate(value, packageInfo.versionCode)
            } catch (exception: PackageManager.NameNotFoundException) {
                throw EvaluationFailedException.getInstance("Package name from context not found by package manager.", exception)
            }
        }
    }

    override val constraintParser = object : ConstraintParser<Int> {

        override fun parse(constraint: RawConstraint): ConstraintValue<Int>? {
            // Null or non-numeric text such as "12a" gives no constraint value, while "120"
            // becomes ConstraintValue(120).
            return constraint.value?.toIntOrNull()?.let {
                ConstraintValue(it)
            }
        }
    }

    companion object
}
