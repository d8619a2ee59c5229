/*
 * Finds and rewrites variable placeholders in HTML by regex. replaceVariables walks every match
 * and hands the parsed Variable to a caller-supplied transformation. It splices in the
 * transformation's output, the unchanged match, or an escaped Error. replaceLegacyUrls reuses that
 * loop to point quoted file URLs at the asset cache, and findVariables only collects the parsed
 * matches.
 */
package com.avast.android.campaigns.util

import android.text.Html
import com.avast.android.campaigns.internal.web.Error
import com.avast.android.campaigns.internal.web.NoContentError
import com.avast.android.campaigns.internal.web.Variable
import java.util.function.Function
import kotlinx.serialization.StringFormat
import java.util.regex.Pattern

object HtmlUtils {

    /**
     * Matches @#( followed by a word character and any run of non-whitespace, then )#@.
     */
    val variablePattern: Pattern = Pattern.compile("@#\\(\\w\\S*\\)#@")

    /**
     * Matches an http or https URL with a quote at each end, the quotes included in the match.
     */
    val httpUrlPattern: Pattern = Pattern.compile("[\"']https?://([^\\s/?\\.#]+\\.?)+(/[^\\s]*)?[\"']")

    /**
     * Has the same shape as httpUrlPattern but matches file: URLs with two or three slashes.
     */
    private val filePattern: Pattern = Pattern.compile("[\"']file:/{2,3}([^\\s/?\\.#]+\\.?)+(/[^\\s]*)?[\"']")

    private fun resolveCacheUrl(legacyUrl: String, variable: Variable?): Result<String, Error> {
        val variableName = variable?.name

        // Only a name starting with legacyUrl is rewritten, and replace swaps every occurrence of
        // legacyUrl, not just the prefix; a null variable or any other name yields a
        // cache-corruption error.
        return if (variableName != null && variableName.startsWith(legacyUrl)) {
            Result.makeOk(variableName.replace(legacyUrl, "https://appassets.androidplatform.net/campaigns_cache/"))
        } else {
            Result.makeError(error = Error("Cache corruption"))
        }
    }

    /**
     * Modifies HTML with substituted variables.
     *
     * @param htmlSrc source HTML
     * @param regexpPattern pattern to search for variables
     * @param stringFormat format for serializing errors
     * @param collectData whether data of successful transformations is collected
     * @param transformation how to transform Variables
     *
     * @return result with the substituted HTML and the collected data (empty when [collectData] is false)
     */
    internal fun replaceVariables(
        htmlSrc: String,
        regexpPattern: Pattern,
        stringFormat: StringFormat,
        transformation: Function<Variable, out Result<String, *>?>,
        collectData: Boolean = false
    ): Result<String, Any> {
        val result = StringBuilder()
        val matcher = regexpPattern.matcher(htmlSrc)
        val data = if (collectData) mutableListOf<Any>() else null
        var valuesOk = true
        var lastAppendedPosition = 0
        var noContentError = false // set when a failed transformation carries NoContentError

        // Example: for a @#(x)#@ b, with a transformation returning ok 1, the loop copies a, then
        // 1, and leaves b for the tail append.
        while (matcher.find()) {
            val variableString = matcher.group()!!
            val transformed = transformation.apply(Variable.parse(variableString))
            val textBeforeVariable = htmlSrc.substring(lastAppendedPosition, matcher.start())

            result.append(textBeforeVariable)
            lastAppendedPosition = matcher.end()

            when (transformed) {
                null -> result.append(variableString) // untransformed variables are kept as they are
                is ResultOk<*, *> -> { // no errors during transform
                    result.append(transformed.value)
                    // Only the non-null data of successful transformations is kept, and only when
                    // collectData created the list.
                    transformed.data?.let { data?.add(it) }
                }
                is ResultError<*, *> -> {
                    // format error message
                    com.avast.android.campaigns.internal.core.LH.campaignsLog
                        .error("Error during variable transformation: ${transformed.error}")
                    // The error is serialized as an Error and HTML-escaped, so the failure text
                    // takes the variable's place in the output.
                    val errorBody = stringFormat.encodeToString(Error.serializer(), transformed.error as Error)
                    valuesOk = false
                    if (transformed.data is NoContentError) noContentError = true
                    result.append(Html.escapeHtml(errorBody)) // Error message
                }
            }
        }

        // Copies whatever follows the last match, or the whole input when nothing matched.
        result.append(htmlSrc.substring(lastAppendedPosition))

        // On failure the error tells whether a NoContentError occurred
        return if (valuesOk) ResultOk(result.toString(), data ?: emptyList<Any>())
        else ResultError(result.toString(), noContentError, data ?: emptyList<Any>())
    }

    fun replaceLegacyUrls(
        legacyUrl: String,
        srcHtml: String,
        stringFormat: StringFormat
    ): Result<String, Any?> =
        replaceVariables(
            srcHtml,
            filePattern,
            stringFormat,
            Function<Variable, Result<String, *>?> { resolveCacheUrl(legacyUrl, it) }
        ).let {
            // Any failure discards the partly rewritten HTML and returns an error with neither a
            // value nor an error; success keeps only the HTML and drops the collected data.
            when (it) {
                is ResultOk -> ResultOk<String, Any?>(it.value)
                is ResultError -> Result.makeError<String, Any?>(error = null)
            }
        }

    internal fun findVariables(
        htmlSrc: String,
        regexpPattern: Pattern = variablePattern
    ): List<Variable> {
        val output = mutableListOf<Variable>()
        val matcher = regexpPattern.matcher(htmlSrc)

        // Matches are parsed in document order, and a repeated variable appears once per
        // occurrence.
        while (matcher.find()) {
            val variableString = matcher.group()!!
            output += Variable.parse(variableString)
        }

        return output
    }
}
