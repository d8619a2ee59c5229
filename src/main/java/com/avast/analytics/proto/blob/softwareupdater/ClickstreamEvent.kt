/*
 * Holds one proto2 message of optional fields (an event type, a nested product id list, an integer
 * score, several flags and a URL) and converts it to and from the protobuf wire format through the
 * ADAPTER in the companion. Decoding walks the input tag by tag and fills local variables, which
 * then become constructor arguments. Encoding writes the fields that are set, by tag, and then
 * appends any unrecognised bytes kept in unknownFields. Instances are immutable, so changes go
 * through copy or through newBuilder followed by build, and the hash is computed once and cached
 * on the instance.
 */
package com.avast.analytics.proto.blob.softwareupdater

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent on the wire; tags 2 and 5 are
 * not declared, so data under those tags ends up in unknownFields rather than being lost.
 */
class ClickstreamEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.softwareupdater.ClickstreamEventType#ADAPTER"
    )
    @JvmField
    val type: ClickstreamEventType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.softwareupdater.ProductIdList#ADAPTER"
    )
    @JvmField
    val productIdList: ProductIdList? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val healthScore: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val debugLog: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val autoUpdate: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val downloadUrl: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val success: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val ignored: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClickstreamEvent, ClickstreamEvent.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.productIdList = productIdList
        builder.healthScore = healthScore
        builder.debugLog = debugLog
        builder.autoUpdate = autoUpdate
        builder.downloadUrl = downloadUrl
        builder.success = success
        builder.ignored = ignored
        // Carrying unknownFields across means a round trip through the builder re-emits bytes this
        // class could not interpret.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        type: ClickstreamEventType? = this.type,
        productIdList: ProductIdList? = this.productIdList,
        healthScore: Int? = this.healthScore,
        debugLog: Boolean? = this.debugLog,
        autoUpdate: Boolean? = this.autoUpdate,
        downloadUrl: String? = this.downloadUrl,
        success: Boolean? = this.success,
        ignored: Boolean? = this.ignored,
        unknownFields: ByteString = this.unknownFields
    ): ClickstreamEvent = ClickstreamEvent(type, productIdList, healthScore, debugLog, autoUpdate,
            downloadUrl, success, ignored, unknownFields)

    /**
     * Unknown fields are compared first, so two events with identical known fields still differ
     * when one was decoded from input carrying extra tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClickstreamEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (productIdList != other.productIdList) return false
        if (healthScore != other.healthScore) return false
        if (debugLog != other.debugLog) return false
        if (autoUpdate != other.autoUpdate) return false
        if (downloadUrl != other.downloadUrl) return false
        if (success != other.success) return false
        if (ignored != other.ignored) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the cache as empty; since every field is immutable the stored value never
        // goes stale, and a hash that truly equals 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null; for
            // example, a running value of 2 and a field hash of 5 give 2 * 37 + 5 = 79.
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (productIdList?.hashCode() ?: 0)
            result = result * 37 + (healthScore?.hashCode() ?: 0)
            result = result * 37 + (debugLog?.hashCode() ?: 0)
            result = result * 37 + (autoUpdate?.hashCode() ?: 0)
            result = result * 37 + (downloadUrl?.hashCode() ?: 0)
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (ignored?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so an empty event prints as ClickstreamEvent{}, and downloadUrl
     * goes through sanitize before being embedded.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (productIdList != null) result += """productIdList=$productIdList"""
        if (healthScore != null) result += """healthScore=$healthScore"""
        if (debugLog != null) result += """debugLog=$debugLog"""
        if (autoUpdate != null) result += """autoUpdate=$autoUpdate"""
        if (downloadUrl != null) result += """downloadUrl=${sanitize(downloadUrl)}"""
        if (success != null) result += """success=$success"""
        if (ignored != null) result += """ignored=$ignored"""
        return result.joinToString(prefix = "ClickstreamEvent{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ClickstreamEvent, Builder>() {
        @JvmField
        var type: ClickstreamEventType? = null

        @JvmField
        var productIdList: ProductIdList? = null

        @JvmField
        var healthScore: Int? = null

        @JvmField
        var debugLog: Boolean? = null

        @JvmField
        var autoUpdate: Boolean? = null

        @JvmField
        var downloadUrl: String? = null

        @JvmField
        var success: Boolean? = null

        @JvmField
        var ignored: Boolean? = null

        /**
         * No field is required, so build never fails on missing values; beyond the fields, it only
         * turns the accumulated unknown-field buffer into the message's ByteString.
         */
        override fun build(): ClickstreamEvent = ClickstreamEvent(type, productIdList, healthScore, debugLog,
                autoUpdate, downloadUrl, success, ignored, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Declares LENGTH_DELIMITED, the encoding every embedded message uses, and the type URL
         * under which this message is identified inside google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClickstreamEvent> = object :
                ProtoAdapter<ClickstreamEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            ClickstreamEvent::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.softwareupdater.ClickstreamEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so only present fields count; for
            // healthScore = 100 the key (4 << 3 = 32) takes one byte and the varint 100 one more,
            // adding 2, while a negative int32 takes a full 10-byte varint plus its key.
            override fun encodedSize(value: ClickstreamEvent): Int {
                var size = value.unknownFields.size
                size += ClickstreamEventType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProductIdList.ADAPTER.encodedSizeWithTag(3, value.productIdList)
                size += INT32.encodedSizeWithTag(4, value.healthScore)
                size += BOOL.encodedSizeWithTag(6, value.debugLog)
                size += BOOL.encodedSizeWithTag(7, value.autoUpdate)
                size += STRING.encodedSizeWithTag(8, value.downloadUrl)
                size += BOOL.encodedSizeWithTag(9, value.success)
                size += BOOL.encodedSizeWithTag(10, value.ignored)
                return size
            }

            // When this message is nested, its length prefix comes from encodedSize, so any field
            // added here must also be added there, or the prefix will not match the bytes written.
            override fun encode(writer: ProtoWriter, value: ClickstreamEvent) {
                ClickstreamEventType.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProductIdList.ADAPTER.encodeWithTag(writer, 3, value.productIdList)
                INT32.encodeWithTag(writer, 4, value.healthScore)
                BOOL.encodeWithTag(writer, 6, value.debugLog)
                BOOL.encodeWithTag(writer, 7, value.autoUpdate)
                STRING.encodeWithTag(writer, 8, value.downloadUrl)
                BOOL.encodeWithTag(writer, 9, value.success)
                BOOL.encodeWithTag(writer, 10, value.ignored)
                writer.writeBytes(value.unknownFields)
            }

            // Fields may arrive in any order and may repeat; each assignment overwrites, so the
            // last occurrence of a tag wins, and a repeated tag 3 replaces the earlier
            // ProductIdList as a whole.
            override fun decode(reader: ProtoReader): ClickstreamEvent {
                var type: ClickstreamEventType? = null
                var productIdList: ProductIdList? = null
                var healthScore: Int? = null
                var debugLog: Boolean? = null
                var autoUpdate: Boolean? = null
                var downloadUrl: String? = null
                var success: Boolean? = null
                var ignored: Boolean? = null
                // forEachTag returns the bytes of every field passed to readUnknownField or
                // addUnknownField, and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized enum value is kept as an unknown varint field.
                        1 -> try {
                            type = ClickstreamEventType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // When this branch runs, type keeps its previous value, normally null,
                            // and the raw number is stored under tag 1 so re-encoding still emits
                            // it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> productIdList = ProductIdList.ADAPTER.decode(reader)
                        4 -> healthScore = INT32.decode(reader)
                        6 -> debugLog = BOOL.decode(reader)
                        7 -> autoUpdate = BOOL.decode(reader)
                        8 -> downloadUrl = STRING.decode(reader)
                        9 -> success = BOOL.decode(reader)
                        10 -> ignored = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClickstreamEvent(
                    type = type,
                    productIdList = productIdList,
                    healthScore = healthScore,
                    debugLog = debugLog,
                    autoUpdate = autoUpdate,
                    downloadUrl = downloadUrl,
                    success = success,
                    ignored = ignored,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknown bytes and redacts the nested list through its own adapter;
            // every other field, downloadUrl included, is copied unchanged because none is marked
            // for redaction.
            override fun redact(value: ClickstreamEvent): ClickstreamEvent = value.copy(
                productIdList = value.productIdList?.let(ProductIdList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
