/*
 * Defines an immutable proto2 message holding a repeated answers string list (tag 1) and two
 * optional strings (tags 2 and 3), with a Wire ProtoAdapter for the binary form. Code outside this
 * class reaches the wire format only through ADAPTER; the adapter's size, encode and decode
 * methods must agree on the same tag numbers. Edits go through newBuilder() and Builder.build(),
 * or through copy(), each of which makes a fresh instance. Tags this class does not know are kept
 * as raw unknownFields when decoding and written again on encode.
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
 * answers is only a constructor parameter; the property of the same name below holds an immutable
 * copy, so the caller's list can change later without affecting the message.
 */
class AvastUserProfilingFirstExperiment(
    answers: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val screenName: String? = null,
    @field:WireField(
        tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val programLanguageIsoCode: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvastUserProfilingFirstExperiment, AvastUserProfilingFirstExperiment.Builder>(ADAPTER, unknownFields) {
    // The repeated field keeps an immutable copy of the given list.
    @field:WireField(
        tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    )
    @JvmField
    val answers: List<String> = immutableCopyOf("answers", answers)

    /**
     * The Builder shares the message's immutable answers list, so replace it with a new list
     * rather than trying to add to it.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.answers = answers
        it.screenName = screenName
        it.programLanguageIsoCode = programLanguageIsoCode
        it.addUnknownFields(unknownFields)
    }

    /**
     * Each call builds a new instance through the constructor, which copies answers again.
     */
    fun copy(
        answers: List<String> = this.answers,
        screenName: String? = this.screenName,
        programLanguageIsoCode: String? = this.programLanguageIsoCode,
        unknownFields: ByteString = this.unknownFields,
    ): AvastUserProfilingFirstExperiment = AvastUserProfilingFirstExperiment(answers, screenName,
        programLanguageIsoCode, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastUserProfilingFirstExperiment) return false
        // Unknown bytes take part in equality, matching hashCode, which also folds them in.
        if (unknownFields != other.unknownFields) return false
        if (answers != other.answers) return false
        if (screenName != other.screenName) return false
        if (programLanguageIsoCode != other.programLanguageIsoCode) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed, so the hash is recomputed and
        // stored; for example, with all fields empty or null, the value is unknownFields hash
        // times 37 cubed, since the remaining terms add 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + answers.hashCode()
            result = result * 37 + (screenName?.hashCode() ?: 0)
            result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the answers list if non-empty and non-null strings are shown, each passed through
        // sanitize; a default instance prints as AvastUserProfilingFirstExperiment{}.
        if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
        if (screenName != null) result += """screenName=${sanitize(screenName)}"""
        if (programLanguageIsoCode != null) result +=
                """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
        return result.joinToString(prefix = "AvastUserProfilingFirstExperiment{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AvastUserProfilingFirstExperiment, Builder>() {
        @JvmField
        var answers: List<String> = emptyList()

        @JvmField
        var screenName: String? = null

        @JvmField
        var programLanguageIsoCode: String? = null

        /**
         * buildUnknownFields supplies whatever bytes were added with addUnknownFields, such as
         * those carried over by newBuilder().
         */
        override fun build(): AvastUserProfilingFirstExperiment = AvastUserProfilingFirstExperiment(
            answers = answers,
            screenName = screenName,
            programLanguageIsoCode = programLanguageIsoCode,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AvastUserProfilingFirstExperiment> = object :
                ProtoAdapter<AvastUserProfilingFirstExperiment>(
            FieldEncoding.LENGTH_DELIMITED, 
            AvastUserProfilingFirstExperiment::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.AvastUserProfilingFirstExperiment", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode: each answer is its own tag-1 field, a null
            // string adds 0, and unknown bytes count at their raw size.
            override fun encodedSize(`value`: AvastUserProfilingFirstExperiment): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.answers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.screenName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AvastUserProfilingFirstExperiment) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screenName)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
                // Unknown bytes are appended after the known fields without being parsed again.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AvastUserProfilingFirstExperiment {
                var answers: MutableList<String> = mutableListOf()
                var screenName: String? = null
                var programLanguageIsoCode: String? = null
                // The lambda runs once per field read; the returned value is the raw bytes of
                // every tag handled by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Repeated tag-1 entries are all kept in arrival order, while for tags 2
                        // and 3 a later occurrence overwrites an earlier one.
                        1 -> answers.add(ProtoAdapter.STRING.decode(reader))
                        2 -> screenName = ProtoAdapter.STRING.decode(reader)
                        3 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AvastUserProfilingFirstExperiment(
                  answers = answers,
                  screenName = screenName,
                  programLanguageIsoCode = programLanguageIsoCode,
                  unknownFields = unknownFields
                )
            }

            // Redaction only empties the unknown bytes; the answers list and both strings are kept
            // as they are.
            override fun redact(`value`: AvastUserProfilingFirstExperiment): AvastUserProfilingFirstExperiment =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
