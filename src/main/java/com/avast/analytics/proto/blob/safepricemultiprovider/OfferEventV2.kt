/*
 * Defines a protobuf message for an offer event. The outer OfferEventV2 holds an optional
 * OfferRequest and an optional OfferResponse. The response in turn holds product, accommodation
 * and deep-integration lists and a Query with price details. Each message type pairs an immutable
 * value class with a companion ProtoAdapter that sizes, writes, reads and redacts it, plus a
 * mutable Builder reached through newBuilder and finished with build. Nested values are handled by
 * calling the child type's ADAPTER, so encoding runs top-down and decoding builds children before
 * parents. Tags that decoding doesn't recognise are kept in unknownFields and written back after
 * the known fields.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable event with two optional parts that both default to null. An instance with neither part
 * set encodes to nothing but its unknown bytes, which is zero bytes when it has none.
 */
class OfferEventV2(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2${'$'}OfferRequest#ADAPTER"
    )
    @JvmField
    val offer_request: OfferRequest? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2${'$'}OfferResponse#ADAPTER"
    )
    @JvmField
    val offer_response: OfferResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferEventV2, OfferEventV2.Builder>(ADAPTER, unknownFields) {

    /**
     * Holds the one adapter that every instance passes to Message's constructor, so all encoding
     * and decoding of this type goes through it.
     */
    companion object {
        /**
         * Exposed as a static field for Java callers. The adapter strings in the WireField
         * annotations point at fields like this one.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OfferEventV2> = object : ProtoAdapter<OfferEventV2>(
            FieldEncoding.LENGTH_DELIMITED, 
            OfferEventV2::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must count exactly the bytes that encode writes, because a parent writing this
            // message length-delimited prefixes it with this number. A null part adds nothing. For
            // example, a request whose encoded body is 5 bytes adds 1 key byte + 1 length byte + 5
            // = 7 under tag 1.
            override fun encodedSize(value: OfferEventV2): Int {
                // Unknown bytes are counted because encode appends them verbatim after the known
                // fields.
                var size = value.unknownFields.size
                size += OfferRequest.ADAPTER.encodedSizeWithTag(1, value.offer_request)
                size += OfferResponse.ADAPTER.encodedSizeWithTag(2, value.offer_response)
                return size
            }

            // Writes the known fields in tag order and skips nulls, then writes the saved unknown
            // bytes. A decode followed by an encode therefore keeps fields this class doesn't
            // model.
            override fun encode(writer: ProtoWriter, value: OfferEventV2) {
                OfferRequest.ADAPTER.encodeWithTag(writer, 1, value.offer_request)
                OfferResponse.ADAPTER.encodeWithTag(writer, 2, value.offer_response)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag passes every field tag to the lambda until the enclosing message ends. It
            // returns the bytes of each field handed to readUnknownField.
            override fun decode(reader: ProtoReader): OfferEventV2 {
                // Locals start at null, so a field missing from the input stays null instead of
                // taking a default value.
                var offer_request: OfferRequest? = null
                var offer_response: OfferResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice, the later request replaces the earlier one
                        // rather than being merged with it.
                        1 -> offer_request = OfferRequest.ADAPTER.decode(reader)
                        2 -> offer_response = OfferResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after the whole input has been read, so a read that
                // throws produces no partial object.
                return OfferEventV2(
                    offer_request = offer_request,
                    offer_response = offer_response,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present part is redacted by its own adapter and null
            // parts stay null. All unknown fields are dropped, since nothing is known about their
            // content.
            override fun redact(value: OfferEventV2): OfferEventV2 = value.copy(
                offer_request = value.offer_request?.let(OfferRequest.ADAPTER::redact),
                offer_response = value.offer_response?.let(OfferResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version stamp for Java serialization of this message. Changing it makes earlier
         * serialized forms unreadable.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Seeds a Builder with this instance's values and unknown bytes, so building an untouched
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offerRequest = offer_request
        builder.offerResponse = offer_response
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so naming one field changes only that field.
     * unknownFields are carried over unless replaced.
     */
    fun copy(
        offer_request: OfferRequest? = this.offer_request,
        offer_response: OfferResponse? = this.offer_response,
        unknownFields: ByteString = this.unknownFields
    ): OfferEventV2 = OfferEventV2(offer_request, offer_response, unknownFields)

    /**
     * Unknown bytes take part in the comparison, so two events with the same request and response
     * but different unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferEventV2) return false
        if (unknownFields != other.unknownFields) return false
        if (offer_request != other.offer_request) return false
        if (offer_response != other.offer_response) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field and uses 0 to mean "not yet computed", so
     * a hash that really is 0 is recomputed on each call. The value is ((u*37)+r)*37+s, where u, r
     * and s are the hashes of the unknown bytes, the request and the response, and a null part
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (offer_request?.hashCode() ?: 0)
            result = result * 37 + (offer_response?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null parts. An empty event prints OfferEventV2{}, and one with only a request
     * prints OfferEventV2{offer_request=OfferRequest{...}}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offer_request != null) result += """offer_request=$offer_request"""
        if (offer_response != null) result += """offer_response=$offer_response"""
        return result.joinToString(prefix = "OfferEventV2{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging object whose public fields use camelCase names. Unknown bytes are collected
     * through addUnknownFields and taken by buildUnknownFields at build time.
     */
    class Builder : Message.Builder<OfferEventV2, Builder>() {
        @JvmField
        var offerRequest: OfferRequest? = null

        @JvmField
        var offerResponse: OfferResponse? = null

        /**
         * Maps the camelCase builder fields back to the snake_case constructor parameters.
         */
        override fun build(): OfferEventV2 = OfferEventV2(
            offer_request = offerRequest,
            offer_response = offerResponse,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Request side of the event: url, query and provider_id strings, two optional flags and two
     * nested values. All of them are optional under proto2 and null when absent from the input.
     */
    class OfferRequest(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val url: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val query: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
        )
        @JvmField
        val client_info: ClientInfo? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val provider_id: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val parser_error: Boolean? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.BarState#ADAPTER"
        )
        @JvmField
        val bar_state: BarState? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val explicit_request: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OfferRequest, OfferRequest.Builder>(ADAPTER, unknownFields) {

        /**
         * Same layout as the outer companion: one shared adapter that the constructor passes to
         * Message, plus the serialization stamp.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<OfferRequest> = object : ProtoAdapter<OfferRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                OfferRequest::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2.OfferRequest", 
                Syntax.PROTO_2, 
                null
            ) {
                // Sums the key, any length prefix and the payload of each present field. For
                // example, url="abc" costs 1 + 1 + 3 = 5 bytes and parser_error=true costs 1 + 1 =
                // 2, so the total is 7 when nothing else is set.
                override fun encodedSize(value: OfferRequest): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
                    size += ClientInfo.ADAPTER.encodedSizeWithTag(3, value.client_info)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.provider_id)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.parser_error)
                    size += BarState.ADAPTER.encodedSizeWithTag(6, value.bar_state)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.explicit_request)
                    return size
                }

                // Uses the same tag order as encodedSize. Nested client_info and bar_state are
                // written by their own adapters, and null fields are skipped entirely.
                override fun encode(writer: ProtoWriter, value: OfferRequest) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
                    ClientInfo.ADAPTER.encodeWithTag(writer, 3, value.client_info)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.provider_id)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.parser_error)
                    BarState.ADAPTER.encodeWithTag(writer, 6, value.bar_state)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.explicit_request)
                    writer.writeBytes(value.unknownFields)
                }

                // Fills the locals from tags 1 to 7 in whatever order they arrive. Missing tags
                // leave null, and any other tag is kept as unknown bytes.
                override fun decode(reader: ProtoReader): OfferRequest {
                    var url: String? = null
                    var query: String? = null
                    var client_info: ClientInfo? = null
                    var provider_id: String? = null
                    var parser_error: Boolean? = null
                    var bar_state: BarState? = null
                    var explicit_request: Boolean? = null
                    // The lambda assigns to the outer locals, which is why they are declared var
                    // before the loop.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> url = ProtoAdapter.STRING.decode(reader)
                            2 -> query = ProtoAdapter.STRING.decode(reader)
                            // A second tag 3 replaces the first client_info rather than merging
                            // with it.
                            3 -> client_info = ClientInfo.ADAPTER.decode(reader)
                            4 -> provider_id = ProtoAdapter.STRING.decode(reader)
                            5 -> parser_error = ProtoAdapter.BOOL.decode(reader)
                            6 -> bar_state = BarState.ADAPTER.decode(reader)
                            7 -> explicit_request = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return OfferRequest(
                        url = url,
                        query = query,
                        client_info = client_info,
                        provider_id = provider_id,
                        parser_error = parser_error,
                        bar_state = bar_state,
                        explicit_request = explicit_request,
                        unknownFields = unknownFields
                    )
                }

                // Only the nested client_info and bar_state go through their adapters' redact.
                // url, query, provider_id and both flags are copied unchanged, and unknown fields
                // are cleared.
                override fun redact(value: OfferRequest): OfferRequest = value.copy(
                    client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
                    bar_state = value.bar_state?.let(BarState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Maps each snake_case property to the builder's camelCase field. A new property must also
         * be added here and in copy, equals, hashCode, toString and every adapter method, or it is
         * silently lost on some path.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.url = url
            builder.query = query
            builder.clientInfo = client_info
            builder.providerId = provider_id
            builder.parserError = parser_error
            builder.barState = bar_state
            builder.explicitRequest = explicit_request
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Named arguments with current-value defaults let callers change any subset of the seven
         * fields in one call.
         */
        fun copy(
            url: String? = this.url,
            query: String? = this.query,
            client_info: ClientInfo? = this.client_info,
            provider_id: String? = this.provider_id,
            parser_error: Boolean? = this.parser_error,
            bar_state: BarState? = this.bar_state,
            explicit_request: Boolean? = this.explicit_request,
            unknownFields: ByteString = this.unknownFields
        ): OfferRequest = OfferRequest(
            url = url,
            query = query,
            client_info = client_info,
            provider_id = provider_id,
            parser_error = parser_error,
            bar_state = bar_state,
            explicit_request = explicit_request,
            unknownFields = unknownFields
        )

        /**
         * Checks unknown bytes first, then each field in tag order. Strings and Booleans compare
         * by value, and nested values use their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OfferRequest) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (query != other.query) return false
            if (client_info != other.client_info) return false
            if (provider_id != other.provider_id) return false
            if (parser_error != other.parser_error) return false
            if (bar_state != other.bar_state) return false
            if (explicit_request != other.explicit_request) return false
            return true
        }

        /**
         * Uses the same caching scheme as the outer message, folding the seven fields in tag order
         * with multiplier 37 and 0 for each null field.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + (query?.hashCode() ?: 0)
                result = result * 37 + (client_info?.hashCode() ?: 0)
                result = result * 37 + (provider_id?.hashCode() ?: 0)
                result = result * 37 + (parser_error?.hashCode() ?: 0)
                result = result * 37 + (bar_state?.hashCode() ?: 0)
                result = result * 37 + (explicit_request?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * String fields pass through sanitize before printing, while flags and nested values print
         * as they are. For example, an instance with only explicit_request=true prints
         * OfferRequest{explicit_request=true}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (url != null) result += """url=${sanitize(url)}"""
            if (query != null) result += """query=${sanitize(query)}"""
            if (client_info != null) result += """client_info=$client_info"""
            if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
            if (parser_error != null) result += """parser_error=$parser_error"""
            if (bar_state != null) result += """bar_state=$bar_state"""
            if (explicit_request != null) result += """explicit_request=$explicit_request"""
            return result.joinToString(prefix = "OfferRequest{", separator = ", ", postfix = "}")
        }

        /**
         * Every field starts at null, so build on a fresh builder gives a request with no fields
         * set.
         */
        class Builder : Message.Builder<OfferRequest, Builder>() {
            @JvmField
            var url: String? = null

            @JvmField
            var query: String? = null

            @JvmField
            var clientInfo: ClientInfo? = null

            @JvmField
            var providerId: String? = null

            @JvmField
            var parserError: Boolean? = null

            @JvmField
            var barState: BarState? = null

            @JvmField
            var explicitRequest: Boolean? = null

            /**
             * Renames camelCase builder fields to the constructor's snake_case parameters. Keep
             * the two lists of names in step when adding a field.
             */
            override fun build(): OfferRequest = OfferRequest(
                url = url,
                query = query,
                client_info = clientInfo,
                provider_id = providerId,
                parser_error = parserError,
                bar_state = barState,
                explicit_request = explicitRequest,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Response side of the event: three repeated lists, an optional Query and two optional flags.
     * No field uses tag 2, so a tag-2 entry in the input ends up in unknownFields and is written
     * back unchanged.
     */
    class OfferResponse(
        product: List<Product> = emptyList(),
        accommodation: List<Accommodation> = emptyList(),
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2${'$'}OfferResponse${'$'}Query#ADAPTER"
        )
        @JvmField
        val query: Query? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val show_offer_notification: Boolean? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val available_price_comparison: Boolean? = null,
        offer_deep_integration: List<DeepIntegrationResponse> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OfferResponse, OfferResponse.Builder>(ADAPTER, unknownFields) {

        /**
         * Tag 1 is repeated. Each Product is written as its own tagged entry, and decode appends
         * the entries in the order they arrive.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Product#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * The annotation sits on this property rather than the parameter because the stored value
         * is the result of immutableCopyOf, not the argument itself.
         */
        @JvmField
        val product: List<Product> = immutableCopyOf("product", product)

        /**
         * Tag 3 follows tag 1 directly because no field uses tag 2.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Built through immutableCopyOf with the field name passed along, in the same way as
         * product.
         */
        @JvmField
        val accommodation: List<Accommodation> = immutableCopyOf("accommodation", accommodation)

        /**
         * Tag 7 is the last of the three repeated fields and follows the two flags in tag order.
         */
        @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.DeepIntegrationResponse#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Built from the constructor argument through immutableCopyOf, like the other two lists.
         */
        @JvmField
        val offer_deep_integration: List<DeepIntegrationResponse> =
            immutableCopyOf("offer_deep_integration", offer_deep_integration)

        /**
         * The companion owns the adapter that the constructor passes to Message, so it must be in
         * place before any instance is created.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<OfferResponse> = object : ProtoAdapter<OfferResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                OfferResponse::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2.OfferResponse", 
                Syntax.PROTO_2, 
                null
            ) {
                // asRepeated sizes a list as one tagged entry per element. An empty list adds 0,
                // and two Products add two keys, two length prefixes and both bodies. Singular
                // fields are sized as in OfferRequest.
                override fun encodedSize(value: OfferResponse): Int {
                    var size = value.unknownFields.size
                    size += Product.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product)
                    size += Accommodation.ADAPTER.asRepeated().encodedSizeWithTag(3, value.accommodation)
                    size += Query.ADAPTER.encodedSizeWithTag(4, value.query)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_offer_notification)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.available_price_comparison)
                    size += DeepIntegrationResponse.ADAPTER.asRepeated().encodedSizeWithTag(7, value.offer_deep_integration)
                    return size
                }

                // The lists are written in tag order 1, 3, 4, 5, 6, 7 along with the other fields.
                // Decode accepts any order, so this order only matters for matching encodedSize
                // byte for byte.
                override fun encode(writer: ProtoWriter, value: OfferResponse) {
                    Product.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product)
                    Accommodation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accommodation)
                    Query.ADAPTER.encodeWithTag(writer, 4, value.query)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_offer_notification)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.available_price_comparison)
                    DeepIntegrationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.offer_deep_integration)
                    writer.writeBytes(value.unknownFields)
                }

                // Lists start empty and grow, while singular fields start at null. An input with
                // no tag 7 therefore gives an empty offer_deep_integration, never a null one.
                override fun decode(reader: ProtoReader): OfferResponse {
                    val product = mutableListOf<Product>()
                    val accommodation = mutableListOf<Accommodation>()
                    var query: Query? = null
                    var show_offer_notification: Boolean? = null
                    var available_price_comparison: Boolean? = null
                    val offer_deep_integration = mutableListOf<DeepIntegrationResponse>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each occurrence adds one element, so the order in the input becomes
                            // the order in the list.
                            1 -> product.add(Product.ADAPTER.decode(reader))
                            3 -> accommodation.add(Accommodation.ADAPTER.decode(reader))
                            // If tag 4 repeats, only the last Query is kept.
                            4 -> query = Query.ADAPTER.decode(reader)
                            5 -> show_offer_notification = ProtoAdapter.BOOL.decode(reader)
                            6 -> available_price_comparison = ProtoAdapter.BOOL.decode(reader)
                            7 -> offer_deep_integration.add(DeepIntegrationResponse.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Passes the mutable working lists to the constructor, which runs them through
                    // immutableCopyOf into the stored properties.
                    return OfferResponse(
                        product = product,
                        accommodation = accommodation,
                        query = query,
                        show_offer_notification = show_offer_notification,
                        available_price_comparison = available_price_comparison,
                        offer_deep_integration = offer_deep_integration,
                        unknownFields = unknownFields
                    )
                }

                // redactElements applies each element adapter's redact across its list, and a
                // present query is redacted the same way. Both flags are kept, and unknown fields
                // are cleared.
                override fun redact(value: OfferResponse): OfferResponse = value.copy(
                    product = value.product.redactElements(Product.ADAPTER),
                    accommodation = value.accommodation.redactElements(Accommodation.ADAPTER),
                    query = value.query?.let(Query.ADAPTER::redact),
                    offer_deep_integration = value.offer_deep_integration.redactElements(DeepIntegrationResponse.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * The builder receives the message's own list objects. build later sends them through
         * immutableCopyOf again in the constructor.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.product = product
            builder.accommodation = accommodation
            builder.query = query
            builder.showOfferNotification = show_offer_notification
            builder.availablePriceComparison = available_price_comparison
            builder.offerDeepIntegration = offer_deep_integration
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The list parameters default to the current lists, so copying with only query changed
         * keeps the same products, accommodations and deep-integration entries.
         */
        fun copy(
            product: List<Product> = this.product,
            accommodation: List<Accommodation> = this.accommodation,
            query: Query? = this.query,
            show_offer_notification: Boolean? = this.show_offer_notification,
            available_price_comparison: Boolean? = this.available_price_comparison,
            offer_deep_integration: List<DeepIntegrationResponse> = this.offer_deep_integration,
            unknownFields: ByteString = this.unknownFields
        ): OfferResponse = OfferResponse(
            product = product,
            accommodation = accommodation,
            query = query,
            show_offer_notification = show_offer_notification,
            available_price_comparison = available_price_comparison,
            offer_deep_integration = offer_deep_integration,
            unknownFields = unknownFields
        )

        /**
         * Lists compare element by element and in order, so the same products in a different order
         * make the responses unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OfferResponse) return false
            if (unknownFields != other.unknownFields) return false
            if (product != other.product) return false
            if (accommodation != other.accommodation) return false
            if (query != other.query) return false
            if (show_offer_notification != other.show_offer_notification) return false
            if (available_price_comparison != other.available_price_comparison) return false
            if (offer_deep_integration != other.offer_deep_integration) return false
            return true
        }

        /**
         * Lists contribute their hash directly because they are never null, while the other fields
         * contribute 0 when null. The result is cached as in the outer message.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + product.hashCode()
                result = result * 37 + accommodation.hashCode()
                result = result * 37 + (query?.hashCode() ?: 0)
                result = result * 37 + (show_offer_notification?.hashCode() ?: 0)
                result = result * 37 + (available_price_comparison?.hashCode() ?: 0)
                result = result * 37 + offer_deep_integration.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Empty lists are left out just like null fields, so a default response prints
         * OfferResponse{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (product.isNotEmpty()) result += """product=$product"""
            if (accommodation.isNotEmpty()) result += """accommodation=$accommodation"""
            if (query != null) result += """query=$query"""
            if (show_offer_notification != null) result += """show_offer_notification=$show_offer_notification"""
            if (available_price_comparison != null) result += """available_price_comparison=$available_price_comparison"""
            if (offer_deep_integration.isNotEmpty()) result += """offer_deep_integration=$offer_deep_integration"""
            return result.joinToString(prefix = "OfferResponse{", separator = ", ", postfix = "}")
        }

        /**
         * The list fields default to emptyList(). Replace them with a whole new list to change
         * their contents.
         */
        class Builder : Message.Builder<OfferResponse, Builder>() {
            @JvmField
            var product: List<Product> = emptyList()

            @JvmField
            var accommodation: List<Accommodation> = emptyList()

            @JvmField
            var query: Query? = null

            @JvmField
            var showOfferNotification: Boolean? = null

            @JvmField
            var availablePriceComparison: Boolean? = null

            @JvmField
            var offerDeepIntegration: List<DeepIntegrationResponse> = emptyList()

            /**
             * Gives the three lists, the query and both flags to the constructor, along with the
             * unknown bytes gathered on this builder.
             */
            override fun build(): OfferResponse = OfferResponse(
                product = product,
                accommodation = accommodation,
                query = query,
                show_offer_notification = showOfferNotification,
                available_price_comparison = availablePriceComparison,
                offer_deep_integration = offerDeepIntegration,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Price details of the response: a numeric price and a display string, both optional.
         */
        class Query(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
            )
            @JvmField
            val price: Double? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val formatted_price: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Query, Query.Builder>(ADAPTER, unknownFields) {

            /**
             * Holds the adapter that OfferResponse uses for tag 4 through Query.ADAPTER.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Query> = object : ProtoAdapter<Query>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Query::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEventV2.OfferResponse.Query", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // DOUBLE is fixed width, so price always costs 1 key byte + 8 = 9 bytes.
                    // formatted_price="9.99" adds 1 + 1 + 4 = 6, for 15 in total.
                    override fun encodedSize(value: Query): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_price)
                        return size
                    }

                    // Writes price and then formatted_price, skipping either one when null, and
                    // finishes with the unknown bytes.
                    override fun encode(writer: ProtoWriter, value: Query) {
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formatted_price)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A repeated tag keeps the last value read. Tags other than 1 and 2 are kept
                    // as unknown bytes.
                    override fun decode(reader: ProtoReader): Query {
                        var price: Double? = null
                        var formatted_price: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> price = ProtoAdapter.DOUBLE.decode(reader)
                                2 -> formatted_price = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Query(
                            price = price,
                            formatted_price = formatted_price,
                            unknownFields = unknownFields
                        )
                    }

                    // Neither field is nested, so redaction only clears the unknown bytes and
                    // keeps price and formatted_price.
                    override fun redact(value: Query): Query = value.copy(unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0L
            }

            /**
             * Copies both fields and the unknown bytes, so building without changes gives an equal
             * Query.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.price = price
                builder.formattedPrice = formatted_price
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Changing price here does not update formatted_price, and the other way round. The
             * two are stored independently.
             */
            fun copy(
                price: Double? = this.price,
                formatted_price: String? = this.formatted_price,
                unknownFields: ByteString = this.unknownFields
            ): Query = Query(price = price, formatted_price = formatted_price,
                unknownFields = unknownFields)

            /**
             * Compares unknown bytes, then price, then formatted_price.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Query) return false
                if (unknownFields != other.unknownFields) return false
                if (price != other.price) return false
                if (formatted_price != other.formatted_price) return false
                return true
            }

            /**
             * The value is ((u*37)+p)*37+f, where u, p and f are the hashes of the unknown bytes,
             * the price and the formatted price, with 0 for each null field. It is cached in the
             * inherited field.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (price?.hashCode() ?: 0)
                    result = result * 37 + (formatted_price?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * price prints with Kotlin's Double formatting, so 10 appears as 10.0, while
             * formatted_price goes through sanitize.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (price != null) result += """price=$price"""
                if (formatted_price != null) result += """formatted_price=${sanitize(formatted_price)}"""
                return result.joinToString(prefix = "Query{", separator = ", ", postfix = "}")
            }

            /**
             * Both fields start at null, matching the constructor defaults.
             */
            class Builder : Message.Builder<Query, Builder>() {
                @JvmField
                var price: Double? = null

                @JvmField
                var formattedPrice: String? = null

                /**
                 * Maps formattedPrice back to formatted_price and attaches the unknown bytes
                 * collected on this builder.
                 */
                override fun build(): Query = Query(
                    price = price,
                    formatted_price = formattedPrice,
                    unknownFields = buildUnknownFields()
                )
            }
        }
    }
}
