/*
 * Checks a campaign constraint against the OLP SKU held in the stored COLP license info, parsing
 * the constraint value as a plain string.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OlpSkuResolver constructor(
    private val eventRepository: EventRepository
) : ConstraintResolver<String> {
    override val constraintParser = StringConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<String>
    ): Boolean = withContext(Dispatchers.IO) {
        // The repository read runs on the IO dispatcher, and any missing link in this chain leaves
        // sku null.
        val sku = eventRepository.getColpLicenseInfo()?.licenseInfoEventData?.olpSku
        // With no license info or no SKU, the constraint is never met, whatever the operator.
        sku != null && operator.evaluate(value, sku)
    }

    companion object
}
