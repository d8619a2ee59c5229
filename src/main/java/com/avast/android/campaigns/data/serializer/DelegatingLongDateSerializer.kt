/*
 * Serializes a list of dates, each one as an ISO 8601 string.
 */
package com.avast.android.campaigns.data.serializer

object DelegatingLongDateSerializer : DelegatingListSerializer<Long>(LongDateAsStringSerializer)
