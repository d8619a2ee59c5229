/*
 * Models one battery-saver feedback record as an immutable Wire protobuf message and converts it
 * to and from the proto2 wire format. Values reach an instance in three ways: through the
 * constructor, through Builder.build(), or through ADAPTER.decode(). ADAPTER.encode() writes them
 * back out. newBuilder() and copy() both produce new instances and never change an existing one.
 * Tags the class does not recognize are kept as raw unknownFields bytes and written back after the
 * known fields, so a message passed through this code keeps data it cannot read. equals, hashCode
 * and toString all work over the same four fields plus those unknown bytes.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The three string fields default to null, which means they are absent on the wire. The reason
 * list comes in as a plain constructor parameter and is copied into the property below, so later
 * changes to the caller's list do not reach the message.
 */
class BatterySaverFeedback(
    didNotBuyReasons: List<Int> = emptyList(),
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
    val screenName: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val programLanguageIsoCode: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatterySaverFeedback,
    BatterySaverFeedback.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 holds uint32 values in a Kotlin Int, so a wire value above Int.MAX_VALUE reads back as
     * negative: for example, 4294967295 becomes -1.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val didNotBuyReasons: List<Int> = immutableCopyOf("didNotBuyReasons", didNotBuyReasons)

    /**
     * Carries every value, including the retained unknown bytes, into a fresh Builder, so a later
     * build() after edits still preserves tags this class does not understand.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.didNotBuyReasons = didNotBuyReasons
        builder.textFeedback = textFeedback
        builder.screenName = screenName
        builder.programLanguageIsoCode = programLanguageIsoCode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        didNotBuyReasons: List<Int> = this.didNotBuyReasons,
        textFeedback: String? = this.textFeedback,
        screenName: String? = this.screenName,
        programLanguageIsoCode: String? = this.programLanguageIsoCode,
        unknownFields: ByteString = this.unknownFields
    ): BatterySaverFeedback = BatterySaverFeedback(
        didNotBuyReasons = didNotBuyReasons, textFeedback = textFeedback,
        screenName = screenName, programLanguageIsoCode = programLanguageIsoCode,
        unknownFields = unknownFields
    )

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields but
     * different unrecognized data compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatterySaverFeedback) return false
        if (unknownFields != other.unknownFields) return false
        if (didNotBuyReasons != other.didNotBuyReasons) return false
        if (textFeedback != other.textFeedback) return false
        if (screenName != other.screenName) return false
        if (programLanguageIsoCode != other.programLanguageIsoCode) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
     * message whose mixed hash is 0 is recomputed on every call. Fields are folded in a fixed
     * order with multiplier 37, and a null string counts as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + didNotBuyReasons.hashCode()
            result = result * 37 + (textFeedback?.hashCode() ?: 0)
            result = result * 37 + (screenName?.hashCode() ?: 0)
            result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set or non-empty, and passes strings through sanitize; a message
     * with nothing set prints as BatterySaverFeedback{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (didNotBuyReasons.isNotEmpty()) result += """didNotBuyReasons=$didNotBuyReasons"""
        if (textFeedback != null) result += """textFeedback=${sanitize(textFeedback)}"""
        if (screenName != null) result += """screenName=${sanitize(screenName)}"""
        if (programLanguageIsoCode != null) result +=
            """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
        return result.joinToString(prefix = "BatterySaverFeedback{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable staging area; build() passes the list through the constructor, which copies it.
     */
    class Builder : Message.Builder<BatterySaverFeedback, Builder>() {
        @JvmField
        var didNotBuyReasons: List<Int> = listOf()

        @JvmField
        var textFeedback: String? = null

        @JvmField
        var screenName: String? = null

        @JvmField
        var programLanguageIsoCode: String? = null

        override fun build(): BatterySaverFeedback = BatterySaverFeedback(
            didNotBuyReasons = didNotBuyReasons, textFeedback = textFeedback,
            screenName = screenName,
            programLanguageIsoCode = programLanguageIsoCode,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BatterySaverFeedback> = object :
            ProtoAdapter<BatterySaverFeedback>(
                FieldEncoding.LENGTH_DELIMITED, BatterySaverFeedback::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.BatterySaverFeedback",
                Syntax.PROTO_2, null
            ) {
            // Must agree byte for byte with encode(): each size includes its tag, while a null
            // string or an empty list adds nothing.
            override fun encodedSize(value: BatterySaverFeedback): Int {
                var size = value.unknownFields.size
                size += UINT32.asRepeated().encodedSizeWithTag(1, value.didNotBuyReasons)
                size += STRING.encodedSizeWithTag(2, value.textFeedback)
                size += STRING.encodedSizeWithTag(3, value.screenName)
                size += STRING.encodedSizeWithTag(4, value.programLanguageIsoCode)
                return size
            }

            // Writes the known fields in tag order and appends the unknown bytes last. The
            // repeated field is emitted as one tag-1 entry per element, so [3, 7] becomes two
            // tag-1 values.
            override fun encode(writer: ProtoWriter, value: BatterySaverFeedback) {
                UINT32.asRepeated().encodeWithTag(writer, 1, value.didNotBuyReasons)
                STRING.encodeWithTag(writer, 2, value.textFeedback)
                STRING.encodeWithTag(writer, 3, value.screenName)
                STRING.encodeWithTag(writer, 4, value.programLanguageIsoCode)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag 1 appends to the list, while a repeated string tag overwrites its
            // earlier value, so the last value wins. forEachTag returns the bytes of every tag
            // routed to readUnknownField.
            override fun decode(reader: ProtoReader): BatterySaverFeedback {
                var didNotBuyReasons = mutableListOf<Int>()
                var textFeedback: String? = null
                var screenName: String? = null
                var programLanguageIsoCode: String? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                             1 -> didNotBuyReasons.add(UINT32.decode(reader))
                        2 -> textFeedback = STRING.decode(reader)
                        3 -> screenName = STRING.decode(reader)
                        4 -> programLanguageIsoCode = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatterySaverFeedback(
                    didNotBuyReasons = didNotBuyReasons, textFeedback = textFeedback,
                    screenName = screenName, programLanguageIsoCode = programLanguageIsoCode,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the free-text feedback and the other known
            // fields are kept unchanged.
            override fun redact(value: BatterySaverFeedback): BatterySaverFeedback =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
