/*
 * Holds a Play Store link split into its id, UTM fields and extra parameters, and rebuilds a
 * referrer string from them. parseLink is the only path that builds one from text. It cuts the
 * schema off before '?', URL-decodes the remainder, and splits it into key/value pairs. It then
 * removes the known keys and keeps whatever is left as extraParams, and it reports missing
 * mandatory fields as a Result.Failure rather than an exception. The derived strings are lazy, so
 * they are computed once on first access.
 */
package com.avast.android.feed.presentation.model.map

import com.avast.android.feed.logging.LH
import com.avast.android.feed.util.Result

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class GooglePlayLink(
    val id: String,
    private val utmSource: String,
    private val utmContent: String,
    private val utmMedium: String?,
    private val schema: String?,
    private val extraParams: Map<String, String>,
    private val partnerId: String?,
    private val utmCampaign: String?,
    private val utmTerm: String?
) {
    private fun getSchemaOrDefault(): String {
        return schema ?: "market://details"
    }

    private fun getMediumOrDefault(): String {
        return utmMedium ?: "feed_card"
    }

    /**
     * The margin-trimmed lines are joined with newlines before the final trim. For example, source
     * "feed", no medium, content "c1" and no campaign or partner give
     * "utm_source=feed\n&utm_medium=feed_card\n&utm_content=c1&utm_campaign=".
     */
    val referrerUrl by lazy {
        """
            |utm_source=$utmSource
            |&utm_medium=${getMediumOrDefault()}
            |&utm_content=$utmContent${buildCampaignParam()}${buildTermParam()}${buildExtraParams()}
        """.trimMargin().trim()
    }

    private fun buildCampaignParam(): String {
        // A partner id takes precedence over any campaign, and an empty campaign parameter is
        // still emitted when neither is set.
        return if (!partnerId.isNullOrEmpty()) {
            "&utm_campaign=mxp-feed-partner"
        } else if (!utmCampaign.isNullOrEmpty()) {
            "&utm_campaign=$utmCampaign"
        } else {
            "&utm_campaign="
        }
    }

    private fun buildExtraParams(): String {
        val joinedParams = extraParams.map { "${it.key}=${it.value}" }.joinToString("&")
        // Parameters follow the map's iteration order; since parseLink passes a HashMap, that
        // order is not the order they had in the source link.
        return if (joinedParams.isNotEmpty()) "\n&$joinedParams" else ""
    }

    private fun buildTermParam(): String {
        return when {
            // A partner id replaces any utm_term with "pid:" plus that id.
            !partnerId.isNullOrEmpty() -> "\n&utm_term=pid:$partnerId"
            !utmTerm.isNullOrEmpty() -> utmTerm
            else -> ""
        }
    }

    /**
     * The schema and id are concatenated directly, with no separator inserted between them.
     */
    private val playStoreUrl by lazy {
        "${getSchemaOrDefault()}$id&referrer=$referrerUrl"
    }

    /**
     * Equality covers all nine constructor fields. The lazy strings are left out because they
     * derive only from those fields, and hashCode combines the same fields so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlayLink) return false

        if (id != other.id) return false
        if (utmSource != other.utmSource) return false
        if (utmContent != other.utmContent) return false
        if (utmMedium != other.utmMedium) return false
        if (schema != other.schema) return false
        if (extraParams != other.extraParams) return false
        if (partnerId != other.partnerId) return false
        if (utmCampaign != other.utmCampaign) return false
        if (utmTerm != other.utmTerm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + utmSource.hashCode()
        result = 31 * result + utmContent.hashCode()
        result = 31 * result + (utmMedium?.hashCode() ?: 0)
        result = 31 * result + (schema?.hashCode() ?: 0)
        result = 31 * result + extraParams.hashCode()
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (utmCampaign?.hashCode() ?: 0)
        result = 31 * result + (utmTerm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GooglePlayLink(id=$id, utmSource=$utmSource, utmContent=$utmContent, utmMedium=$utmMedium, " +
            "schema=$schema, extraParams=$extraParams, partnerId=$partnerId, utmCampaign=$utmCampaign$utmTerm)"
    }

    companion object {

        fun parseLink(sourceData: String, defaultUtmSource: String?, overrideUtmContent: String?, feedMxpPartner: String?): Result<GooglePlayLink> {
            return try {
                val questionMarkIndex = sourceData.indexOf('?')
                // Without a '?', the schema is empty and the whole string is parsed as parameters.
                val schema = sourceData.substring(0, if (questionMarkIndex == -1) {
                    0
                } else {
                    questionMarkIndex
                })
                // The map is mutable so the known keys can be removed; whatever remains becomes
                // extraParams.
                val params = parseReferrerParams(sourceData, questionMarkIndex)
                val id = params.remove("id")
                // A source or content that is present but empty in the link is kept as empty, not
                // replaced, and it then fails the mandatory check below.
                val utmSource = params.remove("utm_source") ?: defaultUtmSource
                // A given utm content wins over the one in the link
                val utmContent = params.remove("utm_content").let { overrideUtmContent ?: it }
                if (id.isNullOrEmpty() || utmSource.isNullOrEmpty() || utmContent.isNullOrEmpty()) {
                    Result.Failure("Missing one of mandatory parameters, id:${id}, source $utmSource, content: $utmContent")
                } else {
                    val utmCampaign = params.remove("utm_campaign")
                    val utmMedium = params.remove("utm_medium")
                    val utmTerm = params.remove("utm_term")
                    // The partner value comes from the caller, not the link, so the same link can
                    // produce different referrers.
                    Result.Success(GooglePlayLink(id, utmSource, utmContent, utmMedium, schema, params, feedMxpPartner, utmCampaign, utmTerm))
                }
            } catch (e: IllegalArgumentException) {
                val errorMessage = "Illegal configuration in link: $sourceData"
                LH.coreLogger.warn(errorMessage)
                Result.Failure(errorMessage)
            } catch (e: UnsupportedEncodingException) {
                val errorMessage = "${e.message}link: $sourceData"
                LH.coreLogger.warn(errorMessage)
                Result.Failure(errorMessage)
            }
        }

        private fun parseReferrerParams(sourceData: String, questionIndex: Int): MutableMap<String, String> {
            return sourceData.substring(questionIndex + 1)
                .replace("referrer=", "")
                .let { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }
                .split('&')
                .mapNotNull {
                    with(it.split('=')) {
                        // Pieces with no '=' or with more than one '=' are dropped. On duplicate
                        // keys, toMap keeps the last value.
                        if (size == 2) {
                            this[0] to this[1]
                        } else {
                            null
                        }
                    }
                }.toMap(HashMap())
        }
    }
}
