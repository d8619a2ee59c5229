/*
 * Combines several AppDataSources behind one AppDataSource. Each lookup asks the sources in set
 * order, and the first source that can answer supplies the result.
 */
package com.avast.android.feed.repository

import android.content.Context
import android.graphics.drawable.Drawable
import com.avast.android.feed.util.Result
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

class AppDataSourceHolder : AppDataSource() {

    internal var dataSources: Set<AppDataSource> = emptySet()

    /**
     * Always throws, so callers must use the holder's lookup methods instead.
     */
    override val cardVariableProvider: CardVariableProvider
        get() = throw IllegalStateException(
            "AppDataSourceHolder has no CardVariableProvider. It delegates calls to configured AppDataSources."
        )

    /**
     * An empty set yields true. A source without a variable provider counts as unsupported.
     */
    fun isVariableSupportedByAll(variable: String): Boolean = dataSources.all { it.cardVariableProvider?.isSupported(variable) == true }

    private fun findString(variable: String, source: AppDataSource): String? = source.cardVariableProvider?.getValue(variable)
    /**
     * The sequence is lazy, so sources after the first non-null value are not queried.
     */
    fun getStringVariable(variable: String): String? = dataSources.asSequence().mapNotNull { findString(variable, it) }.firstOrNull()

    private fun findDrawable(variable: String, source: AppDataSource): Drawable? = source.cardVariableProvider?.getDrawable(variable)
    fun getDrawable(variable: String): Drawable? = dataSources.asSequence().mapNotNull { findDrawable(variable, it) }.firstOrNull()

    /**
     * Unlike the value lookups, this checks only the declared names and never fetches values.
     */
    fun hasVariable(variable: String): Boolean =
        dataSources.any { it.cardVariableProvider?.getVariableNames()?.contains(variable) == true }

    override fun canHandle(key: String): Boolean = dataSources.any { it.canHandle(key) }

    override suspend fun fetchData(
        externalDef: String,
        context: Context,
        reference: WeakReference<*>,
        scope: CoroutineScope,
        externalCardActions: Map<*, *>
    ): Result<ExternalShowHolder> {
        // The first source that can handle the key wins. A null result from it is returned as is,
        // with no fallback to later sources.
        for (source in dataSources) {
            if (source.canHandle(externalDef)) {
                return source.fetchData(externalDef, context, reference, scope, externalCardActions)
            }
        }
        // Reports a miss as a Failure value rather than throwing.
        return Result.Failure("No data found for externalDef: $externalDef")
    }
}
