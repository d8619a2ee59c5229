/*
 * Defines immutable proto2 message types for the Wire runtime: an event that pairs an optional
 * offer request with an optional offer response, each with nested sub-messages and one enum. Every
 * message holds its fields plus any unrecognised wire bytes in unknownFields. It offers
 * newBuilder, Builder and copy for making changed instances, and sends all binary encoding,
 * decoding and redaction through the ADAPTER in its companion object. Encoding runs top-down: each
 * parent adapter asks the child adapters for their sizes and bytes by tag number. Decoding walks
 * tags with reader.forEachTag and hands each nested field to the matching child adapter. Each
 * field's tag number appears in its WireField annotation, in encodedSize/encode and in decode, and
 * all of them must agree.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level event holding the request side under tag 1 and the response side under tag 2. Both are
 * optional, so an event may carry either side, both or neither. A freshly constructed event has
 * ByteString.EMPTY as unknownFields. A decoded event keeps whatever unrecognised tags its input
 * contained, and re-encoding writes them back out.
 */
class OfferEventV3(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferRequestV3#ADAPTER"
    )
    public val offer_request: OfferEventV3.OfferRequestV3? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferResponseV3#ADAPTER"
    )
    public val offer_response: OfferEventV3.OfferResponseV3? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferEventV3, OfferEventV3.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with this event's current values, unknown bytes included, so build() on an
     * untouched builder gives an event equal to this one. The nested request and response objects
     * are handed over by reference, not rebuilt.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offerRequest = offer_request
        builder.offerResponse = offer_response
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Structural equality: an identical reference returns at once, then unknownFields is checked,
     * then each field. Because unknownFields takes part, two events with the same known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferEventV3) return false
        if (unknownFields != other.unknownFields) return false
        if (offer_request != other.offer_request) return false
        if (offer_response != other.offer_response) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache slot in Message that starts at 0. The first call computes the
        // hash and stores it, and later calls return it directly. A hash that really comes out as
        // 0 is never cached, so it is recomputed on each call, giving the same answer.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with the factor 37, and a null side counts as 0. Int overflow
            // wraps silently. Example: if unknownFields hashed to 1, offer_request to 5 and
            // offer_response were null, the result would be (1*37+5)*37+0 = 1554.
            result = result * 37 + (offer_request?.hashCode() ?: 0)
            result = result * 37 + (offer_response?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set, so an event with neither side prints as OfferEventV3{}.
     * Nested messages contribute their own toString output, and unknownFields never appear in the
     * text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offer_request != null) result += """offer_request=$offer_request"""
        if (offer_response != null) result += """offer_response=$offer_response"""
        return result.joinToString(prefix = "OfferEventV3{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new event with any named arguments replaced and the rest taken from this one,
     * unknownFields included. redact in the companion relies on this to swap in redacted children
     * while clearing the unknown bytes.
     */
    public fun copy(
        offer_request: OfferEventV3.OfferRequestV3? = this.offer_request,
        offer_response: OfferEventV3.OfferResponseV3? = this.offer_response,
        unknownFields: ByteString = this.unknownFields
    ): OfferEventV3 = OfferEventV3(offer_request, offer_response, unknownFields)

    public class Builder : Message.Builder<OfferEventV3, Builder>() {
        @JvmField
        public var offerRequest: OfferEventV3.OfferRequestV3? = null

        @JvmField
        public var offerResponse: OfferEventV3.OfferResponseV3? = null

        // buildUnknownFields returns the bytes collected through addUnknownFields, as newBuilder
        // does, so a message-to-builder-to-message round trip keeps unrecognised data.
        public override fun build(): OfferEventV3 = OfferEventV3(
            offer_request = offerRequest,
            offer_response = offerResponse,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Request half of the event: optional client info, a repeated list of provider queries, a URL
     * string and two optional flag sub-messages under tags 1 to 5. provider_query is a plain
     * constructor parameter rather than a property. Its stored property is declared in the class
     * body so that it can be initialised through immutableCopyOf.
     */
    public class OfferRequestV3(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
        )
        public val client_info: ClientInfo? = null,
        provider_query: List<OfferEventV3.OfferRequestV3.ProviderQuery> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val url: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferRequestV3${'$'}UrlinfoFlags#ADAPTER"
        )
        public val url_info_flag: OfferEventV3.OfferRequestV3.UrlinfoFlags? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferRequestV3${'$'}NotificationFlags#ADAPTER"
        )
        public val notification_flags: OfferEventV3.OfferRequestV3.NotificationFlags? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OfferRequestV3, OfferRequestV3.Builder>(ADAPTER, unknownFields) {
        /**
         * The REPEATED label marks tag 2 as a list. Each ProviderQuery element is written as its
         * own length-delimited tag-2 record, which is why decode can append them one at a time.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferRequestV3${'$'}ProviderQuery#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Callers, equals, hashCode and the adapter all read this property, not the constructor
         * argument. decode passes in its own mutable list, and this initialiser turns it into the
         * value the message exposes.
         */
        public val provider_query: List<OfferEventV3.OfferRequestV3.ProviderQuery> =
                immutableCopyOf("provider_query", provider_query)

        /**
         * Copies every field into a fresh Builder. providerQuery receives the same list object the
         * message holds; since its type is a read-only List, builder code changes the request by
         * assigning a new list.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.clientInfo = client_info
            builder.providerQuery = provider_query
            builder.url = url
            builder.urlInfoFlag = url_info_flag
            builder.notificationFlags = notification_flags
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * provider_query is compared with List equality, which works element by element and in
         * order. The same queries in a different order make two requests unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OfferRequestV3) return false
            if (unknownFields != other.unknownFields) return false
            if (client_info != other.client_info) return false
            if (provider_query != other.provider_query) return false
            if (url != other.url) return false
            if (url_info_flag != other.url_info_flag) return false
            if (notification_flags != other.notification_flags) return false
            return true
        }

        /**
         * Uses the same cached fold with 37 as the outer event. provider_query is never null, so
         * its list hash is used directly; an empty list contributes 1, the hash of a List with no
         * elements, rather than 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (client_info?.hashCode() ?: 0)
                result = result * 37 + provider_query.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + (url_info_flag?.hashCode() ?: 0)
                result = result * 37 + (notification_flags?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * An empty provider_query is left out just like a null field. url passes through sanitize
         * before it is embedded, while client_info and the flag messages print via their own
         * toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (client_info != null) result += """client_info=$client_info"""
            if (provider_query.isNotEmpty()) result += """provider_query=$provider_query"""
            if (url != null) result += """url=${sanitize(url)}"""
            if (url_info_flag != null) result += """url_info_flag=$url_info_flag"""
            if (notification_flags != null) result += """notification_flags=$notification_flags"""
            return result.joinToString(prefix = "OfferRequestV3{", separator = ", ", postfix = "}")
        }

        /**
         * The constructor call is positional, so its argument order must match the constructor's
         * parameter order: client_info, provider_query, url, url_info_flag, notification_flags,
         * unknownFields. Adding a field means updating the parameter list and this call together.
         */
        public fun copy(
            client_info: ClientInfo? = this.client_info,
            provider_query: List<OfferEventV3.OfferRequestV3.ProviderQuery> = this.provider_query,
            url: String? = this.url,
            url_info_flag: OfferEventV3.OfferRequestV3.UrlinfoFlags? = this.url_info_flag,
            notification_flags: OfferEventV3.OfferRequestV3.NotificationFlags? = this.notification_flags,
            unknownFields: ByteString = this.unknownFields
        ): OfferRequestV3 = OfferRequestV3(client_info, provider_query, url, url_info_flag,
                notification_flags, unknownFields)

        /**
         * Unlike the nullable singular fields, providerQuery starts as an empty list and can never
         * be null. This matches the non-null list parameter of the constructor.
         */
        public class Builder : Message.Builder<OfferRequestV3, Builder>() {
            @JvmField
            public var clientInfo: ClientInfo? = null

            @JvmField
            public var providerQuery: List<OfferEventV3.OfferRequestV3.ProviderQuery> =
                    emptyList()

            @JvmField
            public var url: String? = null

            @JvmField
            public var urlInfoFlag: OfferEventV3.OfferRequestV3.UrlinfoFlags? = null

            @JvmField
            public var notificationFlags: OfferEventV3.OfferRequestV3.NotificationFlags? = null

            // Passes the builder's current list to the constructor, where immutableCopyOf runs.
            // Assigning a new list to providerQuery later does not change a request that has
            // already been built.
            public override fun build(): OfferRequestV3 = OfferRequestV3(
                client_info = clientInfo,
                provider_query = providerQuery,
                url = url,
                url_info_flag = urlInfoFlag,
                notification_flags = notificationFlags,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * One provider/query pair inside a request: two optional strings under tags 1 and 2. It
         * has no nested messages, so redaction has only unknown bytes to drop.
         */
        public class ProviderQuery(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val provider_id: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val query: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ProviderQuery, ProviderQuery.Builder>(ADAPTER, unknownFields) {
            /**
             * Hands both strings and the unknown bytes to a new Builder so that an unchanged
             * build() gives an equal query.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.providerId = provider_id
                builder.query = query
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Both string fields use null-aware !=, so two queries with neither field set are
             * equal only if their unknownFields also match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is ProviderQuery) return false
                if (unknownFields != other.unknownFields) return false
                if (provider_id != other.provider_id) return false
                if (query != other.query) return false
                return true
            }

            /**
             * Example of the cached fold: if unknownFields hashed to 1, provider_id to 2 and query
             * were unset, the first call would store (1*37+2)*37+0 = 1443, and later calls would
             * return it.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (provider_id?.hashCode() ?: 0)
                    result = result * 37 + (query?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Both strings go through sanitize before being embedded. A query with neither field
             * set prints as ProviderQuery{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
                if (query != null) result += """query=${sanitize(query)}"""
                return result.joinToString(prefix = "ProviderQuery{", separator = ", ", postfix = "}")
            }

            /**
             * Makes a changed copy; it keeps unknownFields unless a new value is passed, which is
             * what redact uses to clear them.
             */
            public fun copy(
                provider_id: String? = this.provider_id,
                query: String? = this.query,
                unknownFields: ByteString = this.unknownFields
            ): ProviderQuery = ProviderQuery(provider_id, query, unknownFields)

            /**
             * Plain mutable holder for the two strings; assigning null makes the field absent on
             * the wire.
             */
            public class Builder : Message.Builder<ProviderQuery, Builder>() {
                @JvmField
                public var providerId: String? = null

                @JvmField
                public var query: String? = null

                // Builds an immutable ProviderQuery from the current builder values and any added
                // unknown bytes.
                public override fun build(): ProviderQuery = ProviderQuery(
                    provider_id = providerId,
                    query = query,
                    unknownFields = buildUnknownFields()
                )
            }

            /**
             * Holds the single shared ADAPTER for this type. The class header passes it to
             * Message's constructor, so every ProviderQuery encodes, decodes and redacts through
             * it.
             */
            public companion object {
                /**
                 * Length-delimited because an embedded message is written as a byte-length prefix
                 * followed by its body. The type URL names the message when it is packed into
                 * google.protobuf.Any, and PROTO_2 means an absent field stays null rather than
                 * taking a default.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<ProviderQuery> = object : ProtoAdapter<ProviderQuery>(
                    FieldEncoding.LENGTH_DELIMITED,
                    ProviderQuery::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferRequestV3.ProviderQuery",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Must return exactly the number of bytes encode writes, because a parent
                    // adapter writes this number as the length prefix before calling encode. A
                    // null string adds 0. Example: a three-character ASCII provider_id and no
                    // query give 1 key byte + 1 length byte + 3 = 5, plus any unknown bytes.
                    public override fun encodedSize(`value`: ProviderQuery): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
                        return size
                    }

                    // Writes the tags in ascending order, then appends the unknown bytes
                    // unchanged, so data decoded from unrecognised tags comes out again on
                    // re-encoding. Null fields are skipped, not written as empty values.
                    public override fun encode(writer: ProtoWriter, `value`: ProviderQuery): Unit {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
                        writer.writeBytes(value.unknownFields)
                    }

                    // forEachTag reads tags until this message's bytes end, and returns a
                    // ByteString of everything that was passed to readUnknownField. If a tag
                    // appears twice, the later value overwrites the earlier one; fields missing
                    // from the input stay null.
                    public override fun decode(reader: ProtoReader): ProviderQuery {
                        var provider_id: String? = null
                        var query: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> provider_id = ProtoAdapter.STRING.decode(reader)
                                2 -> query = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return ProviderQuery(
                            provider_id = provider_id,
                            query = query,
                            unknownFields = unknownFields
                        )
                    }

                    // No field of this type is treated as sensitive here: redaction keeps both
                    // strings and only clears unknownFields. The request adapter calls this on
                    // every element through redactElements.
                    public override fun redact(`value`: ProviderQuery): ProviderQuery = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixes the Java serialization version of this message class at 0. Changing it
                 * makes instances serialized under the old value fail to deserialize.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Four optional Booleans about the requested URL, under tags 1 to 4. Each is tri-state:
         * null, meaning absent from the wire, is a different value from false.
         */
        public class UrlinfoFlags(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val is_fake_shop: Boolean? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val is_trusted_fake_fhop: Boolean? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val is_phishing: Boolean? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val is_trusted_phishing: Boolean? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<UrlinfoFlags, UrlinfoFlags.Builder>(ADAPTER, unknownFields) {
            /**
             * Moves the four flags and the unknown bytes into a Builder. The properties are
             * matched by name, with camelCase on the builder side.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.isFakeShop = is_fake_shop
                builder.isTrustedFakeFhop = is_trusted_fake_fhop
                builder.isPhishing = is_phishing
                builder.isTrustedPhishing = is_trusted_phishing
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Nullable Boolean comparison treats null, false and true as three different values,
             * so an absent flag never equals an explicit false.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is UrlinfoFlags) return false
                if (unknownFields != other.unknownFields) return false
                if (is_fake_shop != other.is_fake_shop) return false
                if (is_trusted_fake_fhop != other.is_trusted_fake_fhop) return false
                if (is_phishing != other.is_phishing) return false
                if (is_trusted_phishing != other.is_trusted_phishing) return false
                return true
            }

            /**
             * Boolean.hashCode is 1231 for true and 1237 for false, and null counts as 0, so all
             * three states stay apart in the fold. Example: if unknownFields hashed to 0 and only
             * is_phishing were true, the steps would be 0, 0, 1231, then 1231*37 = 45547.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (is_fake_shop?.hashCode() ?: 0)
                    result = result * 37 + (is_trusted_fake_fhop?.hashCode() ?: 0)
                    result = result * 37 + (is_phishing?.hashCode() ?: 0)
                    result = result * 37 + (is_trusted_phishing?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Booleans are printed directly, without sanitize. Example: a value with only
             * is_phishing = true prints as UrlinfoFlags{is_phishing=true}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (is_fake_shop != null) result += """is_fake_shop=$is_fake_shop"""
                if (is_trusted_fake_fhop != null) result +=
                        """is_trusted_fake_fhop=$is_trusted_fake_fhop"""
                if (is_phishing != null) result += """is_phishing=$is_phishing"""
                if (is_trusted_phishing != null) result +=
                        """is_trusted_phishing=$is_trusted_phishing"""
                return result.joinToString(prefix = "UrlinfoFlags{", separator = ", ", postfix = "}")
            }

            /**
             * Positional arguments of the same Boolean type: swapping two of them here would still
             * compile but would silently exchange the flags.
             */
            public fun copy(
                is_fake_shop: Boolean? = this.is_fake_shop,
                is_trusted_fake_fhop: Boolean? = this.is_trusted_fake_fhop,
                is_phishing: Boolean? = this.is_phishing,
                is_trusted_phishing: Boolean? = this.is_trusted_phishing,
                unknownFields: ByteString = this.unknownFields
            ): UrlinfoFlags = UrlinfoFlags(is_fake_shop, is_trusted_fake_fhop, is_phishing,
                    is_trusted_phishing, unknownFields)

            /**
             * Each property starts as null, so a fresh builder produces flags that encode no
             * fields.
             */
            public class Builder : Message.Builder<UrlinfoFlags, Builder>() {
                @JvmField
                public var isFakeShop: Boolean? = null

                @JvmField
                public var isTrustedFakeFhop: Boolean? = null

                @JvmField
                public var isPhishing: Boolean? = null

                @JvmField
                public var isTrustedPhishing: Boolean? = null

                // Named arguments map each camelCase builder property onto its snake_case
                // constructor parameter, so the order of lines here does not matter.
                public override fun build(): UrlinfoFlags = UrlinfoFlags(
                    is_fake_shop = isFakeShop,
                    is_trusted_fake_fhop = isTrustedFakeFhop,
                    is_phishing = isPhishing,
                    is_trusted_phishing = isTrustedPhishing,
                    unknownFields = buildUnknownFields()
                )
            }

            /**
             * Companion holding the shared adapter for UrlinfoFlags, the instance that the class
             * header passes to Message.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<UrlinfoFlags> = object : ProtoAdapter<UrlinfoFlags>(
                    FieldEncoding.LENGTH_DELIMITED,
                    UrlinfoFlags::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferRequestV3.UrlinfoFlags",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Each Boolean that is set costs 2 bytes: a one-byte key (any tag below 16
                    // fits in one byte) plus a one-byte varint of 0 or 1. Example: all four set
                    // gives 8 bytes; none set gives only the unknown bytes.
                    public override fun encodedSize(`value`: UrlinfoFlags): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_fake_shop)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_trusted_fake_fhop)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_phishing)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_trusted_phishing)
                        return size
                    }

                    // Writes the set flags in tag order, then the unknown bytes; null flags
                    // produce no output at all.
                    public override fun encode(writer: ProtoWriter, `value`: UrlinfoFlags): Unit {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_fake_shop)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_trusted_fake_fhop)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_phishing)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_trusted_phishing)
                        writer.writeBytes(value.unknownFields)
                    }

                    // If a Boolean tag appears more than once in the input, the last value read
                    // wins. Tags other than 1 to 4 are kept in unknownFields.
                    public override fun decode(reader: ProtoReader): UrlinfoFlags {
                        var is_fake_shop: Boolean? = null
                        var is_trusted_fake_fhop: Boolean? = null
                        var is_phishing: Boolean? = null
                        var is_trusted_phishing: Boolean? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> is_fake_shop = ProtoAdapter.BOOL.decode(reader)
                                2 -> is_trusted_fake_fhop = ProtoAdapter.BOOL.decode(reader)
                                3 -> is_phishing = ProtoAdapter.BOOL.decode(reader)
                                4 -> is_trusted_phishing = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return UrlinfoFlags(
                            is_fake_shop = is_fake_shop,
                            is_trusted_fake_fhop = is_trusted_fake_fhop,
                            is_phishing = is_phishing,
                            is_trusted_phishing = is_trusted_phishing,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps all four flags and only drops unknownFields; the request adapter
                    // reaches this through a null-safe let, so an absent value stays absent.
                    public override fun redact(`value`: UrlinfoFlags): UrlinfoFlags = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Java serialization version for UrlinfoFlags, fixed at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Ten optional Booleans under tags 1 to 10 describing notification settings. As with
         * UrlinfoFlags, each field is tri-state and absent fields stay null.
         */
        public class NotificationFlags(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val minimized: Boolean? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val all_disabled: Boolean? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_redirect: Boolean? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_offers: Boolean? = null,
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_coupons: Boolean? = null,
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_accommodation: Boolean? = null,
            @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_offers_coupons: Boolean? = null,
            @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_accommodation_coupons: Boolean? = null,
            @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_city_hotels: Boolean? = null,
            @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            public val disabled_for_similar_hotels: Boolean? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<NotificationFlags, NotificationFlags.Builder>(ADAPTER, unknownFields) {
            // Property-by-property transfer into a Builder. This list must stay in step with the
            // constructor and build(), or a builder round trip would lose a flag.
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.minimized = minimized
                builder.allDisabled = all_disabled
                builder.disabledForRedirect = disabled_for_redirect
                builder.disabledForOffers = disabled_for_offers
                builder.disabledForCoupons = disabled_for_coupons
                builder.disabledForAccommodation = disabled_for_accommodation
                builder.disabledForOffersCoupons = disabled_for_offers_coupons
                builder.disabledForAccommodationCoupons = disabled_for_accommodation_coupons
                builder.disabledForCityHotels = disabled_for_city_hotels
                builder.disabledForSimilarHotels = disabled_for_similar_hotels
                builder.addUnknownFields(unknownFields)
                return builder
            }

            // Compares unknownFields and then all ten flags one by one; the first mismatch returns
            // false.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is NotificationFlags) return false
                if (unknownFields != other.unknownFields) return false
                if (minimized != other.minimized) return false
                if (all_disabled != other.all_disabled) return false
                if (disabled_for_redirect != other.disabled_for_redirect) return false
                if (disabled_for_offers != other.disabled_for_offers) return false
                if (disabled_for_coupons != other.disabled_for_coupons) return false
                if (disabled_for_accommodation != other.disabled_for_accommodation) return false
                if (disabled_for_offers_coupons != other.disabled_for_offers_coupons) return false
                if (disabled_for_accommodation_coupons !=
                                other.disabled_for_accommodation_coupons) return false
                if (disabled_for_city_hotels != other.disabled_for_city_hotels) return false
                if (disabled_for_similar_hotels != other.disabled_for_similar_hotels) return false
                return true
            }

            // Ten steps multiplied by 37 overflow Int after a few fields. The wrapping is
            // deterministic, so equal values still hash equally.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (minimized?.hashCode() ?: 0)
                    result = result * 37 + (all_disabled?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_redirect?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_offers?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_coupons?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_accommodation?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_offers_coupons?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_accommodation_coupons?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_city_hotels?.hashCode() ?: 0)
                    result = result * 37 + (disabled_for_similar_hotels?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            // Only flags that are set are listed, in tag order. A value with nothing set prints as
            // NotificationFlags{}.
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (minimized != null) result += """minimized=$minimized"""
                if (all_disabled != null) result += """all_disabled=$all_disabled"""
                if (disabled_for_redirect != null) result +=
                        """disabled_for_redirect=$disabled_for_redirect"""
                if (disabled_for_offers != null) result += """disabled_for_offers=$disabled_for_offers"""
                if (disabled_for_coupons != null) result += """disabled_for_coupons=$disabled_for_coupons"""
                if (disabled_for_accommodation != null) result +=
                        """disabled_for_accommodation=$disabled_for_accommodation"""
                if (disabled_for_offers_coupons != null) result +=
                        """disabled_for_offers_coupons=$disabled_for_offers_coupons"""
                if (disabled_for_accommodation_coupons != null) result +=
                        """disabled_for_accommodation_coupons=$disabled_for_accommodation_coupons"""
                if (disabled_for_city_hotels != null) result +=
                        """disabled_for_city_hotels=$disabled_for_city_hotels"""
                if (disabled_for_similar_hotels != null) result +=
                        """disabled_for_similar_hotels=$disabled_for_similar_hotels"""
                return result.joinToString(prefix = "NotificationFlags{", separator = ", ", postfix = "}")
            }

            // Ten same-typed arguments passed by position: an ordering slip here would compile and
            // silently move a value to the wrong flag, so the order must match the constructor
            // exactly.
            public fun copy(
                minimized: Boolean? = this.minimized,
                all_disabled: Boolean? = this.all_disabled,
                disabled_for_redirect: Boolean? = this.disabled_for_redirect,
                disabled_for_offers: Boolean? = this.disabled_for_offers,
                disabled_for_coupons: Boolean? = this.disabled_for_coupons,
                disabled_for_accommodation: Boolean? = this.disabled_for_accommodation,
                disabled_for_offers_coupons: Boolean? = this.disabled_for_offers_coupons,
                disabled_for_accommodation_coupons: Boolean? = this.disabled_for_accommodation_coupons,
                disabled_for_city_hotels: Boolean? = this.disabled_for_city_hotels,
                disabled_for_similar_hotels: Boolean? = this.disabled_for_similar_hotels,
                unknownFields: ByteString = this.unknownFields
            ): NotificationFlags = NotificationFlags(minimized, all_disabled, disabled_for_redirect,
                    disabled_for_offers, disabled_for_coupons, disabled_for_accommodation,
                    disabled_for_offers_coupons, disabled_for_accommodation_coupons,
                    disabled_for_city_hotels, disabled_for_similar_hotels, unknownFields)

            // Mutable holder for the ten flags. Every property starts as null, meaning absent.
            public class Builder : Message.Builder<NotificationFlags, Builder>() {
                @JvmField
                public var minimized: Boolean? = null

                @JvmField
                public var allDisabled: Boolean? = null

                @JvmField
                public var disabledForRedirect: Boolean? = null

                @JvmField
                public var disabledForOffers: Boolean? = null

                @JvmField
                public var disabledForCoupons: Boolean? = null

                @JvmField
                public var disabledForAccommodation: Boolean? = null

                @JvmField
                public var disabledForOffersCoupons: Boolean? = null

                @JvmField
                public var disabledForAccommodationCoupons: Boolean? = null

                @JvmField
                public var disabledForCityHotels: Boolean? = null

                @JvmField
                public var disabledForSimilarHotels: Boolean? = null

                // Named arguments protect against ordering mistakes among the ten Boolean values,
                // unlike the positional call in copy.
                public override fun build(): NotificationFlags = NotificationFlags(
                    minimized = minimized,
                    all_disabled = allDisabled,
                    disabled_for_redirect = disabledForRedirect,
                    disabled_for_offers = disabledForOffers,
                    disabled_for_coupons = disabledForCoupons,
                    disabled_for_accommodation = disabledForAccommodation,
                    disabled_for_offers_coupons = disabledForOffersCoupons,
                    disabled_for_accommodation_coupons = disabledForAccommodationCoupons,
                    disabled_for_city_hotels = disabledForCityHotels,
                    disabled_for_similar_hotels = disabledForSimilarHotels,
                    unknownFields = buildUnknownFields()
                )
            }

            // Companion holding the shared NotificationFlags adapter passed to Message.
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<NotificationFlags> = object : ProtoAdapter<NotificationFlags>(
                    FieldEncoding.LENGTH_DELIMITED,
                    NotificationFlags::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferRequestV3.NotificationFlags",
                    Syntax.PROTO_2,
                    null
                ) {
                    // All ten tags are below 16, so each flag that is set adds 2 bytes. With all
                    // ten set the body is 20 bytes; a request embedding it under tag 5 adds 1 key
                    // byte and 1 length byte, 22 in total.
                    public override fun encodedSize(`value`: NotificationFlags): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.minimized)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.all_disabled)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.disabled_for_redirect)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.disabled_for_offers)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.disabled_for_coupons)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.disabled_for_accommodation)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.disabled_for_offers_coupons)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.disabled_for_accommodation_coupons)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.disabled_for_city_hotels)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.disabled_for_similar_hotels)
                        return size
                    }

                    // Writes the set flags in ascending tag order, then the unknown bytes. This
                    // matches what encodedSize counted.
                    public override fun encode(writer: ProtoWriter, `value`: NotificationFlags): Unit {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.minimized)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.all_disabled)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.disabled_for_redirect)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disabled_for_offers)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.disabled_for_coupons)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.disabled_for_accommodation)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.disabled_for_offers_coupons)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.disabled_for_accommodation_coupons)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.disabled_for_city_hotels)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.disabled_for_similar_hotels)
                        writer.writeBytes(value.unknownFields)
                    }

                    // All flags start as null and are filled only when their tag is read; a
                    // repeated tag overwrites the earlier value.
                    public override fun decode(reader: ProtoReader): NotificationFlags {
                        var minimized: Boolean? = null
                        var all_disabled: Boolean? = null
                        var disabled_for_redirect: Boolean? = null
                        var disabled_for_offers: Boolean? = null
                        var disabled_for_coupons: Boolean? = null
                        var disabled_for_accommodation: Boolean? = null
                        var disabled_for_offers_coupons: Boolean? = null
                        var disabled_for_accommodation_coupons: Boolean? = null
                        var disabled_for_city_hotels: Boolean? = null
                        var disabled_for_similar_hotels: Boolean? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> minimized = ProtoAdapter.BOOL.decode(reader)
                                2 -> all_disabled = ProtoAdapter.BOOL.decode(reader)
                                3 -> disabled_for_redirect = ProtoAdapter.BOOL.decode(reader)
                                4 -> disabled_for_offers = ProtoAdapter.BOOL.decode(reader)
                                5 -> disabled_for_coupons = ProtoAdapter.BOOL.decode(reader)
                                6 -> disabled_for_accommodation = ProtoAdapter.BOOL.decode(reader)
                                7 -> disabled_for_offers_coupons = ProtoAdapter.BOOL.decode(reader)
                                8 -> disabled_for_accommodation_coupons = ProtoAdapter.BOOL.decode(reader)
                                9 -> disabled_for_city_hotels = ProtoAdapter.BOOL.decode(reader)
                                10 -> disabled_for_similar_hotels = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return NotificationFlags(
                            minimized = minimized,
                            all_disabled = all_disabled,
                            disabled_for_redirect = disabled_for_redirect,
                            disabled_for_offers = disabled_for_offers,
                            disabled_for_coupons = disabled_for_coupons,
                            disabled_for_accommodation = disabled_for_accommodation,
                            disabled_for_offers_coupons = disabled_for_offers_coupons,
                            disabled_for_accommodation_coupons = disabled_for_accommodation_coupons,
                            disabled_for_city_hotels = disabled_for_city_hotels,
                            disabled_for_similar_hotels = disabled_for_similar_hotels,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps every flag and drops only unknownFields.
                    public override fun redact(`value`: NotificationFlags): NotificationFlags = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Java serialization version for NotificationFlags, fixed at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Companion for the request type; its ADAPTER is the one named in the outer event's tag-1
         * annotation and used by the outer adapter.
         */
        public companion object {
            /**
             * Composes child adapters: each field goes to the adapter for its type, and the
             * repeated field uses asRepeated so that a list is handled as a sequence of separately
             * tagged elements.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<OfferEventV3.OfferRequestV3> =
                    object : ProtoAdapter<OfferEventV3.OfferRequestV3>(
                FieldEncoding.LENGTH_DELIMITED, 
                OfferEventV3.OfferRequestV3::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferRequestV3", 
                Syntax.PROTO_2,
                null
            ) {
                // Nested messages are sized recursively through their own adapters, each adding
                // its key and length prefix. Null singular fields and an empty provider_query add
                // 0. Example: one ProviderQuery whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes
                // under tag 2.
                public override fun encodedSize(`value`: OfferEventV3.OfferRequestV3): Int {
                    var size = value.unknownFields.size
                    size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
                    size += OfferEventV3.OfferRequestV3.ProviderQuery.ADAPTER.asRepeated().encodedSizeWithTag(2,
                            value.provider_query)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                    size += OfferEventV3.OfferRequestV3.UrlinfoFlags.ADAPTER.encodedSizeWithTag(4,
                            value.url_info_flag)
                    size += OfferEventV3.OfferRequestV3.NotificationFlags.ADAPTER.encodedSizeWithTag(5,
                            value.notification_flags)
                    return size
                }

                // Writes in tag order (client_info, every provider query, url, the two flag
                // messages), then the unknown bytes. Each nested message goes out as key, length
                // (from its encodedSize) and body.
                public override fun encode(writer: ProtoWriter, `value`: OfferEventV3.OfferRequestV3):
                        Unit {
                    ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
                    OfferEventV3.OfferRequestV3.ProviderQuery.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                            value.provider_query)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                    OfferEventV3.OfferRequestV3.UrlinfoFlags.ADAPTER.encodeWithTag(writer, 4,
                            value.url_info_flag)
                    OfferEventV3.OfferRequestV3.NotificationFlags.ADAPTER.encodeWithTag(writer, 5,
                            value.notification_flags)
                    writer.writeBytes(value.unknownFields)
                }

                // Singular nested fields keep the last occurrence in the input. Every tag-2 record
                // is appended to provider_query in arrival order, so the list reproduces the order
                // on the wire.
                public override fun decode(reader: ProtoReader): OfferEventV3.OfferRequestV3 {
                    var client_info: ClientInfo? = null
                    var url: String? = null
                    var url_info_flag: OfferEventV3.OfferRequestV3.UrlinfoFlags? = null
                    var notification_flags: OfferEventV3.OfferRequestV3.NotificationFlags? = null
                    val provider_query = mutableListOf<OfferEventV3.OfferRequestV3.ProviderQuery>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> client_info = ClientInfo.ADAPTER.decode(reader)
                            // Each tag-2 record decodes into one ProviderQuery. Identical records
                            // are kept as separate entries, not merged.
                            2 -> provider_query.add(OfferEventV3.OfferRequestV3.ProviderQuery.ADAPTER.decode(reader))
                            3 -> url = ProtoAdapter.STRING.decode(reader)
                            4 -> url_info_flag = OfferEventV3.OfferRequestV3.UrlinfoFlags.ADAPTER.decode(reader)
                            5 -> notification_flags =
                                    OfferEventV3.OfferRequestV3.NotificationFlags.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list goes to the constructor, which stores the immutableCopyOf
                    // result as the message's provider_query.
                    return OfferEventV3.OfferRequestV3(
                        client_info = client_info,
                        provider_query = provider_query,
                        url = url,
                        url_info_flag = url_info_flag,
                        notification_flags = notification_flags,
                        unknownFields = unknownFields
                    )
                }

                // Recurses into every nested message through its adapter's redact and clears
                // unknownFields at this level. url is a plain string that copy is not told to
                // change, so it keeps its value. The null-safe let calls keep absent children
                // absent.
                public override fun redact(`value`: OfferEventV3.OfferRequestV3): OfferEventV3.OfferRequestV3 =
                        value.copy(
                    client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
                    provider_query = value.provider_query.redactElements(OfferEventV3.OfferRequestV3.ProviderQuery.ADAPTER),
                    url_info_flag = value.url_info_flag?.let(OfferEventV3.OfferRequestV3.UrlinfoFlags.ADAPTER::redact),
                    notification_flags = value.notification_flags?.let(OfferEventV3.OfferRequestV3.NotificationFlags.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version for OfferRequestV3, fixed at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Response half of the event: nine repeated fields plus one optional notification, so most of
     * its state is lists that default to empty. Tag 7 is the only singular field and the only one
     * annotated on a constructor parameter. The lists are annotated on body properties initialised
     * through immutableCopyOf.
     */
    public class OfferResponseV3(
        query: List<OfferEventV3.OfferResponseV3.Query> = emptyList(),
        product: List<Product> = emptyList(),
        accommodation: List<Accommodation> = emptyList(),
        voucher: List<Voucher> = emptyList(),
        context_voucher: List<Voucher> = emptyList(),
        redirect: List<Redirect> = emptyList(),
        @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferResponseV3${'$'}Notification#ADAPTER"
        )
        public val notification: OfferEventV3.OfferResponseV3.Notification? = null,
        offer_called_provider_id: List<String> = emptyList(),
        voucher_called_provider_id: List<String> = emptyList(),
        context_voucher_called_provider_id: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OfferResponseV3, OfferResponseV3.Builder>(ADAPTER, unknownFields) {
        /**
         * Repeated Query messages under tag 1; each element becomes its own tag-1 record.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferResponseV3${'$'}Query#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val query: List<OfferEventV3.OfferResponseV3.Query> = immutableCopyOf("query", query)

        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Product#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val product: List<Product> = immutableCopyOf("product", product)

        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val accommodation: List<Accommodation> = immutableCopyOf("accommodation", accommodation)

        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val voucher: List<Voucher> = immutableCopyOf("voucher", voucher)

        /**
         * Same Voucher element type as voucher but under tag 5. Encode, decode and redact handle
         * the two lists independently, and only the tag keeps them apart on the wire.
         */
        @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val context_voucher: List<Voucher> = immutableCopyOf("context_voucher", context_voucher)

        @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Redirect#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val redirect: List<Redirect> = immutableCopyOf("redirect", redirect)

        /**
         * Repeated strings: each element is written as its own tag-8 string record through
         * asRepeated, since protobuf packing applies only to numeric scalar types.
         */
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        public val offer_called_provider_id: List<String> =
                immutableCopyOf("offer_called_provider_id", offer_called_provider_id)

        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        public val voucher_called_provider_id: List<String> =
                immutableCopyOf("voucher_called_provider_id", voucher_called_provider_id)

        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        public val context_voucher_called_provider_id: List<String> =
                immutableCopyOf("context_voucher_called_provider_id", context_voucher_called_provider_id)

        /**
         * The builder uses camelCase names for the snake_case message fields, for example
         * context_voucher becomes contextVoucher. All lists are handed over as they are.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.query = query
            builder.product = product
            builder.accommodation = accommodation
            builder.voucher = voucher
            builder.contextVoucher = context_voucher
            builder.redirect = redirect
            builder.notification = notification
            builder.offerCalledProviderId = offer_called_provider_id
            builder.voucherCalledProviderId = voucher_called_provider_id
            builder.contextVoucherCalledProviderId = context_voucher_called_provider_id
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Every list is compared element by element and in order. A list that was never set and
         * one that was set to empty are indistinguishable, since both are empty.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OfferResponseV3) return false
            if (unknownFields != other.unknownFields) return false
            if (query != other.query) return false
            if (product != other.product) return false
            if (accommodation != other.accommodation) return false
            if (voucher != other.voucher) return false
            if (context_voucher != other.context_voucher) return false
            if (redirect != other.redirect) return false
            if (notification != other.notification) return false
            if (offer_called_provider_id != other.offer_called_provider_id) return false
            if (voucher_called_provider_id != other.voucher_called_provider_id) return false
            if (context_voucher_called_provider_id != other.context_voucher_called_provider_id)
                    return false
            return true
        }

        /**
         * Each empty list contributes 1, the hash of an empty List, and a null notification
         * contributes 0. Reordering a list changes the hash, as it changes equality.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + query.hashCode()
                result = result * 37 + product.hashCode()
                result = result * 37 + accommodation.hashCode()
                result = result * 37 + voucher.hashCode()
                result = result * 37 + context_voucher.hashCode()
                result = result * 37 + redirect.hashCode()
                result = result * 37 + (notification?.hashCode() ?: 0)
                result = result * 37 + offer_called_provider_id.hashCode()
                result = result * 37 + voucher_called_provider_id.hashCode()
                result = result * 37 + context_voucher_called_provider_id.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Empty lists are skipped exactly like null fields. The three provider-id lists go through
         * sanitize as whole lists, while message lists print each element's toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (query.isNotEmpty()) result += """query=$query"""
            if (product.isNotEmpty()) result += """product=$product"""
            if (accommodation.isNotEmpty()) result += """accommodation=$accommodation"""
            if (voucher.isNotEmpty()) result += """voucher=$voucher"""
            if (context_voucher.isNotEmpty()) result += """context_voucher=$context_voucher"""
            if (redirect.isNotEmpty()) result += """redirect=$redirect"""
            if (notification != null) result += """notification=$notification"""
            if (offer_called_provider_id.isNotEmpty()) result +=
                    """offer_called_provider_id=${sanitize(offer_called_provider_id)}"""
            if (voucher_called_provider_id.isNotEmpty()) result +=
                    """voucher_called_provider_id=${sanitize(voucher_called_provider_id)}"""
            if (context_voucher_called_provider_id.isNotEmpty()) result +=
                    """context_voucher_called_provider_id=${sanitize(context_voucher_called_provider_id)}"""
            return result.joinToString(prefix = "OfferResponseV3{", separator = ", ", postfix =
                    "}")
        }

        /**
         * The constructor arguments follow declaration order: notification sits between redirect
         * and the provider-id lists, matching its tag 7 between tags 6 and 8.
         */
        public fun copy(
            query: List<OfferEventV3.OfferResponseV3.Query> = this.query,
            product: List<Product> = this.product,
            accommodation: List<Accommodation> = this.accommodation,
            voucher: List<Voucher> = this.voucher,
            context_voucher: List<Voucher> = this.context_voucher,
            redirect: List<Redirect> = this.redirect,
            notification: OfferEventV3.OfferResponseV3.Notification? = this.notification,
            offer_called_provider_id: List<String> = this.offer_called_provider_id,
            voucher_called_provider_id: List<String> = this.voucher_called_provider_id,
            context_voucher_called_provider_id: List<String> =
                    this.context_voucher_called_provider_id,
            unknownFields: ByteString = this.unknownFields
        ): OfferResponseV3 = OfferResponseV3(query, product, accommodation, voucher, context_voucher,
                redirect, notification, offer_called_provider_id, voucher_called_provider_id,
                context_voucher_called_provider_id, unknownFields)

        /**
         * Every list property starts empty and notification starts null. With nothing assigned,
         * the built response's encodedSize counts only its unknown bytes.
         */
        public class Builder : Message.Builder<OfferResponseV3, Builder>() {
            @JvmField
            public var query: List<OfferEventV3.OfferResponseV3.Query> = emptyList()

            @JvmField
            public var product: List<Product> = emptyList()

            @JvmField
            public var accommodation: List<Accommodation> = emptyList()

            @JvmField
            public var voucher: List<Voucher> = emptyList()

            @JvmField
            public var contextVoucher: List<Voucher> = emptyList()

            @JvmField
            public var redirect: List<Redirect> = emptyList()

            @JvmField
            public var notification: OfferEventV3.OfferResponseV3.Notification? = null

            @JvmField
            public var offerCalledProviderId: List<String> = emptyList()

            @JvmField
            public var voucherCalledProviderId: List<String> = emptyList()

            @JvmField
            public var contextVoucherCalledProviderId: List<String> = emptyList()

            // Converts each camelCase builder property into the matching constructor argument. The
            // constructor then copies every list through immutableCopyOf.
            public override fun build(): OfferResponseV3 = OfferResponseV3(
                query = query,
                product = product,
                accommodation = accommodation,
                voucher = voucher,
                context_voucher = contextVoucher,
                redirect = redirect,
                notification = notification,
                offer_called_provider_id = offerCalledProviderId,
                voucher_called_provider_id = voucherCalledProviderId,
                context_voucher_called_provider_id = contextVoucherCalledProviderId,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * One price entry: an optional numeric price, its formatted text and the id of the
         * provider that supplied it, under tags 1 to 3.
         */
        public class Query(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
            )
            public val price: Double? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val formatted_price: String? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val provider_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Query, Query.Builder>(ADAPTER, unknownFields) {
            /**
             * Transfers the three values and the unknown bytes into a new Builder.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.price = price
                builder.formattedPrice = formatted_price
                builder.providerId = provider_id
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Field-by-field comparison after the identity and unknownFields checks; a query with
             * no fields set equals another such query only if their unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Query) return false
                if (unknownFields != other.unknownFields) return false
                if (price != other.price) return false
                if (formatted_price != other.formatted_price) return false
                if (provider_id != other.provider_id) return false
                return true
            }

            /**
             * Folds the price, the formatted text and the provider id in that order. Swapping the
             * two strings between fields changes the hash even when the same strings are present.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (price?.hashCode() ?: 0)
                    result = result * 37 + (formatted_price?.hashCode() ?: 0)
                    result = result * 37 + (provider_id?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * price is printed with Kotlin's default Double text form, while the two strings go
             * through sanitize.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (price != null) result += """price=$price"""
                if (formatted_price != null) result += """formatted_price=${sanitize(formatted_price)}"""
                if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
                return result.joinToString(prefix = "Query{", separator = ", ", postfix = "}")
            }

            /**
             * Makes a changed copy, keeping unknownFields unless a value for it is given.
             */
            public fun copy(
                price: Double? = this.price,
                formatted_price: String? = this.formatted_price,
                provider_id: String? = this.provider_id,
                unknownFields: ByteString = this.unknownFields
            ): Query = Query(price, formatted_price, provider_id, unknownFields)

            /**
             * Mutable holder for price, formattedPrice and providerId; all start as null.
             */
            public class Builder : Message.Builder<Query, Builder>() {
                @JvmField
                public var price: Double? = null

                @JvmField
                public var formattedPrice: String? = null

                @JvmField
                public var providerId: String? = null

                // Builds an immutable Query from the builder's values plus any added unknown
                // bytes.
                public override fun build(): Query = Query(
                    price = price,
                    formatted_price = formattedPrice,
                    provider_id = providerId,
                    unknownFields = buildUnknownFields()
                )
            }

            /**
             * Companion holding the shared Query adapter that the class header passes to Message.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<Query> = object : ProtoAdapter<Query>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Query::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferResponseV3.Query",
                    Syntax.PROTO_2,
                    null
                ) {
                    // DOUBLE is a fixed 64-bit field, so a price that is set always costs 9 bytes
                    // (1 key byte + 8), whatever its value. The strings cost key, length and their
                    // UTF-8 bytes.
                    public override fun encodedSize(`value`: Query): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.provider_id)
                        return size
                    }

                    // Writes price, formatted_price and provider_id in tag order, then the unknown
                    // bytes.
                    public override fun encode(writer: ProtoWriter, `value`: Query): Unit {
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formatted_price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.provider_id)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Fills each field from its tag, so a repeated tag leaves the last value; any
                    // other tag is kept as unknown bytes.
                    public override fun decode(reader: ProtoReader): Query {
                        var price: Double? = null
                        var formatted_price: String? = null
                        var provider_id: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> price = ProtoAdapter.DOUBLE.decode(reader)
                                2 -> formatted_price = ProtoAdapter.STRING.decode(reader)
                                3 -> provider_id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Query(
                            price = price,
                            formatted_price = formatted_price,
                            provider_id = provider_id,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps price and both strings, and clears only unknownFields.
                    public override fun redact(`value`: Query): Query = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Java serialization version for Query, fixed at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Closed set of notification kinds keyed by their wire integer. Only value is written,
         * never the constant name, so renaming a constant keeps the wire format while renumbering
         * breaks it.
         */
        public enum class NotificationType(
            public override val `value`: Int
        ) : WireEnum {
            /**
             * Value 0, which is also given to EnumAdapter as the identity constant.
             */
            DEFAULT(0),

            BAD_SHOP(1),

            PHISHING(2),

            MINIMIZED(3),

            SPECIAL_DEALS(4),

            OFFERS_AND_COUPONS(5),

            OFFERS(6),

            ALTERNATIVE_HOTELS(7),

            POPULAR_HOTELS(8),

            COUPONS(9),

            CHECKOUT_COUPONS(10);

            /**
             * Companion with both the enum's adapter and its integer lookup.
             */
            public companion object {
                /**
                 * EnumAdapter writes a constant's value as a varint and maps integers it reads
                 * back through fromValue. When fromValue returns null, decoding throws
                 * EnumConstantNotFoundException, which Notification's decode catches.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<NotificationType> = object :
                        EnumAdapter<NotificationType>(
                    NotificationType::class, 
                    Syntax.PROTO_2, 
                    DEFAULT
                ) {
                    // Delegates to the static lookup below, so the adapter and direct callers
                    // share one mapping.
                    public override fun fromValue(`value`: Int): NotificationType? = NotificationType.fromValue(value)
                }

                /**
                 * Returns null for any integer outside 0..10, negatives included; callers get null
                 * rather than an exception. Example: fromValue(10) is CHECKOUT_COUPONS,
                 * fromValue(11) is null.
                 */
                @JvmStatic
                public fun fromValue(`value`: Int): NotificationType? = when (value) {
                    0 -> DEFAULT
                    1 -> BAD_SHOP
                    2 -> PHISHING
                    3 -> MINIMIZED
                    4 -> SPECIAL_DEALS
                    5 -> OFFERS_AND_COUPONS
                    6 -> OFFERS
                    7 -> ALTERNATIVE_HOTELS
                    8 -> POPULAR_HOTELS
                    9 -> COUPONS
                    10 -> CHECKOUT_COUPONS
                    else -> null
                }
            }
        }

        /**
         * Notification details: an optional kind and name, plus a repeated list of
         * deep-integration responses under tags 1 to 3.
         */
        public class Notification(
            @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3${'$'}OfferResponseV3${'$'}NotificationType#ADAPTER"
            )
            public val type: OfferEventV3.OfferResponseV3.NotificationType? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val name: String? = null,
            deep_integration: List<DeepIntegrationResponse> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Notification, Notification.Builder>(ADAPTER, unknownFields) {
            /**
             * Repeated DeepIntegrationResponse messages under tag 3; the property is initialised
             * through immutableCopyOf from the constructor parameter.
             */
            @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.DeepIntegrationResponse#ADAPTER",
                label = WireField.Label.REPEATED
            )
            public val deep_integration: List<DeepIntegrationResponse> =
                    immutableCopyOf("deep_integration", deep_integration)

            /**
             * Copies type, name, the deep_integration list and the unknown bytes into a Builder.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.type = type
                builder.name = name
                builder.deepIntegration = deep_integration
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * type compares enum constants, each of which exists once per value. deep_integration
             * is compared in order, element by element.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Notification) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (name != other.name) return false
                if (deep_integration != other.deep_integration) return false
                return true
            }

            /**
             * Enum hashCode is the identity hash of the constant, which can differ between JVM
             * runs. This hash is therefore stable only within one process.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (name?.hashCode() ?: 0)
                    result = result * 37 + deep_integration.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * type prints as the constant name, name goes through sanitize, and an empty
             * deep_integration list is left out.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                if (name != null) result += """name=${sanitize(name)}"""
                if (deep_integration.isNotEmpty()) result += """deep_integration=$deep_integration"""
                return result.joinToString(prefix = "Notification{", separator = ", ", postfix = "}")
            }

            /**
             * Makes a changed copy; redact uses it to replace deep_integration and clear
             * unknownFields.
             */
            public fun copy(
                type: OfferEventV3.OfferResponseV3.NotificationType? = this.type,
                name: String? = this.name,
                deep_integration: List<DeepIntegrationResponse> = this.deep_integration,
                unknownFields: ByteString = this.unknownFields
            ): Notification = Notification(type, name, deep_integration, unknownFields)

            /**
             * Mutable holder; deepIntegration starts empty and the two singular fields start null.
             */
            public class Builder : Message.Builder<Notification, Builder>() {
                @JvmField
                public var type: OfferEventV3.OfferResponseV3.NotificationType? = null

                @JvmField
                public var name: String? = null

                @JvmField
                public var deepIntegration: List<DeepIntegrationResponse> = emptyList()

                // Builds a Notification from the builder values, passing the list on to
                // immutableCopyOf in the constructor.
                public override fun build(): Notification = Notification(
                    type = type,
                    name = name,
                    deep_integration = deepIntegration,
                    unknownFields = buildUnknownFields()
                )
            }

            /**
             * Companion holding the shared Notification adapter passed to Message.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<Notification> = object : ProtoAdapter<Notification>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Notification::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferResponseV3.Notification",
                    Syntax.PROTO_2,
                    null
                ) {
                    // A type that is set costs 1 key byte plus its value as a varint. All defined
                    // values 0 to 10 fit in one byte, so 2 bytes in total.
                    public override fun encodedSize(`value`: Notification): Int {
                        var size = value.unknownFields.size
                        size += OfferEventV3.OfferResponseV3.NotificationType.ADAPTER.encodedSizeWithTag(1, value.type)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                        size += DeepIntegrationResponse.ADAPTER.asRepeated().encodedSizeWithTag(3,
                                value.deep_integration)
                        return size
                    }

                    // Writes type, name, then one tag-3 record per deep-integration element,
                    // followed by the unknown bytes.
                    public override fun encode(writer: ProtoWriter, `value`: Notification): Unit {
                        OfferEventV3.OfferResponseV3.NotificationType.ADAPTER.encodeWithTag(writer, 1, value.type)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                        DeepIntegrationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.deep_integration)
                        writer.writeBytes(value.unknownFields)
                    }

                    // An unrecognised enum number does not fail the whole message: the catch block
                    // records it and leaves type as it was (null unless an earlier tag 1 set it).
                    // encode then writes the number back out with the unknown bytes.
                    public override fun decode(reader: ProtoReader): Notification {
                        var type: OfferEventV3.OfferResponseV3.NotificationType? = null
                        var name: String? = null
                        val deep_integration = mutableListOf<DeepIntegrationResponse>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> try {
                                    type = OfferEventV3.OfferResponseV3.NotificationType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                2 -> name = ProtoAdapter.STRING.decode(reader)
                                // Each tag-3 record adds one element in arrival order.
                                3 -> deep_integration.add(DeepIntegrationResponse.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Notification(
                            type = type,
                            name = name,
                            deep_integration = deep_integration,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts each deep-integration element through its adapter. type and name are
                    // kept, and unknownFields is cleared.
                    public override fun redact(`value`: Notification): Notification = value.copy(
                        deep_integration = value.deep_integration.redactElements(DeepIntegrationResponse.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Java serialization version for Notification, fixed at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Companion for the response type; its ADAPTER is the one named in the outer event's tag-2
         * annotation.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<OfferEventV3.OfferResponseV3> =
                    object : ProtoAdapter<OfferEventV3.OfferResponseV3>(
                FieldEncoding.LENGTH_DELIMITED, 
                OfferEventV3.OfferResponseV3::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3.OfferResponseV3", 
                Syntax.PROTO_2,
                null
            ) {
                // Adds up ten contributions; each element of a repeated message list costs key +
                // length + body. Example: two Query entries that each hold only a price cost 2 ×
                // (1 + 1 + 9) = 22 bytes.
                public override fun encodedSize(`value`: OfferEventV3.OfferResponseV3): Int {
                    var size = value.unknownFields.size
                    size += OfferEventV3.OfferResponseV3.Query.ADAPTER.asRepeated().encodedSizeWithTag(1,
                            value.query)
                    size += Product.ADAPTER.asRepeated().encodedSizeWithTag(2, value.product)
                    size += Accommodation.ADAPTER.asRepeated().encodedSizeWithTag(3, value.accommodation)
                    size += Voucher.ADAPTER.asRepeated().encodedSizeWithTag(4, value.voucher)
                    size += Voucher.ADAPTER.asRepeated().encodedSizeWithTag(5, value.context_voucher)
                    size += Redirect.ADAPTER.asRepeated().encodedSizeWithTag(6, value.redirect)
                    size += OfferEventV3.OfferResponseV3.Notification.ADAPTER.encodedSizeWithTag(7,
                            value.notification)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8,
                            value.offer_called_provider_id)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9,
                            value.voucher_called_provider_id)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10,
                            value.context_voucher_called_provider_id)
                    return size
                }

                // Writes tags 1 to 10 in order, then the unknown bytes. context_voucher uses the
                // same Voucher adapter as voucher, but under tag 5.
                public override fun encode(writer: ProtoWriter, `value`: OfferEventV3.OfferResponseV3):
                        Unit {
                    OfferEventV3.OfferResponseV3.Query.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.query)
                    Product.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.product)
                    Accommodation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accommodation)
                    Voucher.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.voucher)
                    Voucher.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.context_voucher)
                    Redirect.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.redirect)
                    OfferEventV3.OfferResponseV3.Notification.ADAPTER.encodeWithTag(writer, 7, value.notification)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.offer_called_provider_id)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.voucher_called_provider_id)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.context_voucher_called_provider_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Each repeated tag appends to its own list in arrival order, so interleaved
                // records with tags 4, 5, 4 give two vouchers and one context voucher. Only tag 7
                // overwrites an earlier value.
                public override fun decode(reader: ProtoReader): OfferEventV3.OfferResponseV3 {
                    var notification: OfferEventV3.OfferResponseV3.Notification? = null
                    val query = mutableListOf<OfferEventV3.OfferResponseV3.Query>()
                    val product = mutableListOf<Product>()
                    val accommodation = mutableListOf<Accommodation>()
                    val voucher = mutableListOf<Voucher>()
                    val context_voucher = mutableListOf<Voucher>()
                    val redirect = mutableListOf<Redirect>()
                    val offer_called_provider_id = mutableListOf<String>()
                    val voucher_called_provider_id = mutableListOf<String>()
                    val context_voucher_called_provider_id = mutableListOf<String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> query.add(OfferEventV3.OfferResponseV3.Query.ADAPTER.decode(reader))
                            2 -> product.add(Product.ADAPTER.decode(reader))
                            3 -> accommodation.add(Accommodation.ADAPTER.decode(reader))
                            4 -> voucher.add(Voucher.ADAPTER.decode(reader))
                            5 -> context_voucher.add(Voucher.ADAPTER.decode(reader))
                            6 -> redirect.add(Redirect.ADAPTER.decode(reader))
                            7 -> notification =
                                    OfferEventV3.OfferResponseV3.Notification.ADAPTER.decode(reader)
                            8 -> offer_called_provider_id.add(ProtoAdapter.STRING.decode(reader))
                            9 -> voucher_called_provider_id.add(ProtoAdapter.STRING.decode(reader))
                            10 -> context_voucher_called_provider_id.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists go to the constructor, where each is stored through
                    // immutableCopyOf.
                    return OfferEventV3.OfferResponseV3(
                        query = query,
                        product = product,
                        accommodation = accommodation,
                        voucher = voucher,
                        context_voucher = context_voucher,
                        redirect = redirect,
                        notification = notification,
                        offer_called_provider_id = offer_called_provider_id,
                        voucher_called_provider_id = voucher_called_provider_id,
                        context_voucher_called_provider_id = context_voucher_called_provider_id,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every message-typed list and the notification through their adapters,
                // and clears unknownFields. The three provider-id string lists are not named in
                // this copy call, so they keep their values.
                public override fun redact(`value`: OfferEventV3.OfferResponseV3): OfferEventV3.OfferResponseV3 = value.copy(
                    query = value.query.redactElements(OfferEventV3.OfferResponseV3.Query.ADAPTER),
                    product = value.product.redactElements(Product.ADAPTER),
                    accommodation = value.accommodation.redactElements(Accommodation.ADAPTER),
                    voucher = value.voucher.redactElements(Voucher.ADAPTER),
                    context_voucher = value.context_voucher.redactElements(Voucher.ADAPTER),
                    redirect = value.redirect.redactElements(Redirect.ADAPTER),
                    notification = value.notification?.let(OfferEventV3.OfferResponseV3.Notification.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version for OfferResponseV3, fixed at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Companion of the top-level event; its ADAPTER is the entry point for the whole message tree.
     */
    public companion object {
        /**
         * Encoding or decoding an event through this adapter drives the request and response
         * adapters, which in turn drive the leaf adapters in this file.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<OfferEventV3> = object : ProtoAdapter<OfferEventV3>(
            FieldEncoding.LENGTH_DELIMITED,
            OfferEventV3::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV3",
            Syntax.PROTO_2,
            null
        ) {
            // Each side that is present adds key + length prefix + its own encodedSize. An event
            // with both sides null and no unknown bytes has a size of 0.
            public override fun encodedSize(`value`: OfferEventV3): Int {
                var size = value.unknownFields.size
                size += OfferEventV3.OfferRequestV3.ADAPTER.encodedSizeWithTag(1, value.offer_request)
                size += OfferEventV3.OfferResponseV3.ADAPTER.encodedSizeWithTag(2, value.offer_response)
                return size
            }

            // Writes the request, then the response, each as a length-delimited record, then the
            // event's unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: OfferEventV3): Unit {
                OfferEventV3.OfferRequestV3.ADAPTER.encodeWithTag(writer, 1, value.offer_request)
                OfferEventV3.OfferResponseV3.ADAPTER.encodeWithTag(writer, 2, value.offer_response)
                writer.writeBytes(value.unknownFields)
            }

            // Tags 1 and 2 each decode a complete sub-message. If tag 1 appears twice, the second
            // request replaces the first rather than being merged into it.
            public override fun decode(reader: ProtoReader): OfferEventV3 {
                var offer_request: OfferEventV3.OfferRequestV3? = null
                var offer_response: OfferEventV3.OfferResponseV3? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> offer_request = OfferEventV3.OfferRequestV3.ADAPTER.decode(reader)
                        2 -> offer_response = OfferEventV3.OfferResponseV3.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferEventV3(
                    offer_request = offer_request,
                    offer_response = offer_response,
                    unknownFields = unknownFields
                )
            }

            // Top of the redaction chain: redacts each side when it is present and clears this
            // event's unknownFields. The request and response adapters above clear their own
            // unknown bytes in turn.
            public override fun redact(`value`: OfferEventV3): OfferEventV3 = value.copy(
                offer_request = value.offer_request?.let(OfferEventV3.OfferRequestV3.ADAPTER::redact),
                offer_response = value.offer_response?.let(OfferEventV3.OfferResponseV3.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version for OfferEventV3, fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
