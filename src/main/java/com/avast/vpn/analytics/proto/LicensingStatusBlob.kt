/*
 * Holds a proto2 message describing a licence period: two timestamps, a length in days and a
 * product identifier, each optional and null when absent. Instances come from the constructor,
 * from copy, or from the mutable Builder returned by newBuilder. The companion ADAPTER converts
 * them to and from protobuf bytes. Tags it does not recognise are kept as raw unknownFields bytes,
 * which equality, hashing and re-encoding all carry along.
 */
package com.avast.vpn.analytics.proto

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
 * The UINT64 and UINT32 wire values are held in signed Long and Int, so a stored value above
 * Long.MAX_VALUE or Int.MAX_VALUE reads back as a negative number.
 */
class LicensingStatusBlob(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val startTimestamp: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val endTimestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val lengthInDays: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val productId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingStatusBlob, LicensingStatusBlob.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the Builder with every field plus the unknown bytes, so editing one field and
     * rebuilding keeps everything else.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.startTimestamp = startTimestamp
        builder.endTimestamp = endTimestamp
        builder.lengthInDays = lengthInDays
        builder.productId = productId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Builds a new instance without a Builder; each omitted argument keeps this instance's value,
     * so copy(productId = null) changes only that field.
     */
    fun copy(
        startTimestamp: Long? = this.startTimestamp,
        endTimestamp: Long? = this.endTimestamp,
        lengthInDays: Int? = this.lengthInDays,
        productId: String? = this.productId,
        unknownFields: ByteString = this.unknownFields
    ): LicensingStatusBlob = LicensingStatusBlob(startTimestamp,
        endTimestamp, lengthInDays, productId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicensingStatusBlob) return false
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different retained unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (lengthInDays != other.lengthInDays) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message where 0 means not yet computed; a
        // message whose true hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null; a running
            // value of 2 and a startTimestamp hashing to 5 gives 2*37+5 = 79.
            result = result * 37 + (startTimestamp?.hashCode() ?: 0)
            result = result * 37 + (endTimestamp?.hashCode() ?: 0)
            result = result * 37 + (lengthInDays?.hashCode() ?: 0)
            result = result * 37 + (productId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (startTimestamp != null) result += """startTimestamp=$startTimestamp"""
        if (endTimestamp != null) result += """endTimestamp=$endTimestamp"""
        if (lengthInDays != null) result += """lengthInDays=$lengthInDays"""
        // Only non-null fields are listed, and the string is passed through Internal.sanitize
        // before it is embedded.
        if (productId != null) result += """productId=${sanitize(productId)}"""
        return result.joinToString(prefix = "LicensingStatusBlob{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LicensingStatusBlob, Builder>() {
        @JvmField
        var startTimestamp: Long? = null

        @JvmField
        var endTimestamp: Long? = null

        @JvmField
        var lengthInDays: Int? = null

        @JvmField
        var productId: String? = null

        /**
         * Turns the fields set so far plus any added unknown bytes into a new immutable message;
         * unset fields stay null.
         */
        override fun build(): LicensingStatusBlob = LicensingStatusBlob(
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp,
            lengthInDays = lengthInDays,
            productId = productId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicensingStatusBlob> = object : ProtoAdapter<LicensingStatusBlob>(
            FieldEncoding.LENGTH_DELIMITED,
            LicensingStatusBlob::class,
            "type.googleapis.com/com.avast.vpn.analytics.LicensingStatusBlob",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: LicensingStatusBlob): Int {
                // Must equal exactly the bytes encode writes, since Wire relies on it for length
                // prefixes; a null field adds 0 because nothing is written for it.
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.startTimestamp)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.endTimestamp)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.lengthInDays)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.productId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LicensingStatusBlob) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.startTimestamp)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.endTimestamp)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.lengthInDays)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.productId)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LicensingStatusBlob {
                var startTimestamp: Long? = null
                var endTimestamp: Long? = null
                var lengthInDays: Int? = null
                var productId: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message; a tag seen twice overwrites
                    // the earlier value, so the last one wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> startTimestamp = ProtoAdapter.UINT64.decode(reader)
                        2 -> endTimestamp = ProtoAdapter.UINT64.decode(reader)
                        3 -> lengthInDays = ProtoAdapter.UINT32.decode(reader)
                        4 -> productId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns the bytes collected by readUnknownField
                // for every unrecognised tag since beginMessage.
                return LicensingStatusBlob(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    lengthInDays = lengthInDays,
                    productId = productId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked as redacted, so all known values stay and only the unknown bytes
            // are dropped.
            override fun redact(value: LicensingStatusBlob): LicensingStatusBlob = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
