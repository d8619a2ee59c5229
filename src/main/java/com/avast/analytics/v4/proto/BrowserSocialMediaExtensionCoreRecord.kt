/*
 * Represents one browser social-media-extension core record as an immutable proto2 message, with
 * optional event, identity, product and platform context plus a core report, and converts it to
 * and from the protobuf wire format through the Wire library's ADAPTER. Builder is the mutable way
 * to assemble a record, and newBuilder/copy carry every field back out so a round trip yields an
 * equal message. decode collects fields by tag and keeps any unrecognised tags as raw bytes in
 * unknownFields; encode writes tags 1–4, then 1000, then those bytes. As a result, re-encoding a
 * decoded record never loses data. equals and hashCode both include unknownFields, and the hash is
 * cached after its first computation.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.v4.proto.browser.SocialMediaExtensionCoreReport
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is optional, and null means the field is absent on the wire. The core report sits at
 * tag 1000, so tags 5–999 are unused here.
 */
class BrowserSocialMediaExtensionCoreRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.browser.SocialMediaExtensionCoreReport#ADAPTER",
    )
    @JvmField
    val core_report: SocialMediaExtensionCoreReport? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserSocialMediaExtensionCoreRecord, BrowserSocialMediaExtensionCoreRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies unknownFields as well, so build() on an untouched builder returns a message equal to
     * this one. The message property core_report maps to the builder's coreReport.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.coreReport = core_report
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value, including the unknown bytes; redact
     * relies on this to replace only what it overrides.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        core_report: SocialMediaExtensionCoreReport? = this.core_report,
        unknownFields: ByteString = this.unknownFields,
    ): BrowserSocialMediaExtensionCoreRecord = BrowserSocialMediaExtensionCoreRecord(event, identity,
        product, platform, core_report, unknownFields)

    /**
     * Two records with identical known fields but different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserSocialMediaExtensionCoreRecord) return false
        return unknownFields == other.unknownFields
                && event == other.event
                && identity == other.identity
                && product == other.product
                && platform == other.platform
                && core_report == other.core_report
    }

    /**
     * super.hashCode holds the cached value, and 0 means "not yet computed". The result is
     * ((((u*37+e)*37+i)*37+p)*37+pl)*37+c, where absent fields count as 0 and Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (core_report?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are omitted and unknownFields are never printed, so a record with no set fields
     * prints as BrowserSocialMediaExtensionCoreRecord{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (core_report != null) result += """core_report=$core_report"""
        return result.joinToString(prefix = "BrowserSocialMediaExtensionCoreRecord{", separator = ", ",
                postfix = "}")
    }

    /**
     * All builder fields start as null, and build() performs no validation because nothing is
     * required.
     */
    class Builder : Message.Builder<BrowserSocialMediaExtensionCoreRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var identity: Identity? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var platform: Platform? = null

        @JvmField
        var coreReport: SocialMediaExtensionCoreReport? = null

        /**
         * buildUnknownFields() supplies whatever was added through addUnknownFields, such as the
         * bytes copied in by newBuilder.
         */
        override fun build(): BrowserSocialMediaExtensionCoreRecord = BrowserSocialMediaExtensionCoreRecord(event
                = event, identity = identity, product = product, platform = platform, core_report =
                coreReport, unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is used because the record is a message and is embedded with a length
         * prefix. The proto2 syntax flag governs how absent optional fields are treated.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionCoreRecord> =
                object : ProtoAdapter<BrowserSocialMediaExtensionCoreRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            BrowserSocialMediaExtensionCoreRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionCoreRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // encodedSizeWithTag counts 0 for a null field, so this sum matches exactly the bytes
            // encode writes, and a record with nothing set has the size of its unknown bytes
            // alone.
            override fun encodedSize(value: BrowserSocialMediaExtensionCoreRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += SocialMediaExtensionCoreReport.ADAPTER.encodedSizeWithTag(1000,
                        value.core_report)
                return size
            }

            // Fields are written in tag order and null fields are skipped. The preserved unknown
            // bytes always go last, after the known fields.
            override fun encode(writer: ProtoWriter, value: BrowserSocialMediaExtensionCoreRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                SocialMediaExtensionCoreReport.ADAPTER.encodeWithTag(writer, 1000, value.core_report)
                writer.writeBytes(value.unknownFields)
            }

            // If a tag appears more than once, the later value replaces the earlier one, because
            // each branch is a plain assignment.
            override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionCoreRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var coreReport: SocialMediaExtensionCoreReport? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields to
                // close this nested message and collect its unknown bytes.
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    // Unrecognised tags are not dropped; readUnknownField buffers them so they
                    // come back in unknownFields and are re-emitted on encode.
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        1000 -> coreReport = SocialMediaExtensionCoreReport.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return BrowserSocialMediaExtensionCoreRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    core_report = coreReport,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter, leaves null fields null, and
            // discards the unknown bytes because their content cannot be inspected.
            override fun redact(value: BrowserSocialMediaExtensionCoreRecord): BrowserSocialMediaExtensionCoreRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                core_report = value.core_report?.let(SocialMediaExtensionCoreReport.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
  }
}
