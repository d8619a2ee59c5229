/*
 * Holds one event record as immutable proto2 messages: a nested domain-info request, a nested
 * domain-info response and three selected rule id strings. Each message type pairs its fields with
 * a mutable Builder, a copy function and a companion ADAPTER. The adapters encode known fields in
 * tag order and then the preserved unknown bytes. They decode by walking the tags and dispatching
 * on the field number, and a parent adapter calls the nested adapters, so sizing, encoding,
 * decoding and redaction recurse through DomainInfoRequest, DomainInfoResponse and its three inner
 * results. Adding or renumbering a field means changing the constructor, newBuilder, copy, equals,
 * hashCode, toString, the Builder and every adapter method together.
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
 * Root message. All five fields are nullable and default to null, which the adapter treats as
 * absent and writes nothing for. Bytes under tags the adapter does not recognize arrive through
 * unknownFields and are held by the Message base, so decoding and re-encoding an event keeps them.
 */
public class ProviderSelectedEventV2(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2${'$'}DomainInfoRequest#ADAPTER"
    )
    @JvmField
    public val domainInfo_request: DomainInfoRequest? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2${'$'}DomainInfoResponse#ADAPTER"
    )
    @JvmField
    public val domainInfo_response: DomainInfoResponse? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val selected_offer_rule_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val selected_voucher_rule_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val selected_redirect_rule_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProviderSelectedEventV2, ProviderSelectedEventV2.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves every field and the unknown bytes into a fresh Builder, so newBuilder().build() yields
     * an instance equal to this one. A field left out here would be dropped on that round trip.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.domainInfoRequest = domainInfo_request
        builder.domainInfoResponse = domainInfo_response
        builder.selectedOfferRuleId = selected_offer_rule_id
        builder.selectedVoucherRuleId = selected_voucher_rule_id
        builder.selectedRedirectRuleId = selected_redirect_rule_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes. Passing
     * null explicitly clears that field. The redact methods in the adapters use this to swap in
     * only the nested messages and unknownFields.
     */
    public fun copy(
        domainInfo_request: DomainInfoRequest? = this.domainInfo_request,
        domainInfo_response: DomainInfoResponse? = this.domainInfo_response,
        selected_offer_rule_id: String? = this.selected_offer_rule_id,
        selected_voucher_rule_id: String? = this.selected_voucher_rule_id,
        selected_redirect_rule_id: String? = this.selected_redirect_rule_id,
        unknownFields: ByteString = this.unknownFields,
    ): ProviderSelectedEventV2 =
        ProviderSelectedEventV2(
            domainInfo_request, domainInfo_response, selected_offer_rule_id, selected_voucher_rule_id,
            selected_redirect_rule_id, unknownFields)

    /**
     * Compares unknownFields before the known fields. Two events with identical known values but
     * different retained unknown bytes are therefore not equal, and hashCode mixes in the same
     * values so that equal instances hash alike.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ProviderSelectedEventV2) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        // Nested messages compare through their own equals, which recurses into their fields and
        // unknown bytes. Two nulls count as equal.
        if (domainInfo_request != other.domainInfo_request) {
            return false
        }
        if (domainInfo_response != other.domainInfo_response) {
            return false
        }
        if (selected_offer_rule_id != other.selected_offer_rule_id) {
            return false
        }
        if (selected_voucher_rule_id != other.selected_voucher_rule_id) {
            return false
        }
        if (selected_redirect_rule_id != other.selected_redirect_rule_id) {
            return false
        }
        return true
    }

    /**
     * Caches the hash in the base Message's hashCode field and uses 0 to mean not yet computed. If
     * a mix ever comes out as exactly 0, the value is recomputed on each call, which is slower but
     * gives the same answer. The message is immutable, so the cached value never goes stale.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // and Int overflow wraps. Suppose unknownFields hashed to 1 and only
            // selected_offer_rule_id = "a" (hash 97) were set. The successive values are then 37,
            // 1369, 50750, 1877750 and 69476750.
            result = result * 37 + (domainInfo_request?.hashCode() ?: 0)
            result = result * 37 + (domainInfo_response?.hashCode() ?: 0)
            result = result * 37 + (selected_offer_rule_id?.hashCode() ?: 0)
            result = result * 37 + (selected_voucher_rule_id?.hashCode() ?: 0)
            result = result * 37 + (selected_redirect_rule_id?.hashCode() ?: 0)
            // Storing into the base field lets later calls return right after the first check.
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, so an event with nothing set prints
     * ProviderSelectedEventV2{}. Unknown bytes never appear in the text.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (domainInfo_request != null) {
            result += """domainInfo_request=$domainInfo_request"""
        }
        if (domainInfo_response != null) {
            result += """domainInfo_response=$domainInfo_response"""
        }
        if (selected_offer_rule_id != null) {
            // String values pass through sanitize before being embedded. The nested messages above
            // are printed by their own toString instead.
            result += """selected_offer_rule_id=${sanitize(selected_offer_rule_id)}"""
        }
        if (selected_voucher_rule_id != null) {
            result += """selected_voucher_rule_id=${sanitize(selected_voucher_rule_id)}"""
        }
        if (selected_redirect_rule_id != null) {
            result += """selected_redirect_rule_id=${sanitize(selected_redirect_rule_id)}"""
        }
        return result.joinToString(prefix = "ProviderSelectedEventV2{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble an event step by step. Its camelCase properties map one
     * to one onto the message's snake_case fields through newBuilder and build. Unknown bytes
     * added with addUnknownFields come back through buildUnknownFields.
     */
    public class Builder : Message.Builder<ProviderSelectedEventV2, Builder>() {
        @JvmField
        public var domainInfoRequest: DomainInfoRequest? = null

        @JvmField
        public var domainInfoResponse: DomainInfoResponse? = null

        @JvmField
        public var selectedOfferRuleId: String? = null

        @JvmField
        public var selectedVoucherRuleId: String? = null

        @JvmField
        public var selectedRedirectRuleId: String? = null

        /**
         * Creates a new immutable event from the current slot values. The Builder can keep being
         * changed and built again without affecting instances it already returned.
         */
        public override fun build(): ProviderSelectedEventV2 = ProviderSelectedEventV2(
            domainInfo_request = domainInfoRequest,
            domainInfo_response = domainInfoResponse,
            selected_offer_rule_id = selectedOfferRuleId,
            selected_voucher_rule_id = selectedVoucherRuleId,
            selected_redirect_rule_id = selectedRedirectRuleId,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Request-side message holding values of type ClientInfo and BarState, a url string and a
     * boolean, under tags 1 to 4. As in the root, every field is nullable and is left out of the
     * encoding when null.
     */
    public class DomainInfoRequest(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
        )
        @JvmField
        public val client_info: ClientInfo? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val url: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.BarState#ADAPTER"
        )
        @JvmField
        public val bar_state: BarState? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        public val is_affiliate: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DomainInfoRequest, DomainInfoRequest.Builder>(ADAPTER, unknownFields) {
        /**
         * Hands the same field references to the Builder. Setting a Builder slot later replaces
         * the reference and does not alter this request.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.clientInfo = client_info
            builder.url = url
            builder.barState = bar_state
            builder.isAffiliate = is_affiliate
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(
            client_info: ClientInfo? = this.client_info,
            url: String? = this.url,
            bar_state: BarState? = this.bar_state,
            is_affiliate: Boolean? = this.is_affiliate,
            unknownFields: ByteString = this.unknownFields,
        ): DomainInfoRequest =
            DomainInfoRequest(client_info,
                url, bar_state, is_affiliate, unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is DomainInfoRequest) {
                return false
            }
            if (unknownFields != other.unknownFields) {
                return false
            }
            if (client_info != other.client_info) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (bar_state != other.bar_state) {
                return false
            }
            // A null is_affiliate (absent) is not equal to false, because proto2 keeps presence.
            // Decoding an explicit false gives false, not null.
            if (is_affiliate != other.is_affiliate) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (client_info?.hashCode() ?: 0)
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + (bar_state?.hashCode() ?: 0)
                // When set, is_affiliate contributes the Java Boolean hash, 1231 for true and 1237
                // for false. When absent it contributes 0.
                result = result * 37 + (is_affiliate?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (client_info != null) {
                result += """client_info=$client_info"""
            }
            if (url != null) {
                // Only url goes through sanitize. client_info and bar_state rely on their own
                // toString, and is_affiliate prints as true or false.
                result += """url=${sanitize(url)}"""
            }
            if (bar_state != null) {
                result += """bar_state=$bar_state"""
            }
            if (is_affiliate != null) {
                result += """is_affiliate=$is_affiliate"""
            }
            return result.joinToString(prefix = "DomainInfoRequest{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<DomainInfoRequest, Builder>() {
            @JvmField
            public var clientInfo: ClientInfo? = null

            @JvmField
            public var url: String? = null

            @JvmField
            public var barState: BarState? = null

            @JvmField
            public var isAffiliate: Boolean? = null

            /**
             * unknownFields come from buildUnknownFields, so bytes passed to addUnknownFields in
             * newBuilder survive an edit made through the Builder.
             */
            public override fun build(): DomainInfoRequest = DomainInfoRequest(
                client_info = clientInfo,
                url = url,
                bar_state = barState,
                is_affiliate = isAffiliate,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            /**
             * Adapter for DomainInfoRequest. LENGTH_DELIMITED means a parent writes this message
             * as a tag, a byte length and then the body, which is why encodedSize must return
             * exactly the number of bytes that encode writes. The type string is the URL this type
             * carries when packed into a google.protobuf.Any.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<DomainInfoRequest> = object : ProtoAdapter<DomainInfoRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                DomainInfoRequest::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2.DomainInfoRequest",
                Syntax.PROTO_2, 
                null
            ) {
                // Adds the retained unknown bytes to the tagged size of each known field.
                // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing.
                public override fun encodedSize(value: DomainInfoRequest): Int {
                    var size = value.unknownFields.size
                    size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                    size += BarState.ADAPTER.encodedSizeWithTag(3, value.bar_state)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_affiliate)
                    return size
                }

                // Writes the known fields in ascending tag order and then appends the unknown
                // bytes as they are. Fields that arrived under unrecognized tags are therefore
                // re-emitted after the known ones, not in their original position.
                public override fun encode(writer: ProtoWriter, value: DomainInfoRequest) {
                    ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                    BarState.ADAPTER.encodeWithTag(writer, 3, value.bar_state)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_affiliate)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every field at null and lets forEachTag drive the loop over the message
                // body. Each recognized tag decodes one value. forEachTag returns the bytes
                // collected by readUnknownField for every other tag.
                public override fun decode(reader: ProtoReader): DomainInfoRequest {
                    var clientInfo: ClientInfo? = null
                    var url: String? = null
                    var barState: BarState? = null
                    var isAffiliate: Boolean? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears more than once, the later value replaces the
                            // earlier one. For client_info, a second occurrence is not merged into
                            // the first.
                            1 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
                            2 -> url = ProtoAdapter.STRING.decode(reader)
                            3 -> barState = BarState.ADAPTER.decode(reader)
                            4 -> isAffiliate = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DomainInfoRequest(
                        client_info = clientInfo,
                        url = url,
                        bar_state = barState,
                        is_affiliate = isAffiliate,
                        unknownFields = unknownFields
                    )
                }

                // Replaces client_info and bar_state with their redacted forms and drops the
                // unknown bytes. url and is_affiliate keep their values, since nothing here
                // changes them.
                public override fun redact(value: DomainInfoRequest): DomainInfoRequest = value.copy(
                    client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
                    bar_state = value.bar_state?.let(BarState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed Java serialization version identifier for this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Response-side message with tags 1 to 7. It holds singular nested results at tags 1, 4 and 5,
     * a country string at tag 3, a boolean at tag 7, and repeated fields at tags 2 and 6. The
     * repeated fields are plain constructor parameters rather than properties, because their
     * stored value is set in the class body.
     */
    public class DomainInfoResponse(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2${'$'}DomainInfoResponse${'$'}ProviderSpecificResult#ADAPTER"
        )
        @JvmField
        public val provider_specific_result: ProviderSpecificResult? = null,
        ui_adaption_rule: List<String> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val country: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2${'$'}DomainInfoResponse${'$'}VoucherResponse#ADAPTER"
        )
        @JvmField
        public val voucher: VoucherResponse? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2${'$'}DomainInfoResponse${'$'}RedirectResponse#ADAPTER"
        )
        @JvmField
        public val redirect: RedirectResponse? = null,
        coupon_deep_integration: List<DeepIntegrationResponse> = emptyList(),
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        public val suppress_x_timeout: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DomainInfoResponse, DomainInfoResponse.Builder>(ADAPTER, unknownFields) {
        // Tag 2 is repeated. Each string is written as its own tag-2 record, and decode appends
        // one element per record, so the order on the wire becomes the list order.
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        // The stored value is what immutableCopyOf returns for the constructor argument, labeled
        // with the field name, not the argument itself. Both decode and the Builder pass in lists
        // they created themselves.
        @JvmField
        public val ui_adaption_rule: List<String> = immutableCopyOf("ui_adaption_rule", ui_adaption_rule)

        @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.DeepIntegrationResponse#ADAPTER",
            label = WireField.Label.REPEATED
        )
        // Handles repeated tag 6 the same way as ui_adaption_rule. An empty list encodes to zero
        // bytes, so an empty list and an absent field both decode to an empty list.
        @JvmField
        public val coupon_deep_integration: List<DeepIntegrationResponse> =
            immutableCopyOf("coupon_deep_integration", coupon_deep_integration)

        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.providerSpecificResult = provider_specific_result
            // The Builder receives the message's lists. Assigning a new list to uiAdaptionRule
            // replaces the slot rather than modifying the message.
            builder.uiAdaptionRule = ui_adaption_rule
            builder.country = country
            builder.voucher = voucher
            builder.redirect = redirect
            builder.couponDeepIntegration = coupon_deep_integration
            builder.suppressXTimeout = suppress_x_timeout
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(
            provider_specific_result: ProviderSpecificResult? = this.provider_specific_result,
            ui_adaption_rule: List<String> = this.ui_adaption_rule,
            country: String? = this.country,
            voucher: VoucherResponse? = this.voucher,
            redirect: RedirectResponse? = this.redirect,
            coupon_deep_integration: List<DeepIntegrationResponse> = this.coupon_deep_integration,
            suppress_x_timeout: Boolean? = this.suppress_x_timeout,
            unknownFields: ByteString = this.unknownFields,
        ): DomainInfoResponse =
                DomainInfoResponse(
                provider_specific_result, ui_adaption_rule, country, voucher, redirect, coupon_deep_integration,
                suppress_x_timeout, unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is DomainInfoResponse) {
                return false
            }
            if (unknownFields != other.unknownFields) {
                return false
            }
            if (provider_specific_result != other.provider_specific_result) {
                return false
            }
            // Lists compare element by element and in order, so the same rules in a different
            // order make two responses unequal.
            if (ui_adaption_rule != other.ui_adaption_rule) {
                return false
            }
            if (country != other.country) {
                return false
            }
            if (voucher != other.voucher) {
                return false
            }
            if (redirect != other.redirect) {
                return false
            }
            if (coupon_deep_integration != other.coupon_deep_integration) {
                return false
            }
            if (suppress_x_timeout != other.suppress_x_timeout) {
                return false
            }
            return true
        }

        // Uses the same caching scheme as the root. Lists are mixed in through their own hashCode,
        // which depends on element order.
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (provider_specific_result?.hashCode() ?: 0)
                // Lists are never null, so their hash is added directly with no null fallback. An
                // empty list contributes 1, the Java List hash of an empty list.
                result = result * 37 + ui_adaption_rule.hashCode()
                result = result * 37 + (country?.hashCode() ?: 0)
                result = result * 37 + (voucher?.hashCode() ?: 0)
                result = result * 37 + (redirect?.hashCode() ?: 0)
                result = result * 37 + coupon_deep_integration.hashCode()
                result = result * 37 + (suppress_x_timeout?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (provider_specific_result != null) {
                result += """provider_specific_result=$provider_specific_result"""
            }
            // Repeated fields are printed only when non-empty. ui_adaption_rule goes through
            // sanitize as a whole list, whereas coupon_deep_integration relies on each element's
            // own toString.
            if (ui_adaption_rule.isNotEmpty()) {
                result += """ui_adaption_rule=${sanitize(ui_adaption_rule)}"""
            }
            if (country != null) {
                result += """country=${sanitize(country)}"""
            }
            if (voucher != null) {
                result += """voucher=$voucher"""
            }
            if (redirect != null) {
                result += """redirect=$redirect"""
            }
            if (coupon_deep_integration.isNotEmpty()) {
                result += """coupon_deep_integration=$coupon_deep_integration"""
            }
            if (suppress_x_timeout != null) {
                result += """suppress_x_timeout=$suppress_x_timeout"""
            }
            return result.joinToString(prefix = "DomainInfoResponse{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<DomainInfoResponse, Builder>() {
            @JvmField
            public var providerSpecificResult: ProviderSpecificResult? = null

            /**
             * Repeated slots default to an empty list rather than null, matching the message's
             * non-null list fields.
             */
            @JvmField
            public var uiAdaptionRule: List<String> = listOf()

            @JvmField
            public var country: String? = null

            @JvmField
            public var voucher: VoucherResponse? = null

            @JvmField
            public var redirect: RedirectResponse? = null

            @JvmField
            public var couponDeepIntegration: List<DeepIntegrationResponse> = listOf()

            @JvmField
            public var suppressXTimeout: Boolean? = null

            public override fun build(): DomainInfoResponse = DomainInfoResponse(
                provider_specific_result = providerSpecificResult,
                ui_adaption_rule = uiAdaptionRule,
                country = country,
                voucher = voucher,
                redirect = redirect,
                coupon_deep_integration = couponDeepIntegration,
                suppress_x_timeout = suppressXTimeout,
                unknownFields = buildUnknownFields()
            )
        }

        // Three optional strings under tags 1, 2 and 4. Tag 3 is not handled, so a tag-3 field
        // read from the wire falls into unknownFields and is written back after the known fields.
        public class ProviderSpecificResult(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_id: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_name: String? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val scraper_script: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ProviderSpecificResult, ProviderSpecificResult.Builder>(ADAPTER, unknownFields) {
            /**
             * Moves the three strings and the unknown bytes into the Builder. Any tag-3 value held
             * in unknownFields therefore travels into the Builder too.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.providerId = provider_id
                builder.providerName = provider_name
                builder.scraperScript = scraper_script
                builder.addUnknownFields(unknownFields)
                return builder
            }

            public fun copy(
                provider_id: String? = this.provider_id,
                provider_name: String? = this.provider_name,
                scraper_script: String? = this.scraper_script,
                unknownFields: ByteString = this.unknownFields,
            ): ProviderSpecificResult =
                    ProviderSpecificResult(
                provider_id, provider_name, scraper_script, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other !is ProviderSpecificResult) {
                    return false
                }
                if (unknownFields != other.unknownFields) {
                    return false
                }
                if (provider_id != other.provider_id) {
                    return false
                }
                if (provider_name != other.provider_name) {
                    return false
                }
                if (scraper_script != other.scraper_script) {
                    return false
                }
                return true
            }

            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (provider_id?.hashCode() ?: 0)
                    result = result * 37 + (provider_name?.hashCode() ?: 0)
                    result = result * 37 + (scraper_script?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * All three fields are strings, and each goes through sanitize. With none set, the
             * result is ProviderSpecificResult{}.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (provider_id != null) {
                    result += """provider_id=${sanitize(provider_id)}"""
                }
                if (provider_name != null) {
                    result += """provider_name=${sanitize(provider_name)}"""
                }
                if (scraper_script != null) {
                    result += """scraper_script=${sanitize(scraper_script)}"""
                }
                return result.joinToString(prefix = "ProviderSpecificResult{", separator = ", ", postfix = "}")
            }

            public class Builder : Message.Builder<ProviderSpecificResult, Builder>() {
                @JvmField
                public var providerId: String? = null

                @JvmField
                public var providerName: String? = null

                @JvmField
                public var scraperScript: String? = null

                public override fun build(): ProviderSpecificResult = ProviderSpecificResult(
                    provider_id = providerId,
                    provider_name = providerName,
                    scraper_script = scraperScript,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {
                /**
                 * Adapter for ProviderSpecificResult. encodedSize, encode and decode each list
                 * tags 1, 2 and 4, and a new field has to appear in all three under the same tag.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<ProviderSpecificResult> = object : ProtoAdapter<ProviderSpecificResult>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ProviderSpecificResult::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2.DomainInfoResponse.ProviderSpecificResult",
                    Syntax.PROTO_2, 
                    null
                ) {
                    public override fun encodedSize(value: ProviderSpecificResult): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider_name)
                        // A null scraper_script adds 0. A set value adds one tag byte, a length
                        // varint and its UTF-8 bytes, so "abc" adds 1 + 1 + 3 = 5.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.scraper_script)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, value: ProviderSpecificResult) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider_name)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.scraper_script)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Any field number other than 1, 2 or 4, including 3, goes through
                    // readUnknownField and ends up in the returned unknownFields.
                    public override fun decode(reader: ProtoReader): ProviderSpecificResult {
                        var providerId: String? = null
                        var providerName: String? = null
                        var scraperScript: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> providerId = ProtoAdapter.STRING.decode(reader)
                                2 -> providerName = ProtoAdapter.STRING.decode(reader)
                                4 -> scraperScript = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return ProviderSpecificResult(
                            provider_id = providerId,
                            provider_name = providerName,
                            scraper_script = scraperScript,
                            unknownFields = unknownFields
                        )
                    }

                    // There are no nested messages to recurse into, so redaction here only clears
                    // the unknown bytes. The three strings, scraper_script included, are kept.
                    public override fun redact(value: ProviderSpecificResult): ProviderSpecificResult = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Provider id and name strings plus a repeated list of Voucher messages under tag 3. The
        // list is a constructor parameter whose stored value is set in the class body.
        public class VoucherResponse(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_id: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_name: String? = null,
            voucher: List<Voucher> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<VoucherResponse, VoucherResponse.Builder>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER",
                label = WireField.Label.REPEATED
            )
            @JvmField
            public val voucher: List<Voucher> = immutableCopyOf("voucher", voucher)

            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.providerId = provider_id
                builder.providerName = provider_name
                builder.voucher = voucher
                builder.addUnknownFields(unknownFields)
                return builder
            }

            public fun copy(
                provider_id: String? = this.provider_id,
                provider_name: String? = this.provider_name,
                voucher: List<Voucher> = this.voucher,
                unknownFields: ByteString = this.unknownFields,
            ): VoucherResponse =
                    VoucherResponse(
                provider_id, provider_name, voucher, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other !is VoucherResponse) {
                    return false
                }
                if (unknownFields != other.unknownFields) {
                    return false
                }
                if (provider_id != other.provider_id) {
                    return false
                }
                if (provider_name != other.provider_name) {
                    return false
                }
                if (voucher != other.voucher) {
                    return false
                }
                return true
            }

            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (provider_id?.hashCode() ?: 0)
                    result = result * 37 + (provider_name?.hashCode() ?: 0)
                    result = result * 37 + voucher.hashCode()
                    super.hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (provider_id != null) {
                    result += """provider_id=${sanitize(provider_id)}"""
                }
                if (provider_name != null) {
                    result += """provider_name=${sanitize(provider_name)}"""
                }
                if (voucher.isNotEmpty()) {
                    result += """voucher=$voucher"""
                }
                return result.joinToString(prefix = "VoucherResponse{", separator = ", ", postfix = "}")
            }

            public class Builder : Message.Builder<VoucherResponse, Builder>() {
                @JvmField
                public var providerId: String? = null

                @JvmField
                public var providerName: String? = null

                @JvmField
                public var voucher: List<Voucher> = listOf()

                /**
                 * voucher is passed through the constructor, where immutableCopyOf sets the stored
                 * list.
                 */
                public override fun build(): VoucherResponse = VoucherResponse(
                    provider_id = providerId,
                    provider_name = providerName,
                    voucher = voucher,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<VoucherResponse> = object : ProtoAdapter<VoucherResponse>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    VoucherResponse::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2.DomainInfoResponse.VoucherResponse",
                    Syntax.PROTO_2, 
                    null
                ) {
                    public override fun encodedSize(value: VoucherResponse): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider_name)
                        // asRepeated sums the tagged size of every Voucher, each being its own
                        // tag-3 length-delimited record. For two vouchers with bodies of 10 and 20
                        // bytes, that is (1+1+10) + (1+1+20) = 34 bytes.
                        size += Voucher.ADAPTER.asRepeated().encodedSizeWithTag(3, value.voucher)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, value: VoucherResponse) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider_name)
                        // Vouchers are written in list order, one tag-3 record each, which is the
                        // order in which decode appends them back.
                        Voucher.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.voucher)
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun decode(reader: ProtoReader): VoucherResponse {
                        var providerId: String? = null
                        var providerName: String? = null
                        // The list starts empty and grows with each tag-3 record, so a response
                        // without vouchers decodes to an empty list, never null.
                        val voucher = mutableListOf<Voucher>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> providerId = ProtoAdapter.STRING.decode(reader)
                                2 -> providerName = ProtoAdapter.STRING.decode(reader)
                                3 -> voucher.add(Voucher.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return VoucherResponse(
                            provider_id = providerId,
                            provider_name = providerName,
                            voucher = voucher,
                            unknownFields = unknownFields
                        )
                    }

                    // Each voucher is replaced by its redacted form through redactElements, while
                    // provider_id and provider_name stay as they are.
                    public override fun redact(value: VoucherResponse): VoucherResponse = value.copy(
                        voucher = value.voucher.redactElements(Voucher.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Same layout as VoucherResponse, with Redirect messages in place of vouchers under tag 3.
        // The two classes share no code, so a change to one is not reflected in the other.
        public class RedirectResponse(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_id: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            public val provider_name: String? = null,
            redirect: List<Redirect> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<RedirectResponse, RedirectResponse.Builder>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Redirect#ADAPTER",
                label = WireField.Label.REPEATED
            )
            @JvmField
            public val redirect: List<Redirect> = immutableCopyOf("redirect", redirect)

            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.providerId = provider_id
                builder.providerName = provider_name
                builder.redirect = redirect
                builder.addUnknownFields(unknownFields)
                return builder
            }

            public fun copy(
                provider_id: String? = this.provider_id,
                provider_name: String? = this.provider_name,
                redirect: List<Redirect> = this.redirect,
                unknownFields: ByteString = this.unknownFields,
            ): RedirectResponse =
                    RedirectResponse(
                provider_id, provider_name, redirect, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other !is RedirectResponse) {
                    return false
                }
                if (unknownFields != other.unknownFields) {
                    return false
                }
                if (provider_id != other.provider_id) {
                    return false
                }
                if (provider_name != other.provider_name) {
                    return false
                }
                if (redirect != other.redirect) {
                    return false
                }
                return true
            }

            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (provider_id?.hashCode() ?: 0)
                    result = result * 37 + (provider_name?.hashCode() ?: 0)
                    result = result * 37 + redirect.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * An empty redirect list is left out, so RedirectResponse{} also covers a response
             * whose only content was an empty list.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (provider_id != null) {
                    result += """provider_id=${sanitize(provider_id)}"""
                }
                if (provider_name != null) {
                    result += """provider_name=${sanitize(provider_name)}"""
                }
                if (redirect.isNotEmpty()) {
                    result += """redirect=$redirect"""
                }
                return result.joinToString(prefix = "RedirectResponse{", separator = ", ", postfix = "}")
            }

            public class Builder : Message.Builder<RedirectResponse, Builder>() {
                @JvmField
                public var providerId: String? = null

                @JvmField
                public var providerName: String? = null

                @JvmField
                public var redirect: List<Redirect> = listOf()

                public override fun build(): RedirectResponse = RedirectResponse(
                    provider_id = providerId,
                    provider_name = providerName,
                    redirect = redirect,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<RedirectResponse> = object : ProtoAdapter<RedirectResponse>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    RedirectResponse::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2.DomainInfoResponse.RedirectResponse",
                    Syntax.PROTO_2, 
                    null
                ) {
                    public override fun encodedSize(value: RedirectResponse): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider_name)
                        size += Redirect.ADAPTER.asRepeated().encodedSizeWithTag(3, value.redirect)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, value: RedirectResponse) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider_name)
                        Redirect.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.redirect)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirrors the voucher decode: tag 3 appends one Redirect per record, tags 1
                    // and 2 are overwritten when repeated, and anything else becomes unknown
                    // bytes.
                    public override fun decode(reader: ProtoReader): RedirectResponse {
                        var providerId: String? = null
                        var providerName: String? = null
                        val redirect = mutableListOf<Redirect>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> providerId = ProtoAdapter.STRING.decode(reader)
                                2 -> providerName = ProtoAdapter.STRING.decode(reader)
                                3 -> redirect.add(Redirect.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return RedirectResponse(
                            provider_id = providerId,
                            provider_name = providerName,
                            redirect = redirect,
                            unknownFields = unknownFields
                        )
                    }

                    // As in the voucher case, redaction recurses into every Redirect element and
                    // clears the unknown bytes.
                    public override fun redact(value: RedirectResponse): RedirectResponse = value.copy(
                        redirect = value.redirect.redactElements(Redirect.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        public companion object {
            /**
             * Adapter for DomainInfoResponse. Its three singular nested fields and the coupon list
             * are handled by other adapters, so its encoded size depends on theirs being correct.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<DomainInfoResponse> = object : ProtoAdapter<DomainInfoResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                DomainInfoResponse::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2.DomainInfoResponse",
                Syntax.PROTO_2, 
                null
            ) {
                public override fun encodedSize(value: DomainInfoResponse): Int {
                    var size = value.unknownFields.size
                    // A nested message's tagged size covers its tag, its length prefix and its own
                    // encodedSize. That encodedSize counts the nested message's unknown bytes too,
                    // so sizes recurse down to the leaves.
                    size += ProviderSpecificResult.ADAPTER.encodedSizeWithTag(1,
                            value.provider_specific_result)
                    // Each string in ui_adaption_rule counts as a separate tag-2 record. The rules
                    // "ab" and "xyz" add (1+1+2) + (1+1+3) = 9 bytes, and an empty list adds 0.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.ui_adaption_rule)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country)
                    size += VoucherResponse.ADAPTER.encodedSizeWithTag(4, value.voucher)
                    size += RedirectResponse.ADAPTER.encodedSizeWithTag(5, value.redirect)
                    size += DeepIntegrationResponse.ADAPTER.asRepeated().encodedSizeWithTag(6,
                            value.coupon_deep_integration)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.suppress_x_timeout)
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: DomainInfoResponse) {
                    ProviderSpecificResult.ADAPTER.encodeWithTag(writer, 1, value.provider_specific_result)
                    // Repeated strings are written one record per element rather than packed,
                    // which is the only form protobuf allows for strings.
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.ui_adaption_rule)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
                    VoucherResponse.ADAPTER.encodeWithTag(writer, 4, value.voucher)
                    RedirectResponse.ADAPTER.encodeWithTag(writer, 5, value.redirect)
                    DeepIntegrationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 6,
                            value.coupon_deep_integration)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.suppress_x_timeout)
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): DomainInfoResponse {
                    var providerSpecificResult: ProviderSpecificResult? = null
                    // Repeated fields collect into mutable lists that start empty. Singular fields
                    // start at null, so absence survives decoding.
                    val uiAdaptionRule = mutableListOf<String>()
                    var country: String? = null
                    var voucher: VoucherResponse? = null
                    var redirect: RedirectResponse? = null
                    val couponDeepIntegration = mutableListOf<DeepIntegrationResponse>()
                    var suppressXTimeout: Boolean? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A second tag-1, tag-4 or tag-5 record replaces the earlier nested
                            // message instead of merging with it.
                            1 -> providerSpecificResult = ProviderSpecificResult.ADAPTER.decode(reader)
                            2 -> uiAdaptionRule.add(ProtoAdapter.STRING.decode(reader))
                            3 -> country = ProtoAdapter.STRING.decode(reader)
                            4 -> voucher = VoucherResponse.ADAPTER.decode(reader)
                            5 -> redirect = RedirectResponse.ADAPTER.decode(reader)
                            6 -> couponDeepIntegration.add(DeepIntegrationResponse.ADAPTER.decode(reader))
                            7 -> suppressXTimeout = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DomainInfoResponse(
                        provider_specific_result = providerSpecificResult,
                        ui_adaption_rule = uiAdaptionRule,
                        country = country,
                        voucher = voucher,
                        redirect = redirect,
                        coupon_deep_integration = couponDeepIntegration,
                        suppress_x_timeout = suppressXTimeout,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every nested message and each coupon_deep_integration element, and
                // clears the unknown bytes. ui_adaption_rule, country and suppress_x_timeout pass
                // through unchanged.
                public override fun redact(value: DomainInfoResponse): DomainInfoResponse = value.copy(
                    provider_specific_result = value.provider_specific_result?.let(ProviderSpecificResult.ADAPTER::redact),
                    voucher = value.voucher?.let(VoucherResponse.ADAPTER::redact),
                    redirect = value.redirect?.let(RedirectResponse.ADAPTER::redact),
                    coupon_deep_integration =
                    value.coupon_deep_integration.redactElements(DeepIntegrationResponse.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * Root adapter. Encode, decode and redact delegate to DomainInfoRequest.ADAPTER and
         * DomainInfoResponse.ADAPTER for tags 1 and 2, so a full event is processed in one pass
         * through the nested types.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ProviderSelectedEventV2> = object : ProtoAdapter<ProviderSelectedEventV2>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProviderSelectedEventV2::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEventV2",
            Syntax.PROTO_2, 
            null
        ) {
            // The total is the sum over tags 1 to 5 plus the unknown bytes. An event with only
            // selected_offer_rule_id = "r1" and no unknown bytes comes to 1 tag byte + 1 length
            // byte + 2 bytes = 4.
            public override fun encodedSize(value: ProviderSelectedEventV2): Int {
                var size = value.unknownFields.size
                size += DomainInfoRequest.ADAPTER.encodedSizeWithTag(1, value.domainInfo_request)
                size += DomainInfoResponse.ADAPTER.encodedSizeWithTag(2, value.domainInfo_response)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.selected_offer_rule_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.selected_voucher_rule_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.selected_redirect_rule_id)
                return size
            }

            // Writes in the same order that encodedSize counts: tags 1 to 5, then the unknown
            // bytes. The root is itself LENGTH_DELIMITED, so any mismatch between the two would
            // corrupt the length prefix of an enclosing message.
            public override fun encode(writer: ProtoWriter, value: ProviderSelectedEventV2) {
                DomainInfoRequest.ADAPTER.encodeWithTag(writer, 1, value.domainInfo_request)
                DomainInfoResponse.ADAPTER.encodeWithTag(writer, 2, value.domainInfo_response)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selected_offer_rule_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.selected_voucher_rule_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.selected_redirect_rule_id)
                writer.writeBytes(value.unknownFields)
            }

            // Reads to the end of the current message body. Tags outside 1 to 5 are kept in
            // unknownFields, so fields this code does not know round-trip unchanged through decode
            // and encode.
            public override fun decode(reader: ProtoReader): ProviderSelectedEventV2 {
                var domainInfoRequest: DomainInfoRequest? = null
                var domainInfoResponse: DomainInfoResponse? = null
                var selectedOfferRuleId: String? = null
                var selectedVoucherRuleId: String? = null
                var selectedRedirectRuleId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Nested bodies are decoded by their own adapters, which read only within
                        // their length prefix before control returns to this loop.
                        1 -> domainInfoRequest = DomainInfoRequest.ADAPTER.decode(reader)
                        2 -> domainInfoResponse = DomainInfoResponse.ADAPTER.decode(reader)
                        3 -> selectedOfferRuleId = ProtoAdapter.STRING.decode(reader)
                        4 -> selectedVoucherRuleId = ProtoAdapter.STRING.decode(reader)
                        5 -> selectedRedirectRuleId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProviderSelectedEventV2(
                    domainInfo_request = domainInfoRequest,
                    domainInfo_response = domainInfoResponse,
                    selected_offer_rule_id = selectedOfferRuleId,
                    selected_voucher_rule_id = selectedVoucherRuleId,
                    selected_redirect_rule_id = selectedRedirectRuleId,
                    unknownFields = unknownFields
                )
            }

            // Leaves the three selected rule id strings as they are. It only recurses into the
            // request and response and clears the unknown bytes. The work is done on a copy, so
            // the original event is unchanged.
            public override fun redact(value: ProviderSelectedEventV2): ProviderSelectedEventV2 = value.copy(
                domainInfo_request = value.domainInfo_request?.let(DomainInfoRequest.ADAPTER::redact),
                domainInfo_response = value.domainInfo_response?.let(DomainInfoResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
