/*
 * Holds one optional SauronAndroidApplication as protobuf field 1 and converts it to and from the
 * proto2 wire format through the companion ADAPTER. Writing goes through encodedSize and then
 * encode, and reading goes through decode. Any fields that decode does not recognise are kept in
 * unknownFields and written back after field 1 when the message is encoded again. The message is
 * immutable, so changes are made with newBuilder or copy, and redact removes the unknown fields
 * and redacts the nested message.
 */
package com.avast.analytics.v4.proto.release

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class SauronMobileDependencies(
    @WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.release.SauronAndroidApplication#ADAPTER"
    )
    @JvmField
    val androidDependencies: SauronAndroidApplication? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SauronMobileDependencies, SauronMobileDependencies.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.androidDependencies = androidDependencies
        // The builder takes the unrecognised bytes too, so a message rebuilt through newBuilder
        // and build keeps them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SauronMobileDependencies) return false
        // The unrecognised bytes count toward equality, so two messages with the same
        // androidDependencies but different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (androidDependencies != other.androidDependencies) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so the result is the hash of unknownFields times 37 plus either
            // 0 or the nested hash.
            result = result * 37 + (androidDependencies?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so an empty message prints as SauronMobileDependencies{}.
        if (androidDependencies != null) result += """androidDependencies=$androidDependencies"""
        return result.joinToString(
            prefix = "SauronMobileDependencies{", separator = ", ", postfix = "}"
        )
    }

    fun copy(androidDependencies: SauronAndroidApplication? = this.androidDependencies, unknownFields: ByteString = this.unknownFields): SauronMobileDependencies = SauronMobileDependencies(
        androidDependencies, unknownFields)

    class Builder : Message.Builder<SauronMobileDependencies, Builder>() {
        @JvmField
        var androidDependencies: SauronAndroidApplication? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): SauronMobileDependencies = com.avast.analytics.v4.proto.release.SauronMobileDependencies(androidDependencies, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SauronMobileDependencies> = object :
            ProtoAdapter<SauronMobileDependencies>(
            FieldEncoding.LENGTH_DELIMITED, 
            SauronMobileDependencies::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.release.SauronMobileDependencies", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: SauronMobileDependencies): Int {
                // This must equal the byte count that encode writes; it starts from the raw
                // unknown bytes, and a null field adds nothing.
                var size = value.unknownFields.size
                size += SauronAndroidApplication.ADAPTER.encodedSizeWithTag(1, value.androidDependencies)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SauronMobileDependencies) {
                SauronAndroidApplication.ADAPTER.encodeWithTag(writer, 1, value.androidDependencies)
                // Unknown bytes always go after the known field, so their original position among
                // the fields is not kept.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SauronMobileDependencies {
                var androidDependencies: SauronAndroidApplication? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 occurs more than once, each later value replaces the earlier
                        // one instead of being merged into it.
                        1 -> androidDependencies = SauronAndroidApplication.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This may run only after nextTag has returned -1, and it closes the message that
                // was opened with the same token.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return com.avast.analytics.v4.proto.release.SauronMobileDependencies(
                    androidDependencies = androidDependencies,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested message, drops all unknown bytes and keeps a null field as null.
            override fun redact(`value`: SauronMobileDependencies): SauronMobileDependencies = value.copy(
                androidDependencies = value.androidDependencies?.let(SauronAndroidApplication.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
