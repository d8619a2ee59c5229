/*
 * Holds one finished browser-cleaning event as an immutable proto2 message and converts it to and
 * from the protobuf wire format through the companion ADAPTER. Decoding gathers tags 1 to 5 into
 * local variables and then calls the constructor, which turns both list arguments into read-only
 * copies. Encoding and size calculation walk the same five tags in the same order. Builder and
 * copy also go through the constructor, so every instance gets the same list copying. Tags the
 * code does not know are kept as raw bytes in unknownFields and written back after the known
 * fields.
 */
package com.avast.analytics.proto.blob.maccleanup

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
import kotlin.jvm.JvmField

/**
 * Every scalar field is nullable and defaults to null, which means the field is absent on the
 * wire. The two repeated fields default to empty lists, and unknownFields defaults to an empty
 * byte string.
 */
class BrowserCleanerCleanFinished(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER",
    )
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val session_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val canceled: Boolean? = null,
    traces_selected: List<TracesInfo> = emptyList(),
    traces_cleaned: List<TracesInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserCleanerCleanFinished, BrowserCleanerCleanFinished.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.maccleanup.TracesInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Stored as a read-only copy made by immutableCopyOf, so later changes to the list the caller
     * passed in do not change this message.
     */
    @JvmField
    val traces_selected: List<TracesInfo> = immutableCopyOf("traces_selected", traces_selected)

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.maccleanup.TracesInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Follows the same copying rule as traces_selected, and the order of entries is kept as given.
     * After decoding, that is the order in which the entries appeared on the wire.
     */
    @JvmField
    val traces_cleaned: List<TracesInfo> = immutableCopyOf("traces_cleaned", traces_cleaned)

    /**
     * Seeds a Builder with the current values, including the kept unknown bytes, so calling
     * build() on an unchanged builder returns a message equal to this one. The lists are passed
     * over directly because they are already read-only.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.productInfo = product_info
        builder.sessionId = session_id
        builder.canceled = canceled
        builder.tracesSelected = traces_selected
        builder.tracesCleaned = traces_cleaned
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserCleanerCleanFinished) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        if (session_id != other.session_id) return false
        if (canceled != other.canceled) return false
        if (traces_selected != other.traces_selected) return false
        if (traces_cleaned != other.traces_cleaned) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call. Null fields add 0 and empty
        // lists add 1. For example, with every field unset, the result is
        // (((h*37+0)*37+0)*37+0)*37+1, then *37+1, where h is the hash of the empty unknown bytes.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + product_info.hashCode()
            result = result * 37 + session_id.hashCode()
            result = result * 37 + canceled.hashCode()
            result = result * 37 + traces_selected.hashCode()
            result = result * 37 + traces_cleaned.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (product_info != null) result += """product_info=$product_info"""
        // session_id goes through sanitize so that commas or braces inside it cannot be mistaken
        // for the separators of this text form.
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (canceled != null) result += """canceled=$canceled"""
        // Null fields and empty lists are left out entirely, so a message with nothing set prints
        // as BrowserCleanerCleanFinished{}.
        if (traces_selected.isNotEmpty()) result += """traces_selected=$traces_selected"""
        if (traces_cleaned.isNotEmpty()) result += """traces_cleaned=$traces_cleaned"""
        return result.joinToString(prefix = "BrowserCleanerCleanFinished{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, including its unknown bytes. Passing
     * ByteString.EMPTY for unknownFields is how redact drops them.
     */
    fun copy(
        product_info: ProductInfo? = this.product_info,
        session_id: String? = this.session_id,
        canceled: Boolean? = this.canceled,
        traces_selected: List<TracesInfo> = this.traces_selected,
        traces_cleaned: List<TracesInfo> = this.traces_cleaned,
        unknownFields: ByteString = this.unknownFields,
    ): BrowserCleanerCleanFinished =
        BrowserCleanerCleanFinished(product_info, session_id, canceled, traces_selected, traces_cleaned, unknownFields)

    class Builder :
        Message.Builder<BrowserCleanerCleanFinished, Builder>() {
        @JvmField
        var productInfo: ProductInfo? = null

        @JvmField
        var sessionId: String? = null

        @JvmField
        var canceled: Boolean? = null

        @JvmField
        var tracesSelected: List<TracesInfo> = emptyList()

        @JvmField
        var tracesCleaned: List<TracesInfo> = emptyList()

        // Unknown bytes added through addUnknownFields are included here. The lists go through the
        // constructor's copying, so later changes to the builder's lists do not reach the built
        // message.
        override fun build(): BrowserCleanerCleanFinished =
            BrowserCleanerCleanFinished(
                product_info = productInfo,
                session_id = sessionId,
                canceled = canceled,
                traces_selected = tracesSelected,
                traces_cleaned = tracesCleaned,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserCleanerCleanFinished> =
            object : ProtoAdapter<BrowserCleanerCleanFinished>(
                FieldEncoding.LENGTH_DELIMITED,
                BrowserCleanerCleanFinished::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.BrowserCleanerCleanFinished",
                Syntax.PROTO_2,
                null,
            ) {
                // Reads tags until this message ends. forEachTag returns the bytes of every tag
                // handled by readUnknownField, and those bytes become the new message's
                // unknownFields.
                override fun decode(reader: ProtoReader): BrowserCleanerCleanFinished {
                    var product_info: ProductInfo? = null
                    var session_id: String? = null
                    var canceled: Boolean? = null
                    val traces_selected = mutableListOf<TracesInfo>()
                    val traces_cleaned = mutableListOf<TracesInfo>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1, 2 or 3 appears more than once, the later value overwrites
                            // the earlier one; a second ProductInfo replaces the first rather than
                            // merging with it.
                            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
                            2 -> session_id = ProtoAdapter.STRING.decode(reader)
                            3 -> canceled = ProtoAdapter.BOOL.decode(reader)
                            // Each occurrence of tag 4 or 5 appends one element, so list order
                            // follows wire order.
                            4 -> traces_selected.add(TracesInfo.ADAPTER.decode(reader))
                            5 -> traces_cleaned.add(TracesInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BrowserCleanerCleanFinished(
                        product_info = product_info,
                        session_id = session_id,
                        canceled = canceled,
                        traces_selected = traces_selected,
                        traces_cleaned = traces_cleaned,
                        unknownFields = unknownFields,
                    )
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: BrowserCleanerCleanFinished,
                ) {
                    // encodeWithTag writes nothing for a null value, so absent fields stay absent
                    // after a round trip.
                    ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.canceled)
                    // The repeated adapter writes one tagged element per list entry and nothing at
                    // all for an empty list.
                    TracesInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.traces_selected)
                    TracesInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.traces_cleaned)
                    // Unknown bytes are written after every known field, so a re-encoded message
                    // has its unrecognised tags moved to the end.
                    writer.writeBytes(value.unknownFields)
                }

                // The total must match exactly what encode writes, because this size becomes the
                // length prefix when the message is nested inside another.
                override fun encodedSize(value: BrowserCleanerCleanFinished): Int =
                    ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.canceled) +
                        TracesInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.traces_selected) +
                        TracesInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.traces_cleaned) +
                        value.unknownFields.size

                // Redaction recurses into product_info and each TracesInfo entry and drops the
                // unknown bytes. session_id and canceled are carried over unchanged.
                override fun redact(value: BrowserCleanerCleanFinished): BrowserCleanerCleanFinished =
                    value.copy(
                        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                        traces_selected = value.traces_selected.redactElements(TracesInfo.ADAPTER),
                        traces_cleaned = value.traces_cleaned.redactElements(TracesInfo.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        /**
         * A fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
