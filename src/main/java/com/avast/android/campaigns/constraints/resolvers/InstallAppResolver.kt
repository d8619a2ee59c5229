/*
 * Resolves a string constraint by checking whether the package named in the constraint value is
 * installed on the device, using PackageUtils with the injected context.
 */
package com.avast.android.campaigns.constraints.resolvers

import android.content.Context
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringConstraintParser
import com.avast.android.utils.android.PackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstallAppResolver(
    private val context: Context
) : ConstraintResolver<String> {

    override val constraintParser = StringConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<String>) = withContext(Dispatchers.Default) {
        // The result is the install check itself; a null value or value.value makes requireNotNull
        // throw IllegalArgumentException.
        PackageUtils.isPackageInstalled(context, requireNotNull(value?.value))
    }

    companion object
}
