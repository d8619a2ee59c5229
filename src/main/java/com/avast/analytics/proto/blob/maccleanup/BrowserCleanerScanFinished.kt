/*
 * Holds one finished browser-scan event as an immutable proto2 message, covering product details,
 * session, scan origin, cancel flag and the traces found. The companion ADAPTER converts it to and
 * from wire bytes. Decoding collects tags 1 to 5 into local variables and then calls the
 * constructor, which copies traces_found into a read-only list. The scan_origin enum is decoded
 * with a fallback: a number ScanOrigin has no constant for is kept as an unknown field, so
 * decoding does not fail and the number is not lost. Builder, copy and redact all rebuild the
 * message through the constructor.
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
 * Scalar fields default to null, meaning absent on the wire. traces_found defaults to an empty
 * list and unknownFields to an empty byte string.
 */
class BrowserCleanerScanFinished(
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
        adapter = "com.avast.analytics.proto.blob.maccleanup.ScanOrigin#ADAPTER",
    )
    @JvmField
    val scan_origin: ScanOrigin? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val canceled: Boolean? = null,
    traces_found: List<TracesInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserCleanerScanFinished, BrowserCleanerScanFinished.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.maccleanup.TracesInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf keeps a read-only snapshot, so the caller's list can change afterwards
     * without affecting this message.
     */
    @JvmField
    val traces_found: List<TracesInfo> = immutableCopyOf("traces_found", traces_found)

    /**
     * Carries every value, including unknown bytes, into a new Builder, so building it unchanged
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.productInfo = product_info
        builder.sessionId = session_id
        builder.scanOrigin = scan_origin
        builder.canceled = canceled
        builder.tracesFound = traces_found
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserCleanerScanFinished) return false
        // Differences in unrecognised tags alone make two messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        if (session_id != other.session_id) return false
        if (scan_origin != other.scan_origin) return false
        if (canceled != other.canceled) return false
        if (traces_found != other.traces_found) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 means the hash has not been computed yet. Each field folds in as
        // result*37 plus that field's hash, with null contributing 0 and an empty traces_found
        // contributing 1.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + product_info.hashCode()
            result = result * 37 + session_id.hashCode()
            result = result * 37 + scan_origin.hashCode()
            result = result * 37 + canceled.hashCode()
            result = result * 37 + traces_found.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (product_info != null) result += """product_info=$product_info"""
        // sanitize escapes characters in session_id that would otherwise look like this format's
        // commas and braces.
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (scan_origin != null) result += """scan_origin=$scan_origin"""
        if (canceled != null) result += """canceled=$canceled"""
        // Unset fields are omitted, so the output lists only the fields that carry a value.
        if (traces_found.isNotEmpty()) result += """traces_found=$traces_found"""
        return result.joinToString(prefix = "BrowserCleanerScanFinished{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values. unknownFields is a parameter too, which redact
     * uses to clear it.
     */
    fun copy(
        product_info: ProductInfo? = this.product_info,
        session_id: String? = this.session_id,
        scan_origin: ScanOrigin? = this.scan_origin,
        canceled: Boolean? = this.canceled,
        traces_found: List<TracesInfo> = this.traces_found,
        unknownFields: ByteString = this.unknownFields,
    ): BrowserCleanerScanFinished =
        BrowserCleanerScanFinished(product_info, session_id, scan_origin, canceled, traces_found, unknownFields)

    class Builder :
        Message.Builder<BrowserCleanerScanFinished, Builder>() {
        @JvmField
        var productInfo: ProductInfo? = null

        @JvmField
        var sessionId: String? = null

        @JvmField
        var scanOrigin: ScanOrigin? = null

        @JvmField
        var canceled: Boolean? = null

        @JvmField
        var tracesFound: List<TracesInfo> = emptyList()

        // buildUnknownFields supplies the bytes gathered through addUnknownFields. The constructor
        // copies tracesFound, so the built message is unaffected if the builder's list changes
        // later.
        override fun build(): BrowserCleanerScanFinished =
            BrowserCleanerScanFinished(
                product_info = productInfo,
                session_id = sessionId,
                scan_origin = scanOrigin,
                canceled = canceled,
                traces_found = tracesFound,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserCleanerScanFinished> =
            object : ProtoAdapter<BrowserCleanerScanFinished>(
                FieldEncoding.LENGTH_DELIMITED,
                BrowserCleanerScanFinished::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.BrowserCleanerScanFinished",
                Syntax.PROTO_2,
                null,
            ) {
                // Loops over every tag in this message and builds the instance once the input
                // ends. Any tag outside 1 to 5 is read as raw bytes and returned by forEachTag as
                // the unknown fields.
                override fun decode(reader: ProtoReader): BrowserCleanerScanFinished {
                    var product_info: ProductInfo? = null
                    var session_id: String? = null
                    var scan_origin: ScanOrigin? = null
                    var canceled: Boolean? = null
                    val traces_found = mutableListOf<TracesInfo>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
                            2 -> session_id = ProtoAdapter.STRING.decode(reader)
                            // If tag 3 repeats, the last recognised value wins.
                            3 ->
                                try {
                                    scan_origin = ScanOrigin.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // scan_origin stays null, and the unrecognised number is
                                    // stored as an unknown varint under tag 3. encode then writes
                                    // it back after the known fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                            4 -> canceled = ProtoAdapter.BOOL.decode(reader)
                            // Tag 5 may occur many times, and each occurrence appends one element,
                            // so list order follows wire order.
                            5 -> traces_found.add(TracesInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BrowserCleanerScanFinished(
                        product_info = product_info,
                        session_id = session_id,
                        scan_origin = scan_origin,
                        canceled = canceled,
                        traces_found = traces_found,
                        unknownFields = unknownFields,
                    )
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: BrowserCleanerScanFinished,
                ) {
                    // A null field produces no bytes, so absent fields are still absent after
                    // decoding the output.
                    ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
                    ScanOrigin.ADAPTER.encodeWithTag(writer, 3, value.scan_origin)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.canceled)
                    TracesInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.traces_found)
                    // Unknown bytes, including any unrecognised scan_origin numbers, are written
                    // after every known field.
                    writer.writeBytes(value.unknownFields)
                }

                // Must equal the byte count encode produces, since an enclosing message uses it as
                // this message's length prefix.
                override fun encodedSize(value: BrowserCleanerScanFinished): Int =
                    ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id) +
                        ScanOrigin.ADAPTER.encodedSizeWithTag(3, value.scan_origin) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.canceled) +
                        TracesInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.traces_found) +
                        value.unknownFields.size

                // Recurses into product_info and every traces_found entry and clears the unknown
                // bytes. session_id, scan_origin and canceled are kept as they are.
                override fun redact(value: BrowserCleanerScanFinished): BrowserCleanerScanFinished =
                    value.copy(
                        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                        traces_found = value.traces_found.redactElements(TracesInfo.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        /**
         * Pins the Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
