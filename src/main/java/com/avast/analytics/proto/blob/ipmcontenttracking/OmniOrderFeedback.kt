/*
 * Holds a user's order feedback as an immutable protobuf message: a repeated list of unsigned
 * reason codes, free text, a build name and a language ISO code. The companion ADAPTER does the
 * conversion both ways. encode writes each reason under tag 1, then the three strings, then any
 * unknown bytes it kept, and decode collects repeated tag 1 values into a list before building the
 * message. Builder and copy give changed instances, and the reason list is always stored as an
 * immutable copy. equals, hashCode and toString all look at the same four fields and the unknown
 * bytes.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The reason list is a plain constructor parameter rather than a property so that the stored
 * property below can wrap it.
 */
class OmniOrderFeedback(
    didNotOrderReasons: List<Int> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val textFeedback: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val buildName: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val programLanguageIsoCode: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OmniOrderFeedback, OmniOrderFeedback.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 1 holds uint32 values that are kept in a Kotlin Int. A wire value of 4294967295
     * therefore reads back as -1, and it is encoded again as the same unsigned varint.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REPEATED,
    )
    /**
     * Internal.immutableCopyOf makes sure that changing the caller's list later does not change
     * this message. The name string is used in its error messages.
     */
    @JvmField
    val didNotOrderReasons: List<Int> = immutableCopyOf("didNotOrderReasons", didNotOrderReasons)

    /**
     * The builder is given the already immutable list. Reassigning the builder's field is the way
     * to change the reasons.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.didNotOrderReasons = didNotOrderReasons
        builder.textFeedback = textFeedback
        builder.buildName = buildName
        builder.programLanguageIsoCode = programLanguageIsoCode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * List equality depends on order, so [1, 2] and [2, 1] are different feedback.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OmniOrderFeedback) return false
        if (unknownFields != other.unknownFields) return false
        if (didNotOrderReasons != other.didNotOrderReasons) return false
        if (textFeedback != other.textFeedback) return false
        if (buildName != other.buildName) return false
        if (programLanguageIsoCode != other.programLanguageIsoCode) return false
        return true
    }

    /**
     * The 0-means-not-computed hash cache is the same as in IpmContent. The list adds its own
     * order-sensitive hash, which for an empty list is 1 rather than 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + didNotOrderReasons.hashCode()
            result = result * 37 + (textFeedback?.hashCode() ?: 0)
            result = result * 37 + (buildName?.hashCode() ?: 0)
            result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An empty reason list is left out in the same way as a null string, so OmniOrderFeedback()
     * prints as "OmniOrderFeedback{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (didNotOrderReasons.isNotEmpty()) result += """didNotOrderReasons=$didNotOrderReasons"""
        if (textFeedback != null) result += """textFeedback=${sanitize(textFeedback)}"""
        if (buildName != null) result += """buildName=${sanitize(buildName)}"""
        if (programLanguageIsoCode != null) result += """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
        return result.joinToString(prefix = "OmniOrderFeedback{", separator = ", ", postfix = "}")
    }

    /**
     * Passing a new list still goes through the constructor, so the copy gets its own immutable
     * list.
     */
    fun copy(
        didNotOrderReasons: List<Int> = this.didNotOrderReasons,
        textFeedback: String? = this.textFeedback,
        buildName: String? = this.buildName,
        programLanguageIsoCode: String? = this.programLanguageIsoCode,
        unknownFields: ByteString = this.unknownFields,
    ): OmniOrderFeedback = OmniOrderFeedback(didNotOrderReasons, textFeedback, buildName, programLanguageIsoCode, unknownFields)

    class Builder : Message.Builder<OmniOrderFeedback, Builder>() {
        @JvmField
        var didNotOrderReasons: List<Int> = emptyList()

        @JvmField
        var textFeedback: String? = null

        @JvmField
        var buildName: String? = null

        @JvmField
        var programLanguageIsoCode: String? = null

        // Builder lists can be any List, and the constructor copies them, so changing the list
        // after build() has no effect on the result.
        override fun build(): OmniOrderFeedback {
            return OmniOrderFeedback(didNotOrderReasons, textFeedback, buildName, programLanguageIsoCode, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OmniOrderFeedback> = object : ProtoAdapter<OmniOrderFeedback>(
            FieldEncoding.LENGTH_DELIMITED, 
            OmniOrderFeedback::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.OmniOrderFeedback",
            Syntax.PROTO_2,
            null
        ) {
            // An empty list adds 0 bytes. Otherwise every element costs its own tag byte plus a
            // varint, because asRepeated does not pack the values.
            override fun encodedSize(value: OmniOrderFeedback): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.didNotOrderReasons)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.textFeedback)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.buildName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.programLanguageIsoCode)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OmniOrderFeedback) {
                // Writes one tag 1 entry for each element, keeping list order, with no length
                // prefix around the group.
                ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.didNotOrderReasons)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.textFeedback)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.buildName)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.programLanguageIsoCode)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OmniOrderFeedback {
                // Starts empty and grows by one for each tag 1 entry read, so the order on the
                // wire becomes the list order, and a message with no tag 1 decodes to an empty
                // list.
                val didNotOrderReasons = mutableListOf<Int>()
                var textFeedback: String? = null
                var buildName: String? = null
                var programLanguageIsoCode: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Repeated tags add values instead of replacing them, which is unlike the
                        // string tags below, where the last value wins.
                        1 -> didNotOrderReasons.add(ProtoAdapter.UINT32.decode(reader))
                        2 -> textFeedback = ProtoAdapter.STRING.decode(reader)
                        3 -> buildName = ProtoAdapter.STRING.decode(reader)
                        // There are no enum fields here, so no tag needs the unknown-constant
                        // fallback that IpmContent uses.
                        4 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OmniOrderFeedback(
                    didNotOrderReasons = didNotOrderReasons,
                    textFeedback = textFeedback,
                    buildName = buildName,
                    programLanguageIsoCode = programLanguageIsoCode,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Only unknown bytes are cleared. The free-text feedback and all the other fields pass
            // through unchanged.
            override fun redact(value: OmniOrderFeedback): OmniOrderFeedback = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixes the Java serialization identity of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
