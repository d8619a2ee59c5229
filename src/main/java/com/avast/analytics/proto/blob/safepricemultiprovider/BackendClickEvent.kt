/*
 * Defines BackendClickEvent, an immutable protobuf (proto2) message that holds eleven optional
 * click fields: mostly strings, plus two enums, ClientInfo.Browser.BrowserType and
 * PickedOfferType. The companion ADAPTER serializes it. decode reads tags into local variables and
 * then calls the constructor, while encodedSize and encode walk the same tags 1 to 11 in the same
 * order and write unknownFields last. Builder and copy are the two ways to derive a changed
 * instance: newBuilder copies every field into a mutable Builder, build() turns it back into a
 * message, and redact relies on copy. Unrecognized tags and unknown enum numbers are kept in
 * unknownFields, so a decode-then-encode round trip does not drop them.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and a null field is treated as absent: encode
 * writes nothing for it and toString leaves it out. unknownFields holds the raw bytes of tags this
 * class does not map, and equals, hashCode and encode all take it into account.
 */
class BackendClickEvent(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val campaign_id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val rule_id: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val transaction_id: String? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo${'$'}Browser${'$'}BrowserType#ADAPTER")
    @JvmField
    val browser_type: ClientInfo.Browser.BrowserType? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val a_guid: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val x_guid: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val country_code: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val source_url: String? = null,
    @field:WireField(tag = 9, adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferType#ADAPTER")
    @JvmField
    val offer_type: PickedOfferType? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val provider_id: String? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val language: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackendClickEvent, BackendClickEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every known field and the unknown bytes, so calling build() on the result without
    // changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.campaign_id = campaign_id
        builder.rule_id = rule_id
        builder.transaction_id = transaction_id
        builder.browser_type = browser_type
        builder.a_guid = a_guid
        builder.x_guid = x_guid
        builder.country_code = country_code
        builder.source_url = source_url
        builder.offer_type = offer_type
        builder.provider_id = provider_id
        builder.language = language
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is part of the comparison, so two events with identical known fields but
    // different leftover bytes (for example an unknown enum number kept from decode) are not
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackendClickEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (campaign_id != other.campaign_id) return false
        if (rule_id != other.rule_id) return false
        if (transaction_id != other.transaction_id) return false
        if (browser_type != other.browser_type) return false
        if (a_guid != other.a_guid) return false
        if (x_guid != other.x_guid) return false
        if (country_code != other.country_code) return false
        if (source_url != other.source_url) return false
        if (offer_type != other.offer_type) return false
        if (provider_id != other.provider_id) return false
        if (language != other.language) return false
        return true
    }

    // The hash is cached in super.hashCode, and 0 means not yet computed. Each step is result * 37
    // + fieldHash, with 0 for a null field; for example, if unknownFields hashes to h and only
    // campaign_id is set, the second step gives h * 37 + campaign_id.hashCode() and every later
    // step multiplies by 37 again. A hash that really is 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (campaign_id?.hashCode() ?: 0)
            result = result * 37 + (rule_id?.hashCode() ?: 0)
            result = result * 37 + (transaction_id?.hashCode() ?: 0)
            result = result * 37 + (browser_type?.hashCode() ?: 0)
            result = result * 37 + (a_guid?.hashCode() ?: 0)
            result = result * 37 + (x_guid?.hashCode() ?: 0)
            result = result * 37 + (country_code?.hashCode() ?: 0)
            result = result * 37 + (source_url?.hashCode() ?: 0)
            result = result * 37 + (offer_type?.hashCode() ?: 0)
            result = result * 37 + (provider_id?.hashCode() ?: 0)
            result = result * 37 + (language?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order. String values go through Internal.sanitize, enums
    // print as their constant name, and unknownFields is never shown. An event with nothing set
    // prints as BackendClickEvent{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
        if (rule_id != null) result += """rule_id=${sanitize(rule_id)}"""
        if (transaction_id != null) result += """transaction_id=${sanitize(transaction_id)}"""
        if (browser_type != null) result += """browser_type=$browser_type"""
        if (a_guid != null) result += """a_guid=${sanitize(a_guid)}"""
        if (x_guid != null) result += """x_guid=${sanitize(x_guid)}"""
        if (country_code != null) result += """country_code=${sanitize(country_code)}"""
        if (source_url != null) result += """source_url=${sanitize(source_url)}"""
        if (offer_type != null) result += """offer_type=$offer_type"""
        if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
        if (language != null) result += """language=${sanitize(language)}"""
        return result.joinToString(prefix = "BackendClickEvent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this instance's value, so callers name only the fields they
    // change. redact below uses this to replace just unknownFields.
    fun copy(
        campaign_id: String? = this.campaign_id,
        rule_id: String? = this.rule_id,
        transaction_id: String? = this.transaction_id,
        browser_type: ClientInfo.Browser.BrowserType? = this.browser_type,
        a_guid: String? = this.a_guid,
        x_guid: String? = this.x_guid,
        country_code: String? = this.country_code,
        source_url: String? = this.source_url,
        offer_type: PickedOfferType? = this.offer_type,
        provider_id: String? = this.provider_id,
        language: String? = this.language,
        unknownFields: ByteString = this.unknownFields
    ): BackendClickEvent = BackendClickEvent(
        campaign_id, rule_id, transaction_id, browser_type, a_guid, x_guid,
        country_code, source_url, offer_type, provider_id, language, unknownFields
    )

    // Mutable counterpart of the message. Fields start null, so a fresh Builder builds an event in
    // which every field is absent.
    class Builder : Message.Builder<BackendClickEvent, Builder>() {
        // Public mutable field with no validation; any value, including null, is passed to the
        // constructor unchanged by build().
        @JvmField
        var campaign_id: String? = null

        @JvmField
        var rule_id: String? = null

        @JvmField
        var transaction_id: String? = null

        @JvmField
        var browser_type: ClientInfo.Browser.BrowserType? = null

        @JvmField
        var a_guid: String? = null

        @JvmField
        var x_guid: String? = null

        @JvmField
        var country_code: String? = null

        @JvmField
        var source_url: String? = null

        @JvmField
        var offer_type: PickedOfferType? = null

        @JvmField
        var provider_id: String? = null

        @JvmField
        var language: String? = null

        // Takes the unknown bytes collected through addUnknownFields (for example from newBuilder)
        // via buildUnknownFields, so they stay with the new message.
        override fun build(): BackendClickEvent {
            return BackendClickEvent(
                campaign_id = campaign_id,
                rule_id = rule_id,
                transaction_id = transaction_id,
                browser_type = browser_type,
                a_guid = a_guid,
                x_guid = x_guid,
                country_code = country_code,
                source_url = source_url,
                offer_type = offer_type,
                provider_id = provider_id,
                language = language,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Serializer for the message. LENGTH_DELIMITED is the wire type used when this message is
         * nested inside another one, and PROTO_2 keeps explicit presence, so null and empty string
         * stay distinct.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BackendClickEvent> = object : ProtoAdapter<BackendClickEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            BackendClickEvent::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.BackendClickEvent",
            Syntax.PROTO_2,
            null,
        ) {
            // Must add up exactly the fields that encode writes, or a length prefix computed from
            // this size would not match the bytes written. encodedSizeWithTag adds nothing for a
            // null value, and the unknown bytes are counted as they are.
            override fun encodedSize(value: BackendClickEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.campaign_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.rule_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.transaction_id)
                size += ClientInfo.Browser.BrowserType.ADAPTER.encodedSizeWithTag(4, value.browser_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.a_guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.x_guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.source_url)
                size += PickedOfferType.ADAPTER.encodedSizeWithTag(9, value.offer_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.provider_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.language)
                return size
            }

            // Fields are written in ascending tag order and unknownFields is appended after all of
            // them. A decoded message whose unknown tags sat between known ones therefore
            // re-encodes with those bytes moved to the end.
            override fun encode(writer: ProtoWriter, value: BackendClickEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.campaign_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rule_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.transaction_id)
                ClientInfo.Browser.BrowserType.ADAPTER.encodeWithTag(writer, 4, value.browser_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.a_guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.x_guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.source_url)
                PickedOfferType.ADAPTER.encodeWithTag(writer, 9, value.offer_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.provider_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts as null and is only set when its tag appears. If a tag occurs more
            // than once in the input, the later assignment overwrites the earlier one, so the last
            // value wins.
            override fun decode(reader: ProtoReader): BackendClickEvent {
                var campaign_id: String? = null
                var rule_id: String? = null
                var transaction_id: String? = null
                var browser_type: ClientInfo.Browser.BrowserType? = null
                var a_guid: String? = null
                var x_guid: String? = null
                var country_code: String? = null
                var source_url: String? = null
                var offer_type: PickedOfferType? = null
                var provider_id: String? = null
                var language: String? = null
                // forEachTag loops over every tag until the message ends and returns the bytes
                // gathered through readUnknownField and addUnknownField, which become the new
                // event's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> campaign_id = ProtoAdapter.STRING.decode(reader)
                        2 -> rule_id = ProtoAdapter.STRING.decode(reader)
                        3 -> transaction_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number this build does not know throws
                        // EnumConstantNotFoundException. Instead of failing the decode, the number
                        // is stored as a varint unknown field under tag 4, so browser_type stays
                        // null but the value is written out again on encode.
                        4 -> try {
                            browser_type = ClientInfo.Browser.BrowserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> a_guid = ProtoAdapter.STRING.decode(reader)
                        6 -> x_guid = ProtoAdapter.STRING.decode(reader)
                        7 -> country_code = ProtoAdapter.STRING.decode(reader)
                        8 -> source_url = ProtoAdapter.STRING.decode(reader)
                        // Same handling as tag 4: an unrecognized PickedOfferType number leaves
                        // offer_type null and keeps the raw number under tag 9 in unknownFields.
                        9 -> try {
                            offer_type = PickedOfferType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> provider_id = ProtoAdapter.STRING.decode(reader)
                        11 -> language = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Every field that was never seen in the input stays null, so empty input decodes
                // to an event with all fields absent and empty unknownFields.
                return BackendClickEvent(
                    campaign_id = campaign_id,
                    rule_id = rule_id,
                    transaction_id = transaction_id,
                    browser_type = browser_type,
                    a_guid = a_guid,
                    x_guid = x_guid,
                    country_code = country_code,
                    source_url = source_url,
                    offer_type = offer_type,
                    provider_id = provider_id,
                    language = language,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. No field here is marked as redacted, so all eleven
            // known values, including the identifiers, pass through unchanged.
            override fun redact(value: BackendClickEvent): BackendClickEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for this class, so Java serialization does not compute one
         * from the class shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
