/*
 * Holds three optional strings and an optional Identity message as an immutable proto2 message,
 * and moves it to and from protobuf bytes through the Wire runtime. Instances come from the
 * constructor, Builder.build, copy or ADAPTER.decode, and ADAPTER.encode writes them back. Tags 1
 * to 4 must match across the field annotations, encodedSize, encode and decode. Tags the decoder
 * does not know are kept as raw bytes in unknownFields. Those bytes count in equality and hashing,
 * are written again after the known fields, and are dropped by redact.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MappedLicense(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val container_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val correlation_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.alpha.Identity#ADAPTER"
    )
    @JvmField
    val identity: Identity? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MappedLicense, MappedLicense.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder also receives the unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.wallet_key = wallet_key
        builder.container_id = container_id
        builder.correlation_id = correlation_id
        builder.identity = identity
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, so two messages with the same four fields but decoded from
     * input with different extra tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MappedLicense) return false
        if (unknownFields != other.unknownFields) return false
        if (wallet_key != other.wallet_key) return false
        if (container_id != other.container_id) return false
        if (correlation_id != other.correlation_id) return false
        if (identity != other.identity) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that comes out as 0 is recomputed on every call. Null fields add 0. With all four
     * fields null, the result is the unknown-bytes hash times 37 four times.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (correlation_id?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with nothing set prints MappedLicense{}. The
     * strings pass through sanitize, while identity uses its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (correlation_id != null) result += """correlation_id=${sanitize(correlation_id)}"""
        if (identity != null) result += """identity=$identity"""
        return result.joinToString(prefix = "MappedLicense{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so a caller names only what changes, and an
     * explicit null clears that field.
     */
    fun copy(
        wallet_key: String? = this.wallet_key,
        container_id: String? = this.container_id,
        correlation_id: String? = this.correlation_id,
        identity: Identity? = this.identity,
        unknownFields: ByteString = this.unknownFields
    ): MappedLicense = MappedLicense(wallet_key, container_id, correlation_id, identity, unknownFields)

    class Builder : Message.Builder<MappedLicense, Builder>() {
        @JvmField
        var wallet_key: String? = null

        @JvmField
        var container_id: String? = null

        @JvmField
        var correlation_id: String? = null

        @JvmField
        var identity: Identity? = null

        override fun build(): MappedLicense = MappedLicense(
            wallet_key = wallet_key,
            container_id = container_id,
            correlation_id = correlation_id,
            identity = identity,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED encoding means that when this message sits inside another, it is
         * written as a length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MappedLicense> = object : ProtoAdapter<MappedLicense>(
            FieldEncoding.LENGTH_DELIMITED,
            MappedLicense::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.MappedLicense",
            Syntax.PROTO_2
        ) {
            // Absent fields add nothing. The total must equal exactly what encode writes, because
            // it becomes the length prefix when this message is nested.
            override fun encodedSize(value: MappedLicense): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.wallet_key) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.correlation_id) +
                    Identity.ADAPTER.encodedSizeWithTag(4, value.identity) +
                    value.unknownFields.size

            // Known fields are written in tag order, then the retained unknown bytes are appended
            // verbatim, so a decode-then-encode round trip keeps tags this class does not define.
            override fun encode(writer: ProtoWriter, value: MappedLicense) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.correlation_id)
                Identity.ADAPTER.encodeWithTag(writer, 4, value.identity)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag reads until the end of this message and returns the bytes that
            // readUnknownField collected. If a tag repeats, the later value overwrites the earlier
            // one.
            override fun decode(reader: ProtoReader): MappedLicense {
                var wallet_key: String? = null
                var container_id: String? = null
                var correlation_id: String? = null
                var identity: Identity? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> wallet_key = ProtoAdapter.STRING.decode(reader)
                        2 -> container_id = ProtoAdapter.STRING.decode(reader)
                        3 -> correlation_id = ProtoAdapter.STRING.decode(reader)
                        4 -> identity = Identity.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MappedLicense(
                    wallet_key = wallet_key,
                    container_id = container_id,
                    correlation_id = correlation_id,
                    identity = identity,
                    unknownFields = unknownFields
                )
            }

            // The strings stay unchanged, identity is redacted by its own adapter, and the unknown
            // bytes are discarded.
            override fun redact(value: MappedLicense): MappedLicense = value.copy(
                identity = value.identity?.let(Identity.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
