/*
 * Reports whether the user has never owned a trial product, taking owned products from the
 * purchase history provider on the IO dispatcher. The result is compared through the operator.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.BooleanConstraintParser
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HasNotUsedTrialResolver : ConstraintResolver<Boolean> {

    override val constraintParser = BooleanConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Boolean>): Boolean = withContext(Dispatchers.IO) {
        // When no provider component or provider is available, the user is treated as not having
        // used a trial, so the operator sees true.
        val purchaseHistoryProvider = resolveProvider() ?: return@withContext operator.evaluate(value, true)

        var hasUsedTrial = false
        val ownedProducts = purchaseHistoryProvider.getHistory()
        if (ownedProducts != null) {
            for (product in ownedProducts) {
                // Only an exact case-insensitive match counts, so "TRIAL" matches but
                // "trial_monthly" does not; a null product list leaves hasUsedTrial false.
                if (product.providerSku.equals("trial", ignoreCase = true)) {
                    hasUsedTrial = true
                    break
                }
            }
        }

        operator.evaluate(value, !hasUsedTrial)
    }

    private fun resolveProvider(): PurchaseHistoryProvider? {
        return ComponentHolder.getProviderSubcomponent()?.getPurchaseHistoryProvider()
    }

    companion object
}
